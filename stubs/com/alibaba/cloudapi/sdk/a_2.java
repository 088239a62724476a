// Stand-in for the API gateway client SDK's constants class (named a_2 here, beside the SDK's
// package com.alibaba.cloudapi.sdk.a): the charset the gateway's replies are read in.
package com.alibaba.cloudapi.sdk;

public class a_2 {

    public static String CLOUDAPI_ENCODING = "UTF-8";
}
