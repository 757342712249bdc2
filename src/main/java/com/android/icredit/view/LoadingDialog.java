/*
 * Builds a small translucent loading dialog. Builder.create() inflates dialog_common_loading into
 * a new dialog with the Translucent_NoTitle theme and sets the window size to 105 by 150 (passed
 * through CommonUtils.dpToPx). The dialog can be cancelled with the back key but not by touching
 * outside it.
 */
package com.android.icredit.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.android.icredit.R;
import com.android.icredit.utils.CommonUtils;

public class LoadingDialog extends Dialog { 

    public LoadingDialog(Context context) { 
        super(context); 
    } 

    public LoadingDialog(Context context, int theme) { 
        super(context, theme); 
    } 

    protected LoadingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder { 
        private View loadingView;
        private Context context; 

        public Builder(Context context) { 
            this.context = context; 
        } 

        public Builder setLoadingView(View loadingView) {
            this.loadingView = loadingView;
            return this;
        }
        
        public LoadingDialog create() {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
            final LoadingDialog dialog = new LoadingDialog(context,R.style.Translucent_NoTitle);
            // create() overwrites loadingView with this inflated layout, so the dialog always
            // shows dialog_common_loading, whatever was passed to setLoadingView.
            loadingView = inflater.inflate(R.layout.dialog_common_loading, null);
            dialog.setContentView(loadingView);
            dialog.setCancelable(true);           
            dialog.setCanceledOnTouchOutside(false);
            // setLayout takes pixels; both sizes go through CommonUtils.dpToPx with this context
            // first.
            dialog.getWindow().setLayout(CommonUtils.dpToPx(context, 105), CommonUtils.dpToPx(context, 150));
            return dialog; 
        }
    } 
}
