// Stand-in for the account SDK's settings: the stand-in uses none of them.
package com.alibaba.sdk.android.openaccount;

/**
 * One shared instance whose setters all ignore their arguments.
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setSecGuardImagePostfix(String postfix) {
    }

    public void setUseSingleImage(boolean single) {
    }

    public void setEnvironment(Environment environment) {
    }

    public void setAppKeyIndex(int online, int pre, int daily, int test) {
    }

    public void setAlipayAuthConfig(String appId, String pid, String signType) {
    }

    public void setAPIGateway(boolean on) {
    }
}
