/*
 * Plain holder for a push message's app id, message id, title, content and trace info that can be
 * passed between Android components as a Parcel. writeToParcel and the Parcel constructor move the
 * five strings in one fixed order, and CREATOR rebuilds the message from that stream.
 */
package com.alibaba.sdk.android.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class CPushMessage implements Parcelable {
    public static final Parcelable.Creator<CPushMessage> CREATOR = new CPushMessageCreator();
    private String appId;
    private String content;
    private String messageId;
    private String title;
    private String traceInfo;

    /**
     * Leaves every field null until the setters fill them.
     */
    public CPushMessage() {
    }

    /**
     * Reads in the same order writeToParcel writes (appId, messageId, title, content, traceInfo),
     * which differs from the declaration order. Swapping any two reads would silently swap those
     * fields.
     */
    CPushMessage(Parcel in) {
        this.appId = in.readString();
        this.messageId = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.traceInfo = in.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero, because the message holds only strings and no file descriptors.
        return 0;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getContent() {
        return this.content;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTraceInfo() {
        return this.traceInfo;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTraceInfo(String traceInfo) {
        this.traceInfo = traceInfo;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order or count must be mirrored in the Parcel constructor. A null
        // field is written as null and read back as null.
        dest.writeString(this.appId);
        dest.writeString(this.messageId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.traceInfo);
    }
}
