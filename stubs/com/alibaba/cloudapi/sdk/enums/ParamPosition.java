// Stand-in for the API gateway client SDK's parameter positions: header, form body, path
// placeholder ([name]) and query.
package com.alibaba.cloudapi.sdk.enums;

public enum ParamPosition {
    HEAD, BODY, PATH, QUERY
}
