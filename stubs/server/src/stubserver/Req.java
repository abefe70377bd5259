// Stand-in for the app's backend: one decrypted request (the args JSON and any uploaded files).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class Req {
    final JsonObject args;
    final Map<String, Upload> files;

    Req(JsonObject args, Map<String, Upload> files) {
        this.args = args == null ? new JsonObject() : args;
        this.files = files == null ? new HashMap<>() : files;
        // ReDianActivity sends the member id as "menberId"
        if (!has("memberId") && has("menberId")) this.args.add("memberId", this.args.get("menberId"));
    }

    boolean has(String key) {
        JsonElement e = args.get(key);
        return e != null && !e.isJsonNull();
    }

    /** Numbers and numeric strings; 0 when missing or not a number. */
    int i(String key) {
        String v = s(key).trim();
        try {
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "" when missing. */
    String s(String key) {
        if (!has(key)) return "";
        JsonElement e = args.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
