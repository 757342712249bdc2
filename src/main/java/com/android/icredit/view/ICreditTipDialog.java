/*
 * Builds a tip dialog through a fluent Builder whose setters only record title, message, button
 * texts, listeners, backgrounds and an optional custom view. create() inflates dialog_norma_msg,
 * shows or hides each part according to those values, wires the button clicks to the new dialog
 * and gives the window a fixed width. The Builder keeps the views it found during create(), so
 * hideNegativeButton() and hidePositiveButton() act only after create() and only on the last
 * dialog it built.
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

public class ICreditTipDialog extends Dialog {

    public ICreditTipDialog(Context context) {
        super(context);
    }

    public ICreditTipDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Settings are stored in fields and used only by create(). Null texts and zero backgrounds
     * count as unset.
     */
    public static class Builder {
        private Context context;

        private String title = null;

        private String message = null;

        private String positiveText = null;

        private String negativeText = null;

        /**
         * Drawable resource id for the positive button; 0 falls back to btn_msg_dialog_selector.
         */
        private int positiveBackground = 0;

        /**
         * Drawable resource id for the negative button; 0 falls back to the same default selector.
         */
        private int negativeBackground = 0;

        private View customView;

        /**
         * Read by the click wrapper when the click happens, so whatever listener is stored at that
         * moment gets called.
         */
        DialogInterface.OnClickListener positiveListener;

        DialogInterface.OnClickListener negativeListener;

        /**
         * Filled in by create() and pointing into the layout it inflated most recently.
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
         * The CharSequence from getText is cast to String, so the resource must be a plain string.
         */
        public Builder setMessageRes(int textRes) {
            message = (String) context.getText(textRes);
            return this;
        }

        /**
         * A null listener leaves the button with a click that only dismisses the dialog.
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

        public ICreditTipDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Final so the anonymous click listeners can hand this dialog to callbacks or dismiss
            // it.
            final ICreditTipDialog dialog = new ICreditTipDialog(context,
                    R.style.Dialog_Normal_Msg);

            // No parent at inflation; setContentView attaches the layout to the dialog.
            View layout = inflater.inflate(R.layout.dialog_norma_msg, null);

            titleView = (TextView) layout.findViewById(R.id.title);
            // Without a title, the title view is GONE instead of left empty.
            if (title != null) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }

            positiveButton = (Button) layout.findViewById(R.id.positiveButton);
            if (positiveText != null) {
                positiveButton.setText(positiveText);
                // If a listener is set, the click reports BUTTON_POSITIVE and leaves dismissing to
                // that listener; if not, the click dismisses the dialog.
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

                // A nonzero id replaces the default selector background.
                if (positiveBackground != 0) {
                    positiveButton.setBackgroundResource(positiveBackground);
                } else {
                    positiveButton.setBackgroundResource(R.drawable.btn_msg_dialog_selector);
                }

            } else {
                positiveButton.setVisibility(View.GONE);
            }

            negativeButton = (Button) layout.findViewById(R.id.negativeButton);
            // Mirrors the positive button, reporting BUTTON_NEGATIVE to its listener.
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

            // A message wins over a custom view. A custom view alone replaces all children of
            // ll_content, including the message view. With neither set, ll_content is left as
            // inflated.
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
            // Fixed width of 600 pixels with the height wrapping the content, applied after the
            // content view is set.
            dialog.getWindow().setLayout(600, ViewGroup.LayoutParams.WRAP_CONTENT);

            return dialog;
        }

        /**
         * negativeButton is set only in create(), so this must be called after create().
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

        /**
         * Same precondition as hideNegativeButton: call it after create(), and it affects the last
         * dialog created.
         */
        public Builder hidePositiveButton() {
            positiveButton.setVisibility(View.GONE);
            return this;
        }
    }
}
