// Stand-in for the account SDK's refresh token (the stand-in gives none).
package com.alibaba.sdk.android.openaccount.model;

public class RefreshToken {

    public String token;
    public long expireIn;
}
