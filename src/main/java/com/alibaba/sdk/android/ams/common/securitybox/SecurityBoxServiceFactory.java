/*
 * Resolves the registered ISecurityBoxServiceFactory on each call and asks it for the service;
 * getFactory throws IllegalArgumentException when none is registered.
 */
package com.alibaba.sdk.android.ams.common.securitybox;

import com.alibaba.sdk.android.ams.common.spi.ServiceFactoryFactory;

public class SecurityBoxServiceFactory {

    public static SecurityBoxService getSecurityBoxService() {
        return ServiceFactoryFactory.getFactory(ISecurityBoxServiceFactory.class).getSecurityBoxService();
    }

}
