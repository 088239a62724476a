// Stand-in for the UT analytics SDK's control types.
package com.taobao.statistic;

public enum CT {
    Button
}
