/*
 * Returns the service list for an interface by loading one fixed provider class through the given
 * loader and instantiating it by reflection; the interface is used only for the cast and the error
 * message.
 */
package com.alibaba.sdk.android.ams.common.spi;

import java.util.ArrayList;
import java.util.List;

public class ServiceLoaderUtils {
	
    public static <T> List<T> getServices(Class<T> clz, ClassLoader classLoader) {
        String factoryId = clz.getName();
        try {
            List<T> result = new ArrayList<T>();
            //AliPush
            result.add(clz.cast(classLoader.loadClass("com.alibaba.sdk.android.push.securitybox.alipush.AliPushSecurityBoxServiceFactoryProvider").newInstance()));
            return result;
        } catch (Exception e) {
            // Any load, instantiation or cast failure is rethrown with the interface name and the
            // original cause.
            throw new IllegalStateException("Fail to load ams-spi-services for " + factoryId, e);
        }
    }

}
