// Stand-in for the app's backend: the question bank (stubs/server/data/questions.json: subjects -> chapters -> sections
// -> questions) and what members do with it: chapter practice and its progress, random practice, the daily question,
// collections, the error book, hot and error-prone questions, shares, error reports, contributed questions and the
// photo search (tesseract OCR). Papers are in PaperApi, answers/reports/history in RecordApi. Member state lives in
// Db.data under "answers", "wrongs", "collects", "bars", "oldoptions", "marks", "reports" and "contributed".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

class QuestionApi {
    private static final String[] LIMIT = {null, "simulation", "bar", "papers"}; // limit type -> member counter

    static void register(Map<String, Handler> routes) {
        PaperApi.register(routes);
        RecordApi.register(routes);
        routes.put("typea", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : objs(Db.list("subjects"))) out.add(Db.obj("name", Db.str(s, "name"), "classId", Db.str(s, "classId")));
            return out;
        });
        routes.put("typebc", r -> {
            JsonObject s = Db.find("subjects", "classId", r.s("classId"));
            JsonArray out = new JsonArray();
            for (JsonObject c : s == null ? new ArrayList<JsonObject>() : objs(s.getAsJsonArray("chapters"))) {
                JsonArray son = new JsonArray();
                int all = 0;
                for (JsonObject x : objs(c.getAsJsonArray("sections"))) {
                    int n = bank(q -> Db.str(q, "classId").equals(Db.str(x, "classId"))).size();
                    all += n;
                    son.add(Db.obj("name", Db.str(x, "name"), "classId", Db.str(x, "classId"), "count", String.valueOf(n)));
                }
                out.add(group(c, all, "son", son));
            }
            return out;
        });
        routes.put("bar", r -> {
            int m = r.i("memberId");
            JsonArray content = new JsonArray();
            for (JsonObject q : bank(q -> Db.str(q, "classId").equals(r.s("classId")))) content.add(every(q, m, true));
            JsonObject bar = bar(m, r.s("classId"));
            JsonObject out = arr("content", content, content.size());
            out.addProperty("orders", bar == null ? 0 : Db.num(bar, "orders"));
            return out;
        });
        routes.put("addbarrecord", r -> {
            Db.member(r.i("memberId"));
            JsonObject bar = bar(r.i("memberId"), r.s("barId"));
            if (bar == null) Db.list("bars").add(bar = Db.obj("memberId", r.i("memberId"), "barId", r.s("barId")));
            bar.addProperty("orders", r.i("orders"));
            return new String[0];
        });
        routes.put("clear_bar", r -> {
            Db.member(r.i("memberId"));
            removeAll("bars", r.i("memberId"), null);
            JsonObject old = map("oldoptions");
            for (String k : new ArrayList<>(old.keySet())) if (k.startsWith(r.i("memberId") + "_")) old.remove(k);
            return new String[0];
        });
        routes.put("limit", r -> {
            JsonObject m = Db.member(r.i("memberId"));
            int type = r.i("type");
            if (type < 1 || type >= LIMIT.length) throw new ApiError("类型错误");
            m.addProperty(LIMIT[type], Db.num(m, LIMIT[type]) + 1);
            return new String[0];
        });
        routes.put("randomtype", r -> subjects(q -> true));
        routes.put("test_random", r -> random(r, q -> true));
        routes.put("test_randomtype", r -> random(r, q -> subjectId(q).equals(r.s("classId"))));
        routes.put("every", r -> {
            JsonArray daily = Db.list("daily");
            return every(topic(daily.get((int) (LocalDate.now().toEpochDay() % daily.size())).getAsString()), r.i("memberId"), false);
        });
        routes.put("testone", r -> every(topic(r.s("topicId")), r.i("memberId"), false));
        routes.put("collect", r -> {
            Db.member(r.i("memberId"));
            if (r.s("topicId").isEmpty()) throw new ApiError("题目不存在");
            if (r.i("type") == 1 && find("collects", r.i("memberId"), r.s("topicId")) == null) {
                Db.list("collects").add(Db.obj("memberId", r.i("memberId"), "topicId", r.s("topicId"), "addtime", Db.now()));
            } else if (r.i("type") != 1) {
                removeAll("collects", r.i("memberId"), r.s("topicId"));
            }
            return new String[0];
        });
        routes.put("types", r -> groups(records("collects", r.i("memberId")), "son", QuestionApi::row));
        routes.put("error", r -> groups(records("wrongs", r.i("memberId")), "son", QuestionApi::row));
        routes.put("timed", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : newest(records("wrongs", r.i("memberId")))) {
                JsonObject row = row(topic(Db.str(w, "topicId")));
                row.addProperty("addtime", Db.str(w, "addtime"));
                rows.add(row);
            }
            return arr("content", Db.page(rows, r.i("p"), r.i("pages")), rows.size());
        });
        routes.put("del_error", r -> {
            Db.member(r.i("memberId"));
            removeAll("wrongs", r.i("memberId"), r.s("topicId"));
            return new String[0];
        });
        routes.put("hot", r -> { // the most collected questions of each subject
            List<JsonObject> qs = bank(q -> count("collects", q) > 0);
            qs.sort((a, b) -> count("collects", b) - count("collects", a));
            return groups(qs, "topic", q -> Db.obj("topicId", Db.str(q, "topicId"), "title", Db.str(q, "title"),
                    "collect", String.valueOf(count("collects", q))));
        });
        routes.put("easymistake", r -> { // the questions most often answered wrong, by error rate
            List<JsonObject> qs = bank(q -> stats(q)[0] > stats(q)[1]);
            qs.sort((a, b) -> Double.compare(errorRate(b), errorRate(a)));
            return groups(qs, "son", q -> {
                JsonObject row = row(q);
                row.addProperty("lvs", "错误率" + Math.round(errorRate(q))); // the app adds the "%"
                return row;
            });
        });
        routes.put("stshare", r -> {
            JsonObject q = topic(r.s("topicId"));
            return share("法考练习 · " + subjectName(q) + "题目分享", Db.str(q, "title"));
        });
        routes.put("xtshare", r -> share("我在法考练习完成了" + r.s("end") + "道题",
                "答对" + r.s("rights") + "道，正确率" + r.s("right") + "%，错误率" + r.s("error") + "%"));
        routes.put("report", r -> {
            Db.member(r.i("memberId"));
            if (r.s("type").isEmpty()) throw new ApiError("请选择错误类型");
            Db.list("reports").add(Db.obj("reportId", Db.nextId("report"), "memberId", r.i("memberId"), "topicId", r.s("topicId"),
                    "type", r.s("type"), "content", r.s("content"), "addtime", Db.now()));
            return new String[0];
        });
        routes.put("addtopic", r -> { // kept for review ("status" 0); testone can show it by its topicId
            Db.member(r.i("memberId"));
            if (r.s("title").isEmpty() && !r.files.containsKey("img")) throw new ApiError("请输入题目");
            if (r.s("anoption").isEmpty()) throw new ApiError("请选择答案");
            JsonArray options = new JsonArray(), imgs = new JsonArray();
            for (char c = 'A'; c <= 'G'; c++) {
                if (r.s("option" + c).isEmpty() && !r.files.containsKey("img" + c)) continue;
                options.add(r.s("option" + c));
                imgs.add(upload(r, "img" + c));
            }
            JsonObject q = Db.obj("topicId", String.valueOf(Db.nextId("topic")), "classId", "", "type", r.i("type"),
                    "title", r.s("title"), "img", upload(r, "img"), "options", options, "optionImgs", imgs, "anoption", r.s("anoption"),
                    "answer", r.s("answer"), "animg", upload(r, "animg"), "memberId", r.i("memberId"), "status", "0", "addtime", Db.now());
            Db.list("contributed").add(q);
            return new String[0];
        });
        routes.put("ceshi", r -> { // photo search: the bank's questions whose stems share most characters with the photo's text
            Upload img = r.files.get("img");
            Set<Integer> seen = chars(img == null ? "" : ocr(img.data));
            List<JsonObject> hits = new ArrayList<>();
            if (seen.size() >= 2) {
                hits = bank(q -> overlap(q, seen) >= 0.5);
                hits.sort((a, b) -> Double.compare(overlap(b, seen), overlap(a, seen)));
            }
            JsonArray content = new JsonArray();
            for (JsonObject q : hits.subList(0, Math.min(5, hits.size()))) content.add(every(q, r.i("memberId"), false));
            return arr("content", content, content.size());
        });
    }

    // ---- the bank ----

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    /** The bank's questions (not the contributed ones) that match. */
    static List<JsonObject> bank(java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : objs(Db.list("questions"))) if (p.test(q)) out.add(q);
        return out;
    }

    /** A bank or contributed question. */
    static JsonObject topic(String id) throws ApiError {
        JsonObject q = Db.find("questions", "topicId", id);
        if (q == null) q = Db.find("contributed", "topicId", id);
        if (q == null) throw new ApiError("题目不存在");
        return q;
    }

    /** The bank question of a record, or null (a collected subjective case, a contributed question). */
    private static JsonObject inBank(JsonObject record) {
        return record.has("title") ? record : Db.find("questions", "topicId", Db.str(record, "topicId"));
    }

    /** The subject a question's section belongs to, or null (contributed questions). */
    static JsonObject subject(JsonObject q) {
        for (JsonObject s : objs(Db.list("subjects")))
            for (JsonObject c : objs(s.getAsJsonArray("chapters")))
                for (JsonObject x : objs(c.getAsJsonArray("sections")))
                    if (Db.str(x, "classId").equals(Db.str(q, "classId"))) return s;
        return null;
    }

    static String subjectId(JsonObject q) {
        return Db.str(subject(q), "classId");
    }

    static String subjectName(JsonObject q) {
        return Db.str(subject(q), "name");
    }

    /** KeMuBean rows: subjects having questions that match, with their counts. */
    static JsonArray subjects(java.util.function.Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonObject s : objs(Db.list("subjects"))) {
            int n = bank(q -> p.test(q) && subjectId(q).equals(Db.str(s, "classId"))).size();
            if (n > 0) out.add(Db.obj("name", Db.str(s, "name"), "classId", Db.str(s, "classId"), "count", String.valueOf(n)));
        }
        return out;
    }

    /** {times answered, times right} over every member's answers. */
    static int[] stats(JsonObject q) {
        int[] st = new int[2];
        for (JsonObject a : objs(Db.list("answers"))) {
            if (Db.str(a, "topicId").equals(Db.str(q, "topicId"))) {
                st[0]++;
                st[1] += Db.num(a, "status") == 1 ? 1 : 0;
            }
        }
        return st;
    }

    static double errorRate(JsonObject q) {
        int[] st = stats(q);
        return st[0] == 0 ? 0 : (st[0] - st[1]) * 100.0 / st[0];
    }

    /** One question as the app's EveryBean, with its statistics and this member's collection (and, for bar, last answer). */
    static JsonObject every(JsonObject q, int m, boolean withOld) {
        String id = Db.str(q, "topicId"), an = Db.str(q, "anoption");
        JsonArray option = new JsonArray(), texts = q.getAsJsonArray("options"), imgs = q.getAsJsonArray("optionImgs");
        for (int i = 0; i < texts.size(); i++) {
            String letter = String.valueOf((char) ('A' + i));
            option.add(Db.obj("option", letter, "status", ("," + an + ",").contains("," + letter + ",") ? 1 : 0,
                    "writing", texts.get(i).getAsString(), "img", imgs == null ? "" : imgs.get(i).getAsString()));
        }
        int[] st = stats(q);
        return Db.obj("topicId", id, "type", Db.num(q, "type"), "title", Db.str(q, "title"), "img", Db.str(q, "img"),
                "answer", Db.str(q, "answer"), "animg", Db.str(q, "animg"), "anoption", an, "option", option,
                "className", subjectName(q), "source", 0, "typea", "", "finishs", "", "times", String.valueOf(st[0]),
                "right", st[0] == 0 ? 0 : Math.round(st[1] * 1000.0 / st[0]) / 10.0, "collect", String.valueOf(count("collects", q)),
                "collectd", find("collects", m, id) == null ? 0 : 1,
                "oldoption", withOld ? Db.str(map("oldoptions"), m + "_" + id) : "");
    }

    /** ArrayBean: the list under key (content, classed or paper), the others empty. */
    static JsonObject arr(String key, JsonArray list, int count) {
        JsonObject o = Db.obj("count", count, "content", new JsonArray(), "classed", new JsonArray(), "paper", new JsonArray(), "orders", 0);
        o.add(key, list);
        return o;
    }

    /** TypeBBean: name, classId, count and the rows under key (son or topic), the other list empty. */
    private static JsonObject group(JsonObject s, int count, String key, JsonArray rows) {
        JsonObject g = Db.obj("name", Db.str(s, "name"), "classId", Db.str(s, "classId"), "count", String.valueOf(count),
                "son", new JsonArray(), "topic", new JsonArray());
        g.add(key, rows);
        return g;
    }

    /** Questions (or records with a topicId) grouped by subject, in the bank's subject order. */
    private static JsonArray groups(List<JsonObject> items, String key, Function<JsonObject, JsonObject> row) {
        JsonArray out = new JsonArray();
        for (JsonObject s : objs(Db.list("subjects"))) {
            JsonArray rows = new JsonArray();
            for (JsonObject it : items) {
                JsonObject q = inBank(it);
                if (q != null && subjectId(q).equals(Db.str(s, "classId"))) rows.add(row.apply(q));
            }
            if (rows.size() > 0) out.add(group(s, rows.size(), key, rows));
        }
        return out;
    }

    /** TypecBean / TimeErrorBean row of a question. */
    private static JsonObject row(JsonObject q) {
        return Db.obj("topicId", Db.str(q, "topicId"), "title", Db.str(q, "title"), "answer", "正确答案：" + Db.str(q, "anoption"),
                "classId", subjectId(q), "name", subjectName(q));
    }

    private static JsonObject random(Req r, java.util.function.Predicate<JsonObject> p) throws ApiError {
        int num = r.has("num") ? r.i("num") : 20;
        if (num < 1) throw new ApiError("最少选择一道题");
        if (num > 100) throw new ApiError("最多选择100道题");
        List<JsonObject> qs = bank(p);
        Collections.shuffle(qs);
        JsonArray content = new JsonArray();
        for (JsonObject q : qs.subList(0, Math.min(num, qs.size()))) content.add(every(q, r.i("memberId"), false));
        return arr("content", content, content.size());
    }

    static JsonObject share(String title, String content) {
        return Db.obj("title", title, "content", content, "url", Db.str(Db.data, "shareUrl"), "img", "");
    }

    // ---- member records ----

    /** The JsonObject map stored under key. */
    static JsonObject map(String key) {
        if (!Db.data.has(key)) Db.data.add(key, new JsonObject());
        return Db.data.getAsJsonObject(key);
    }

    /** The member's records of list key, oldest first. */
    static List<JsonObject> records(String key, int m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objs(Db.list(key))) if (Db.num(o, "memberId") == m) out.add(o);
        return out;
    }

    static List<JsonObject> newest(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    static JsonObject find(String key, int m, String topicId) {
        for (JsonObject o : records(key, m)) if (Db.str(o, "topicId").equals(topicId)) return o;
        return null;
    }

    /** Removes the member's records of list key (only those of topicId when it is not null). */
    static void removeAll(String key, int m, String topicId) {
        JsonArray list = Db.list(key);
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject o = list.get(i).getAsJsonObject();
            if (Db.num(o, "memberId") == m && (topicId == null || Db.str(o, "topicId").equals(topicId))) list.remove(i);
        }
    }

    private static int count(String key, JsonObject q) {
        int n = 0;
        for (JsonObject o : objs(Db.list(key))) if (Db.str(o, "topicId").equals(Db.str(q, "topicId"))) n++;
        return n;
    }

    private static JsonObject bar(int m, String barId) {
        for (JsonObject b : records("bars", m)) if (Db.str(b, "barId").equals(barId)) return b;
        return null;
    }

    private static String upload(Req r, String part) {
        Upload u = r.files.get(part);
        return u == null || u.data.length == 0 ? "" : Db.saveUpload(u);
    }

    // ---- photo search ----

    /** The photo's text read by tesseract (chi_sim); "" when it cannot be read. */
    private static String ocr(byte[] photo) {
        File f = null, out = null;
        try {
            f = File.createTempFile("ceshi", ".img");
            out = File.createTempFile("ceshi", ".txt");
            Files.write(f.toPath(), photo);
            Process p = new ProcessBuilder("tesseract", f.getPath(), "stdout", "-l", "chi_sim")
                    .redirectOutput(out).redirectError(new File("/dev/null")).start();
            if (!p.waitFor(30, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                return "";
            }
            return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        } finally {
            if (f != null) f.delete();
            if (out != null) out.delete();
        }
    }

    /** The letters, digits and Chinese characters of a text (no spaces or punctuation). */
    private static Set<Integer> chars(String s) {
        Set<Integer> out = new HashSet<>();
        s.codePoints().filter(Character::isLetterOrDigit).forEach(out::add);
        return out;
    }

    /** The share of a stem's characters that the photo's text holds. */
    private static double overlap(JsonObject q, Set<Integer> seen) {
        Set<Integer> stem = chars(Db.str(q, "title"));
        int hit = 0;
        for (int c : stem) hit += seen.contains(c) ? 1 : 0;
        return stem.isEmpty() ? 0 : hit / (double) stem.size();
    }
}
