/*
 * Copies a raw message into a new JSON object holding source, destination and data, adding the
 * sender instance id for a MOB source and the file info for an LCPROJ destination.
 */
package com.telmerex.mobile.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Normalizes a raw message into source, destination and data fields.
 */
public class MessageNormalizer {

    /**
     * Throws JSONException for a missing key or an UNKNOWN source or destination, while a string
     * naming no constant makes valueOf throw IllegalArgumentException; HOST and LCMOB add no extra
     * field.
     */
    public static JSONObject normalize(JSONObject rawMessage) throws JSONException {
        JSONObject normalized = new JSONObject();
        String sourceStr = rawMessage.getString("source");
        Source src = Source.valueOf(sourceStr);
        normalized.put("source", sourceStr);
        switch (src) {
            case MOB:
                normalized.put("sourceId", rawMessage.getString("mobileAppInstanceId"));
                break;
            case UNKNOWN:
                throw new JSONException("Invalid data");
            default:
                break;
        }

        String destinationStr = rawMessage.getString("destination");
        Destination dst = Destination.valueOf(destinationStr);
        normalized.put("destination", destinationStr);
        switch (dst) {
            case LCPROJ:
                normalized.put("fileInfo", rawMessage.getJSONObject("fileInfo"));
                break;
            case UNKNOWN:
                throw new JSONException("Invalid data");
            default:
                break;
        }
        normalized.put("data", rawMessage.getString("data"));
        return normalized;
    }
}
