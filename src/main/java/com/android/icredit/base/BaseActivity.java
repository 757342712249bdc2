/*
 * Base for the app's screens: onCreate runs a fixed setup sequence and then calls the subclass
 * hooks getLayoutResId, initLayout, initView and initData. The start methods set a target class by
 * name on an Intent and check that it resolves through CommonUtils.isIntentAvailable. They then
 * either launch it or show a toast. Loading, tip and message dialogs are kept in fields so later
 * calls can dismiss or reuse them. onResume and onPause report page start and end to the analytics
 * agent, and the swipe-back helper is tied to onCreate, onPostCreate and onDestroy.
 */
package com.android.icredit.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.ToolToast;
import com.android.icredit.view.ICreditMsgDialog;
import com.android.icredit.view.ICreditTipDialog;
import com.android.icredit.view.LoadingDialog;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.Serializable;
import java.util.Map;

/**
 * Description: Activity基类
 */
public abstract class BaseActivity extends AutoLayoutActivity {

    /**
     * Null whenever no loading dialog is being tracked. hideLoading sets it back to null after
     * dismissing.
     */
    protected LoadingDialog loadingDialog;// 加载对话框
    // 加载的布局
    private View rootView = null;
    /**
     * Refers to the most recent dialog built by showTipDialogFull, and each call overwrites it.
     */
    private ICreditTipDialog tipDialog;
    /**
     * Set by showMessageDialogFull. The default cancel button's listener dismisses through this
     * field, so the field must still refer to the dialog that was shown.
     */
    public ICreditMsgDialog msgDialog;
    /**
     * Assigned to this as the first step of onCreate, so it is null if any method uses it before
     * onCreate runs.
     */
    public Context context;

    /**
     * Refreshed in onCreate and on each checkNetwork call. It is not updated when connectivity
     * changes between those calls.
     */
    private boolean networkAvailable = false;

    /**
     * 获取当前ContentView的布局资源ID
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化布局，在绑定视图之前调用
     */
    protected abstract void initLayout();

    /**
     * 初始化View的代码写在这个方法中
     */
    protected abstract void initView();

    /**
     * 初始化数据的代码写在这个方法中
     */
    protected abstract void initData();

    /**
     * Activity跳转，不带返回值
     *
     * @param activityName 待跳转的Activity
     */
    public void startPageNoResult(String activityName) {
        // Builds an explicit intent by class name within this package. If nothing resolves it, a
        // toast is shown, so startActivity is never called with an unresolvable target.
        Intent intent = new Intent();
        intent.setClassName(BaseActivity.this, activityName);
        if (CommonUtils.isIntentAvailable(BaseActivity.this, intent)) {
            startActivity(intent);
        } else {
            showToast(R.string.toast_page_unable);
        }
    }

    public void showToast(int resId) {
        ToolToast.showShort(resId);
    }

    public void showToastMessage(String message) {
        ToolToast.showShort(message);
    }

    /**
     * Activity跳转，带返回值
     *
     * @param activityName    待跳转的Activity
     * @param requestCoder    请求ID
     */
    protected void startPage(String activityName, int requestCoder) {
        Intent intent = new Intent();
        intent.setClassName(BaseActivity.this, activityName);
        if (CommonUtils.isIntentAvailable(BaseActivity.this, intent)) {
            this.startActivityForResult(intent, requestCoder);
        } else {
            showToast(R.string.toast_page_unable);
        }
    }

    public void startIntentForResult(String activityName, int requestCode, Intent intent) {
        intent.setClassName(BaseActivity.this, activityName);
        if (CommonUtils.isIntentAvailable(BaseActivity.this, intent)) {
            this.startActivityForResult(intent, requestCode);
        } else {
            showToast(R.string.toast_page_unable);
        }
    }

    /**
     * Activity跳转，带返回结果值
     *
     * @param params          待传递的参数
     * @param activityName    待跳转的Activity
     * @param requestCoder    请求ID
     */
    public void startPageForResultWithParams(String activityName, int requestCoder, Map<String, ?> params) {
        Intent intent = new Intent();
        intent.setClassName(BaseActivity.this, activityName);
        // Copies only Integer, String and other Serializable values into extras. Null values and
        // values of any other type are dropped silently. Integer is tested before Serializable so
        // that it is stored as an int extra.
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                if (params.get(key) instanceof Integer) {
                    intent.putExtra(key, (Integer) params.get(key));
                } else if (params.get(key) instanceof String) {
                    intent.putExtra(key, (String) params.get(key));
                } else if (params.get(key) instanceof Serializable) {
                    intent.putExtra(key, (Serializable) params.get(key));
                }
            }
        }
        if (CommonUtils.isIntentAvailable(BaseActivity.this, intent)) {
            this.startActivityForResult(intent, requestCoder);
        } else {
            showToast(R.string.toast_page_unable);
        }
    }

    public void startIntent(String activityName, Intent intent) {
        intent.setClassName(BaseActivity.this, activityName);
        if (CommonUtils.isIntentAvailable(BaseActivity.this, intent)) {
            this.startActivity(intent);
        } else {
            showToast(R.string.toast_page_unable);
        }
    }

    public void startPageWithParams(String activityName, Map<String, ?> params) {
        Intent intent = new Intent();
        intent.setClassName(BaseActivity.this, activityName);
        // Availability is checked before the extras are added here. This works because resolution
        // depends on the class name, not on the extras.
        if (CommonUtils.isIntentAvailable(BaseActivity.this, intent)) {
            if (params != null && params.size() > 0) {
                for (String key : params.keySet()) {
                    if (params.get(key) instanceof Integer) {
                        intent.putExtra(key, (Integer) params.get(key));
                    } else if (params.get(key) instanceof Double
                            && ((Double) params.get(key)).doubleValue() == ((Double) params.get(key)).intValue()) {
                        // A Double holding a whole number, such as 3.0, is stored as the int 3. A
                        // fractional value such as 2.5 fails the test and falls through to the
                        // Serializable branch, so it is stored as a Double.
                        intent.putExtra(key, ((Double) params.get(key)).intValue());
                    } else if (params.get(key) instanceof String) {
                        intent.putExtra(key, (String) params.get(key));
                    } else if (params.get(key) instanceof Serializable) {
                        intent.putExtra(key, (Serializable) params.get(key));
                    } else if (params.get(key) instanceof Parcelable) {
                        // Reached only for values that are Parcelable but not Serializable,
                        // because the Serializable branch is tested first.
                        intent.putExtra(key, (Parcelable) params.get(key));
                    }
                }
            }
            startActivity(intent);
        } else {
            showToast(R.string.toast_page_unable);
        }
    }

    /**
     * Queries connectivity again, stores the result in networkAvailable and returns it.
     */
    public boolean checkNetwork() {
        networkAvailable = CommonUtils.isNetworkAvailable(this);
        return networkAvailable;
    }

    /**
     * Reuses the dialog while it is showing, so hideLoading always reaches it; otherwise builds a
     * new one. Nothing is shown once the activity is finishing.
     */
    public void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing())
            loadingDialog = new LoadingDialog.Builder(context).create();
        if (!(loadingDialog == null || loadingDialog.isShowing() || isFinishing()))
            loadingDialog.show();
    }

    public void hideLoading() {
        // Skipped while the activity is finishing, and in that case the field keeps its reference
        // to the dialog.
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 显示提示对话框
     */
    protected void showTipDialog(String title, String message,
                                 String negativeButtonText, DialogInterface.OnClickListener onClickListener) {
        // Passes no positive listener, so the dialog gets only the negative button and the empty
        // positive text is not used.
        showTipDialogFull(title, message, "", negativeButtonText, null, onClickListener, null);
    }

    /**
     * 显示提示对话框，传入确定按钮监听时带有两个按钮
     */
    protected void showTipDialogFull(String title, String message,
                                     String positiveButtonText, String negativeButtonText,
                                     DialogInterface.OnClickListener onPositiveClickListener,
                                     DialogInterface.OnClickListener onNegativeClickListener,
                                     DialogInterface.OnDismissListener onDismissListener) {
        ICreditTipDialog.Builder builder = new ICreditTipDialog.Builder(context).setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeButtonText, onNegativeClickListener);

        // A second button appears only when a positive listener is given. Passing
        // positiveButtonText alone adds nothing.
        if (onPositiveClickListener != null) {
            builder.setPositiveButton(positiveButtonText, onPositiveClickListener);
        }
        tipDialog = builder.create();
        tipDialog.setCanceledOnTouchOutside(true);
        // With setCancelable(false) and the later setCanceledOnTouchOutside(false), neither the
        // back key nor an outside touch closes the dialog. Only its buttons or code can close it.
        tipDialog.setCancelable(false);

        int screenWidth = CommonUtils.getScreenWidth(context);
        // The width is three quarters of the screen, and the height wraps the content. On a screen
        // 1080 pixels wide, 1080 * 3 / 4 gives 810 pixels, and integer division rounds down any
        // remainder.
        tipDialog.getWindow().setLayout(screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (onDismissListener != null) {
            tipDialog.setOnDismissListener(onDismissListener);
        }
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.show();
    }

    /**
     * 显示一个带有两个按钮的提示对话框
     */
    public void showMessageDialog(String title, String message,
                                  String negativeButtonText, DialogInterface.OnClickListener onClickListener) {
        // With no positive listener, showMessageDialogFull adds a default cancel-labelled button,
        // so this dialog still shows two buttons.
        showMessageDialogFull(title, message, "", negativeButtonText, null, onClickListener, null);
    }

    /**
     * 显示一个带有两个按钮的提示对话框
     */
    protected void showMessageDialogFull(String title, String message,
                                         String positiveButtonText, String negativeButtonText,
                                         DialogInterface.OnClickListener onPositiveClickListener,
                                         DialogInterface.OnClickListener onNegativeClickListener,
                                         DialogInterface.OnDismissListener onDismissListener) {
        ICreditMsgDialog.Builder builder
                = new ICreditMsgDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeButtonText, onNegativeClickListener);

        if (onPositiveClickListener != null) {
            builder.setPositiveButton(positiveButtonText, onPositiveClickListener);
        } else {
            // The default positive button dismisses through msgDialog. That field is assigned
            // below, before the dialog can be clicked.
            builder.setPositiveButtonRes(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    msgDialog.dismiss();
                }
            });
        }

        msgDialog = builder.create();
        // Unlike the tip dialog, this one closes when the user touches outside it.
        msgDialog.setCanceledOnTouchOutside(true);

        int screenWidth = CommonUtils.getScreenWidth(this);
        msgDialog.getWindow().setLayout(screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (onDismissListener != null) {
            msgDialog.setOnDismissListener(onDismissListener);
        }

        // The dialog is not shown once the activity is finishing, but msgDialog still refers to
        // the new dialog.
        if (!isFinishing()) {
            msgDialog.show();
        }
    }

    /**
     * Order matters: context and networkAvailable are set before super.onCreate. getLayoutResId runs next,
     * and subclasses may do setup inside it. initLayout runs before binding, so bound fields are
     * still null there. initView and then initData run after binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        networkAvailable = CommonUtils.isNetworkAvailable(this);
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(context).onAppStart();
        SwipeBackHelper.onCreate(this);
        // Enables swipe-back for every subclass with fixed edge, sensitivity and close settings. A
        // subclass that wants other values changes them after calling super.onCreate.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(true).setSwipeEdgePercent(0.3f).setSwipeSensitivity(0.7f).setClosePercent(0.4f).setSwipeRelateEnable(true);
        // Inflated with a null parent, so the layout parameters on the root element of the XML are
        // not applied.
        rootView = this.getLayoutInflater().inflate(this.getLayoutResId(),
                null, false);
        this.setContentView(rootView);
        initLayout();
        ButterKnife.bind(this);
        initView();
        initData();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The page name is the runtime subclass's simple name, so each screen reports separately.
        // onPause ends the page under the same name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinding sets the bound view fields to null, so any callback that arrives after destroy
        // sees null views.
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
        ButterKnife.unbind(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }
}
