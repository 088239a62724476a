package com.telmerex.mobile.sdk.protocol;

import android.util.Base64;

import com.telmerex.mobile.sdk.types.ErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replies of the file commands: {"operation": op, "status": {"code", "description"}}, with the
 * Base64 "data" of a failed command when it names a file or precondition. Errors other than
 * SdkException2 are GENERAL_ERROR.
 */
public final class ResponseBuilder {

    private ResponseBuilder() {
    }

    public static JSONObject successResponse(String operation) {
        return build(operation, ErrorCode.OK, "OK", null);
    }

    public static JSONObject errorResponse(String operation, Exception e) {
        // Only this package's SdkException2 keeps its code and data. The core class of the same
        // name falls to GENERAL_ERROR.
        if (e instanceof SdkException2) {
            SdkException2 error = (SdkException2) e;
            return build(operation, error.getCode(), error.getDetailMessage(), error.getData());
        }
        // String.valueOf turns a null message into the text "null", so the description is never
        // null.
        return build(operation, ErrorCode.GENERAL_ERROR, String.valueOf(e.getLocalizedMessage()), null);
    }

    private static JSONObject build(String operation, ErrorCode code, String description, byte[] data) {
        JSONObject response = new JSONObject();
        try {
            JSONObject status = new JSONObject();
            status.put("code", code.getCode());
            status.put("description", description);
            response.put("operation", operation);
            response.put("status", status);
            // Without data the key is left out rather than written as null.
            if (data != null) {
                response.put("data", Base64.encodeToString(data, Base64.NO_WRAP));
            }
        } catch (JSONException ignore) {
            // keys and values are plain strings and numbers
        }
        return response;
    }
}
