/*
 * Callbacks reporting a change of the hidden or the enabled flag with its status.
 */
package com.telmerex.mobile.sdk.core;

import com.telmerex.mobile.sdk.error2.SdkStatus;

public interface FlagListener {

    void onHiddenChanged(SdkStatus sdkStatus, boolean hidden);

	void onEnabledChanged(SdkStatus sdkStatus, boolean enabled);

}
