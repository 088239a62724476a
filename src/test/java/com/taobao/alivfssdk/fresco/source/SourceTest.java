/*
 * Checks that byte-array and file sources report their length and stream their exact contents,
 * copying through StreamUtil.copy and a CountingOutputStream. The byte-array source fills a
 * temporary file, which a FileSource then reads back. No Robolectric runner is used, so this runs
 * as a plain JUnit test.
 */
package com.taobao.alivfssdk.fresco.source;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.taobao.alivfssdk.fresco.common.util.CountingOutputStream;
import com.taobao.alivfssdk.fresco.common.util.StreamUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SourceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Opens a fresh stream on each call and closes it after copying, returning the byte count
     * StreamUtil.copy reports.
     */
    private static long copy(Source source, OutputStream to) throws Exception {
        try (InputStream in = source.openStream()) {
            return StreamUtil.copy(in, to);
        }
    }

    @Test
    public void byteArrayAndFileSourcesCopyAndCount() throws Exception {
        byte[] data = new byte[10000];
        // Seed 1 makes the 10000 bytes the same on every run.
        new Random(1).nextBytes(data);
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        CountingOutputStream counting = new CountingOutputStream(sink);
        Source bytes = new ByteArraySource(data);
        assertEquals(data.length, bytes.getLength());
        assertEquals(data.length, copy(bytes, counting));
        // The counting wrapper must have seen all 10000 bytes it passed on.
        assertEquals(data.length, counting.getCount());
        assertArrayEquals(data, sink.toByteArray());

        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            copy(bytes, out);
        }
        FileSource source = FileSource.fromFile(file);
        assertEquals(data.length, source.getLength());
        // Two FileSources built from the same file are expected to be equal.
        assertEquals(source, FileSource.fromFile(file));
        // Cleared so the next comparison sees only the bytes read from the file.
        sink.reset();
        assertEquals(data.length, copy(source, sink));
        assertArrayEquals(data, sink.toByteArray());
        // A null file gives a null source rather than an exception.
        assertNull(FileSource.fromFile(null));
    }
}
