/*
 * Holds one wallet application record and converts it to and from three forms: an Android Parcel,
 * a byte layout built with DataOutputStream by serialise and deserialise, and a
 * WalletApplicationInfo summary. Each reader must take fields in the order its writer wrote them,
 * and the Parcel pair uses a different order from the byte pair. Enum fields travel as ordinals in
 * parcels but as name strings in the byte form. mergeApp folds another record into this one, field
 * by field.
 */
package com.elrevia.params;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class WalletApplication implements Parcelable, Serializable {
    public static final Creator<WalletApplication> CREATOR = new Creator<WalletApplication>() {
        public WalletApplication[] newArray(int size) {
            return new WalletApplication[size];
        }

        public WalletApplication createFromParcel(Parcel source) {
            return new WalletApplication(source);
        }
    };
    /**
     * These values match the markers writeUTF puts before each string: 0 means null with nothing
     * after it, and 1 means a string follows.
     */
    private static final int SERIALISE_STRING_NOT_NULL = 1;
    private static final int SERIALISE_STRING_NULL = 0;
    private static final long serialVersionUID = 1;
    private AppStatus appStatus;
    private String metadataVersion;
    private WalletMetadata metadata;
    private int qualifier;
    private Technologies technologyName;
    private SeType seType;
    private String walletAppId;
    private String parentId;

    public WalletApplication(String walletAppId, String parentId, AppStatus status, String metadataVersion, WalletMetadata metadata, Technologies technology, SeType seType, int qualifier) {
        this.walletAppId = walletAppId;
        this.parentId = parentId;
        this.appStatus = status;
        this.metadataVersion = metadataVersion;
        this.metadata = metadata;
        this.technologyName = technology;
        this.seType = seType;
        this.qualifier = qualifier;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each enum and the metadata are
     * rebuilt by their own Parcelable creators.
     */
    private WalletApplication(Parcel source) {
        this.walletAppId = source.readString();
        this.parentId = source.readString();
        this.appStatus = (AppStatus) source.readParcelable(AppStatus.class.getClassLoader());
        this.metadataVersion = source.readString();
        this.metadata = (WalletMetadata) source.readParcelable(WalletMetadata.class.getClassLoader());
        this.technologyName = (Technologies) source.readParcelable(Technologies.class.getClassLoader());
        this.seType = (SeType) source.readParcelable(SeType.class.getClassLoader());
        this.qualifier = source.readInt();
    }

    /**
     * Used only by deserialise, which sets every field directly.
     */
    private WalletApplication() {
    }

    /**
     * Needs exactly three parts split on '#', with a non-empty middle part. "a#b#c" is true, and
     * "a##c" is false because its middle is empty. "a#b#" is also false, because split drops the
     * trailing empty part and leaves two. A null id throws NullPointerException.
     */
    public boolean isMediaDefinition() {
        String[] splittedAppIds = this.walletAppId.split("#");
        if (splittedAppIds.length == 3 && splittedAppIds[1].length() > 0) {
            return true;
        }
        return false;
    }

    public String getWalletAppId() {
        return this.walletAppId;
    }

    public String getParentId() {
        return this.parentId;
    }

    public AppStatus getAppStatus() {
        return this.appStatus;
    }

    public String getMetadataVersion() {
        return this.metadataVersion;
    }

    public WalletMetadata getMetadata() {
        return this.metadata;
    }

    public Technologies getTechnologyName() {
        return this.technologyName;
    }

    public SeType getSeType() {
        return this.seType;
    }

    public int getQualifier() {
        return this.qualifier;
    }

    /**
     * Needs a non-null appStatus, because WalletApplicationInfo stores its name.
     */
    public WalletApplicationInfo getWalletAppInfo() {
        return new WalletApplicationInfo(this.walletAppId, this.metadataVersion, this.appStatus, this.qualifier);
    }

    /**
     * Copies a field from the argument only when it is set: strings must be non-null and
     * non-empty, and enums and metadata must be non-null. walletAppId is never changed.
     */
    public void mergeApp(WalletApplication walletApplication) {
        if (!(walletApplication.parentId == null || walletApplication.parentId.isEmpty())) {
            this.parentId = walletApplication.parentId;
        }
        if (walletApplication.appStatus != null) {
            this.appStatus = walletApplication.appStatus;
        }
        if (walletApplication.technologyName != null) {
            this.technologyName = walletApplication.technologyName;
        }
        if (walletApplication.seType != null) {
            this.seType = walletApplication.seType;
        }
        if (!(walletApplication.metadataVersion == null || walletApplication.metadataVersion.isEmpty())) {
            this.metadataVersion = walletApplication.metadataVersion;
        }
        if (walletApplication.metadata != null) {
            // Merges into the existing metadata, or adopts the other app's metadata if this app has none.
            if (this.metadata == null) {
                this.metadata = walletApplication.getMetadata();
            } else {
                this.metadata.mergeMetadata(walletApplication.getMetadata());
            }
        }
        // Always overwritten, so a qualifier of 0 from the other app replaces this app's value.
        this.qualifier = walletApplication.qualifier;
    }

    public String toString() {
        return "WalletApplication [walletAppId=" + this.walletAppId + ", parentId=" + this.parentId + ", appStatus=" + this.appStatus + ", metadataVersion=" + this.metadataVersion + ", metadata=" + this.metadata + ", technologyName=" + this.technologyName + ", seType=" + this.seType + ", qualifier=" + this.qualifier + "]";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor; the enums' own writeToParcel stores only their
     * ordinal.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.walletAppId);
        dest.writeString(this.parentId);
        dest.writeParcelable(this.appStatus, flags);
        dest.writeString(this.metadataVersion);
        dest.writeParcelable(this.metadata, flags);
        dest.writeParcelable(this.technologyName, flags);
        dest.writeParcelable(this.seType, flags);
        dest.writeInt(this.qualifier);
    }

    /**
     * Writes six nullable strings: id, parent id, metadata version, then the status, technology
     * and SE-type names. Then come the qualifier, the metadata's byte length and the metadata
     * bytes. On an IOException the trace is printed and the bytes written so far are returned.
     * Other throwables, such as a NullPointerException from null metadata, are rethrown after the
     * stream is closed.
     */
    public byte[] serialise() {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DataOutputStream dataStream = new DataOutputStream(byteStream);
        String seTypeName = null;
        try {
            writeUTF(dataStream, this.walletAppId);
            writeUTF(dataStream, this.parentId);
            writeUTF(dataStream, this.metadataVersion);
            writeUTF(dataStream, this.appStatus != null ? this.appStatus.getName() : null);
            writeUTF(dataStream, this.technologyName != null ? this.technologyName.getName() : null);
            if (this.seType != null) {
                seTypeName = this.seType.getName();
            }
            writeUTF(dataStream, seTypeName);
            dataStream.writeInt(this.qualifier);
            byte[] serialisedMetadata = this.metadata.serialise();
            dataStream.writeInt(serialisedMetadata.length);
            dataStream.write(serialisedMetadata);
            try {
                dataStream.close();
            } catch (Exception e) {
            }
        } catch (IOException e2) {
            e2.printStackTrace();
            try {
                dataStream.close();
            } catch (Exception e3) {
            }
        } catch (Throwable th) {
            try {
                dataStream.close();
            } catch (Exception e4) {
            }
            throw th;
        }
        // Closing dataStream also closed byteStream, but a ByteArrayOutputStream keeps its
        // contents after close, so toByteArray still returns them.
        byte[] bytes = byteStream.toByteArray();
        try {
            byteStream.close();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return bytes;
    }

    /**
     * The int marker lets null survive the round trip. Null is written as just the four bytes of
     * 0, while "ab" takes 4 + 2 + 2 = 8 bytes: marker, writeUTF length, then characters. An
     * encoding over 65535 bytes makes writeUTF throw UTFDataFormatException.
     */
    private void writeUTF(DataOutputStream dataStream, String string) throws IOException {
        if (string == null) {
            dataStream.writeInt(0);
            return;
        }
        dataStream.writeInt(1);
        dataStream.writeUTF(string);
    }

    /**
     * Reads in the order serialise writes. Names go back through each enum's fromString, so an
     * unknown name becomes null instead of failing. Input that ends before an int or string throws
     * EOFException.
     */
    public static WalletApplication deserialise(byte[] serialisedApp) throws IOException {
        WalletApplication app = new WalletApplication();
        ByteArrayInputStream bis = new ByteArrayInputStream(serialisedApp);
        DataInputStream input = new DataInputStream(bis);
        try {
            app.walletAppId = readUTF(input);
            app.parentId = readUTF(input);
            app.metadataVersion = readUTF(input);
            app.appStatus = AppStatus.fromString(readUTF(input));
            app.technologyName = Technologies.fromString(readUTF(input));
            app.seType = SeType.fromString(readUTF(input));
            app.qualifier = input.readInt();
            int metadataLength = input.readInt();
            byte[] metadata = new byte[metadataLength];
            input.read(metadata, 0, metadataLength);
            app.metadata = WalletMetadata.deserialse(metadata);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
            }
            try {
                bis.close();
            } catch (IOException e2) {
            }
        }
        return app;
    }

    /**
     * Mirrors writeUTF, except that any nonzero marker, not only 1, is taken to mean a string
     * follows.
     */
    private static String readUTF(DataInputStream input) throws IOException {
        switch (input.readInt()) {
            case 0:
                return null;
            default:
                return input.readUTF();
        }
    }
}
