// Stand-in for the account SDK's answer to a code request (SMS or image check code).
package com.alibaba.sdk.android.openaccount.model;

public class CheckCodeResult {

    public String checkCodeId;
    public String checkCodeUrl;
    public String clientVerifyData;
}
