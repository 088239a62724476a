// Stand-in for the TLog SDK's initializer: no log is uploaded here, so the key uploads would be
// encrypted with is not used.
package com.taobao.tao.log;

public class TLogInitializer {

    private static final TLogInitializer INSTANCE = new TLogInitializer();

    public static TLogInitializer getInstance() {
        return INSTANCE;
    }

    public void changeRsaPublishKey(String key) {
    }
}
