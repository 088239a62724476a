// Stand-in for the TLog SDK's initializer: keeps the key that uploaded logs would be encrypted with.
package com.taobao.tao.log;

public class TLogInitializer {

    private static final TLogInitializer INSTANCE = new TLogInitializer();

    private String rsaPublishKey;

    public static TLogInitializer getInstance() {
        return INSTANCE;
    }

    public void changeRsaPublishKey(String key) {
        rsaPublishKey = key;
    }
}
