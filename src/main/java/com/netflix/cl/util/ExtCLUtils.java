/*
 * Helpers of the client-logging model: put a value into an event's JSON (left out when null;
 * model objects, enums, arrays and collections written in JSON form) and turn a throwable into an
 * Error.
 */
package com.netflix.cl.util;

import android.util.Log;

import com.netflix.cl.model.Error;
import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.model.TrackingInfo;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A static holder with a private constructor, so it is never instantiated.
 */
public final class ExtCLUtils {
    private ExtCLUtils() {
    }

    /**
     * The string is stored as given, with no conversion. A null value skips the put, so no JSON
     * null is written and any existing value under that name stays.
     */
    public static void addStringToJson(JSONObject json, String name, String value) throws JSONException {
        if (value != null) {
            json.put(name, value);
        }
    }

    /**
     * Because of this null check, toJsonValue's JSONObject.NULL branch is reached only for nested
     * nulls, such as an array element or a map value.
     */
    public static void addObjectToJson(JSONObject json, String name, Object value) throws JSONException {
        if (value != null) {
            json.put(name, toJsonValue(value));
        }
    }

    /**
     * The checks run in order and the first match wins. For example, a List of [SlotStatus.local,
     * 3, null] becomes the JSONArray ["local",3,null].
     */
    public static Object toJsonValue(Object value) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof JsonSerializer) {
            return ((JsonSerializer) value).toJSONObject();
        }
        if (value instanceof TrackingInfo) {
            return ((TrackingInfo) value).toJSONObject();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Object[]) {
            JSONArray array = new JSONArray();
            for (Object item : (Object[]) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys are built with String.valueOf, so a null key becomes "null". Two keys with
                // the same text collide, and the one met later in iteration order wins.
                object.put(String.valueOf(entry.getKey()), toJsonValue(entry.getValue()));
            }
            return object;
        }
        if (value instanceof JSONObject || value instanceof JSONArray || value instanceof Number
                || value instanceof Boolean || value instanceof String) {
            return value;
        }
        // This is the fallback for any remaining type. For example, the Character 'x' becomes the
        // string "x".
        return String.valueOf(value);
    }

    public static Error toError(String source, Throwable throwable) {
        return toError(source, null, throwable);
    }

    /**
     * The method walks the cause chain by recursion. Each Error gets the same source, the
     * throwable's class name, its message and its stack trace text, and nests the Error built for
     * getCause() with a null message. The recursion ends when a cause is null.
     */
    public static Error toError(String source, String message, Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        return new Error(source, message, throwable.getClass().getName(), throwable.getMessage(),
                Log.getStackTraceString(throwable), toError(source, null, throwable.getCause()));
    }
}
