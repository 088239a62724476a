/*
 * Drives FileWriteCommand and FileReadCommand with JSON requests against a FileManager whose store
 * does not open, checking the status code and payload of each JSON response. It also calls
 * FileCommandBase.validateRange directly. Requests that fail parsing get INVALID_PARAMETER before
 * the store is reached. A well-formed write ends in FILE_NOT_FOUND and a well-formed read in
 * GENERAL_ERROR. The range rule pinned here: offset and length must be multiples of 16, the length
 * at least one 16-byte page, the offset not negative, and offset plus length within the file size.
 */
package com.telmerex.mobile.sdk.fileops;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.util.Base64;

import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.protocol.SdkException2;
import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.types.ErrorCode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The secure file store does not open here (its database name is blank), so the commands run up
 * to the store and answer as they do for a file the store does not hold.
 */
@RunWith(RobolectricTestRunner.class)
public class FileCommandsTest {

    /**
     * The fileName object shared by every request, in the same JSON form that FileId.fromJson
     * reads.
     */
    private static final String FILE_NAME = "{\"projectId\":7,\"fileId\":\"AQIDBAUGBwgJCgsM\"}";

    private final FileManager manager = new FileManager(RuntimeEnvironment.getApplication());

    @Test
    public void writeToAFileNotInTheStoreAnswersFileNotFoundWithItsId() throws Exception {
        JSONObject request = new JSONObject("{\"fileName\":" + FILE_NAME
                + ",\"dataOffset\":0,\"data\":\"AAAAAAAAAAAAAAAAAAAAAA==\"}");

        JSONObject response = FileWriteCommand.writeFile(request, manager);

        assertEquals("LC_WRITE", response.getString("operation"));
        assertEquals(ErrorCode.FILE_NOT_FOUND.getCode(), response.getJSONObject("status").getInt("code"));
        FileId id = FileId.fromJson(new JSONObject(FILE_NAME));
        // The failed write echoes the target file's id as the Base64 of FileId.toBytes without
        // line breaks, so a caller can tell which file was not found.
        assertArrayEquals(id.toBytes(), Base64.decode(response.getString("data"), Base64.NO_WRAP));
    }

    @Test
    public void malformedRequestsAreInvalidParameters() throws Exception {
        // A single Base64 character cannot be decoded, so the data field is invalid.
        JSONObject notBase64 = new JSONObject("{\"fileName\":" + FILE_NAME + ",\"dataOffset\":0,\"data\":\"A\"}");
        assertEquals(ErrorCode.INVALID_PARAMETER.getCode(), statusCode(FileWriteCommand.writeFile(notBase64, manager)));

        JSONObject noName = new JSONObject("{\"dataOffset\":0,\"data\":\"AAAAAAAAAAAAAAAAAAAAAA==\"}");
        // Without fileName the request names no file.
        assertEquals(ErrorCode.INVALID_PARAMETER.getCode(), statusCode(FileWriteCommand.writeFile(noName, manager)));

        JSONObject noList = new JSONObject("{}");
        // A read request must carry a fileList array.
        assertEquals(ErrorCode.INVALID_PARAMETER.getCode(), statusCode(FileReadCommand.readFiles(noList, manager)));
    }

    @Test
    public void readWithoutAStoreToLockIsAGeneralError() throws Exception {
        JSONObject request = new JSONObject("{\"fileList\":[{\"fileName\":" + FILE_NAME
                + ",\"dataOffset\":0,\"dataLength\":16}]}");
        assertEquals(ErrorCode.GENERAL_ERROR.getCode(), statusCode(FileReadCommand.readFiles(request, manager)));
    }

    @Test
    public void rangesAreWholePagesInsideTheFile() throws Exception {
        // Offset 32 plus length 48 ends at 80, exactly the file size, so a range may end at the
        // file's last byte.
        FileCommandBase.validateRange(48, 32, 80);
        FileCommandBase.validateRange(16, 0, 16);
        expectInvalid(48, 40, 96);   // offset not page aligned
        expectInvalid(20, 0, 96);    // length not page aligned
        expectInvalid(0, 0, 96);     // less than one page
        expectInvalid(16, -16, 96);  // before the start
        expectInvalid(48, 48, 80);   // ends at 96, past the file
    }

    /**
     * Pulls the numeric code out of the status object that every command response carries.
     */
    private static int statusCode(JSONObject response) throws Exception {
        return response.getJSONObject("status").getInt("code");
    }

    /**
     * Arguments follow validateRange's order: length, offset, size. An accepted range fails the
     * test, and a refusal must be an SdkException2 with code INVALID_PARAMETER.
     */
    private static void expectInvalid(long length, long offset, long size) {
        try {
            FileCommandBase.validateRange(length, offset, size);
            fail("range " + offset + "+" + length + " of " + size + " accepted");
        } catch (SdkException2 e) {
            assertEquals(ErrorCode.INVALID_PARAMETER, e.getCode());
        }
    }
}
