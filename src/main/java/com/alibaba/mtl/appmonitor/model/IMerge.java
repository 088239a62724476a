package com.alibaba.mtl.appmonitor.model;

/**
 * A value that adds another of its kind into itself.
 */
public interface IMerge<T> {
    /**
     * Changes this object in place; nothing is returned.
     */
    void merge(T other);
}
