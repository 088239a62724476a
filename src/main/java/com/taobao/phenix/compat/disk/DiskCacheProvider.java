/*
 * Supplies disk caches for five fixed integer ids. Each DiskCache is created on first request and
 * kept in a map so later calls reuse it. get and getCache match the id exactly against the sizes
 * array and take the name at the same index. getAll creates any missing caches before returning
 * the map's values.
 */
package com.taobao.phenix.compat.disk;

import android.annotation.SuppressLint;
import android.app.Application;

import com.taobao.alivfsadapter.VfsAdapterManager;
import com.taobao.phenix.cache.disk.DiskCacheSupplier;
import com.taobao.phenix.cache.disk.DiskStorage;
import com.taobao.phenix.core.Engine;
import com.taobao.phenix.log.Logger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 按编号提供磁盘缓存，每个编号的缓存在首次使用时创建。
 */
public class DiskCacheProvider implements DiskCacheSupplier {

    /**
     * Parallel to names: the id at each index is paired with the name at the same index, so both
     * arrays must keep the same length and order.
     */
    private static final int[] sizes = { 17, 34, 51, 68, 85 };
    private static final String[] names = { "top1", "top2", "top3", "top4", "top5" };
    /**
     * Derived from sizes only, so names must hold at least this many entries.
     */
    private static final int count = sizes.length;
    /**
     * Keyed by id, holding at most one cache per id.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, DiskStorage> caches = new HashMap<>();

    @Override
    public DiskStorage get(int px) {
        return getCache(px);
    }

    /**
     * Initializes the VFS adapter only when it reports it is not yet initialized; any Throwable,
     * including a failed Application cast, is logged as a warning and not rethrown.
     */
    public void initAlivfs() {
        try {
            if (!VfsAdapterManager.getInstance().isInitialized()) {
                Application application = (Application) Engine.instance().applicationContext();
                VfsAdapterManager.getInstance().init(application);
            }
        } catch (Throwable e) {
            Logger.warn("DiskCache", "alivfs inited error=%s", e);
        }
    }

    /**
     * Exact match only: px 34 finds index 1 and yields the cache named "top2", while px 20 matches
     * nothing and returns null.
     */
    public synchronized DiskCache getCache(int px) {
        for (int i = 0; i < count; i++) {
            if (sizes[i] == px) {
                return (DiskCache) getOrCreate(px, i);
            }
        }
        return null;
    }

    /**
     * The caller must pass an index whose sizes entry equals px, because the map is keyed by px
     * but the name comes from index.
     */
    private synchronized DiskStorage getOrCreate(int px, int index) {
        DiskCache cache = (DiskCache)caches.get(px);
        if (cache == null) {
            cache = new DiskCache(px, names[index]);
            caches.put(px, cache);
        }
        return cache;
    }

    @Override
    public synchronized Collection<DiskStorage> getAll() {
        for (int i = 0; i < count; i++) {
            getOrCreate(sizes[i], i);
        }
        // HashMap.values() is a view backed by the map, not a copy.
        return caches.values();
    }
}
