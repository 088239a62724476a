/*
 * Carries one booking's share details as the server returns them; fields are public with getters
 * and no setters. Being Serializable, it can travel as an Intent or Bundle extra.
 */
package com.alibaba.android.fh.hotel.share;

import java.io.Serializable;

/**
 * 订单分享详情（/hotApp/shareBookingDetail），入住和离店时间为毫秒时间戳
 */
public class FHOrderShareBean implements Serializable {
    public String roomName;
    public String confirmCode;
    public String pics;
    public String city;
    public String hotelName;
    public String guide;
    public String tipsMsg;
    public String qRcodeUrl;
    public String duration;
    public long checkInTime;
    public long checkoutTime;

    public String getRoomName() {
        return roomName;
    }

    public String getConfirmCode() {
        return confirmCode;
    }

    public String getPics() {
        return pics;
    }

    public String getCity() {
        return city;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getGuide() {
        return guide;
    }

    public String getTipsMsg() {
        return tipsMsg;
    }

    /**
     * The getter keeps the lowercase q, so JavaBeans introspection names the property qRcodeUrl; a
     * getter named getQRcodeUrl would name it QRcodeUrl instead.
     */
    public String getqRcodeUrl() {
        return qRcodeUrl;
    }

    public String getDuration() {
        return duration;
    }

    public long getCheckInTime() {
        return checkInTime;
    }

    public long getCheckoutTime() {
        return checkoutTime;
    }
}
