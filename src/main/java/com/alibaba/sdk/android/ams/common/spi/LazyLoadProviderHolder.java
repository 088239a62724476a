/*
 * Builds, once during class initialization, the map from each base interface to the single
 * FactoryProvider registered for it, so loading happens on first access to providers. An exception
 * thrown here fails class initialization, and every later use of the class fails as well.
 */
package com.alibaba.sdk.android.ams.common.spi;

import java.util.HashMap;
import java.util.Map;

/**
 * Hold the factory providers. The core {@link com.alibaba.sdk.android.ams.common.spi.ServiceFactoryFactory} relies
 * on this class to load all the factory providers.
 */
class LazyLoadProviderHolder {

    @SuppressWarnings("unchecked")
    static Map<Class<?>, FactoryProvider<?>> providers;
    static {
        Map<Class<?>, FactoryProvider<?>> tempProviders = new HashMap<Class<?>, FactoryProvider<?>>();
        for (FactoryProvider<?> provider : ServiceLoaderUtils.getServices(FactoryProvider.class, ServiceFactoryFactory.class.getClassLoader())) {
            FactoryProvider<?> oldProvider = tempProviders.get(provider.getBaseInterface());
            // A second provider for the same interface aborts loading instead of silently
            // replacing the first.
            if(tempProviders.containsKey(provider.getBaseInterface())){
                throw new IllegalStateException("Ambiguous providers: " + provider.getClass().getCanonicalName() + " versus " + oldProvider.getClass().getCanonicalName());
            }
            tempProviders.put(provider.getBaseInterface(), provider);
        }
        // The field is assigned only after every provider has been added, so it never holds a
        // partly filled map.
        providers = tempProviders;
    }
}
