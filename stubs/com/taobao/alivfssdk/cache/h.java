// Stand-in for the AVFS object store (com.taobao.alivfssdk.cache.h): each Serializable object is a
// file named after its key, so values outlive the process.
package com.taobao.alivfssdk.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class h {

    public interface b {
        void onObjectSetCallback(String key, boolean success);
    }

    private final File dir;
    ClassLoader classLoader = h.class.getClassLoader();

    h(File dir) {
        this.dir = dir;
    }

    /**
     * The object under key, or null when there is none or it can't be read.
     */
    public synchronized Object a(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                return Class.forName(desc.getName(), false, classLoader);
            }
        }) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public <T> T a(String key, Class<T> clazz) {
        Object value = a(key);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }

    /**
     * Keeps value under key (null removes it); false when it can't be written.
     */
    public synchronized boolean a(String key, Object value) {
        if (value == null) {
            return b(key);
        }
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
            return true;
        } catch (IOException e) {
            file(key).delete();
            return false;
        }
    }

    public void a(String key, Object value, b callback) {
        boolean success = a(key, value);
        if (callback != null) {
            callback.onObjectSetCallback(key, success);
        }
    }

    public synchronized boolean b(String key) {
        File file = file(key);
        return !file.exists() || file.delete();
    }

    synchronized boolean clear() {
        File[] files = dir.listFiles();
        boolean cleared = true;
        if (files != null) {
            for (File file : files) {
                cleared &= file.delete();
            }
        }
        return cleared;
    }

    private File file(String key) {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
