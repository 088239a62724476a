/*
 * Factory looked up through the provider registry to obtain the security box service.
 */
package com.alibaba.sdk.android.ams.common.securitybox;

/**
 * SecurityBoxService factory.
 */
public interface ISecurityBoxServiceFactory {
    SecurityBoxService getSecurityBoxService();
}
