/*
 * Four constants, each with a camel-case name string. getName returns the name, and fromString
 * matches it without regard to case. Parcels store only the ordinal, so the order of the constants
 * must stay fixed.
 */
package com.elrevia.params;

import android.os.Parcel;
import android.os.Parcelable;

public enum Technologies implements Parcelable {
    ADVANT("advant"),
    MIFARE_CLASSIC("mifareClassic"),
    MIFARE_DESIRE("mifareDesfire"),
    BLE("ble");
    
    public static final Creator<Technologies> CREATOR = new Creator<Technologies>() {
        public Technologies[] newArray(int size) {
            return new Technologies[size];
        }

        // An ordinal outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        public Technologies createFromParcel(Parcel source) {
            return Technologies.values()[source.readInt()];
        }
    };
    private String name;

    public String getName() {
        return this.name;
    }

    private Technologies(String name) {
        this.name = name;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(ordinal());
    }

    /**
     * Matches the name string, not the constant name. For example, "MIFAREDESFIRE" returns
     * MIFARE_DESIRE, but "MIFARE_DESIRE" returns null.
     */
    public static Technologies fromString(String status) {
        if (status != null) {
            for (Technologies value : values()) {
                if (status.equalsIgnoreCase(value.name)) {
                    return value;
                }
            }
        }
        return null;
    }
}
