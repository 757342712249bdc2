/*
 * Keeps one cache instance per directory under the app cache dir, shared through a static map.
 * getAsString reads the whole file, splits it at the first newline and deletes the file once the
 * expiry has passed.
 */
package com.pririnex.icredit.appsdk.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 以文件保存字符串的缓存，每个 key 一个文件，可设定保存的秒数。
 * 文件内容：过期时间（毫秒，0 表示不过期）+ 换行 + 值。
 */
public class ACache {

    private static final Map<String, ACache> instances = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static synchronized ACache get(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        // Keyed by absolute path, so repeated calls with the same name return the same instance
        // and share its synchronized write and read.
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    public void put(String key, String value) {
        write(key, "0\n" + value);
    }

    public void put(String key, String value, int saveTime) {
        // The 1000L makes the multiplication long, so large saveTime values do not overflow int.
        // For example, saveTime 60 at time T stores T + 60000.
        write(key, (System.currentTimeMillis() + saveTime * 1000L) + "\n" + value);
    }

    /**
     * 不存在或已过期时返回 null。
     */
    public String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        String content = read(file);
        // A failed read, or a file with no newline, is treated as a miss.
        int split = content == null ? -1 : content.indexOf('\n');
        if (split < 0) {
            return null;
        }
        long deadline = Long.parseLong(content.substring(0, split));
        // Example: a deadline of T + 60000 read at T + 60001 deletes the file and returns null. A
        // value may itself contain newlines, since only the first one splits.
        if (deadline != 0 && System.currentTimeMillis() > deadline) {
            file.delete();
            return null;
        }
        return content.substring(split + 1);
    }

    private File newFile(String key) {
        // The file name is the key's hashCode in decimal, which may be negative.
        return new File(cacheDir, key.hashCode() + "");
    }

    private synchronized void write(String key, String content) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(newFile(key));
            out.write(content.getBytes("UTF-8"));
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

    private synchronized String read(File file) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Reads until the buffer is full or the stream ends, because a single read may return
            // fewer bytes.
            byte[] data = new byte[(int) file.length()];
            int count = 0;
            while (count < data.length) {
                int n = in.read(data, count, data.length - count);
                if (n < 0) break;
                count += n;
            }
            return new String(data, 0, count, "UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
