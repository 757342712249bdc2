/*
 * Builds a themed dialog with a title, a text input and one positive button. The Builder stores
 * the title, button text and listener, and create() inflates the layout, wires them up and returns
 * the dialog at 600 pixels wide with wrapped height. Setters take effect only before create(), and
 * the input field read by getMessage() is assigned only inside create().
 */
package com.android.icredit.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.icredit.R;

public class SendEmailDialog extends Dialog {

    public SendEmailDialog(Context context) {
        super(context);
    }

    public SendEmailDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Collects the settings for one dialog. create() reads them once, so later setter calls do not
     * change a dialog that is already built.
     */
    public static class Builder {
        private Context context;
        private String title = null;
        private String positiveText = null;
        private int backgroundResource = 0;
        private EditText messageEdit;
        private TextView titleView;
        private TextView positiveButton;
        DialogInterface.OnClickListener positiveListener;
        private View customView;
        private LinearLayout buttonContainer;
        private int inputType;
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Casting getText() needs an unstyled string resource, because a styled one is returned as
         * a Spanned.
         */
        public Builder setTitle(int titleId) {
            this.title = (String) context.getText(titleId);
            return this;
        }

        public Builder setPositiveButton(int positiveTextId,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveTextId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setView(View v) {
            customView = v;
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

        public SendEmailDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final SendEmailDialog dialog = new SendEmailDialog(context, R.style.custom_dialog);
            View layout = inflater.inflate(R.layout.dialog_send_email, null);
            titleView = (TextView) layout.findViewById(R.id.title);
            // A null title hides the title view.
            if (title != null) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
            positiveButton = (TextView) layout.findViewById(R.id.positiveButton);
            // Without positive text, the button keeps the layout's own text and gets no click
            // handler from this code.
            if (positiveText != null) {
                positiveButton.setText(positiveText);
                // A listener receives BUTTON_POSITIVE and must dismiss the dialog itself. With no
                // listener, a tap just dismisses it.
                if (positiveListener != null) {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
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
            }
            // Kept so that getMessage() and getMessageEdit() can reach the typed text after the
            // dialog is built.
            messageEdit = (EditText) layout.findViewById(R.id.message);
            dialog.setContentView(layout);
            // Window.setLayout takes pixels, so the width stays 600 px on any screen density.
            dialog.getWindow().setLayout(600, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        public Builder setBackgroundResource(int resourceId) {
            this.backgroundResource = resourceId;
            return this;
        }

        /**
         * Works only after create(), because messageEdit is not assigned before then.
         */
        public String getMessage(){
            return this.messageEdit.getText().toString();
        }

        public EditText getMessageEdit() {
            return messageEdit;
        }

        public void setInputType(int inputType) {
            this.inputType = inputType;
        }

        public int getInputType() {
            return inputType;
        }
    }

}
