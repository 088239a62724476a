/*
 * Wraps an OkHttp Cookie so it can pass through Java serialization. Both cookie fields are
 * transient, so only the custom writeObject and readObject hooks carry data: the first writes the
 * cookie's fields in a fixed order, and the second reads them back in that same order and rebuilds
 * a Cookie with Cookie.Builder. getCookies prefers the rebuilt cookie over the one given to the
 * constructor.
 */
package com.alibaba.android.fh.gateway.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {
  /**
   * Set only by the constructor; on a deserialized instance it stays null, so readers must go
   * through getCookies.
   */
  private transient final Cookie cookies;
  private transient Cookie clientCookies;

  public SerializableOkHttpCookies(Cookie cookies) {
    this.cookies = cookies;
  }

  public Cookie getCookies() {
    Cookie bestCookies = cookies;
    if (clientCookies != null) {
      bestCookies = clientCookies;
    }
    return bestCookies;
  }

  /**
   * Write order must match readObject field for field, or the reads return the wrong values.
   */
  private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
    Cookie cookies = getCookies();
    objectOutputStream.writeObject(cookies.name());
    objectOutputStream.writeObject(cookies.value());
    objectOutputStream.writeLong(cookies.expiresAt());
    objectOutputStream.writeObject(cookies.domain());
    objectOutputStream.writeObject(cookies.path());
    objectOutputStream.writeBoolean(cookies.secure());
    objectOutputStream.writeBoolean(cookies.httpOnly());
    objectOutputStream.writeBoolean(cookies.hostOnly());
    objectOutputStream.writeBoolean(cookies.persistent());
  }

  private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
    String name = (String) objectInputStream.readObject();
    String value = (String) objectInputStream.readObject();
    long expiresAt = objectInputStream.readLong();
    String domain = (String) objectInputStream.readObject();
    String path = (String) objectInputStream.readObject();
    boolean secure = objectInputStream.readBoolean();
    boolean httpOnly = objectInputStream.readBoolean();
    boolean hostOnly = objectInputStream.readBoolean();
    // persistent flag is read but not applied
    objectInputStream.readBoolean();

    Cookie.Builder builder = new Cookie.Builder();
    builder = builder.name(name);
    builder = builder.value(value);
    builder = builder.expiresAt(expiresAt);
    // hostOnlyDomain keeps the cookie limited to the exact host, while domain would also let it
    // match subdomains.
    builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
    builder = builder.path(path);
    builder = secure ? builder.secure() : builder;
    builder = httpOnly ? builder.httpOnly() : builder;
    // Kept in clientCookies because the final cookies field cannot be assigned outside the
    // constructor.
    clientCookies = builder.build();
  }
}
