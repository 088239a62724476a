// Stand-in for the analytics SDK's signer through a third-party security SDK (com.ut.mini.core.sign,
// outside and not served); the security SDK itself is not rebuilt, so only its type is here.
package com.ut.mini.core.sign;

public abstract class UTSecurityThridRequestAuthentication implements IUTRequestAuthentication {
}
