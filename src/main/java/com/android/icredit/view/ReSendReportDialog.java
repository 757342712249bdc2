/*
 * Builds a dialog that lists goods items, all marked selected at the start, together with a
 * message input and a positive button. Builder collects the button text and listener, the message
 * and the goods list. build then inflates the layout, wires the views and keeps references to the
 * input and the adapter, so callers can read the entered text and the selection afterwards.
 * setGoodsList and setMessage return nothing, so they are called apart from the chained setters,
 * and before build.
 */
package com.android.icredit.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.icredit.R;
import com.android.icredit.adapter.ReSendDialogListViewAdapter;
import com.android.icredit.appmodel.person.OrderListVO;

import java.util.List;

public class ReSendReportDialog extends Dialog {
    public ReSendReportDialog(Context context) {
        super(context);
    }

    public ReSendReportDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        private Context context;
        private String title = null;
        private String positiveText = null;

        private TextView titleView;

        private String message;
        private EditText messageInput;

        /**
         * Receives the built dialog and BUTTON_POSITIVE when the positive button is tapped.
         */
        DialogInterface.OnClickListener onClickListener;

        private Button positiveButton;

        private View customView;

        private int mode = 0;

        private LinearLayout contentLayout;
        private List<OrderListVO.ResultBean.OrderResult.GoodsListItem> goodsList;

        ListView listView;

        private int selectedIndex;
        ReSendDialogListViewAdapter adapter;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId){
            // getText returns a CharSequence, which is cast to String here.
            title = (String) context.getText(titleId);
            return this;
        }

        /**
         * Resolves the string resource at once. Calling either setPositiveButton again replaces
         * both the text and the listener.
         */
        public Builder setPositiveButton(int buttonText,DialogInterface.OnClickListener onClickListener) {
            positiveText = (String) context.getText(buttonText);
            this.onClickListener = onClickListener;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String buttonText,DialogInterface.OnClickListener onClickListener) {
            positiveText = buttonText;
            this.onClickListener = onClickListener;
            return this;
        }

        public List<OrderListVO.ResultBean.OrderResult.GoodsListItem> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<OrderListVO.ResultBean.OrderResult.GoodsListItem> goodsList) {
            this.goodsList = goodsList;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public ReSendReportDialog build() {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ReSendReportDialog dialog = new ReSendReportDialog(context, R.style.custom_dialog);
            View view = layoutInflater.inflate(R.layout.dialog_resend_report, null, false);

            positiveButton = view.findViewById(R.id.positiveButton);

            // Without button text, the button keeps the text from the layout and gets no click
            // handler.
            if (positiveText != null) {
                positiveButton.setText(positiveText);
                if (onClickListener != null) {
                    // With a listener, clicks are forwarded with BUTTON_POSITIVE and the dialog
                    // stays open, so dismissing is up to the listener.
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                } else {
                    // Without a listener, the button just dismisses the dialog.
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }

            messageInput = view.findViewById(R.id.message);
            // A null or empty message leaves the input as the layout defines it.
            if (!TextUtils.isEmpty(message)) messageInput.setText(message);

            // 全选
            ((TextView) view.findViewById(R.id.all_choose_operate)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     // adapter and listView are assigned further down, but this runs only on a
                     // click, after build has set them. Setting the adapter again redraws the rows
                     // with the new selection.
                     adapter.selectAll();
                     listView.setAdapter(adapter);
                }
            });

            listView = view.findViewById(R.id.company_listview);
            // goodsList must be set before build, because the adapter receives whatever list the
            // field holds at this point.
            adapter = new ReSendDialogListViewAdapter(context, goodsList);
            adapter.markAllSelected();
            listView.setAdapter(adapter);

            dialog.setContentView(view);

            Window dialogWindow = dialog.getWindow();

            // The width is fixed at 700 pixels and the height follows the content.
            dialogWindow.setLayout(700, ViewGroup.LayoutParams.WRAP_CONTENT);

            return dialog;
        }

        /**
         * 设置自定义文字的对话段
         * @param message
         */
        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessageText() {
            // Reads the input created in build, so this works only after build has run.
            return messageInput.getText().toString();
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        public EditText getMessageInput() {
            return messageInput;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        /**
         * Returns the same text as getMessageText.
         */
        public String getInputText() {
            return messageInput.getText().toString();
        }

        /**
         * Gives callers the adapter, which holds the item selection after the user has changed it.
         */
        public ReSendDialogListViewAdapter getAdapter() {
            return adapter;
        }
    }
}
