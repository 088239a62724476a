// Stand-in for the account SDK's settings: the values are kept, the stand-in uses none of them.
package com.alibaba.sdk.android.openaccount;

public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private String secGuardImagePostfix;
    private boolean useSingleImage;
    private Environment environment;
    private int[] appKeyIndex;
    private String[] alipayAuthConfig;
    private boolean apiGateway;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setSecGuardImagePostfix(String postfix) {
        secGuardImagePostfix = postfix;
    }

    public void setUseSingleImage(boolean single) {
        useSingleImage = single;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public void setAppKeyIndex(int online, int pre, int daily, int test) {
        appKeyIndex = new int[] {online, pre, daily, test};
    }

    public void setAlipayAuthConfig(String appId, String pid, String signType) {
        alipayAuthConfig = new String[] {appId, pid, signType};
    }

    public void setAPIGateway(boolean on) {
        apiGateway = on;
    }
}
