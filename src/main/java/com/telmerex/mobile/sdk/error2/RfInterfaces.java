/*
 * Holds an immutable pair of ble and hce flags with a JSON round trip. toJson writes both flags
 * under the keys "ble" and "hce", and fromJson reads the same keys back into a new instance, so
 * fromJson(toJson(x)) equals x.
 */
package com.telmerex.mobile.sdk.error2;

import org.json.JSONException;
import org.json.JSONObject;

public final class RfInterfaces {

    public final boolean ble;
    public final boolean hce;

    public RfInterfaces(final boolean ble, final boolean hce) {
        this.ble = ble;
        this.hce = hce;
    }

    public boolean isBle() {
        return ble;
    }

    public boolean isHce() {
        return hce;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("RfInterfaces, BLE:");
        sb.append(ble);
        sb.append(", HCE: ");
        sb.append(hce);
        return sb.toString();
    }

    /**
     * getBoolean throws JSONException when either key is missing or holds neither a boolean nor
     * the text true/false, so no partial object is built.
     */
    public static final RfInterfaces fromJson(final JSONObject jsonObject) throws JSONException {
        final boolean ble = jsonObject.getBoolean("ble");
        final boolean hce = jsonObject.getBoolean("hce");
        return new RfInterfaces(ble, hce);
    }

    public static JSONObject toJson(final RfInterfaces rfInterfaces) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("ble", rfInterfaces.isBle());
        jsonObject.put("hce", rfInterfaces.isHce());
        return jsonObject;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        RfInterfaces that = (RfInterfaces) o;

        if (ble != that.ble) { return false; }
        if (hce != that.hce) { return false; }

        return true;
    }

    @Override
    public int hashCode() {
        // Gives one of four values: 0 when both are false, 1 for hce only, 31 for ble only and 32
        // for both, which matches equals comparing both flags.
        int result = (ble ? 1 : 0);
        result = 31 * result + (hce ? 1 : 0);
        return result;
    }
}
