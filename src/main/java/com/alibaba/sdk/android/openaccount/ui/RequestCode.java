/*
 * Holds the request codes used to match results from launched screens.
 */
package com.alibaba.sdk.android.openaccount.ui;

import com.alibaba.sdk.android.openaccount.util.RequestCodeAllocator;

public class RequestCode {

    /**
     * Codes are assigned when this class is first initialized, by calling RequestCodeAllocator
     * with a distinct name for each code. They are not written as literals.
     */
    public static int DOUBLE_CHECK_REQUEST_CODE       = RequestCodeAllocator.allocateRequestCode("DOUBLE_CHECK_REQUEST_CODE");
    public static int MOBILE_COUNTRY_SELECTOR_REQUEST = RequestCodeAllocator.allocateRequestCode("MOBILE_COUNTRY_SELECTOR");
    public static int NO_CAPTCHA_REQUEST_CODE         = RequestCodeAllocator.allocateRequestCode("NO_CAPTCHA_REQUEST_CODE");
    public static int REGISTER_NO_CAPTCHA_REQUEST_CODE = RequestCodeAllocator.allocateRequestCode("REGISTER_NO_CAPTCHA_REQUEST_CODE");
    public static int RISK_IV_REQUEST_CODE            = RequestCodeAllocator.allocateRequestCode("RISK_IV_REQUEST_CODE");
}
