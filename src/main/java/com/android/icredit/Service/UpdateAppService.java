/*
 * Downloads an app package in a started service and hands it to the installer. onStartCommand
 * takes the download address from the loadUrl extra and calls downloadApk. downloadApk streams the
 * file through Ion to ICredit.apk in a DownLoad folder on external storage while updating a
 * progress notification. When the download ends, the file is installed only if hasSameSignatures
 * finds its signing certificates equal to the running app's. In either outcome the notification is
 * cancelled and the service stops itself.
 */
package com.android.icredit.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;

import com.android.icredit.utils.CommonUtils;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;

import java.io.File;
import java.util.Arrays;

public class UpdateAppService extends Service {
    String appName;
    private String loadUrl;

    /**
     * Serves both as the notification id and as the PendingIntent request code, so each progress
     * update replaces the same notification.
     */
    int notificationId = 20;

    public UpdateAppService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        appName = "ICredit";
        loadUrl = intent.getStringExtra("loadUrl");
        downloadApk(loadUrl);
        return Service.START_REDELIVER_INTENT;
    }

    private void downloadApk(String loadUrl) {
        final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification.Builder builder = new Notification.Builder(getApplicationContext());
        builder.setSmallIcon(android.R.drawable.stat_sys_download);
        // The result of mkdir is ignored, so an existing folder is simply reused.
        File file = new File(Environment.getExternalStorageDirectory(), "DownLoad");
        file.mkdir();
        File apkFile = new File(file, appName + ".apk");

        Ion.with(getApplicationContext()).load(loadUrl).progress(new ProgressCallback() {
            @Override
            public void onProgress(long downloaded, long total) {
                // 1048576 is the number of bytes in 1 MiB. For example, 3,670,016 downloaded bytes
                // gives a bar value of 3 and the text "3.5M".
                builder.setProgress((int) (total / 1048576), (int) downloaded / 1048576, false);
                builder.setContentText(String.format("%.1fM / %.1fM", downloaded / 1048576.0, total / 1048576.0));
                // The extras carry the raw byte counts and the app name. FLAG_UPDATE_CURRENT puts
                // them into the existing PendingIntent for this request code instead of creating a
                // new one on each update.
                Intent progressIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putLong("downloaded", downloaded);
                bundle.putLong("total", total);
                bundle.putSerializable("appInfo", appName);
                progressIntent.putExtras(bundle);
                progressIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, progressIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(contentIntent);
                Notification notification = builder.getNotification();
                notificationManager.notify(notificationId, notification);
            }
        }).write(apkFile).setCallback(new FutureCallback<File>() {
            @Override
            public void onCompleted(Exception e, File file) {
                // download done...
                if (e == null && hasSameSignatures(file)) {
                    CommonUtils.installApk(Environment.getExternalStorageDirectory() + File.separator + "DownLoad" + File.separator + appName + ".apk");
                    notificationManager.cancel(notificationId);
                    stopSelf();
                } else {
                    CommonUtils.showToast("下载失败，请稍后重试");
                    notificationManager.cancel(notificationId);
                    stopSelf();
                }
            }
        });
    }

    /**
     * Returns true only when both the downloaded archive and the installed package report
     * signatures and Arrays.equals finds the two arrays equal in length and order. A null file, an
     * unreadable archive, an empty signature list or a failed package lookup all give false.
     */
    private boolean hasSameSignatures(File apk) {
        if (apk == null) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }

}
