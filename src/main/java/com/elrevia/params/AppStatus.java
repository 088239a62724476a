/*
 * Application states, each with a camel-case name that fromString matches without regard to case.
 * Parcels carry only the ordinal, so reordering or inserting constants changes what an existing
 * parcel decodes to.
 */
package com.elrevia.params;

import android.os.Parcel;
import android.os.Parcelable;

public enum AppStatus implements Parcelable {
    DEPLOYED("deployed"),
    AVAILABLE("available"),
    REMOVED("removed"),
    DEPLOY_IN_PROGRESS("deployInProgress"),
    REMOVE_IN_PROGRESS("removeInProgress"),
    REJECTED("rejected"),
    REQUEST_ADD("requestAdd"),
    REQUEST_REMOVE("requestRemove");
    
    public static final Creator<AppStatus> CREATOR = new Creator<AppStatus>() {
        public AppStatus[] newArray(int size) {
            return new AppStatus[size];
        }

        // An ordinal outside 0 to 7 throws ArrayIndexOutOfBoundsException.
        public AppStatus createFromParcel(Parcel source) {
            return AppStatus.values()[source.readInt()];
        }
    };
    private String appStatus;

    public String getName() {
        return this.appStatus;
    }

    private AppStatus(String type) {
        this.appStatus = type;
    }

    /**
     * Returns null for null or unmatched input. For example, "DEPLOYED" finds DEPLOYED, but
     * "deploy" finds nothing.
     */
    public static AppStatus fromString(String status) {
        if (status != null) {
            for (AppStatus value : values()) {
                if (status.equalsIgnoreCase(value.appStatus)) {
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
