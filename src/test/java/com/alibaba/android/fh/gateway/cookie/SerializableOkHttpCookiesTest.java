/*
 * Checks that SerializableOkHttpCookies keeps an OkHttp Cookie through Java serialisation to bytes
 * and back. It covers a second save of a loaded copy and a host-only cookie.
 */
package com.alibaba.android.fh.gateway.cookie;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import okhttp3.Cookie;
import org.junit.Test;

public class SerializableOkHttpCookiesTest {

    @Test
    public void cookieSurvivesBeingSavedLoadedAndSavedAgain() throws Exception {
        // Sets the attributes that Cookie.equals compares, so one equality check covers name,
        // value, domain, path, expiry, secure and httpOnly.
        Cookie cookie = new Cookie.Builder().name("sid").value("S1").domain("hotel.example").path("/app")
                .expiresAt(1893456000000L).secure().httpOnly().build();
        // hostOnlyDomain sets the host-only flag, which equals also compares, so that flag must
        // survive the round trip too.
        Cookie hostOnly = new Cookie.Builder().name("lang").value("en").hostOnlyDomain("hotel.example")
                .expiresAt(1893456000000L).build();

        SerializableOkHttpCookies loaded = load(save(new SerializableOkHttpCookies(cookie)));

        assertEquals(cookie, loaded.getCookies());
        // Saving the loaded copy again checks that the fields restored by reading are themselves
        // written out.
        assertEquals(cookie, load(save(loaded)).getCookies());
        assertEquals(hostOnly, load(save(new SerializableOkHttpCookies(hostOnly))).getCookies());
    }

    private static byte[] save(SerializableOkHttpCookies cookies) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the stream, flushing its buffer, before the bytes are taken
        // below.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(cookies);
        }
        return bytes.toByteArray();
    }

    private static SerializableOkHttpCookies load(byte[] saved) throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(saved))) {
            return (SerializableOkHttpCookies) in.readObject();
        }
    }
}
