/*
 * Builds a dialog that shows an order remark under an optional title, with one confirm control.
 * The Builder records title, button text, listener, remark text and remark color. create()
 * inflates dialog_order_remark with the custom_dialog theme, fills in those views and sets the
 * window to 600 pixels wide with wrapped height. The remark is set through setRemark, which
 * returns nothing, so it cannot sit inside a setter chain and must be set before create() to
 * appear.
 */
package com.android.icredit.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.icredit.R;

public class OrderRemarkDialog extends Dialog {

    public OrderRemarkDialog(Context context) {
        super(context);
    }

    public OrderRemarkDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context context;

        private String title = null;

        private String positiveText = null;

        /**
         * A color value, not a resource id; 0 means unset, and create() then keeps the layout's
         * own text color.
         */
        private int remarkTextColor=0;

        private View customView;

        /**
         * Read by the click wrapper when the click happens, so the listener stored at that moment
         * is the one called.
         */
        DialogInterface.OnClickListener positiveListener;

        private TextView titleView;

        private LinearLayout contentLayout;

        private TextView remarkView;

        /**
         * The confirm control here is a TextView found under the positiveButton id.
         */
        private TextView positiveView;

        /**
         * Remark text that create() copies into order_remark_tv.
         */
        private String remark;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setTitleRes(int res) {
            title = (String) context.getText(res);
            return this;
        }

        public Builder setPositiveButtonRes(int res, DialogInterface.OnClickListener listener) {
            positiveText = (String) context.getText(res);
            positiveListener = listener;
            return this;
        }

        public Builder setCustomView(View view) {
            customView = view;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public OrderRemarkDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Final so the click wrappers can pass this dialog to the listener or dismiss it.
            final OrderRemarkDialog dialog = new OrderRemarkDialog(context, R.style.custom_dialog);

            View layout = inflater.inflate(R.layout.dialog_order_remark, null);

            titleView = (TextView) layout.findViewById(R.id.title);
            // A null title hides the title view with GONE.
            if (title != null) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }

            positiveView = (TextView) layout.findViewById(R.id.positiveButton);
            // Without positive text, the view is neither hidden nor given a click listener, so it
            // keeps what the layout defines.
            if (positiveText != null) {
                positiveView.setText(positiveText);
                // A listener receives the click as BUTTON_POSITIVE and decides whether to dismiss;
                // without one, the click just dismisses.
                if (positiveListener != null) {
                    positiveView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                } else {
                    positiveView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }

            }

            remarkView = (TextView) layout.findViewById(R.id.order_remark_tv);
            // Set on every create(); a null remark shows as empty text.
            remarkView.setText(remark);
            // Zero skips setTextColor, leaving the layout's color in place.
            if (remarkTextColor != 0) {
                remarkView.setTextColor(remarkTextColor);
            }


            dialog.setContentView(layout);
            // Fixed width of 600 pixels, with height wrapping the content, applied after
            // setContentView.
            dialog.getWindow().setLayout(600, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        public Builder setRemarkTextColor(int remarkTextColor) {
            this.remarkTextColor = remarkTextColor;
            return this;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Unlike the other setters, this returns void, so it must be called as a separate
         * statement before create().
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
