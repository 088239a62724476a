package com.alibaba.analytics.core.sync;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Reads the result code from the server's JSON reply, {"code": n}.
 */
public class ResponseDecoder {
    /**
     * 0 when the last reply was decoded, -1 when it could not be read.
     */
    public static int decodeStatus = 0;

    /**
     * Returns the reply's "code", or -1 when the bytes are not JSON or lack an integer "code". A
     * server code of -1 leaves decodeStatus at 0, which is how it differs from a failed read.
     */
    public static int decode(byte[] response) {
        try {
            int code = new JSONObject(new String(response, StandardCharsets.UTF_8)).getInt("code");
            decodeStatus = 0;
            return code;
        } catch (JSONException e) {
            decodeStatus = -1;
            return -1;
        }
    }
}
