// Stand-in for the account SDK's sign-in screen class; the SDK's screens are not here.
package com.alibaba.sdk.android.openaccount.ui.ui;

public class LoginActivity extends BaseAppCompatActivity {
}
