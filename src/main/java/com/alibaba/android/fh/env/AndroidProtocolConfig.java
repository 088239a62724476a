/*
 * Replaces three DeviceProtocol defaults with fixed values: the build number "C4android", which
 * getChannel embeds in the composed channel, two host strings, and a security token.
 */
package com.alibaba.android.fh.env;

public class AndroidProtocolConfig extends DeviceProtocol {

    @Override
    public String getBuildNumber() {
        return "C4android";
    }

    @Override
    public String[] getHosts() {
        return new String[]{
                "YjyR6VFNxO7iu0ouD9WlfRS04IlZ8razHjK3yzENsYoEqmazV2Jtu9iqYNJM1m3Ofve5h0ItV2t675lew8WeJg==",
                "cytcVZVx0M/IDcKGgMNGhpujS+ujltDwezSz50sceO8INyjcJfGXUUpwihDp9cb883aujF9u98SBC8r/prXG8Q=="
        };
    }

    @Override
    public String getSecurityToken() {
        return "APP_KEY_PLACEHOLDER";
    }
}
