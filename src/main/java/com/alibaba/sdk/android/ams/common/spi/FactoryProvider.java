package com.alibaba.sdk.android.ams.common.spi;

/**
 * Maps one factory interface to its instance; getBaseInterface is the lookup key.
 */
public interface FactoryProvider<I> {

    /**
     * This method is called by {@link com.alibaba.sdk.android.ams.common.spi.LazyLoadProviderHolder} to
     * resolve all the factory providers into a single map.
     * @return The base interface.
     */
    Class<I> getBaseInterface();

    /**
     * Gets the factory instance.
     * @return The factory instance.
     */
    I getFactoryInstance();

}
