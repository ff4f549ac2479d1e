/*
 * Values are kept in memory in insertion order and converted through Gson both ways. CharSequence
 * values are stored as String, JSON arrays become Lists and JSON null becomes null.
 */
package com.gigya.socialize;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Gigya's JSON object: named values (strings, numbers, booleans, nested objects and
 * lists), read and written by key and turned into JSON text.
 */
public class GSObject {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public GSObject() {
    }

    /**
     * Parses a JSON object; nested objects become GSObjects.
     */
    public GSObject(String json) {
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            values.put(entry.getKey(), fromJson(entry.getValue()));
        }
    }

    public void put(String key, Object value) {
        values.put(key, value instanceof CharSequence ? value.toString() : value);
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public Object get(String key, Object defaultValue) {
        return values.containsKey(key) ? values.get(key) : defaultValue;
    }

    /**
     * The value as text; a nested object as its JSON.
     */
    public String getString(String key) throws GSKeyNotFoundException {
        if (!values.containsKey(key)) {
            throw new GSKeyNotFoundException("GSObject does not contain a value for key " + key);
        }
        return asString(values.get(key));
    }

    public String getString(String key, String defaultValue) {
        Object value = values.get(key);
        // A key stored with a null value gives the default here, the same as a missing key.
        return value != null ? asString(value) : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            // Text that is not an integer gives the default instead of throwing.
            return value != null ? Integer.parseInt(value.toString()) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String toJsonString() {
        return toJson(this).toString();
    }

    @Override
    public String toString() {
        return toJsonString();
    }

    private static String asString(Object value) {
        return value instanceof GSObject ? ((GSObject) value).toJsonString() : String.valueOf(value);
    }

    private static Object fromJson(JsonElement element) {
        if (element.isJsonObject()) {
            return new GSObject(element.toString());
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(fromJson(item));
            }
            return list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        return primitive.isNumber() ? primitive.getAsNumber() : primitive.getAsString();
    }

    private static JsonElement toJson(Object value) {
        if (value instanceof GSObject) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, Object> entry : ((GSObject) value).values.entrySet()) {
                object.add(entry.getKey(), toJson(entry.getValue()));
            }
            return object;
        }
        if (value instanceof List) {
            JsonArray array = new JsonArray();
            for (Object item : (List<?>) value) {
                array.add(toJson(item));
            }
            return array;
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value.toString());
    }
}
