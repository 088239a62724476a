/*
 * Handles a read request while the store is locked. Each listed file is loaded and the requested
 * window is checked with validateRange against the file's data length. The file's metadata, Base64
 * key fields, precondition and that window of data are then added to the response. unlockStore is
 * reached only when every entry succeeds; otherwise resetStore is called and an LC_READ_2 error is
 * returned.
 */
package com.telmerex.mobile.sdk.fileops;

import com.telmerex.mobile.sdk.storage3.FileContainer;
import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.storage3.StorageException;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.error2.RfInterfaces;
import com.telmerex.mobile.sdk.alias.Base64Util;
import com.telmerex.mobile.sdk.types.ErrorCode;
import com.telmerex.mobile.sdk.protocol.ResponseBuilder;
import com.telmerex.mobile.sdk.protocol.SdkException2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileReadCommand extends FileCommandBase {

    //******************************************************************************************************************
    // readFilesCommand
    //******************************************************************************************************************
    public static JSONObject readFiles (final JSONObject json, final FileManager mgr) {

        JSONObject response;
        JSONArray files = new JSONArray();

        try {
            JSONArray fileList = json.getJSONArray("fileList");

            mgr.lockStore();

            // load files
            for (int i = 0; i < fileList.length(); i++) {
                JSONObject fd = fileList.getJSONObject(i);

                // A missing or non-numeric dataLength or dataOffset raises JSONException, which is
                // reported as INVALID_PARAMETER.
                long datalen = fd.getInt("dataLength");
                long dataoff = fd.getInt("dataOffset");

                JSONObject fn = fd.getJSONObject("fileName");
                FileContainer fc = loadFile(FileId.fromJson(fn), mgr);

                // validate range
                validateRange(datalen, dataoff, fc.getDataLength());

                // One output object is added per request entry, in request order. A failing entry
                // aborts the whole read, and no partial list is returned.
                files.put(fileToJson(fc, null, dataoff, datalen));
            }

            response = ResponseBuilder.successResponse("LC_READ_2");
            response.put("fileList", files);

            mgr.unlockStore();
        } catch (JSONException e) {
            SdkException2 sdke = new SdkException2(ErrorCode.INVALID_PARAMETER, e.getLocalizedMessage());
            // On failure, resetStore takes the place of unlockStore. Its own StorageException is
            // swallowed so the error response is still returned.
            try {mgr.resetStore();} catch(StorageException e1){}
            response = ResponseBuilder.errorResponse("LC_READ_2", sdke);
        } catch (Exception e) {
            try {mgr.resetStore();} catch(StorageException e1){}
            response = ResponseBuilder.errorResponse("LC_READ_2", e);
        }
        return response;
    }

    //******************************************************************************************************************
    // helper
    //******************************************************************************************************************
    private static JSONObject fileToJson(FileContainer fc, FileId mainfile, long dataOff, long dataLen) throws SdkException2 {

        JSONObject obj = null;
        try {
            obj = new JSONObject();

            // Bit 0 of the flags marks secure storage and bit 1 secure transport. For example,
            // flags 2 gives transport true and storage false, and flags 3 sets both.
            int flags = fc.getInterfaceFlags();
            boolean boolSecureTransport = ((flags & (1<<1)) == (1<< 1));
            boolean boolSecureStorage = ((flags & (1<<0)) == (1<< 0));

            RfInterfaces rfIfaces = new RfInterfaces(boolSecureStorage, boolSecureTransport);

            obj.put("fileName", FileId.toJson(fc.getFileName()));
            obj.put("fileType", fc.getFileType());
            obj.put("fileSize", fc.getFileSize());
            obj.put("rfInterfaces", RfInterfaces.toJson(rfIfaces));
            obj.put("keyDeriveInfo", Base64Util.encode(fc.getKeyDeriveInfo()));
            obj.put("keyK2EHash", Base64Util.encode(fc.getKeyK2EHash()));
            obj.put("keyK2ROHash", Base64Util.encode(fc.getKeyK2ROHash()));
            obj.put("keyK2RWHash", Base64Util.encode(fc.getKeyK2RWHash()));
            obj.put("keyK2WOHash", Base64Util.encode(fc.getKeyK2WOHash()));
            // Only the window given by dataOff and dataLen is encoded, not the whole file.
            obj.put("data", Base64Util.encode(fc.getData(dataOff, dataLen)));
            obj.put("precondition",  Base64Util.encode(fc.getPrecondition()));

        } catch (Exception e) {
            // Any failure while building the object, including Base64 encoding, becomes
            // GENERAL_ERROR.
            throw new SdkException2(ErrorCode.GENERAL_ERROR, e.getLocalizedMessage());
        }
        return obj;
    }

}
