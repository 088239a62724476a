// Stand-in for the security guard SDK's static data store component interface.
package com.alibaba.wireless.security.open.staticdatastore;

public interface IStaticDataStoreComponent {

    String getExtraData(String key, String defaultValue);

    String getAppKeyByIndex(int index, String defaultValue);
}
