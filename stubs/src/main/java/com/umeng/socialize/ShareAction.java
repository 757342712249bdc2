// Stand-in for the Umeng share SDK: open() shows the share board as a list dialog and reports
// the picked platform to the board listener. No platform app (WeChat, QQ) is installed or
// reached here, so share() reports an error for the platform to the share listener.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMImage media;
    private String title;
    private String text;
    private String targetUrl;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener boardListener) {
        this.boardListener = boardListener;
        return this;
    }

    /**
     * 打开分享面板：选中的平台交给面板监听
     */
    public void open() {
        final SHARE_MEDIA[] platforms = displayList;
        CharSequence[] names = new CharSequence[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].toString();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        boardListener.onclick(new SnsPlatform(platforms[which]), platforms[which]);
                    }
                })
                .show();
    }

    /**
     * 分享到所选平台：这里没有平台客户端，结果为失败
     */
    public void share() {
        String message = "未安装" + (platform == null ? "分享平台" : platform.toString()) + "客户端，无法分享";
        if (Log.LOG) {
            android.util.Log.w("ShareAction", message + ": " + title + " / " + text + " / " + media + " / " + targetUrl);
        }
        if (Config.IsToastTip) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        if (callback != null) {
            callback.onError(platform, new Throwable(message));
        }
    }
}
