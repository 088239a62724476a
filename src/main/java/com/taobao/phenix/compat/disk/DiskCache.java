package com.taobao.phenix.compat.disk;

import com.taobao.phenix.cache.disk.DiskStorage;

/**
 * One of the image disk caches, known by its id and name.
 */
public class DiskCache implements DiskStorage {
    /**
     * Set once in the constructor and never changed.
     */
    private final int id;
    private final String name;

    public DiskCache(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
