// Stand-in for the account SDK's sign-in answer inside a registration result.
package com.alibaba.sdk.android.openaccount.model;

import java.io.Serializable;

public class LoginSuccessResult implements Serializable {
}
