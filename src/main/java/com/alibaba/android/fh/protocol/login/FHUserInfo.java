package com.alibaba.android.fh.protocol.login;

/**
 * The signed-in user as the login service hands it out: ids, session and DingTalk token.
 */
public class FHUserInfo {

    /**
     * Plain holder: no field is checked or defaulted, so any getter may return null.
     */
    private String openId;
    private String userId;
    private String sessionId;
    /**
     * Unlike the other fields it has no setter, so nothing here writes it.
     */
    private String dingToken;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getDingToken() {
        return dingToken;
    }
}
