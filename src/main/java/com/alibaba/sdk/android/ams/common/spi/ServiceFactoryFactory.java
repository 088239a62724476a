package com.alibaba.sdk.android.ams.common.spi;

public final class ServiceFactoryFactory {
    /**
     * Get a factory by base interface.
     * @param baseInterface factory
     * @return non-null factory instance
     * @throws IllegalArgumentException if the provider isn't resolved.
     */
    public static <T> T getFactory(Class<T> baseInterface) {
        // Touching the holder here triggers its one-time provider loading.
        FactoryProvider<?> provider = LazyLoadProviderHolder.providers.get(baseInterface);
        if (provider == null) {
            throw new IllegalArgumentException("No factory was registered for " + baseInterface.getCanonicalName());
        }
        // The cast fails if a provider returns an instance that does not implement its declared
        // interface.
        return baseInterface.cast(provider.getFactoryInstance());
    }
}
