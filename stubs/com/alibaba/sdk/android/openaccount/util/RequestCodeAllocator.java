// Stand-in for the account SDK's request-code allocator: one distinct code per name.
package com.alibaba.sdk.android.openaccount.util;

import java.util.HashMap;
import java.util.Map;

public class RequestCodeAllocator {

    private static final Map<String, Integer> CODES = new HashMap<>();

    public static synchronized int allocateRequestCode(String name) {
        Integer code = CODES.get(name);
        if (code == null) {
            code = 0x4f00 + CODES.size();
            CODES.put(name, code);
        }
        return code;
    }
}
