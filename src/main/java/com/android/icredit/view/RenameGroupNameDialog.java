/*
 * Builds a themed rename dialog. The Builder collects a title, button texts, listeners,
 * backgrounds and the current group name, and create() inflates the layout, applies each value and
 * returns the dialog at 600 pixels wide with wrapped height. Every setter must run before
 * create(), because the values are read only there. The EditText exists only after create(), so
 * getMessage() and getMessageEdit() read the new name from the dialog that was built. Tapping the
 * input's right-hand drawable clears it.
 */
package com.android.icredit.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.icredit.R;

public class RenameGroupNameDialog extends Dialog {

    public RenameGroupNameDialog(Context context) {
        super(context);
    }

    public RenameGroupNameDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds configuration until create(). The positive and negative buttons follow the same rules,
     * and a null text hides its button.
     */
    public static class Builder {
        private Context context;
        private String title = null;
        private String positiveText = null;
        private int positiveBackground = 0, negativeBackground = 0;
        EditText messageEdit;
        private TextView titleView, oldGroupNameView;
        private Button positiveButton,negativeButton;
        /**
         * Empty by default, so the old-name field shows nothing if setOldGroupName() is never
         * called before create().
         */
        private String oldGroupName = "";
        private int inputType = 0;
        DialogInterface.OnClickListener positiveListener;
        private View customView;
        private LinearLayout buttonContainer;
        private String negativeText = null;
        DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The cast needs the resource to be plain text, because a styled string resource comes
         * back as a Spanned rather than a String. The same holds for every setter that takes a
         * resource id.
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

        public RenameGroupNameDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final RenameGroupNameDialog dialog = new RenameGroupNameDialog(context, R.style.custom_dialog);
            View layout = inflater.inflate(R.layout.dialog_rename_group_name, null);
            titleView = (TextView) layout.findViewById(R.id.title);
            // A null title hides the title view instead of showing an empty line.
            if (title != null) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
            positiveButton = (Button) layout.findViewById(R.id.positiveButton);
            if (positiveText != null) {
                positiveButton.setText(positiveText);
                // With a listener, a click is forwarded with BUTTON_POSITIVE and the dialog stays
                // open unless the listener dismisses it. Without a listener, a click just
                // dismisses the dialog.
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
                // Zero means no custom background was set, so the shared selector drawable is
                // used.
                if (positiveBackground != 0) {
                    positiveButton.setBackgroundResource(positiveBackground);
                } else {
                    positiveButton.setBackgroundResource(R.drawable.btn_msg_dialog_selector);
                }

            } else {
                positiveButton.setVisibility(View.GONE);
            }

            negativeButton = (Button) layout.findViewById(R.id.negativeButton);
            if (negativeText != null) {
                negativeButton.setText(negativeText);
                if (negativeListener != null) {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                } else {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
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
            messageEdit = (EditText) layout.findViewById(R.id.message);
            oldGroupNameView = (TextView) layout.findViewById(R.id.old_group_name);
            // The old name is applied only here, so calling setOldGroupName() after create() does
            // not change the text shown.
            oldGroupNameView.setText(oldGroupName);
            // Tapping the right-hand compound drawable clears the input
            messageEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // getCompoundDrawables() returns left, top, right and bottom in that order, so
                    // index 2 is the right-hand icon. Without that icon the touch is left alone.
                    Drawable drawable = messageEdit.getCompoundDrawables()[2];
                    if (drawable == null)
                        return false;
                    // Acting only on ACTION_UP clears the field once per tap, after the finger
                    // lifts.
                    if (event.getAction() != MotionEvent.ACTION_UP)
                        return false;
                    // The hit area is the drawable's width just inside the right padding. For
                    // example, with width 500, padding 20 and a 40-pixel icon, any x above 440
                    // clears the field.
                    if (event.getX() > messageEdit.getWidth()
                            - messageEdit.getPaddingRight()
                            - drawable.getIntrinsicWidth()) {
                        messageEdit.setText("");
                    }
                    // Returning false lets the EditText still handle the touch, so focus and
                    // cursor placement keep working, even on the tap that clears.
                    return false;
                }
            });
            dialog.setContentView(layout);
            // Window.setLayout takes pixels, so the width is a fixed 600 px whatever the screen
            // density.
            dialog.getWindow().setLayout(600, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        public Builder setNegativeBackground(int negativeResid){
            this.negativeBackground=negativeResid;
            return this;
        }
        public Builder setNegativeButton(int negativeTextId,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeTextId);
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
         * Reads the current input. This works only after create() has assigned messageEdit.
         */
        public String getMessage(){
            return this.messageEdit.getText().toString();
        }

        /**
         * Not chainable, and it takes effect only if called before create().
         */
        public void setOldGroupName(String oldGroupName){
            this.oldGroupName = oldGroupName;
        }
        public EditText getMessageEdit() {
            return messageEdit;
        }
        public Builder setPositiveBackground(int positiveResid) {
            this.positiveBackground = positiveResid;
            return this;
        }
        public String getOldGroupName() {
            return oldGroupName;
        }
        public void setInputType(int inputType) {
            this.inputType = inputType;
        }

        public int getInputType() {
            return inputType;
        }
    }

}
