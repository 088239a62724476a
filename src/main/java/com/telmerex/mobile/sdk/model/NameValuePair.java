/*
 * A name and value pair, fixed at construction, written as a JSON object with name and value keys.
 */
package com.telmerex.mobile.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A name/value pair that can be written as JSON.
 */
public class NameValuePair {

    /**
     * Set only in the constructor; the class has no setters.
     */
    private String name;
    private String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("value", value);
        return json;
    }
}
