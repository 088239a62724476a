/*
 * Three constants whose name strings equal the constant names. fromString matches them without
 * regard to case and returns null for null or no match. Parcels store the ordinal, so the order of
 * the constants must stay fixed.
 */
package com.elrevia.params;

import android.os.Parcel;
import android.os.Parcelable;

public enum SeType implements Parcelable {
    SDCARD("SDCARD"),
    BLE("BLE"),
    USIM("USIM");
    
    public static final Creator<SeType> CREATOR = new Creator<SeType>() {
        public SeType[] newArray(int size) {
            return new SeType[size];
        }

        // An ordinal other than 0, 1 or 2 throws ArrayIndexOutOfBoundsException.
        public SeType createFromParcel(Parcel source) {
            return SeType.values()[source.readInt()];
        }
    };
    String name;

    public String getName() {
        return this.name;
    }

    private SeType(String name) {
        this.name = name;
    }

    public static SeType fromString(String status) {
        if (status != null) {
            for (SeType value : values()) {
                if (status.equalsIgnoreCase(value.name)) {
                    return value;
                }
            }
        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(ordinal());
    }
}
