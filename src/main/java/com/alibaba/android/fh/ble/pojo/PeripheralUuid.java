/*
 * Serializable holder for three string fields: uuid, major and minor.
 */
package com.alibaba.android.fh.ble.pojo;

import java.io.Serializable;

public class PeripheralUuid implements Serializable {
    public String uuid;
    public String major;
    public String minor;
}
