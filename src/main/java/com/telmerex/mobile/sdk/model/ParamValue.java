/*
 * Holds one parameter value, as a string, a long or base64 binary text, and converts it to and
 * from JSON. fromJson accepts none or one kind but rejects several, and ProjectParam uses
 * hasExactlyOneValue to decide when to check a system parameter's value kind.
 */
package com.telmerex.mobile.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamValue {
    private String stringValue;
    private Long longValue;
    private String base64BinaryValue;

    public String getBase64BinaryValue() { return base64BinaryValue; }

    public void setBase64BinaryValue(String value) { base64BinaryValue = value; }

    public Long getLongValue() {
        return longValue;
    }

    public void setLongValue(Long longValue) {
        this.longValue = longValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    /**
     * Counts the non-null kinds; true only for a count of 1, so an empty value returns false.
     */
    public boolean hasExactlyOneValue()
    {
        boolean ret = true;
        int count = 0;
        count += longValue != null ? 1 : 0;
        count += base64BinaryValue != null ? 1 : 0;
        count += stringValue != null ? 1 : 0;
        if (count != 1) ret = false;
        return ret;
    }
    /**
     * True for two or three non-null kinds; none or one returns false.
     */
    private boolean hasMultipleValues()
    {
        boolean ret = true;
        int count = 0;
        count += longValue != null ? 1 : 0;
        count += base64BinaryValue != null ? 1 : 0;
        count += stringValue != null ? 1 : 0;
        if (count <= 1) ret = false;
        return ret;
    }

    /**
     * Null values are left out, so the JSON holds the kinds that are set.
     */
    public static JSONObject toJson(ParamValue value) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("stringValue", value.getStringValue());
        json.put("longValue", value.getLongValue());
        json.put("base64BinaryValue", value.getBase64BinaryValue());
        return json;
    }

    public static ParamValue fromJson(JSONObject jsonData) throws JSONException
    {
        ParamValue projectFile = new ParamValue();
        // Each key is optional; a missing key leaves that kind null.
        if (jsonData.has("stringValue")) {
            projectFile.setStringValue(jsonData.getString("stringValue"));
        }
        if (jsonData.has("longValue")) {
            // getLong throws JSONException when the value cannot be read as a number.
            projectFile.setLongValue(jsonData.getLong("longValue"));
        }
        if (jsonData.has("base64BinaryValue")) {
            projectFile.setBase64BinaryValue(jsonData.getString("base64BinaryValue"));
        }
        // For example stringValue and longValue both present count 2 and throw; an object with
        // none of the three keys yields an empty value without error.
        if (projectFile.hasMultipleValues())
        {
            throw new JSONException("Multiple values set!");
        }
        return projectFile;
    }

}
