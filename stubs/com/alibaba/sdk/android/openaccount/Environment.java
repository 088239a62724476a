// Stand-in for the account SDK's server environments.
package com.alibaba.sdk.android.openaccount;

public enum Environment {
    ONLINE, PRE
}
