package com.taobao.alivfssdk.fresco.common.util;

/**
 * 简单的静态方法来检查实例需求的先决条件
 */

public final class Preconditions {
    /**
     * 确保指定的对象引用不是 null，并返回该引用。
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException 如果 {@code reference} 为 null.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
