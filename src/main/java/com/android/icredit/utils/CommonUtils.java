/*
 * Static helpers used across the app: unit conversion, network and package checks, string tests,
 * iFlytek speech setup and result parsing, MD5, APK install, local IP lookup and JPEG saving.
 * configureSpeechRecognizer asks for JSON results, which is the format parseSpeechResult reads.
 * The helpers keep no state.
 */
package com.android.icredit.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.android.icredit.AppApplication;
import com.iflytek.cloud.SpeechRecognizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 通用工具方法。没有 Context 参数的方法使用 AppApplication.getInstance()，所以要在应用创建之后调用。
 */
public class CommonUtils {

    /**
     * Private, so the class is only used through its static methods.
     */
    private CommonUtils() {
    }

    /**
     * dp 转为像素，四舍五入。例如密度 2.0 时 15dp 为 30px。
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 1.5, 3dp is 4.5 + 0.5
        // = 5.0, giving 5px rather than 4.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 当前是否有已连接的网络
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which also counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * 与 isNetworkAvailable 相同
     */
    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * 是否有页面能处理这个Intent；startActivity 之前用它判断，避免 ActivityNotFoundException
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY limits the check to activities that accept the default category,
        // which startActivity requires for an implicit Intent.
        return context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * 屏幕宽度，像素
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isNullOrEmpty(String str) {
        // Trimming first makes a string of spaces count as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 解析讯飞听写结果的JSON，把 ws 中每个词的第一个候选 cw[0].w 按顺序拼起来。
     * 例如 {"ws":[{"cw":[{"w":"今天"}]},{"cw":[{"w":"天气"}]}]} 得到 "今天天气"。解析失败的部分被跳过。
     */
    public static String parseSpeechResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            // A JSONException ends the whole loop, so only the words appended before the bad entry
            // are returned, and an unparsable string gives "".
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                // Only the first candidate of each word is used.
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    /**
     * 语音识别配置：云端听写，普通话，结果为JSON（parseSpeechResult 解析），不要标点。
     */
    public static void configureSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setParameter("engine_type", "cloud");
        recognizer.setParameter("result_type", "json");
        recognizer.setParameter("language", "zh_cn");
        recognizer.setParameter("accent", "mandarin");
        // 前端点超时（静音多久算没说话）和后端点超时（说完后静音多久结束），毫秒
        recognizer.setParameter("vad_bos", "4000");
        recognizer.setParameter("vad_eos", "1000");
        recognizer.setParameter("asr_ptt", "0");
    }

    public static void showToast(String text) {
        ToolToast.showShort(text);
    }

    /**
     * 字符串的MD5，小写十六进制
     */
    public static String md5(String str) {
        // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
        // that encoding.
        return MD5.digestToHex(str.getBytes());
    }

    /**
     * 是否安装了包名为 packageName 的应用
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            // Flags of 0 request no extra data; only whether the lookup throws matters.
            AppApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开系统安装界面安装 path 处的apk
     */
    public static void installApk(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // NEW_TASK is needed because the activity is started from the application context, which
        // has no task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppApplication.getInstance().startActivity(intent);
    }

    /**
     * 本机第一个非回环的IPv4地址，没有时为 null
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces may return null when there are no interfaces; the check turns
            // that case into a null result.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // The first match in enumeration order is returned, so with several active
                    // interfaces the result depends on their listing order.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 把图片按 quality（0-100）压缩为JPEG，写到 path；父目录必须已存在
     */
    public static void compressAndSaveBitmap(Bitmap bitmap, String path, int quality) {
        // Delegates to the appcore CommonUtils method of the same name.
        com.pririnex.icredit.appcore.utils.CommonUtils.saveBitmap(bitmap, path, quality);
    }
}
