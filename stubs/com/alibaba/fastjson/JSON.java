// Stand-in for fastjson's com.alibaba.fastjson.JSON (the maker's library, not used here): parses with
// Gson into JSONObject/JSONArray trees, binds beans through their setters and public fields, and
// writes maps, lists and beans (public getters and fields) as JSON text.
package com.alibaba.fastjson;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class JSON {

    /**
     * Parses any JSON text: an object gives a JSONObject, an array a JSONArray, a value its Java
     * value. Null or blank text gives null.
     */
    public static Object parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return toJava(JsonParser.parseString(text));
        } catch (RuntimeException e) {
            throw new JSONException("can not parse: " + text, e);
        }
    }

    public static JSONObject parseObject(String text) {
        Object value = parse(text);
        if (value == null || value instanceof JSONObject) {
            return (JSONObject) value;
        }
        throw new JSONException("not a JSON object: " + text);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return cast(parse(text), clazz);
    }

    public static String toJSONString(Object object) {
        StringWriter out = new StringWriter();
        try {
            JsonWriter writer = new JsonWriter(out);
            writer.setSerializeNulls(false);
            write(writer, object);
            writer.flush();
        } catch (IOException e) {
            throw new JSONException("can not write " + object, e);
        }
        return out.toString();
    }

    public String toJSONString() {
        return toJSONString(this);
    }

    @Override
    public String toString() {
        return toJSONString();
    }

    private static Object toJava(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            JSONObject object = new JSONObject();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                object.put(entry.getKey(), toJava(entry.getValue()));
            }
            return object;
        }
        if (element.isJsonArray()) {
            JSONArray array = new JSONArray();
            for (JsonElement item : (JsonArray) element) {
                array.add(toJava(item));
            }
            return array;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isString()) {
            return primitive.getAsString();
        }
        String number = primitive.getAsString();
        if (number.contains(".") || number.contains("e") || number.contains("E")) {
            return new BigDecimal(number);
        }
        BigInteger integer = new BigInteger(number);
        if (integer.bitLength() < 32) {
            return integer.intValue();
        }
        return integer.bitLength() < 64 ? (Object) integer.longValue() : integer;
    }

    /** Converts a parsed value (or any value) to the given type, the way bean binding needs it. */
    @SuppressWarnings("unchecked")
    static <T> T cast(Object value, Type type) {
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (value == null) {
            return null;
        }
        if (raw.isPrimitive()) {
            raw = boxed(raw);
        }
        if (raw == String.class) {
            return (T) (value instanceof String ? value : toJSONString(value));
        }
        if (raw == Boolean.class) {
            if (value instanceof Number) {
                return (T) Boolean.valueOf(((Number) value).intValue() != 0);
            }
            String text = value.toString();
            return (T) Boolean.valueOf("true".equalsIgnoreCase(text) || "1".equals(text));
        }
        if (Number.class.isAssignableFrom(raw)) {
            return (T) number(value instanceof Number ? new BigDecimal(value.toString()) : new BigDecimal(value.toString().trim()), raw);
        }
        if (raw.isEnum()) {
            return (T) Enum.valueOf((Class<Enum>) raw, value.toString());
        }
        if (Map.class.isAssignableFrom(raw) || Collection.class.isAssignableFrom(raw)) {
            return (T) container(value, type, raw);
        }
        if (raw.isInstance(value) && !(value instanceof Map)) {
            return (T) value;
        }
        if (raw == Object.class) {
            return (T) value;
        }
        if (value instanceof String && ((String) value).trim().startsWith("{")) {
            value = parse((String) value);
        }
        if (value instanceof Map) {
            return (T) bean((Map<String, Object>) value, raw);
        }
        // A number or a date text bound to a Date ends here and throws. fastjson turns
        // milliseconds or a date text into a Date.
        throw new JSONException("can not cast " + value + " to " + raw.getName());
    }

    private static Class<?> boxed(Class<?> primitive) {
        if (primitive == boolean.class) return Boolean.class;
        if (primitive == int.class) return Integer.class;
        if (primitive == long.class) return Long.class;
        if (primitive == double.class) return Double.class;
        if (primitive == float.class) return Float.class;
        if (primitive == short.class) return Short.class;
        return primitive == byte.class ? Byte.class : Character.class;
    }

    private static Number number(BigDecimal value, Class<?> type) {
        if (type == Integer.class) return value.intValue();
        if (type == Long.class) return value.longValue();
        if (type == Double.class) return value.doubleValue();
        if (type == Float.class) return value.floatValue();
        if (type == Short.class) return value.shortValue();
        if (type == Byte.class) return value.byteValue();
        if (type == BigInteger.class) return value.toBigInteger();
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Object container(Object value, Type type, Class<?> raw) {
        if (value instanceof String) {
            value = parse((String) value);
        }
        Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : new Type[0];
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> result = raw.isAssignableFrom(JSONObject.class) ? new JSONObject() : (Map<String, Object>) newInstance(raw);
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                result.put(entry.getKey(), args.length == 2 ? cast(entry.getValue(), args[1]) : entry.getValue());
            }
            return result;
        }
        Collection<Object> result = raw.isAssignableFrom(JSONArray.class) ? new JSONArray() : (Collection<Object>) newInstance(raw);
        Iterable<?> items = value.getClass().isArray() ? java.util.Arrays.asList((Object[]) value) : (Iterable<?>) value;
        for (Object item : items) {
            result.add(args.length == 1 ? cast(item, args[0]) : item);
        }
        return result;
    }

    private static <T> T bean(Map<String, Object> values, Class<T> type) {
        T bean = newInstance(type);
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            String key = entry.getKey();
            if (key == null || key.isEmpty()) {
                continue;
            }
            try {
                // Only the key with its first letter raised is tried as a setter, then an exact
                // public field. A key such as user_name, or one in other case, is dropped.
                // fastjson's smart match ignores case, underscores and dashes.
                Method setter = setter(type, "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1));
                if (setter != null) {
                    setter.invoke(bean, (Object) cast(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = type.getField(key);
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    Object fieldValue = cast(entry.getValue(), field.getGenericType());
                    if (fieldValue != null || !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(bean, fieldValue);
                    }
                }
            } catch (NoSuchFieldException ignore) {
                // fastjson skips keys the bean has no place for
            } catch (ReflectiveOperationException e) {
                throw new JSONException("can not set " + key + " of " + type.getName(), e);
            }
        }
        return bean;
    }

    private static Method setter(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JSONException("can not create " + type.getName(), e);
        }
    }

    /**
     * An object met twice is written in full each time, and a cycle recurses until the stack
     * overflows. fastjson by default writes a $ref for a repeated reference instead.
     */
    private static void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof String || value instanceof Character || value instanceof Enum) {
            writer.value(value instanceof Enum ? ((Enum<?>) value).name() : value.toString());
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Date) {
            writer.value(((Date) value).getTime());
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() != null) {
                    writer.name(String.valueOf(entry.getKey()));
                    write(writer, entry.getValue());
                }
            }
            writer.endObject();
        } else if (value instanceof Collection || value.getClass().isArray()) {
            writer.beginArray();
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    write(writer, item);
                }
            } else {
                for (int i = 0; i < Array.getLength(value); i++) {
                    write(writer, Array.get(value, i));
                }
            }
            writer.endArray();
        } else {
            writeBean(writer, value);
        }
    }

    private static void writeBean(JsonWriter writer, Object bean) throws IOException {
        writer.beginObject();
        Set<String> written = new HashSet<>();
        try {
            for (Method method : bean.getClass().getMethods()) {
                String name = method.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") && method.getReturnType() == boolean.class ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || method.getParameterTypes().length != 0
                        || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                method.setAccessible(true);
                Object value = method.invoke(bean);
                String key = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
                if (value != null && written.add(key)) {
                    writer.name(key);
                    write(writer, value);
                }
            }
            for (Field field : bean.getClass().getFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    if (value != null && written.add(field.getName())) {
                        writer.name(field.getName());
                        write(writer, value);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new JSONException("can not write " + bean.getClass().getName(), e);
        }
        writer.endObject();
    }
}
