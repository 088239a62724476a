package com.telmerex.mobile.sdk.error2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encapsulation of Status reasons and codes.
 */
public final class StatusReason {

    /**
     * Reason code 0 with description OK is the default success reason.
     */
    private int code;
    private String description;

    /**
     * Creates generic OK status, code 0 and description "OK"
     */
    public StatusReason() {
        this.code = 0;
        this.description = "OK";
    }

    public StatusReason(final int code, final String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Both code and description are required; missing keys throw JSONException.
     */
    public StatusReason(final JSONObject jsonObject) throws JSONException {

        this.code = jsonObject.getInt("code");
        this.description = jsonObject.getString("description");
    }

    /**
     * Returns numerical code of reason.
     *
     * @return code
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns description text of reason.
     *
     * @return description
     */
    public String getDescription() {
        return description;
    }

    public String toString() {
        return "code: " + code + ", description: " + description;
    }

    /**
     * Writes the same keys that the JSON constructor reads, so the output can be parsed back.
     */
    public static JSONObject toJson(final StatusReason statusReason) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", statusReason.code);
        jsonObject.put("description", statusReason.description);
        return jsonObject;
    }
}
