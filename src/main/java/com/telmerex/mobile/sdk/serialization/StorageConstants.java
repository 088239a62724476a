package com.telmerex.mobile.sdk.serialization;

import com.telmerex.mobile.sdk.data.CachedType;
import com.telmerex.mobile.sdk.data.InternalPushType;

/**
 * Fixed values of the settings store. Each table's real key is its stored random key XOR its
 * mask; the masks are all zero here. No certificates are pinned, so the certificate texts are
 * empty.
 */
final class StorageConstants {

    /**
     * The masks are shared mutable arrays; writing into one changes it for every reader in this
     * process, so callers only read them.
     */
    static final byte[] KEY_MASK = new byte[16];
    static final byte[] FLAGS_MASK = new byte[16];
    static final byte[] DEVICE_MASK = new byte[16];
    static final byte[] CENTRAL_MASK = new byte[16];
    static final byte[] DEVICE_INFO_MASK = new byte[16];
    static final byte[] SETTINGS_MASK = new byte[16];
    static final byte[] QUEUE_MASK = new byte[16];
    static final byte[] SPARE_MASK = new byte[16];

    static final String CERT_ROOT = "";
    static final String CERT_INTERMEDIATE = "";
    static final String CERT_LEAF = "";
    static final String ALT_CERT_ROOT = "";
    static final String ALT_CERT_INTERMEDIATE = "";
    static final String ALT_CERT_LEAF = "";

    static final CachedType DEFAULT_CACHED_TYPE = CachedType.HIGH;
    static final InternalPushType DEFAULT_PUSH_TYPE = InternalPushType.UNKNOWN;

    /**
     * This class only holds constants and is never instantiated.
     */
    private StorageConstants() {
    }
}
