// Stand-in for the account SDK's marker of classes an app may replace.
package com.alibaba.sdk.android.openaccount.annotation;

public @interface ExtensionPoint {
}
