/*
 * Base class for the app's fragments. onCreateView calls initData, inflates the subclass layout
 * once and reuses that view on later calls, binds annotated views with ButterKnife, then calls
 * initViews with the host activity captured in onCreate. The navigation helpers start activities
 * by class name. They first check the intent through CommonUtils.isIntentAvailable, show a toast
 * when nothing resolves, and copy map entries into extras by their runtime type. onResume and
 * onPause report page start and end to the analytics agent. The dialog helpers build tip and
 * message dialogs that are three quarters of the screen wide.
 */
package com.android.icredit.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.ToolToast;
import com.android.icredit.view.ICreditMsgDialog;
import com.android.icredit.view.ICreditTipDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class BaseFragment extends Fragment {
    /**
     * 当前上下文
     */
    public Context context;
    // 根View
    private View rootView = null;
    /**
     * Replaced by every showTipDialog call; it holds only the most recently built tip dialog.
     */
    private ICreditTipDialog tipDialog;
    /**
     * 通用提示窗口
     */
    public ICreditMsgDialog msgDialog;

    /**
     * 显示Toast消息
     *
     * @param msgId 提示文字ID
     */
    public void showToast(int msgId) {
        ToolToast.showShort(msgId);
    }

    /**
     * 显示Toast消息
     *
     * @param msg 提示文字
     */
    public void showToast(String msg) {
        ToolToast.showShort(msg);
    }

    /**
     * 布局文件ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化界面控件
     */
    protected abstract void initViews(Context context);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 获取根View
     */
    public View getRootView() {
        // Null until the first onCreateView; after that, the same view is returned each time the
        // fragment's view is recreated.
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity. Every navigation and dialog helper below reads this field, so none of
        // them may run before onCreate.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs on every onCreateView call, before any view exists, including when the cached root
        // view is reused.
        initData();
        // The root view survives onDestroyView. When the view is recreated, it is detached from
        // its old parent first, because a view that still has a parent cannot be added to a new
        // container.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // 初始化注解框架
        ButterKnife.bind(this, rootView);

        // Runs after binding, so subclasses can use their bound fields here.
        initViews(context);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields only; rootView keeps the inflated view for the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * 根据类名跳转
     *
     * @param skipTo 类名
     */
    public void startPage(String skipTo) {
        Intent it = new Intent();
        // setClassName pairs the app's package from context with the given class. If nothing
        // resolves, a toast is shown and no activity starts.
        it.setClassName(context, skipTo);
        if (CommonUtils.isIntentAvailable(context, it)) {
            startActivity(it);
        } else {
            showToast(R.string.toast_page_unable);
        }

    }

    /**
     * 根据Map跳转
     *
     * @param className 类名
     * @param map       参数
     */
    public void startPage(String className, Map<String, ?> map) {
        Intent it = new Intent();
        it.setClassName(context, className);
        if (CommonUtils.isIntentAvailable(context, it)) {
            // Entries are tested as Integer, String, Parcelable, then Serializable, in that order;
            // values of any other type and null values are dropped. Example: {"id": 5, "name":
            // "a"} gives the int extra id=5 and the string extra name="a". Keys are cast to
            // String.
            if (map != null && map.size() > 0) {
                Set keys = map.keySet();
                Iterator its = keys.iterator();
                while (its.hasNext()) {
                    String temp = (String) its.next();
                    if (map.get(temp) instanceof Integer) {
                        it.putExtra(temp, (int) map.get(temp));
                    } else if (map.get(temp) instanceof String) {
                        it.putExtra(temp, (String) map.get(temp));
                    } else if (map.get(temp) instanceof Parcelable) {
                        it.putExtra(temp, (Parcelable) map.get(temp));
                    } else if (map.get(temp) instanceof Serializable) {
                        it.putExtra(temp, (Serializable) map.get(temp));
                    }
                }
            }
            startActivity(it);
        } else {
            showToast(R.string.toast_page_unable);
        }
    }

    /**
     * 根据类名跳转
     *
     * @param className   类名
     * @param requestCode 请求码
     */
    protected void startPageForResult(String className, int requestCode) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (CommonUtils.isIntentAvailable(context, intent)) {
            // The fragment's own startActivityForResult is used, so the result arrives in this
            // fragment's onActivityResult.
            startActivityForResult(intent, requestCode);
        } else {
            showToast(R.string.toast_page_unable);
        }
    }

    /**
     * 根据类名跳转
     *
     * @param className 类名
     * @param reqCode   请求码
     * @param intent    意图
     */
    public void startPageForResult(String className, int reqCode, Intent intent) {
        // The caller's intent is modified in place. The request is started from the host activity,
        // which must be an AppCompatActivity, so its result goes to the activity's
        // onActivityResult, not this fragment's.
        intent.setClassName(context, className);
        if (CommonUtils.isIntentAvailable(context, intent)) {
            ((AppCompatActivity) context).startActivityForResult(intent, reqCode);
        } else {
            showToast(R.string.toast_page_unable);
        }
    }

    /**
     * 根据Map跳转,含请求码
     *
     * @param className   类名
     * @param requestCode 请求码
     * @param map         参数
     */
    protected void startPageForResult(String className, int requestCode, Map<String, ?> map) {
        Intent it = new Intent();
        it.setClassName(context, className);
        if (CommonUtils.isIntentAvailable(context, it)) {
            // Same type-by-type copy as startPage(String, Map); the result returns to this
            // fragment.
            if (map != null && map.size() > 0) {
                Set keys = map.keySet();
                Iterator its = keys.iterator();
                while (its.hasNext()) {
                    String temp = (String) its.next();
                    if (map.get(temp) instanceof Integer) {
                        it.putExtra(temp, (int) map.get(temp));
                    } else if (map.get(temp) instanceof String) {
                        it.putExtra(temp, (String) map.get(temp));
                    } else if (map.get(temp) instanceof Parcelable) {
                        it.putExtra(temp, (Parcelable) map.get(temp));
                    } else if (map.get(temp) instanceof Serializable) {
                        it.putExtra(temp, (Serializable) map.get(temp));
                    }
                }
            }
            startActivityForResult(it, requestCode);
        } else {
            showToast(R.string.toast_page_unable);
        }
    }

    @Override
    public void onPause() {
        // Paired with onPageStart in onResume and keyed by the concrete subclass name; for
        // example, a subclass HomeFragment reports "HomeFragment".
        super.onPause();
        // 友盟统计
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // 友盟统计
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    /**
     * 显示通用提示窗口
     *
     * @param title           标题
     * @param message         内容
     * @param positiveText    正常按钮名称
     * @param negativeText    取消按钮名称
     * @param positiveListerner 正常按钮点击监听
     * @param negativeListerner 取消按钮点击监听
     */
    protected void showTipDialog(String title, String message, String positiveText, String negativeText,
                                 final DialogInterface.OnClickListener positiveListerner,
                                 final DialogInterface.OnClickListener negativeListerner,
                                 final DialogInterface.OnDismissListener dismissListener) {

        ICreditTipDialog.Builder builder = new ICreditTipDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeText, negativeListerner);

        // The positive button is added only when a listener is given, so a tip dialog can show the
        // negative button alone; in that case positiveText is ignored.
        if (positiveListerner != null) {
            builder.setPositiveButton(positiveText, positiveListerner);
        }

        tipDialog = builder.create();
        tipDialog.setCanceledOnTouchOutside(true);
        final int screenWidth = CommonUtils.getScreenWidth(context);
        // Width uses integer arithmetic: a 1080-pixel-wide screen gives 1080*3/4 = 810. Height
        // wraps the content. The window is sized before show().
        tipDialog.getWindow().setLayout((screenWidth * 3 / 4), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (dismissListener != null) {
            tipDialog.setOnDismissListener(dismissListener);
        }
        tipDialog.show();
    }

    /**
     * 显示通用提示窗口
     *
     * @param title         标题
     * @param message       内容
     * @param negativeText  取消按钮名称
     * @param cancleLisener 取消按钮点击监听
     */
    protected void showTipDialog(String title, String message, String negativeText, DialogInterface.OnClickListener cancleLisener) {
        // A null positive listener means only the negative button appears; the empty positive text
        // is never used.
        showTipDialog(title, message, "", negativeText, null, cancleLisener, null);
    }

    /**
     * 显示通用消息提示窗口
     *
     * @param title           标题
     * @param message         内容
     * @param positiveText    正常按钮名称
     * @param negativeText    取消按钮名称
     * @param positiveListerner 正常按钮点击监听
     * @param negativeListerner 取消按钮点击监听
     */
    protected void showMsgDialog(String title, String message, String positiveText, String negativeText, final DialogInterface.OnClickListener positiveListerner, final DialogInterface.OnClickListener negativeListerner, final DialogInterface.OnDismissListener dismissListener) {

        ICreditMsgDialog.Builder builder = new ICreditMsgDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeText, negativeListerner);

        // A message dialog always gets a positive button. Without a listener, that button is
        // labelled from dialog_btn_cancel and dismisses msgDialog, which is assigned below before
        // any click can happen.
        if (positiveListerner != null) {
            builder.setPositiveButton(positiveText, positiveListerner);
        } else {
            builder.setPositiveButtonRes(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    msgDialog.dismiss();
                }
            });
        }

        msgDialog = builder.create();
        msgDialog.setCanceledOnTouchOutside(true);
        final int screenWidth = CommonUtils.getScreenWidth(context);
        // Same three-quarter-width sizing as the tip dialog; for example, 720 pixels wide gives
        // 540.
        msgDialog.getWindow().setLayout((screenWidth * 3 / 4), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (dismissListener != null) {
            msgDialog.setOnDismissListener(dismissListener);
        }
        msgDialog.show();
    }

    /**
     * 显示通用提示窗口
     *
     * @param title         标题
     * @param message       内容
     * @param negativeText  取消按钮名称
     * @param cancleLisener 取消按钮点击监听
     */
    public void showMsgDialog(String title, String message, String negativeText, DialogInterface.OnClickListener cancleLisener) {
        // The null positive listener makes the full method add the default dismissing button.
        showMsgDialog(title, message, "", negativeText, null, cancleLisener, null);
    }

}
