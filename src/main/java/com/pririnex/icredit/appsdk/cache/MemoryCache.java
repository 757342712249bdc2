/*
 * In-process LRU cache of strings, with helpers that store and read EntIndexVO objects as JSON.
 * getInstance creates the single instance lazily on first use. The capacity is derived from the
 * maximum heap size.
 */
package com.pririnex.icredit.appsdk.cache;

import android.support.v4.util.LruCache;

import com.android.icredit.appmodel.result.EntIndexVO;
import com.google.gson.reflect.TypeToken;
import com.pririnex.icredit.appsdk.utils.GsonUtils;

public class MemoryCache
{

    public static MemoryCache instance;
    private LruCache<String, String> cache;

    /**
     * Maximum heap size in KiB. For example, 256 MiB becomes 262144, and the cache below gets
     * 262144 / 8 = 32768.
     */
    int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024);

    private MemoryCache()
    {
        // No sizeOf override is given, so LruCache counts each entry as 1 and this capacity limits
        // the number of entries.
        cache = new LruCache<String, String>(maxSize / 8);
    }

    public static MemoryCache getInstance()
    {
        if (null == instance)
        {
            instance = new MemoryCache();
        }
        return instance;
    }

    public String get(String key)
    {
        return cache.get(key);
    }

    public void put(String key, EntIndexVO entIndexVO)
    {
        cache.put(key, GsonUtils.gson.toJson(entIndexVO));
    }

    public void put(String key, String value)
    {
        cache.put(key, value);
    }

    public EntIndexVO getEntIndex(String key)
    {
        String entIndexString = get(key);
        return GsonUtils.gson.fromJson(entIndexString, new TypeToken<EntIndexVO>()
        {
        }.getType());
    }

    /**
     * Evicts through the static instance, which is this same object when it was obtained from
     * getInstance.
     */
    public void clear()
    {
        if (null != instance)
        {
            instance.cache.evictAll();
        }
    }

    /**
     * LruCache.get also counts as an access, so checking a key moves it to most recently used.
     */
    public boolean contains(String key)
    {
        if (get(key) != null)
        {
            return true;
        }
        return false;
    }

}
