/*
 * Shows a remote image in a full-screen dialog. The Builder takes an activity, an image URL and an
 * optional size, and create() inflates the layout and starts a Picasso load into the image view. A
 * tap on the image or anywhere on the layout dismisses the dialog. The URL and size must be set
 * before create(), which reads them once.
 */
package com.android.icredit.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.icredit.R;
import com.squareup.picasso.Picasso;

public class ShowImageDialog extends Dialog {

    public ShowImageDialog(Context context) {
        super(context);
    }

    public ShowImageDialog(Context context, int theme) {
        super(context, theme);
    }

    protected ShowImageDialog(Context context, boolean cancelable,
                              OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        /**
         * Per Builder. create() uses the activity passed to this Builder's constructor.
         */
        private Activity activity;
        private ImageView imageView;
        private String imageUrl = "";
        /**
         * Both are zero by default, and both must be non-zero for create() to replace the image
         * size given by the layout.
         */
        private int width, height;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public ShowImageDialog create() {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ShowImageDialog dialog = new ShowImageDialog(activity, R.style.Dialog_Normal_Msg);
            View layout = inflater.inflate(R.layout.dialog_show_image, null);
            imageView = (ImageView) layout.findViewById(R.id.dialog_image);
            // TextUtils.isEmpty also treats null as empty. In that case no load starts and the
            // image view keeps whatever the layout gives it.
            if (!TextUtils.isEmpty(imageUrl)) {
                Picasso.with(activity).load(imageUrl).into(imageView);
            }
            dialog.setContentView(layout);
            if (height != 0 && width != 0) {
                // The cast requires the image view's parent in the layout to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView
                        .getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                imageView.setLayoutParams(layoutParams);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses only while the dialog is showing. The layout's own listener below
                    // does the same for taps outside the image.
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            // Stretches the window to fill the screen in both directions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return dialog;
        }

        /**
         * Not chainable. Call it before create(), which is the only place the URL is used.
         */
        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public String getImageUrl() {
            return this.imageUrl;
        }
    }

}
