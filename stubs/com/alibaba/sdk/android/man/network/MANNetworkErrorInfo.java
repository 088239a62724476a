// Stand-in for the MAN (mobile analytics) SDK's network error description: a code and extras.
package com.alibaba.sdk.android.man.network;

import java.util.HashMap;
import java.util.Map;

public class MANNetworkErrorInfo {

    final Map<String, String> values = new HashMap<>();

    MANNetworkErrorInfo(String errorCode) {
        values.put("errorCode", errorCode);
    }

    public MANNetworkErrorInfo withExtraInfo(String key, String value) {
        values.put(key, value);
        return this;
    }
}
