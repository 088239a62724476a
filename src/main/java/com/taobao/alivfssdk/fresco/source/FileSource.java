/*
 * Exposes a file as a Source. The length is read from the file system on each call, and each
 * openStream opens the file anew. Instances are made only through fromFile, which maps a null file
 * to a null source. Two sources are equal when their File objects are equal.
 */
package com.taobao.alivfssdk.fresco.source;

import com.taobao.alivfssdk.fresco.common.util.Preconditions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * {@linkplain Source}接口的文件实现
 */
public class FileSource implements Source {

    private final File file;

    private FileSource(File file) {
        this.file = Preconditions.checkNotNull(file);
    }

    public File getFile() {
        return this.file;
    }

    @Override
    public InputStream openStream() throws IOException {
        return new FileInputStream(this.file);
    }

    @Override
    public long getLength() {
        // File.length returns 0 for a file that does not exist, so a missing file reports zero
        // length here, while openStream throws.
        return this.file.length();
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof FileSource) {
            FileSource other = (FileSource) o;
            return this.file.equals(other.file);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.file.hashCode();
    }

    /**
     * 将文件转换为该类的实例
     *
     * @param file 源文件
     * @return file不为null时返回对应的实例，否则返回null
     */
    public static FileSource fromFile(File file) {
        return file != null ? new FileSource(file) : null;
    }
}
