// Stand-in for WindVane's call result (android.taobao.windvane.jsbridge.p; WVResult is the readable
// name and extends it): a "ret" code and the data a plugin adds, written as one JSON object.
package android.taobao.windvane.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class p {

    public static final String SUCCESS = "HY_SUCCESS";
    public static final String FAILED = "HY_FAILED";
    static final String NO_HANDLER = "HY_NO_HANDLER";

    String ret;
    private final JSONObject data = new JSONObject();

    /** Marks the result a success. */
    public void a() {
        ret = SUCCESS;
    }

    /** Adds a value: a string, a number, a map (a JSON object) or a JSON tree. */
    public void a(String key, Object value) {
        try {
            data.put(key, JSONObject.wrap(value));
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    /** Adds every entry of the object. */
    public void a(JSONObject object) {
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            a(key, object.opt(key));
        }
    }

    String toJson(String defaultRet) {
        try {
            return data.put("ret", ret != null ? ret : defaultRet).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
