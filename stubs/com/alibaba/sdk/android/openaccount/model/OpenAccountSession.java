// Stand-in for the account SDK's session: the signed-in user, kept by impl.OpenAccountServiceImpl.
package com.alibaba.sdk.android.openaccount.model;

/**
 * Holds a sign-in's fields unchanged. It counts as logged in whenever the session id is non-null,
 * whatever the other fields hold.
 */
public class OpenAccountSession {

    private final String userId;
    private final String sessionId;
    private final User user;
    private final long loginTime;
    private final int scenario;

    public OpenAccountSession(String userId, String sessionId, User user, long loginTime, int scenario) {
        this.userId = userId;
        this.sessionId = sessionId;
        this.user = user;
        this.loginTime = loginTime;
        this.scenario = scenario;
    }

    public User getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isLogin() {
        return sessionId != null;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public int getScenario() {
        return scenario;
    }

    /**
     * No third-party authorisation here.
     */
    public String getAuthorizationCode() {
        return null;
    }
}
