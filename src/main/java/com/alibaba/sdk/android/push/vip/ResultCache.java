/*
 * Keeps the latest message for each of the result types 1 to 4, each stamped with the time it was
 * stored. A later put for the same type replaces the earlier entry. Reads hide entries that are
 * too old but never remove them from the map.
 */
package com.alibaba.sdk.android.push.vip;

import java.util.concurrent.ConcurrentHashMap;

public final class ResultCache {
    private ConcurrentHashMap<Integer, CacheEntry> cache = new ConcurrentHashMap();

    /**
     * Holds one stored message and the millisecond time it was saved; the key string mirrors the
     * map key.
     */
    final class CacheEntry {
        private String key;
        private String message;
        private long timestamp;

        public CacheEntry(String key, String message, long timestamp) {
            this.key = key;
            this.message = message;
            this.timestamp = timestamp;
        }

        public final String getMessage() {
            return this.message;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }
    }

    // Entries expire 5 seconds after they were stored.
    public final CacheEntry get(int i) {
        if (this.cache == null) {
            return null;
        }
        CacheEntry cacheEntry = this.cache.get(Integer.valueOf(i));
        if (cacheEntry == null) {
            return null;
        }
        // An entry stored at 10000 ms still reads at 14999 ms (4999 is under 5000) but returns
        // null from 15000 ms on, while staying in the map.
        return System.currentTimeMillis() - cacheEntry.getTimestamp() >= 5000 ? null : cacheEntry;
    }

    public final void put(int i, String message) {
        if (this.cache != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // Only types 1 to 4 are stored; any other type falls to the default branch and is not
            // stored.
            switch (i) {
                case 1:
                    this.cache.put(Integer.valueOf(1), new CacheEntry("1", message, currentTimeMillis));
                    return;
                case 2:
                    this.cache.put(Integer.valueOf(2), new CacheEntry("2", message, currentTimeMillis));
                    return;
                case 3:
                    this.cache.put(Integer.valueOf(3), new CacheEntry("3", message, currentTimeMillis));
                    return;
                case 4:
                    this.cache.put(Integer.valueOf(4), new CacheEntry("4", message, currentTimeMillis));
                    return;
                default:
                    return;
            }
        }
    }
}
