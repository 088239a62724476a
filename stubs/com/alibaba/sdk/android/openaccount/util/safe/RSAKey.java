// Stand-in for the account SDK's RSA public key of its server: a key pair made once per process.
package com.alibaba.sdk.android.openaccount.util.safe;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;

public class RSAKey {

    private static String rsaPubkey;

    public static synchronized String getRsaPubkey() {
        if (rsaPubkey == null) {
            try {
                // A random key, not the SDK's server key.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                rsaPubkey = Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                return null;
            }
        }
        return rsaPubkey;
    }
}
