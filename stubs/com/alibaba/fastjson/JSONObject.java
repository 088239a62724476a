// Stand-in for fastjson's com.alibaba.fastjson.JSONObject (the maker's library, not used here): a
// JSON object as an ordered, serializable Map, with fastjson's typed getters.
package com.alibaba.fastjson;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class JSONObject extends JSON implements Map<String, Object>, Serializable {

    private final Map<String, Object> map;

    public JSONObject() {
        // Keys keep their insertion order here. fastjson's no-argument JSONObject keeps a HashMap,
        // so there the key order is not defined.
        map = new LinkedHashMap<>();
    }

    /** A non-string value gives its JSON text. */
    public String getString(String key) {
        Object value = map.get(key);
        return value == null ? null : cast(value, String.class);
    }

    /** A nested object, a map or the text of an object gives a JSONObject; any other value throws. */
    public JSONObject getJSONObject(String key) {
        return cast(map.get(key), JSONObject.class);
    }

    public Boolean getBoolean(String key) {
        return cast(map.get(key), Boolean.class);
    }

    public boolean getBooleanValue(String key) {
        Boolean value = getBoolean(key);
        return value != null && value;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Object put(String key, Object value) {
        return map.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return map.remove(key);
    }

    @Override
    public void putAll(Map<? extends String, ?> m) {
        map.putAll(m);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<String> keySet() {
        return map.keySet();
    }

    @Override
    public Collection<Object> values() {
        return map.values();
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        return map.entrySet();
    }

    @Override
    public boolean equals(Object obj) {
        return map.equals(obj);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
