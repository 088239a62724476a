package com.telmerex.mobile.sdk.data;

import android.util.Base64;

import com.telmerex.mobile.sdk.error2.FileIdException;
import com.telmerex.mobile.sdk.model.Destination;
import com.telmerex.mobile.sdk.model.FileInfo;
import com.telmerex.mobile.sdk.model.Source;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An LC message from this mobile app queued for the backend. Its JSON is what MessageNormalizer
 * reads back when the queue is sent: source, mobileAppInstanceId, destination, fileInfo (LCPROJ
 * only) and the message bytes as Base64 data.
 */
public class ConfigRecord {

    private final String mobileAppInstanceId;
    private final Destination destination;
    private final FileInfo fileInfo;
    private final byte[] data;

    public ConfigRecord(String mobileAppInstanceId, Destination destination, FileInfo fileInfo, byte[] data) {
        this.mobileAppInstanceId = mobileAppInstanceId;
        this.destination = destination;
        this.fileInfo = fileInfo;
        // Copied so later changes to the caller's array do not reach the queued message. Null data
        // throws NullPointerException.
        this.data = data.clone();
    }

    public static JSONObject toJson(ConfigRecord record) throws JSONException {
        JSONObject json = new JSONObject();
        // The source is always MOB, whatever the record holds.
        json.put("source", Source.MOB.name());
        json.put("mobileAppInstanceId", record.mobileAppInstanceId);
        json.put("destination", record.destination.name());
        if (record.fileInfo != null) {
            try {
                json.put("fileInfo", FileInfo.toJson(record.fileInfo));
            } catch (FileIdException e) {
                // Rethrown as JSONException so callers handle a single exception type.
                throw new JSONException("Invalid file info: " + e.getMessage());
            }
        }
        // NO_WRAP keeps the Base64 on one line with no line breaks.
        json.put("data", Base64.encodeToString(record.data, Base64.NO_WRAP));
        return json;
    }
}
