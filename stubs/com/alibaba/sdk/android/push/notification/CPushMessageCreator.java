// Stand-in for the cloud push SDK's Parcelable creator of a push message.
package com.alibaba.sdk.android.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class CPushMessageCreator implements Parcelable.Creator<CPushMessage> {

    @Override
    public CPushMessage createFromParcel(Parcel in) {
        return new CPushMessage(in);
    }

    @Override
    public CPushMessage[] newArray(int size) {
        return new CPushMessage[size];
    }
}
