/*
 * Names two dead-bolted unlock results by their unsigned byte value, as LockUtils.toUnsignedInt
 * would produce.
 */
package com.alibaba.android.fh.lock.common;

public enum FHLockUnlockCode {
    DEAD_BOLTED_NEW(137),    //signed  -119
    DEAD_BOLTED_OLD(154),    //signed  -102
    ;

    private int value;

    FHLockUnlockCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
