/*
 * Handles a deploy request. parseFileList turns each JSON entry into a FileContainer and keeps the
 * entry named like the main file apart from the subfiles. The main file and each subfile are then
 * checked against what is stored and written with saveFile; an entry carrying a precondition is
 * written only over an existing file whose stored precondition matches. The methods share state
 * through static fields, which deployFiles resets before parsing. On success, slot states are
 * reset and the response lists each deployed file's id and precondition; any exception closes the
 * store and yields an LC_DEPLOY_2 error.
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

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileDeployCommand extends FileCommandBase {

    /**
     * Subfile entries of the current request in request order, replaced as a whole by
     * parseFileList. The main file's own entry is never added here.
     */
    private static LinkedList<FileContainer> subfiles;
    /**
     * The request's entry for the main file itself, or null when the request deploys only subfiles
     * under an already stored main file.
     */
    private static FileContainer mainEntry;
    /**
     * Id parsed from mainFileName; every stored subfile touched by the deploy must point to it.
     */
    private static FileId mainFile;

    //******************************************************************************************************************
    // deployFilesCommand
    //******************************************************************************************************************
    public static JSONObject deployFiles (final JSONObject json, final FileManager mgr, final SessionStore store) {
        JSONObject response;
        try {
            // Clearing these keeps an earlier request's values out of this one. parseFileList
            // relies on mainEntry starting as null to detect a second main entry.
            mainFile = null;
            mainEntry = null;
            JSONArray files = new JSONArray();

            // parse json file list
            parseFileList(json, mgr);

            // check if there are any subfiles
            if (subfiles == null) {
                throw new SdkException2(ErrorCode.GENERAL_ERROR, "subfile list not valid");
            }

            //
            // deploy mainfile
            //
            mgr.formatStore();

            // load mainfile; it must exist unless it is part of the request
            FileContainer fc = null;

            // Without a main entry in the request, the main file must already be stored as a main
            // file, and nothing is written for it.
            if (mainEntry == null) {
                if (mainFile == null) {
                    throw new SdkException2(ErrorCode.GENERAL_ERROR, "mainfilename not valid");
                }
                // load from filesystem
                fc = loadFile(mainFile, mgr);
                if (!fc.isMainFile()) throw new SdkException2(ErrorCode.INVALID_MAIN_OR_SUBFILE_USAGE, fc.getFileName().toBytes());
            } else {
                // With a main entry, a missing stored main file is accepted: FILE_NOT_FOUND leaves
                // fc null and deployFile saves the new entry. If that entry carries a
                // precondition, though, it fails because there is no stored file to compare
                // against. A stored file that is not a main file is still rejected.
                try {
                    // load from filesystem
                    fc = loadFile(mainFile, mgr);
                    if (!fc.isMainFile()) throw new SdkException2(ErrorCode.INVALID_MAIN_OR_SUBFILE_USAGE, fc.getFileName().toBytes());
                } catch (SdkException2 e) {
                    if (e.getCode() != ErrorCode.FILE_NOT_FOUND)
                        throw e;
                } catch (Exception e) {
                    SdkException2 sdke = new SdkException2(ErrorCode.GENERAL_ERROR, e.getLocalizedMessage());
                    throw sdke;
                }
                // deploy mainfile
                deployFile(mainEntry, fc, mgr);
            }

            //
            // deploy subfiles
            //
            FileContainer subfc = null;
            // subfc is reset for each subfile; if a load throws FILE_NOT_FOUND, null is passed
            // to deployFile.
            for (FileContainer fce : subfiles) {
                subfc = null;

                // try to load subfile
                try {
                    subfc = loadFile(fce.getFileName(), mgr);

                    // An existing subfile must not be a main file and must name this request's
                    // main file; otherwise the deploy stops with INVALID_MAIN_OR_SUBFILE_USAGE.
                    // Only a missing subfile is tolerated, and it is deployed fresh.
                    if (subfc.isMainFile()) throw new SdkException2(ErrorCode.INVALID_MAIN_OR_SUBFILE_USAGE, subfc.getFileName().toBytes());

                    // compare mainfile
                    if (!mainFile.equals(subfc.getMainFileName()))
                        throw new SdkException2(ErrorCode.INVALID_MAIN_OR_SUBFILE_USAGE, subfc.getFileName().toBytes());

                } catch (SdkException2 e) {
                    if (e.getCode() != ErrorCode.FILE_NOT_FOUND)
                        throw e;
                } catch (Exception e) {
                    SdkException2 sdke = new SdkException2(ErrorCode.GENERAL_ERROR, e.getLocalizedMessage());
                    throw sdke;
                }
                // deploy subfile
                deployFile(fce, subfc, mgr);
            }

            //
            // cleanup
            //
            store.resetSlotState(mainFile);
            // Slot state is reset for the main file even when the request held no main entry, and
            // then for each subfile.
            for (FileContainer tfc : subfiles) store.resetSlotState(tfc.getFileName());

            // eraseStore and clearCaches run only after every save has succeeded.
            mgr.eraseStore();
            mgr.clearCaches();

            response = ResponseBuilder.successResponse("LC_DEPLOY_2");

            // build fileList for response
            if (mainEntry != null) files.put(describeFile(mainEntry));

            // Response order is the main entry first, when present, then the subfiles in request
            // order.
            for (FileContainer tfc : subfiles) {
                files.put(describeFile(tfc));
            }
            response.put("fileList", files);

        } catch (Exception e) {
            try {mgr.closeStore();} catch(StorageException e1){}
            response = ResponseBuilder.errorResponse("LC_DEPLOY_2", e);
        }
        return response;
    }

    /**
     * Writes one new container, with origfc being the stored one or null when none exists. The
     * data length must be a multiple of 16, so 48 passes and 50 fails. With a precondition in the
     * new entry, the stored file must exist and its precondition must match; a mismatch reports
     * the stored value. Any save failure becomes FILE_SAVE_ERROR.
     */
    private static void deployFile (final FileContainer newfc, final FileContainer origfc, final FileManager mgr) throws SdkException2 {

        // sanity checks
        if (newfc.getDataLength() % 16 != 0) {
            throw new SdkException2(ErrorCode.INVALID_PARAMETER, "dataLength is not page aligned");
        }

        // precondition
        if (newfc.hasPrecondition()) {

            final byte[] precondition = newfc.getPrecondition();

            if (origfc == null) {
                throw new SdkException2(ErrorCode.FILE_NOT_FOUND, "file not deployed, precondition can not be checked");
            }

            // compare
            if (!mgr.matchesBytes(origfc.getPrecondition(), precondition)) {
                throw new SdkException2(ErrorCode.FILE_WRONG_PRECONDITION, origfc.getPrecondition());
            }
        }

        try {
            // write configuration
            mgr.saveFile(newfc);
        } catch (Exception e) {
            throw new SdkException2(ErrorCode.FILE_SAVE_ERROR, e.getLocalizedMessage());
        }
    }

    /**
     * Fills mainFile, mainEntry and subfiles from the request, building each entry with
     * loadFileFromJson and the main file id. The list must hold at least one entry, but that entry
     * may be the main file alone, which leaves subfiles empty.
     */
    private static void parseFileList (final JSONObject root, final FileManager mgr) throws SdkException2 {

        try {
            // parse file and subfiles
            mainFile = FileId.fromJson(root.getJSONObject("mainFileName"));
            JSONArray filearr = root.getJSONArray("fileList");
            int filecount = filearr.length();

            if (filecount == 0) {

                throw new SdkException2(ErrorCode.INVALID_PARAMETER, "subfile list must not be empty");

            } else {

                LinkedList<FileContainer> tlist = new LinkedList<>();
                for (int i = 0; i<filecount; i++) {
                    final JSONObject file = filearr.getJSONObject(i);

                    try {
                        final FileContainer tfc = mgr.loadFileFromJson(file, mainFile);

                        // contains compares by FileContainer.equals against earlier subfile
                        // entries only. A repeated main entry is caught below by the mainEntry
                        // check instead.
                        if (tlist.contains(tfc)) {
                            throw new SdkException2(ErrorCode.INVALID_PARAMETER, "subfile is only allowed once in file list");
                        }

                        if (tfc.getFileName().equals(mainFile)) {
                            // mainfile
                            if (mainEntry != null)
                                throw new SdkException2(ErrorCode.GENERAL_ERROR, "mainfile object not valid");
                            mainEntry = tfc;
                        } else {
                            // subfile
                            tlist.add(tfc);
                        }
                    } catch (StorageException e) {
                        throw new SdkException2(ErrorCode.INVALID_PARAMETER, e.getLocalizedMessage());
                    }
                }
                // subfiles is assigned only after every entry has parsed, so a failing entry
                // leaves the field as it was.
                subfiles = tlist;
            }
        } catch (FileIdException | JSONException e) {
            // Bad file ids and malformed JSON anywhere in the list both become INVALID_PARAMETER.
            throw new SdkException2(ErrorCode.INVALID_PARAMETER, e.getLocalizedMessage());
        }
    }

    //******************************************************************************************************************

    private static JSONObject describeFile (final FileContainer fe) throws SdkException2 {

        // Each listed file is reported by its id and Base64 precondition. Every failure, including
        // an encoding error, surfaces as GENERAL_ERROR.
        JSONObject jo = new JSONObject();
        try {

            jo.put("fileName", FileId.toJson(fe.getFileName()));

            try {
                jo.put("precondition", Base64Util.encode(fe.getPrecondition()));
            } catch (AliasException e) {
                throw new SdkException2(ErrorCode.GENERAL_ERROR, e.getLocalizedMessage());
            }

        } catch (Exception e) {
            throw new SdkException2(ErrorCode.GENERAL_ERROR, e.getLocalizedMessage());
        }
        return jo;
    }

}
