package com.telmerex.mobile.sdk.alias;

/**
 * Unchecked failure of an encoding or alias lookup, such as text that is not Base64.
 */
public class AliasException extends RuntimeException {

    /**
     * Unchecked, so throwing methods declare nothing; findAliasByFilename turns it into null.
     */
    public AliasException(String message) {
        super(message);
    }

    public AliasException(String message, Throwable cause) {
        super(message, cause);
    }
}
