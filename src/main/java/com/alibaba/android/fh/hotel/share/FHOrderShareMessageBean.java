/*
 * Holds the server's share message text in one Serializable field.
 */
package com.alibaba.android.fh.hotel.share;

import java.io.Serializable;

/**
 * 订单分享短信（/hotApp/getShareMessage）：result 为短信内容
 */
public class FHOrderShareMessageBean implements Serializable {
    public String result;

    public String getResult() {
        return result;
    }
}
