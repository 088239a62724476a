/*
 * Loads a sub-file container through FileManager from its deployment JSON. It checks that encode
 * followed by parse keeps the container's ids and fields, and that write changes only the written
 * page while also changing the precondition. Writes past the end and bytes of a foreign form must
 * raise StorageException.
 */
package com.telmerex.mobile.sdk.storage3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telmerex.mobile.sdk.error2.FileId;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileContainerTest {

    private final FileManager manager = new FileManager(RuntimeEnvironment.getApplication());
    /**
     * Set by subFile and reused as the main file when the round-trip test parses the stored form.
     */
    private FileId main;

    private FileContainer subFile() throws Exception {
        // The main id differs from the loaded file's id, which makes the loaded container a
        // sub-file.
        main = new FileId(7, new byte[12]);
        // The data is 43 'A' characters plus one padding sign, which Base64 turns into 32 zero
        // bytes, hence the size of 32 checked below.
        return manager.loadFileFromJson(new JSONObject("{\"fileName\":{\"projectId\":7,\"fileId\":\"AQIDBAUGBwgJCgsM\"},"
                + "\"fileType\":2,\"rfInterfaces\":{\"ble\":true,\"hce\":false},\"keyDeriveInfo\":\"ESIz\","
                + "\"data\":\"" + "A".repeat(43) + "=\",\"precondition\":\"qrs=\"}"), main);
    }

    @Test
    public void deployedFileKeepsItsIdsAndFieldsThroughItsStoredForm() throws Exception {
        FileContainer fc = subFile();
        assertFalse(fc.isMainFile());
        assertTrue(fc.hasPrecondition());

        FileContainer stored = FileContainer.parse(FileContainer.encode(fc), main);

        assertEquals(fc.getFileId(), stored.getFileId());
        assertEquals(main, stored.getMainFileName());
        assertEquals(2, stored.getFileType());
        assertEquals(32, stored.getFileSize());
        // Only ble is true in rfInterfaces, giving interface flags 1.
        assertEquals(1, stored.getInterfaceFlags());
        assertArrayEquals(new byte[] {0x11, 0x22, 0x33}, stored.getKeyDeriveInfo());
        assertArrayEquals(fc.getPrecondition(), stored.getPrecondition());
        assertEquals(32, stored.getDataLength());
        assertEquals(0, stored.getStatus());
    }

    @Test
    public void writeChangesDataAndPrecondition() throws Exception {
        FileContainer fc = subFile();
        byte[] before = fc.getPrecondition();
        byte[] page = new byte[16];
        Arrays.fill(page, (byte) 0x5A);

        // Writes the second 16-byte page, bytes 16 to 31.
        fc.write(16, page);

        assertArrayEquals(page, fc.read(16, 16));
        // The first page keeps its zero bytes, so the write touched only its own range.
        assertArrayEquals(new byte[16], fc.read(0, 16));
        // Compared with the copy taken before the write; writing must alter the precondition.
        assertFalse(Arrays.equals(before, fc.getPrecondition()));
    }

    @Test(expected = StorageException.class)
    public void writePastTheEndIsRefused() throws Exception {
        // Offset 24 plus 16 bytes reaches 40, beyond the 32-byte file.
        subFile().write(24, new byte[16]);
    }

    @Test(expected = StorageException.class)
    public void bytesOfAnotherFormAreRefused() throws Exception {
        // Four bytes that are not the encoded form of a container.
        FileContainer.fromBytes(new byte[] {0, 0, 0, 9});
    }
}
