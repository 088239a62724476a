// Stand-in for the analytics SDK's request signer type (com.ut.mini.core.sign, outside and not
// served).
package com.ut.mini.core.sign;

public interface IUTRequestAuthentication {
    String getSign(String value);
}
