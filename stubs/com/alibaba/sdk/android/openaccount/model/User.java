// Stand-in for the account SDK's user record.
package com.alibaba.sdk.android.openaccount.model;

import java.util.Map;

public class User {

    public String openId;
    public String avatarUrl;
    public String mobileLocationCode;
    public String mobile;
    public String nick;
    public boolean hasPassword;
    public Map<String, Object> otherInfo;
}
