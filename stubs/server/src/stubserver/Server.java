// Stand-in for the app's backend server (which cannot be had): serves the app's API (AES-encrypted args, JSON replies),
// the Hfive HTML pages and stored uploads on http://127.0.0.1:<port>/, from the in-memory data of Db.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Server {
    static final Map<String, Handler> routes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private static HttpServer server;

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18086);
        System.out.println("stubserver listening on http://127.0.0.1:" + server.getAddress().getPort() + "/EE/api.php/");
    }

    /** Starts the server once per JVM (also across class loaders, e.g. test sandboxes); later calls do nothing. */
    public static synchronized void start(int port) {
        if (server != null || System.getProperties().putIfAbsent("stubserver.started", "" + port) != null) return;
        try {
            Db.load();
            AccountApi.register(routes);
            HomeApi.register(routes);
            PayApi.register(routes);
            SubjectiveApi.register(routes);
            QuestionApi.register(routes);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", Server::serve);
            server.start();
        } catch (Exception e) {
            System.getProperties().remove("stubserver.started");
            throw new RuntimeException(e);
        }
    }

    private static synchronized void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/EE/api.php/Api/")) {
                send(ex, 200, "application/json; charset=utf-8", api(path.substring(16), ex, body).toString());
            } else if (path.startsWith("/EE/api.php/Hfive/")) {
                send(ex, 200, "text/html; charset=utf-8", HomeApi.page(path.substring(18), query(ex.getRequestURI().getRawQuery())));
            } else if (path.startsWith("/uploads/") && Db.uploads.containsKey(path.substring(9))) {
                send(ex, 200, "application/octet-stream", Db.uploads.get(path.substring(9)));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
            } catch (Exception ignored) {
                // the reply had begun
            }
        } finally {
            ex.close();
        }
    }

    private static JsonObject api(String name, HttpExchange ex, byte[] body) {
        JsonObject reply = new JsonObject();
        try {
            Handler h = routes.get(name);
            if (h == null) throw new ApiError(404, "接口不存在");
            Map<String, String> fields = query(ex.getRequestURI().getRawQuery());
            Map<String, Upload> files = new HashMap<>();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.contains("multipart/")) {
                multipart(body, type, fields, files);
            } else if (type.contains("urlencoded") || text.startsWith("args=")) {
                fields.putAll(query(text));
            } else if (!text.trim().isEmpty()) {
                fields.put("args", text.trim());
            }
            String args = fields.get("args");
            Object datas = h.handle(new Req(args == null || args.trim().isEmpty() ? new JsonObject() : parseArgs(args), files));
            reply.addProperty("code", 200);
            reply.addProperty("message", "ok");
            reply.add("datas", Db.GSON.toJsonTree(datas));
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("message", e.getMessage());
            reply.add("datas", null);
        } catch (Exception e) {
            e.printStackTrace();
            reply.addProperty("code", 500);
            reply.addProperty("message", String.valueOf(e.getMessage()));
            reply.add("datas", null);
        }
        return reply;
    }

    /** Base64 (spaces back to '+') -> AES -> JSON object. */
    static JsonObject parseArgs(String cipher) throws ApiError {
        try {
            JsonElement e = JsonParser.parseString(new String(crypt(Cipher.DECRYPT_MODE,
                    Base64.getMimeDecoder().decode(cipher.trim().replace(' ', '+'))), StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            throw new ApiError("参数错误");
        }
    }

    /** The protocol's args cipher of a JSON text (Base64 without line breaks). */
    static String encrypt(String json) throws Exception {
        return Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, json.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] crypt(int mode, byte[] in) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec("LawTestAesKey016".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("LawTestAesIv0016".getBytes(StandardCharsets.UTF_8)));
        return c.doFinal(in);
    }

    static Map<String, String> query(String raw) throws Exception {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    private static void multipart(byte[] body, String type, Map<String, String> fields, Map<String, Upload> files) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2, next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (n.find()) {
                    if (f.find()) files.put(n.group(1), new Upload(f.group(1), data));
                    else fields.put(n.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, Object body) throws Exception {
        byte[] b = body instanceof byte[] ? (byte[]) body : String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
