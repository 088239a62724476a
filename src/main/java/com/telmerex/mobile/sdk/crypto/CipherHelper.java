/*
 * Encrypts and decrypts byte arrays with AES in CBC mode using one stored IV and key. open or
 * initialize must first obtain the cipher, and setKeyMaterial, setKey or configure must store the
 * IV and key, before encrypt or decrypt can succeed. Both of those calls go through run, which
 * sets up the shared cipher again with the stored key and IV on every call. run is synchronized,
 * so calls on one helper never interleave on that cipher. randomBytes does not depend on this
 * state.
 */
package com.telmerex.mobile.sdk.crypto;

import android.content.Context;

import com.telmerex.mobile.sdk.core.ErrorCode;
import com.telmerex.mobile.sdk.core.SdkErrorFactory;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS#5 padding) with a stored IV and key. open or initialize gets the cipher ready;
 * setKey, setKeyMaterial or configure sets the IV and key; until both are done, encrypt and decrypt
 * throw CipherException. A null input gives a null result.
 */
public class CipherHelper {

    /**
     * One generator shared by every instance and by the static randomBytes.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private Cipher cipher;
    private SecretKeySpec key;
    private IvParameterSpec iv;

    public CipherHelper() {
    }

    public CipherHelper(Context context) {
    }

    /**
     * Calling this again replaces the cipher obtained earlier. A provider failure is wrapped as a
     * GENERAL_ERROR CipherException that keeps the cause.
     */
    public void open() throws CipherException {
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (Exception e) {
            throw new CipherException(SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "No AES cipher", e));
        }
    }

    public void initialize() throws CipherException {
        open();
    }

    /**
     * The IV must have 16 bytes and the key 16, 24 or 32.
     */
    public void setKeyMaterial(byte[] iv, byte[] key) throws CipherException {
        // All checks run before either field changes, so a rejected call keeps the previous IV and
        // key. For example, a 16-byte IV with a 20-byte key is rejected.
        if (iv == null || iv.length != 16 || key == null
                || (key.length != 16 && key.length != 24 && key.length != 32)) {
            throw new CipherException(SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Invalid IV or key"));
        }
        this.iv = new IvParameterSpec(iv);
        this.key = new SecretKeySpec(key, "AES");
    }

    public void setKey(byte[] iv, byte[] key) throws CipherException {
        setKeyMaterial(iv, key);
    }

    public void configure(byte[] iv, byte[] key) throws CipherException {
        setKeyMaterial(iv, key);
    }

    public byte[] encrypt(byte[] data) throws CipherException {
        return run(Cipher.ENCRYPT_MODE, data);
    }

    public byte[] decrypt(byte[] data) throws CipherException {
        return run(Cipher.DECRYPT_MODE, data);
    }

    public static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    /**
     * Null data returns null before the ready check, so it never throws, even on a helper that was
     * never opened. Failures inside init or doFinal, such as bad padding when decrypting, become
     * INVALID_STORAGE_DATA.
     */
    private synchronized byte[] run(int mode, byte[] data) throws CipherException {
        if (data == null) {
            return null;
        }
        if (cipher == null || key == null) {
            throw new CipherException(SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Cipher not ready"));
        }
        try {
            cipher.init(mode, key, iv);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new CipherException(SdkErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "Cipher failure", e));
        }
    }
}
