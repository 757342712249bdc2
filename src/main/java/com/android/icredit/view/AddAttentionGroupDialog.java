/*
 * Builds a themed input dialog from a chainable Builder. The setters only record texts, listeners
 * and background resources. create() then inflates the layout, applies those values to the title,
 * the two buttons and the message field, and returns the dialog. Values are read once inside
 * create(), so setters called afterwards do not change a dialog already built. The views found
 * during create() are kept on the Builder, which is why getMessage() and getMessageView() only
 * have something to return after create() has run. When the dialog is shown, the message field
 * takes focus and the soft keyboard is requested.
 */
package com.android.icredit.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.icredit.R;

public class AddAttentionGroupDialog extends Dialog{

    public AddAttentionGroupDialog(Context context) {
        super(context);
    }

    public AddAttentionGroupDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds configuration until create(). A null text means the matching view is hidden, and a
     * background of 0 means the shared default selector is used.
     */
    public static class Builder {
        private Context context;
        private String title = null;
        private String positiveText = null;
        private String negativeText = null;

        private View contentView;

        /**
         * Package-visible and optional: when null, the matching button just dismisses the dialog
         * instead of forwarding the click.
         */
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;

        /**
         * These view references are filled in by create() and stay null until then.
         */
        private TextView titleView;

        private EditText messageView;
        private Button negativeButton;
        private Button positiveButton;
        private LinearLayout contentLayout;

        private int positiveBackground = 0;
        private int negativeBackground = 0;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Resolves the string resource through the context at call time, not when the dialog is
         * created.
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setPositiveButton(int positiveText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context
                    .getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String positiveText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Each call inflates a fresh layout and a new dialog and overwrites the cached view
         * references, so getMessage() reads from whichever dialog was created last.
         */
        public AddAttentionGroupDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final AddAttentionGroupDialog dialog = new AddAttentionGroupDialog(context,
                    R.style.custom_dialog);
            View layout = inflater.inflate(R.layout.dialog_add_attention_group, null);

            titleView = (TextView) layout.findViewById(R.id.title);
            if (title != null) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
            // set the confirm button
            positiveButton = (Button) layout.findViewById(R.id.positiveButton);
            if (positiveText != null) {
                positiveButton.setText(positiveText);
                if (positiveListener != null) {
                    // The wrapper passes the dialog and BUTTON_POSITIVE to the listener but does
                    // not dismiss, so closing is left to the listener.
                    positiveButton
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                } else {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                // Zero is the "not set" marker, so resource id 0 cannot be requested; in that case
                // btn_msg_dialog_selector is applied instead.
                if (positiveBackground != 0) {
                    positiveButton.setBackgroundResource(positiveBackground);
                } else {
                    positiveButton
                            .setBackgroundResource(R.drawable.btn_msg_dialog_selector);
                }

            } else {
                // if no confirm button just set the visibility to GONE
                positiveButton.setVisibility(View.GONE);
            }
            // set the cancel button
            negativeButton = (Button) layout.findViewById(R.id.negativeButton);
            if (negativeText != null) {
                negativeButton.setText(negativeText);
                if (negativeListener != null) {
                    // if cancel button listener exist then add its listener
                    negativeButton
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                } else {
                    // if cancel button listener does not exist then add listener to
                    // close the dialog
                    negativeButton
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                }
                if (negativeBackground != 0) {
                    negativeButton.setBackgroundResource(negativeBackground);
                } else {
                    negativeButton
                            .setBackgroundResource(R.drawable.btn_msg_dialog_selector);
                }
            } else {
                // if no cancel button then set visibility to GONE
                negativeButton.setVisibility(View.GONE);
            }
            // Assigned before the show listener can fire, so showKeyboard() finds the field
            // non-null when the dialog appears.
            messageView = (EditText) layout.findViewById(R.id.message);
            // The keyboard is requested from onShow rather than here because focusing and
            // showSoftInput act on a window that is already on screen.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialog) {
                    showKeyboard();
                }
            });
            dialog.setContentView(layout);
            // Called after setContentView; the window width is pinned to 600 pixels while the
            // height wraps the inflated content.
            dialog.getWindow().setLayout((int)600,LinearLayout.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        public Builder setNegativeButtonBackground(int background) {
            this.negativeBackground = background;
            return this;
        }

        public Builder setNegativeButton(int negativeText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context
                    .getText(negativeText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Throws if create() has not been called, since messageView is only assigned there.
         */
        public String getMessage() {
            return messageView.getText().toString();
        }

        public EditText getMessageView() {
            return messageView;
        }

        public Builder setPositiveButtonBackground(int background) {
            this.positiveBackground = background;
            return this;
        }

        /**
         * Does nothing before create(). Otherwise it makes the field focusable in touch mode,
         * focuses it and asks the input method service to show the keyboard with no flags.
         */
        public void showKeyboard(){
            if (messageView != null){
                messageView.setFocusable(true);
                messageView.setFocusableInTouchMode(true);
                messageView.requestFocus();
                InputMethodManager imm = (InputMethodManager) messageView.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(messageView, 0);
            }
        }
    }
}
