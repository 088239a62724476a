/*
 * Handles a write request. It decodes the Base64 data, loads the target file, and checks the write
 * window and an optional precondition. It then writes the bytes at the given offset with
 * writeAtOffset and returns the file's precondition as read after the write. Failures come back as
 * an LC_WRITE error response rather than an exception.
 */
package com.telmerex.mobile.sdk.fileops;

import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.storage3.FileContainer;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.alias.AliasException;
import com.telmerex.mobile.sdk.alias.Base64Util;
import com.telmerex.mobile.sdk.types.ErrorCode;
import com.telmerex.mobile.sdk.protocol.ResponseBuilder;
import com.telmerex.mobile.sdk.protocol.SdkException2;

import org.json.JSONException;
import org.json.JSONObject;

public class FileWriteCommand extends FileCommandBase {

    //******************************************************************************************************************
    // writeFileCommand
    //******************************************************************************************************************
    public static JSONObject writeFile (final JSONObject json, final FileManager mgr) {
        JSONObject response;
        try {
            FileId fileName = FileId.fromJson(json.getJSONObject("fileName"));
            byte[] data = Base64Util.decode(json.getString("data"));
            // An absent precondition is read by optString as an empty string. The check below is
            // skipped whenever the decoded bytes are null or empty.
            byte[] precondition = Base64Util.decode(json.optString("precondition"));
            // The window length is the decoded data size, so the data must be at least 16 bytes
            // and a multiple of 16. For example, writing 32 bytes at offset 16 needs a file data
            // length of at least 48.
            long datalen = data.length;
            long dataoff = json.getLong("dataOffset");

            // load file
            FileContainer mainFc = loadFile(fileName, mgr);

            // validate range
            validateRange(datalen, dataoff, mainFc.getDataLength());

            // check precondition if set
            if (precondition != null && precondition.length > 0 && !mgr.matchesBytes(mainFc.getPrecondition(), precondition)) {
                throw new SdkException2(ErrorCode.FILE_WRONG_PRECONDITION, mainFc.getPrecondition());
            }

            // modify
            try {
                // Any failure inside the write is reported as FILE_SAVE_ERROR.
                mgr.writeAtOffset(mainFc, dataoff, data);
            } catch (Exception e) {
                throw new SdkException2(ErrorCode.FILE_SAVE_ERROR, e.getLocalizedMessage());
            }
            response = ResponseBuilder.successResponse("LC_WRITE");
            // The precondition is read from the container after the write, so the response carries
            // whatever value it holds at that point.
            response.put("precondition", Base64Util.encode(mainFc.getPrecondition()));
        } catch (JSONException e) {
            SdkException2 sdke = new SdkException2(ErrorCode.INVALID_PARAMETER, e.getLocalizedMessage());
            response = ResponseBuilder.errorResponse("LC_WRITE", sdke);
        } catch (AliasException e) {
            // An AliasException comes from Base64 decoding of the request, so it is treated as bad
            // input, INVALID_PARAMETER, just like JSON errors.
            SdkException2 sdke = new SdkException2(ErrorCode.INVALID_PARAMETER, e.getLocalizedMessage());
            response = ResponseBuilder.errorResponse("LC_WRITE", sdke);
        } catch (Exception e) {
            response = ResponseBuilder.errorResponse("LC_WRITE", e);
        }
        return response;
    }

}
