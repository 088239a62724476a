/*
 * A read-only summary of a wallet application: its id, metadata version, qualifier and status. The
 * status is stored as its name string, so the constructor throws NullPointerException when given a
 * null AppStatus.
 */
package com.elrevia.params;

public class WalletApplicationInfo {
    private String walletAppId;
    private String metadataVersion;
    private String appStatus;
    private int qualifier;

    public WalletApplicationInfo(String walletAppId, String metadataVersion, AppStatus appStatus, int qualifier) {
        this.walletAppId = walletAppId;
        this.metadataVersion = metadataVersion;
        this.appStatus = appStatus.getName();
        this.qualifier = qualifier;
    }

    public String getWalletAppId() {
        return this.walletAppId;
    }

    public String getMetadataVersion() {
        return this.metadataVersion;
    }

    public String getAppStatus() {
        return this.appStatus;
    }

    public int getQualifier() {
        return this.qualifier;
    }
}
