/*
 * Static helpers used by the action layer. The four load list methods share parseList, which reads
 * an asset as UTF-8 text, parses it as a JSON array and maps each element to the requested class
 * with Gson. The image helpers decode a file at a reduced sample size, optionally scale it, and
 * save it as JPEG. isEmail applies a regular expression.
 */
package com.pririnex.icredit.appcore.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.android.icredit.appmodel.search.CityVO;
import com.android.icredit.appmodel.search.IndustryVO;
import com.android.icredit.appmodel.search.MoreParamVO;
import com.android.icredit.appmodel.search.ParamsVO;
import com.pririnex.icredit.appsdk.utils.GsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 动作层的工具方法：读取 assets 中的参数 JSON、图片压缩保存、邮箱校验。
 */
public class CommonUtils {

    /**
     * 压缩后图片的保存目录，以 / 结尾
     */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/iCredit/image/";

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * 省份等参数：assets 中 ParamsVO 的 JSON 数组
     */
    public static List<ParamsVO> loadParamsList(Context context, String assetPath) throws JSONException {
        return parseList(context, assetPath, ParamsVO.class);
    }

    /**
     * 城市：assets 中 CityVO 的 JSON 数组（Province, City, ProvinceCode, CityCode）
     */
    public static List<CityVO> loadCityList(Context context, String assetPath) throws JSONException {
        return parseList(context, assetPath, CityVO.class);
    }

    public static List<IndustryVO> loadIndustryList(Context context, String assetPath) throws JSONException {
        return parseList(context, assetPath, IndustryVO.class);
    }

    public static List<MoreParamVO> loadMoreParamsList(Context context, String assetPath) throws JSONException {
        return parseList(context, assetPath, MoreParamVO.class);
    }

    private static <T> List<T> parseList(Context context, String assetPath, Class<T> type) throws JSONException {
        JSONArray array = new JSONArray(readAsset(context, assetPath));
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Each element must be a JSON object; any other type makes getJSONObject throw
            // JSONException. Turning the element back into a string lets the shared Gson instance
            // map it onto type.
            list.add(GsonUtils.gson.fromJson(array.getJSONObject(i).toString(), type));
        }
        return list;
    }

    /**
     * 读取失败时返回空串，由 JSONArray 抛出 JSONException。
     */
    private static String readAsset(Context context, String assetPath) {
        InputStream in = null;
        try {
            in = context.getAssets().open(assetPath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1, so the whole asset is collected
            // before decoding.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 按目标尺寸采样解码图片；exact 为 true 时再缩放到正好 reqWidth x reqHeight。
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight, boolean exact) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles the sample size while one more halving would still cover both targets. Example:
        // 4000x3000 towards 1000x750 goes 1, 2, 4 (1000x750) and stops, because 8 would give
        // 500x375.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (exact && bitmap != null) {
            // Scaling to exact dimensions ignores the aspect ratio, and a null decode result is
            // returned as it is.
            bitmap = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
        }
        return bitmap;
    }

    public static void ensureDirectory(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            // Also creates missing parent directories; the boolean result is not checked.
            file.mkdirs();
        }
    }

    /**
     * 以 JPEG 保存，bitmap 为 null 时不写文件。
     */
    public static void saveBitmap(Bitmap bitmap, String path, int quality) {
        if (bitmap == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // quality is the JPEG quality passed to Bitmap.compress, from 0 to 100. A failure to
            // open or write the file is only logged.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static boolean isEmail(String email) {
        // A null email returns false rather than throwing.
        return email != null && EMAIL.matcher(email).matches();
    }
}
