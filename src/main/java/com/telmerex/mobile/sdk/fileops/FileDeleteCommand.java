/*
 * Handles a delete request. It reads the main file id and a non-empty list of subfile entries, and
 * confirms the stored main file really is a main file. For each entry it checks that the subfile
 * names that main file and, when a precondition is given, that the preconditions match; it then
 * deletes the subfile and drops its session record. Store calls run in the order formatStore,
 * deletes, commit, eraseStore, clearCaches. Any exception closes the store and yields an
 * LC_DELETE_2 error response instead of propagating.
 */
package com.telmerex.mobile.sdk.fileops;

import com.telmerex.mobile.sdk.storage3.FileContainer;
import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.storage3.StorageException;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.error2.FileIdException;
import com.telmerex.mobile.sdk.alias.AliasException;
import com.telmerex.mobile.sdk.alias.Base64Util;
import com.telmerex.mobile.sdk.types.ErrorCode;
import com.telmerex.mobile.sdk.protocol.ResponseBuilder;
import com.telmerex.mobile.sdk.protocol.SdkException2;
import com.telmerex.mobile.sdk.protocol.SessionStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileDeleteCommand extends FileCommandBase {

    //******************************************************************************************************************
    // deleteFilesCommand
    //******************************************************************************************************************
    public static JSONObject deleteFiles (final JSONObject json, final FileManager mgr, final SessionStore store) {
        JSONObject response;
        try {
            // A missing or malformed mainFileName raises JSONException, which the outer handler
            // reports as INVALID_PARAMETER.
            FileId mainFile = FileId.fromJson(json.getJSONObject("mainFileName"));

            JSONArray fileList = json.getJSONArray("fileList");

            if (fileList == null)
                throw new SdkException2(ErrorCode.INVALID_PARAMETER, "no fileList");

            if (fileList.length() < 1) {
                throw new SdkException2(ErrorCode.INVALID_PARAMETER, "empty fileList");
            }

            // formatStore runs before any load or delete. The closing commit, eraseStore and
            // clearCaches run only on success, and closeStore runs on failure.
            mgr.formatStore();

            // load mainfile
            FileContainer fc = loadFile(mainFile, mgr);
            // Subfiles are deleted only under a file that is itself a main file; passing a subfile
            // id here is rejected with that file's name.
            if (!fc.isMainFile()) {
                throw new SdkException2(ErrorCode.INVALID_MAIN_OR_SUBFILE_USAGE, fc.getFileName().toBytes());
            }

            // delete subfiles
            for (int i = 0; i < fileList.length(); i++) {
                JSONObject jsonSubfile = fileList.getJSONObject(i);
                FileId fileName = FileId.fromJson(jsonSubfile.getJSONObject("fileName"));

                byte[] precondition = null;
                // The precondition is optional. A present value must decode as Base64: an
                // AliasException from decoding becomes INVALID_PARAMETER, and any other failure
                // becomes GENERAL_ERROR.
                if (jsonSubfile.has("precondition")) {
                    try {
                        String strPrecondition = jsonSubfile.getString("precondition");
                        if (strPrecondition == null)
                            throw new SdkException2(ErrorCode.GENERAL_ERROR, "invalid precondition object");
                        precondition = Base64Util.decode(strPrecondition);
                    } catch (AliasException e) {
                        throw new SdkException2(ErrorCode.INVALID_PARAMETER, e.getLocalizedMessage());
                    } catch (Exception e) {
                        throw new SdkException2(ErrorCode.GENERAL_ERROR, e.getLocalizedMessage());
                    }
                }

                // delete subfile
                deleteSubfile(fileName, mainFile, mgr, precondition);

                // The session record of each deleted subfile is dropped.
                if (!fileName.equals(mainFile))
                    store.removeRecord(fileName);
            }

            // commit is reached only after every entry has been processed, so a failure in any
            // entry skips it and goes to closeStore instead.
            mgr.commit();
            mgr.eraseStore();
            mgr.clearCaches();

            response = ResponseBuilder.successResponse("LC_DELETE_2");
        } catch (JSONException e) {
            // JSON errors such as missing keys or wrong types are reported as INVALID_PARAMETER.
            // Closing the store is best effort, and its own StorageException is ignored so the
            // error response is still returned.
            SdkException2 sdke = new SdkException2(ErrorCode.INVALID_PARAMETER, e.getLocalizedMessage());
            try {mgr.closeStore();} catch(StorageException e1){}
            response = ResponseBuilder.errorResponse("LC_DELETE_2", sdke);
        } catch (Exception e) {
            try {mgr.closeStore();} catch(StorageException e1){}
            response = ResponseBuilder.errorResponse("LC_DELETE_2", e);
        }
        return response;
    }

    /**
     * Loads one subfile and requires its recorded main file to equal mainFileId. If a precondition
     * is given, it is compared with the stored one through matchesBytes, and a mismatch returns
     * the stored precondition in the error. Non-SDK exceptions other than StorageException become
     * GENERAL_ERROR.
     */
    private static void deleteSubfile (final FileId fn, final FileId mainFileId, final FileManager mgr, final byte[] precondition) throws SdkException2 {
        try {
            // load subfile
            FileContainer subfc = loadFile(fn, mgr);

            // compare mainfile, given in subfile with the mainfile parameter
            if (!subfc.getMainFileName().equals(mainFileId))
                throw new SdkException2(ErrorCode.INVALID_MAIN_OR_SUBFILE_USAGE, subfc.getFileName().toBytes());

            // check precondition if specified
            if (precondition != null && !mgr.matchesBytes(subfc.getPrecondition(), precondition)) {
                throw new SdkException2(ErrorCode.FILE_WRONG_PRECONDITION, subfc.getPrecondition());
            }

            // delete subfile
            mgr.deleteFile(fn);
        } catch (StorageException e) {
            // A StorageException raised in the try block, for instance by deleteFile, is reported
            // as FILE_NOT_FOUND for this id. Building that payload calls fn.toBytes(), which can
            // itself throw FileIdException, and that case falls back to GENERAL_ERROR.
            try {throw new SdkException2(ErrorCode.FILE_NOT_FOUND, fn.toBytes());}
            catch (FileIdException ex) {throw new SdkException2(ErrorCode.GENERAL_ERROR, ex.getLocalizedMessage());}
        } catch (SdkException2 e) {
            throw e;
        } catch (Exception e) {
            throw new SdkException2(ErrorCode.GENERAL_ERROR, e.getLocalizedMessage());
        }
    }

}
