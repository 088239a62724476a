// Stand-in for the account SDK's screen base: a support-library FragmentActivity.
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.support.v4.app.FragmentActivity;

public class BaseAppCompatActivity extends FragmentActivity {
}
