/*
 * Builds a message dialog from one fixed layout through a fluent Builder. The setters only record
 * texts, listeners, backgrounds and an optional custom view. create() then inflates
 * dialog_norma_msg, fills in or hides the title, both buttons and the content area from those
 * values, and returns a new dialog with a fixed width. The Builder keeps references to the views
 * found during create(), so hideNegativeButton() only works after create() has run. Each create()
 * call inflates a fresh layout and dialog, and button clicks are routed back to that dialog.
 */
package com.android.icredit.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.icredit.R;

public class ICreditMsgDialog extends Dialog {

    public ICreditMsgDialog(Context context) {
        super(context);
    }

    public ICreditMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds settings in fields and applies them only in create(). A null text or a zero background
     * means unset, so the matching view is hidden or falls back to the default selector.
     */
    public static class Builder {
        private Context context;

        private String title = null;

        private String message = null;

        private String positiveText = null;

        private String negativeText = null;

        /**
         * Drawable resource id for the positive button; 0 means create() uses
         * btn_msg_dialog_selector instead.
         */
        private int positiveBackground = 0;

        /**
         * Drawable resource id for the negative button; 0 means the default selector, as for the
         * positive one.
         */
        private int negativeBackground = 0;

        private View customView;

        /**
         * The click wrappers made in create() read this field when the click happens, so setting a
         * new listener after create() changes what a later click calls on an existing dialog.
         */
        DialogInterface.OnClickListener positiveListener;

        DialogInterface.OnClickListener negativeListener;

        /**
         * The view fields are assigned in create() and point into the most recently created
         * layout.
         */
        private TextView titleView;

        private LinearLayout contentLayout;

        private TextView messageView;

        private Button positiveButton;

        private Button negativeButton;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The CharSequence from getText is cast to String, so the resource must be plain string
         * text.
         */
        public Builder setMessageRes(int textRes) {
            message = (String) context.getText(textRes);
            return this;
        }

        /**
         * Stores text and listener as a pair; a null listener makes the button only dismiss the
         * dialog.
         */
        public Builder setPositiveButtonRes(int res, DialogInterface.OnClickListener listener) {
            positiveText = (String) context.getText(res);
            positiveListener = listener;
            return this;
        }

        public Builder setCustomView(View view) {
            customView = view;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public ICreditMsgDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Declared final so the click wrappers below can pass this dialog to listeners and
            // dismiss it.
            final ICreditMsgDialog dialog = new ICreditMsgDialog(context,
                    R.style.Dialog_Normal_Msg);

            // Inflated without a parent; setContentView at the end attaches it to the dialog.
            View layout = inflater.inflate(R.layout.dialog_norma_msg, null);

            titleView = (TextView) layout.findViewById(R.id.title);
            // A null title sets the title view to GONE, so it takes no space.
            if (title != null) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }

            positiveButton = (Button) layout.findViewById(R.id.positiveButton);
            if (positiveText != null) {
                positiveButton.setText(positiveText);
                // With a listener, a click is forwarded as BUTTON_POSITIVE and the dialog stays
                // open unless the listener dismisses it. Without a listener, the click only
                // dismisses.
                if (positiveListener != null) {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                } else {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }

                // Zero means no custom background was given.
                if (positiveBackground != 0) {
                    positiveButton.setBackgroundResource(positiveBackground);
                } else {
                    positiveButton.setBackgroundResource(R.drawable.btn_msg_dialog_selector);
                }

            } else {
                positiveButton.setVisibility(View.GONE);
            }

            negativeButton = (Button) layout.findViewById(R.id.negativeButton);
            // The negative button follows the same rules as the positive one, but reports
            // BUTTON_NEGATIVE.
            if (negativeText != null) {

                negativeButton.setText(negativeText);
                if (negativeListener != null) {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                } else {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }

                if (negativeBackground != 0) {
                    negativeButton.setBackgroundResource(negativeBackground);
                } else {
                    negativeButton.setBackgroundResource(R.drawable.btn_msg_dialog_selector);
                }

            } else {
                negativeButton.setVisibility(View.GONE);
            }

            messageView = (TextView) layout.findViewById(R.id.message);
            contentLayout = (LinearLayout) layout.findViewById(R.id.ll_content);

            // A message takes precedence: when both a message and a custom view are set, only the
            // message shows. Otherwise the custom view replaces every child of ll_content, the
            // message view included. If neither is set, ll_content keeps its inflated children.
            if (message != null) {
                messageView.setText(message);
            } else if (customView != null) {
                contentLayout.removeAllViews();

                if (customView != null) {
                    contentLayout.addView(customView);
                } else {
                    contentLayout.setVisibility(View.GONE);
                }

            }

            dialog.setContentView(layout);
            // The window is 600 pixels wide, and its height wraps the content.
            dialog.getWindow().setLayout(600, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        /**
         * negativeButton is assigned only inside create(), so this call must come after create().
         * It hides the button in the last dialog built.
         */
        public Builder hideNegativeButton() {
            negativeButton.setVisibility(View.GONE);
            return this;
        }

        public Builder setTitleRes(int res) {
            title = (String) context.getText(res);
            return this;
        }

        public Builder setNegativeButtonRes(int res, DialogInterface.OnClickListener listener) {
            negativeText = (String) context.getText(res);
            negativeListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setNegativeBackground(int res) {
            this.negativeBackground = res;
            return this;
        }

        public Builder setPositiveBackground(int res) {
            this.positiveBackground = res;
            return this;
        }
    }
}
