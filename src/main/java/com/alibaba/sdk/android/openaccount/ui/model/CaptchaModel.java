/*
 * Holds the three strings of a captcha result, all set at once by the constructor; the fields stay
 * public and mutable.
 */
package com.alibaba.sdk.android.openaccount.ui.model;

public class CaptchaModel {

    public String sig;
    public String csessionid;
    public String nctoken;

    public CaptchaModel(String sig, String csessionid, String nctoken) {
        this.sig = sig;
        this.csessionid = csessionid;
        this.nctoken = nctoken;
    }
}
