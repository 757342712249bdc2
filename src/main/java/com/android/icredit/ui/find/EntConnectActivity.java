/*
 * Hosts a web page that draws relationship chains between people, and keeps those people in the
 * public static connectList, which outlives any single instance of this activity. The page calls
 * into the activity through the "androidForJS" bridge to remove an entry, clear all entries, open
 * the add-person dialog or start another page for a result. The activity sends the whole list back
 * to the page as JSON through a javascript:androidGetData(...) URL in three cases: when a page
 * finishes loading, when the dialog is confirmed, and when a started page returns RESULT_OK. The
 * "connectflag" extra decides the isDraw query flag and the 'true'/'false' argument passed on page
 * load. The share button builds its text from the names in the list.
 */
package com.android.icredit.ui.find;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.android.icredit.R;
import com.android.icredit.appmodel.find.H5ParamsVO;
import com.android.icredit.base.BaseH5Activity;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.UMShareUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.GsonUtils;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 企业联系 界面
 */
public class EntConnectActivity extends BaseH5Activity {
    /**
     * REQUEST_CODE_PAGE and REQUEST_CODE_CONTACT are the only request codes onActivityResult acts
     * on. A page started through jumpToPage refreshes the web view only if the script passed one
     * of these codes.
     */
    public static final int REQUEST_CODE_PAGE = 100;
    public static final int REQUEST_CODE_CONTACT = 200;

    UMShareUtils shareUtils;
    Dialog addDialog;
    EditText inputEdit;
    private Button confirmButton;
    private Button contactButton;
    private View dialogView;

    /**
     * Static, so entries survive leaving and re-entering this screen until clearAllData empties
     * the list. The bridge methods change it only inside runOnUiThread, so every change happens on
     * the UI thread.
     */
    public static List<H5ParamsVO> connectList = new ArrayList<>();//人员列表（公共）
    /**
     * Read once in initExtras. When it is non-empty, the URL gets isDraw=true and the
     * page-finished push passes 'true'.
     */
    private String connectFlag;//入口标记，非空时可绘制关系链

    @Override
    protected void initExtras() {
        // The base URL already has a query string, so onNetworkConnected adds its flag with '&'.
        this.url = "http://share.corpinfo.example/app-new/relationship/index.html?deviceType=android&url_pre=https://app.corpinfo.example";
        shareUtils = new UMShareUtils(this);

        Intent intent = getIntent();
        connectFlag = intent.getStringExtra("connectflag");
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvbarTitle.setText(getString(R.string.appfind_connect));//修改标题
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //友盟统计 点击[关系链]
        MobclickAgent.onEvent(this, "CLICK_RELATION");
    }

    @Override
    protected void initEvents() {
        // The page's scripts reach HostJs4FindConnect under the name "androidForJS". WebView
        // exposes an added interface only to pages loaded after this call.
        wvContainer.addJavascriptInterface(new HostJs4FindConnect(), "androidForJS");


        // throttleFirst drops any further taps within one second of the first, so one burst of
        // taps opens the share only once.
        RxView.clicks(ivRightmenu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                shareUtils.setShareType("22");
                StringBuffer shareBuffer = new StringBuffer();
                StringBuffer keywordBuffer = new StringBuffer();

                // Example: with names A and B the share text becomes "<A,B>" plus the slogan, and
                // the keyword becomes "A,B". With an empty list they become "<>" plus the slogan
                // and an empty keyword.
                shareBuffer.append("<" );
                for (H5ParamsVO item: connectList){
                    keywordBuffer.append(item.getName()).append(",");
                    shareBuffer.append(item.getName()).append(",");
                }
                // The text always starts with "<", so a length above 1 means at least one name was
                // added and a trailing comma needs removing.
                if (shareBuffer.length()>1){
                    shareBuffer.deleteCharAt(shareBuffer.length()-1);
                }
                if (keywordBuffer.length()>0){
                    keywordBuffer.deleteCharAt(keywordBuffer.length()-1);
                }
                shareBuffer.append(">丝丝相连，拉出一片关系的织网");

                shareUtils.setKeyword(keywordBuffer.toString());
                shareUtils.shareContent("",
                        "原来他们有这些联系！",
                        shareBuffer.toString());
            }
        });
    }

    @Override
    protected void onNetworkConnected() {
        // Only the presence of the extra matters, not its value.
        if (!TextUtils.isEmpty(connectFlag)) {//能画关系链
            this.url += "&isDraw=true";
        } else {
            this.url += "&isDraw=false";
        }
        wvContainer.loadUrl(url);


        // From here on, ConnectWebViewClient resends the list every time a page finishes loading.
        wvContainer.setWebViewClient(new ConnectWebViewClient());
    }

    /**
     * Type "1" matches on keyNo and type "2" matches on name. Only the first match is removed, and
     * the break stops the for-each loop right after the remove, so iteration never continues over
     * the changed list. An unknown type or an empty id removes nothing.
     */
    private void removeConnect(String type, String id) {//删除
        for (H5ParamsVO vo : connectList) {
            if ("1".equals(type) && !TextUtils.isEmpty(id) && id.equals(vo.getKeyNo())) {
                connectList.remove(vo);
                break;
            } else if ("2".equals(type) && !TextUtils.isEmpty(id) && id.equals(vo.getName())) {
                connectList.remove(vo);
                break;
            }
        }
    }

    /**
     * Builds and shows the add-person dialog. Any dialog still showing is dismissed first, so
     * repeated showDialog calls never stack dialogs.
     */
    final void initWebView() {//弹出添加人员对话框

        if (addDialog != null && addDialog.isShowing()) {
            addDialog.dismiss();
        }

        dialogView = getLayoutInflater().inflate(R.layout.dialog_findconnect_addmen, null, false);

        inputEdit = (EditText) dialogView.findViewById(R.id.edt_find_addmen);
        confirmButton = (Button) dialogView.findViewById(R.id.btn_connect_confirm);
        contactButton = (Button) dialogView.findViewById(R.id.btn_connect_contact);


        confirmButton.setOnClickListener(clickListener);
        contactButton.setOnClickListener(clickListener);


        addDialog = new Dialog(this, R.style.Dialog_Normal_Msg);
        addDialog.setContentView(dialogView);
        addDialog.setCanceledOnTouchOutside(true);

        int width = CommonUtils.getScreenWidth(this);
        // The dialog is three quarters of the screen width, for example 810 pixels on a
        // 1080-pixel-wide screen, and its height wraps the content.
        addDialog.getWindow().setLayout(3 * width / 4, ActionBar.LayoutParams.WRAP_CONTENT);

        // The dialog is not shown once the activity is finishing, so no window is attached to a
        // closing activity.
        if (!isFinishing()) {
            addDialog.show();
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
               case R.id.btn_connect_confirm://确认

                    // The text is split on single spaces, and each piece becomes a new entry with
                    // an empty keyNo. For example, "A B" adds two entries. Names already in the
                    // list are not checked and are added again.
                    String inputText = inputEdit.getText().toString();
                    if (!TextUtils.isEmpty(inputText)) {
                        String[] nameArr = inputText.split(" ");
                        if (nameArr != null) {
                            List<H5ParamsVO> list = new ArrayList<>();
                            for (int i = 0; i < nameArr.length; i++) {
                                H5ParamsVO vo = new H5ParamsVO("", nameArr[i], 2, "");
                                list.add(vo);
                            }
                            connectList.addAll(list);
                        }
                        // The whole list is sent, not just the new names, with 'false' as the
                        // second argument.
                        if (connectList.size() > 0) {
                            wvContainer.loadUrl("javascript:androidGetData('" + GsonUtils.gson.toJson(connectList) + "'," + "'false'" + ")");

                        }
                    }
                    if (addDialog != null) {
                        addDialog.dismiss();
                    }
                    break;
                case R.id.btn_connect_contact://通讯录

                    Intent intent1= new Intent();
                    // The contact screen's result comes back through onActivityResult under
                    // REQUEST_CODE_CONTACT.
                    startPageForResult("com.android.icredit.ui.find.ConnContactActivity",EntConnectActivity.REQUEST_CODE_CONTACT, intent1);
                    if (addDialog != null) {
                        addDialog.dismiss();
                    }
                    break;
            }
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both known codes resend the current list with 'false' on RESULT_OK, and any other result
        // is ignored.
        switch (requestCode) {
            case EntConnectActivity.REQUEST_CODE_PAGE:
                if (resultCode == Activity.RESULT_OK) {
                    wvContainer.loadUrl("javascript:androidGetData('" + GsonUtils.gson.toJson(connectList) + "'," + "'false'" + ")");

                }
                break;

            case EntConnectActivity.REQUEST_CODE_CONTACT:
                if (resultCode == Activity.RESULT_OK) {
                    wvContainer.loadUrl("javascript:androidGetData('" + GsonUtils.gson.toJson(connectList) + "'," + "'false'" + ")");

                }
                break;
            default:
                break;
        }
    }


    class ConnectWebViewClient extends BasicWebViewClientEx {//页面加载完成后把人员数据和绘制标记传给页面
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Sends 'true' only when the entry flag is set, which matches the isDraw=true added to
            // the URL.
            if (!TextUtils.isEmpty(connectFlag)) {
                wvContainer.loadUrl("javascript:androidGetData('" + GsonUtils.gson.toJson(connectList) + "'," + "'true'" + ")");
            } else {
                wvContainer.loadUrl("javascript:androidGetData('" + GsonUtils.gson.toJson(connectList) + "'," + "'false'" + ")");
            }
        }
    }

    class HostJs4FindConnect extends HostJs {//javascript调用的接口

        @JavascriptInterface
        public void removeData(final String type, final String id) {
            Logger.warn("EntConnectActivity->removeData", "category=" + type + ",data=" + id);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    removeConnect(type, id);
                }
            });
        }

        @JavascriptInterface
        public void showDialog() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initWebView();
                }
            });
        }

        @JavascriptInterface
        public void jumpToPage(final String page, final int requestCode) {
            Logger.warn("EntConnectActivity->jumpToPage", "page=" + page + ",requestCode=" + requestCode);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    startPageForResult(page, requestCode, intent);
                }
            });
        }

        @JavascriptInterface
        public void clearAllData() {
            Logger.warn("EntConnectActivity->clearAllData");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (connectList != null) {
                        connectList.clear();
                    }
                }
            });
        }

    }

}
