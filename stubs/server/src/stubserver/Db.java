// Stand-in for the app's backend database: every stubs/server/data/*.json merged into one in-memory JSON object,
// changed in memory while the server runs (never written back).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class Db {
    static final Gson GSON = new Gson();
    static JsonObject data = new JsonObject();
    static final Map<String, byte[]> uploads = new HashMap<>();
    private static final Map<String, Integer> ids = new HashMap<>();

    static void load() throws Exception {
        File[] files = new File(System.getProperty("stubserver.data", "stubs/server/data")).listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IllegalStateException("no data directory");
        Arrays.sort(files);
        for (File f : files) {
            JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) data.add(e.getKey(), e.getValue());
        }
    }

    /** The array stored under key (created empty when missing). */
    static JsonArray list(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    /** The first object of list(key) whose field equals value (compared as text), or null. */
    static JsonObject find(String key, String field, Object value) {
        for (JsonElement e : list(key)) {
            if (str(e.getAsJsonObject(), field).equals(String.valueOf(value))) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject member(int id) throws ApiError {
        JsonObject m = find("members", "memberId", id);
        if (m == null) throw new ApiError("用户不存在");
        return m;
    }

    static JsonObject memberByTel(String tel) {
        return find("members", "tel", tel);
    }

    /** A fresh id of that kind; seeded ids in the data files stay below 1000. */
    static int nextId(String kind) {
        int id = ids.getOrDefault(kind, 1000) + 1;
        ids.put(kind, id);
        return id;
    }

    /** Keeps the bytes in memory and returns the path Server serves them under. */
    static String saveUpload(Upload u) {
        String n = u.fileName == null ? "" : u.fileName.replaceAll("[^A-Za-z0-9._-]", "");
        String name = nextId("upload") + "_" + (n.isEmpty() ? "file" : n);
        uploads.put(name, u.data);
        return "/uploads/" + name;
    }

    /** Page p (1-based; below 1 = 1) of size items (0 or less = all). */
    static JsonArray page(Iterable<? extends JsonElement> all, int p, int size) {
        JsonArray out = new JsonArray();
        int k = 0, from = size <= 0 ? 0 : (Math.max(p, 1) - 1) * size;
        for (JsonElement e : all) {
            if (k++ >= from && (size <= 0 || out.size() < size)) out.add(e);
        }
        return out;
    }

    /** "" when missing or null. */
    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** 0 when missing or not a number. */
    static int num(JsonObject o, String field) {
        try {
            return (int) Double.parseDouble(str(o, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An object from key/value pairs; values go through Gson. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    /** Now as "yyyy-MM-dd HH:mm:ss" (pattern may be given). */
    static String now(String... pattern) {
        return new SimpleDateFormat(pattern.length > 0 ? pattern[0] : "yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
