/*
 * Part of the stand-in server: its in-memory state, seeded from every JSON file of
 * stubs/server/data (top-level arrays of the same name are joined, objects merged).
 */
package com.belvitia.xinhai.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

public class State {

    private final JsonObject root = new JsonObject();
    /** Files served as they are, by path (uploads, the update's apk). */
    public final Map<String, byte[]> files = new java.util.HashMap<>();
    private int lastId = 100000;

    State() {
        try {
            URL dir = State.class.getClassLoader().getResource("stubdata");
            File[] files = new File(dir.toURI()).listFiles((d, name) -> name.endsWith(".json"));
            Arrays.sort(files);
            for (File file : files) {
                try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                    merge(new JsonParser().parse(reader).getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stub seed data", e);
        }
    }

    private void merge(JsonObject seed) {
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            JsonElement old = root.get(entry.getKey());
            if (old != null && old.isJsonArray() && entry.getValue().isJsonArray()) {
                old.getAsJsonArray().addAll(entry.getValue().getAsJsonArray());
            } else if (old != null && old.isJsonObject() && entry.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : entry.getValue().getAsJsonObject().entrySet()) {
                    old.getAsJsonObject().add(e.getKey(), e.getValue());
                }
            } else {
                root.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /** The named top-level array (created empty when the seed has none). */
    public JsonArray list(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    public JsonObject object(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** The first element of the array whose field equals the value (compared as strings), or null. */
    public static JsonObject find(JsonArray array, String field, Object value) {
        for (JsonElement e : array) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Elements from..from+size of the array (a page), as a new array. */
    public static JsonArray page(JsonArray array, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(array.size(), page * size); i++) {
            out.add(array.get(i));
        }
        return out;
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    public JsonObject userByToken(String token) {
        return find(list("users"), "token", token);
    }

    /** Starts a session for the user: a new token, and the user as the app reads it. */
    public JsonObject login(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString());
        JsonObject answer = user.deepCopy();
        answer.remove("password");
        return answer;
    }

}
