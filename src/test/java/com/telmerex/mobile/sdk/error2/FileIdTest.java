/*
 * Checks that a FileId, made of a 32-bit project id and twelve id bytes, comes back equal from its
 * JSON form and from its Base64 filename form. Equality depends on both parts. Out-of-range
 * project ids and wrong byte counts are refused with JSONException or FileIdException.
 */
package com.telmerex.mobile.sdk.error2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileIdTest {

    /**
     * Twelve bytes. The last one is above 127, so it needs a byte cast and exercises sign handling
     * in both encodings.
     */
    private static final byte[] ID = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, (byte) 0xFC};

    @Test
    public void jsonAndFilenameFormsGiveTheSameId() throws Exception {
        // 0xFFFFFFFE sets the top bit of a 32-bit value, so the project id must travel as an
        // unsigned number held in a long.
        FileId id = new FileId(0xFFFFFFFEL, ID);

        JSONObject json = FileId.toJson(id);
        assertEquals(4294967294L, json.getLong("projectId"));
        assertEquals("AQIDBAUGBwgJCgv8", json.getString("fileId"));
        assertEquals(id, FileId.fromJson(json));

        // filename: Base64 of the 4-byte big-endian project id followed by the 12 id bytes
        assertEquals("/////gECAwQFBgcICQoL/A==", id.getFilename());
        // Parsing the filename must give back both parts, not only an object that compares equal.
        FileId fromName = FileId.fromFilename(id.getFilename());
        assertEquals(id, fromName);
        assertEquals(0xFFFFFFFEL, fromName.getProjectId());
        assertArrayEquals(ID, fromName.getFileIdBytes());
    }

    @Test
    public void idsDifferByProjectOrBytes() throws Exception {
        assertNotEquals(new FileId(1, ID), new FileId(2, ID));
        assertNotEquals(new FileId(1, ID), new FileId(1, new byte[12]));
    }

    @Test(expected = JSONException.class)
    public void projectIdAbove32BitsIsRefused() throws Exception {
        // 4294967296 is 2^32, one past the largest unsigned 32-bit value, so fromJson must reject
        // it rather than truncate it.
        FileId.fromJson(new JSONObject("{\"projectId\":4294967296,\"fileId\":\"AQIDBAUGBwgJCgv8\"}"));
    }

    @Test(expected = JSONException.class)
    public void jsonIdMustHaveTwelveBytes() throws Exception {
        FileId.fromJson(new JSONObject("{\"projectId\":1,\"fileId\":\"AQIDBAUGBwgJCgs=\"}"));
    }

    @Test(expected = FileIdException.class)
    public void shortIdBytesAreRefused() throws Exception {
        // Eleven bytes, one short of the twelve the constructor requires.
        new FileId(1, new byte[11]);
    }

    @Test(expected = FileIdException.class)
    public void filenameShorterThanAProjectIdIsRefused() throws Exception {
        // Four Base64 characters carry three bytes, fewer than the four bytes of a project id.
        FileId.fromFilename("AAAA");
    }
}
