// Stand-in for the app's backend: what members answered (back), with the error book, the per-question statistics,
// chapter-practice answers, exam reports (mark, marks, dtshare), practice history (annals, annalsd, annal) and the
// study report (myStudy), all computed from the answers recorded here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

class RecordApi {
    static void register(Map<String, Handler> routes) {
        routes.put("back", RecordApi::back);
        routes.put("mark", r -> {
            List<JsonObject> all = QuestionApi.newest(QuestionApi.records("marks", r.i("memberId")));
            return QuestionApi.arr("content", Db.page(all, r.i("p"), r.i("pages")), all.size());
        });
        routes.put("marks", r -> mark(r.s("markId")));
        routes.put("dtshare", r -> {
            JsonObject k = mark(r.s("markId"));
            return QuestionApi.share("我在“" + Db.str(k, "name") + "”中得了" + Db.str(k, "mark") + "分",
                    "总分" + Db.str(k, "allmark") + "分，答对" + Db.str(k, "rights") + "/" + Db.str(k, "zong") + "题，用时" + Db.str(k, "time"));
        });
        routes.put("annals", r -> { // the subjects the member has answered in
            List<JsonObject> answers = QuestionApi.records("answers", r.i("memberId"));
            JsonArray classed = new JsonArray();
            for (JsonObject s : QuestionApi.objs(Db.list("subjects"))) {
                if (answers.stream().anyMatch(a -> Db.str(a, "subject").equals(Db.str(s, "classId")))) {
                    classed.add(Db.obj("name", Db.str(s, "name"), "classId", Db.str(s, "classId")));
                }
            }
            return QuestionApi.arr("classed", classed, classed.size());
        });
        routes.put("annalsd", r -> { // the member's answered questions (of one subject when classId is set), newest first
            List<JsonObject> rows = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (JsonObject a : QuestionApi.newest(QuestionApi.records("answers", r.i("memberId")))) {
                if (!r.s("classId").isEmpty() && !Db.str(a, "subject").equals(r.s("classId")) || !seen.add(Db.str(a, "topicId"))) continue;
                rows.add(Db.obj("topicId", Db.str(a, "topicId"), "title", Db.str(QuestionApi.topic(Db.str(a, "topicId")), "title"),
                        "type", Db.num(a, "type"), "addtime", Db.str(a, "addtime")));
            }
            return QuestionApi.arr("content", Db.page(rows, r.i("p"), r.i("pages")), rows.size());
        });
        routes.put("annal", r -> { // the papers the member has sat (past papers type 1, mock papers type 2)
            JsonArray rows = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonObject k : QuestionApi.newest(QuestionApi.records("marks", r.i("memberId")))) {
                int kind = Db.str(k, "papersId").isEmpty() ? Db.str(k, "paperesId").isEmpty() ? -1 : 1 : 0;
                if (kind < 0 || !seen.add(kind + "_" + Db.str(k, PaperApi.KINDS[kind][0]))) continue;
                JsonObject p = PaperApi.paper(kind, Db.str(k, PaperApi.KINDS[kind][0]));
                rows.add(Db.obj("type", kind + 1, "papersId", Db.str(k, "papersId"), "paperesId", Db.str(k, "paperesId"), "name", Db.str(p, "name"),
                        "timed", Db.str(p, "timed"), "num", String.valueOf(p.getAsJsonArray("topics").size()), "status", Db.str(p, "status")));
            }
            return QuestionApi.arr("paper", rows, rows.size());
        });
        routes.put("myStudy", r -> {
            List<JsonObject> answers = QuestionApi.records("answers", r.i("memberId"));
            JsonArray classes = new JsonArray();
            for (JsonObject s : QuestionApi.objs(Db.list("subjects"))) {
                JsonObject c = study(answers, a -> Db.str(a, "subject").equals(Db.str(s, "classId")));
                c.addProperty("name", Db.str(s, "name"));
                c.addProperty("classId", Db.str(s, "classId"));
                classes.add(c);
            }
            return Db.obj("today", study(answers, a -> Db.str(a, "day").equals(Db.now("yyyy-MM-dd"))), "history", study(answers, a -> true),
                    "classes", classes);
        });
    }

    /**
     * Records answers: json = "[{topicId, status (1 right / 0 wrong), option ("1,3" = A and C, per-question practice only)}]".
     * With papersId/paperesId/simulationId the whole paper is scored (mark = allmark x right / questions of the paper) and
     * kept as a report (markId); otherwise the reply is the practice summary.
     */
    private static Object back(Req r) throws ApiError {
        int m = Db.num(Db.member(r.i("memberId")), "memberId");
        JsonArray items;
        try {
            JsonElement j = r.args.get("json");
            items = (j.isJsonArray() ? j : JsonParser.parseString(j.getAsString())).getAsJsonArray();
        } catch (Exception e) {
            throw new ApiError("参数错误");
        }
        if (items.size() == 0) throw new ApiError("至少做一道题才能交卷");
        JsonObject paper = null;
        for (int kind = 0; kind < PaperApi.KINDS.length && paper == null; kind++) {
            if (!r.s(PaperApi.KINDS[kind][0]).isEmpty()) paper = PaperApi.paper(kind, r.s(PaperApi.KINDS[kind][0]));
        }
        List<JsonObject> qs = new ArrayList<>();
        for (JsonElement e : items) qs.add(QuestionApi.topic(Db.str(e.getAsJsonObject(), "topicId")));
        int rights = 0;
        for (int i = 0; i < qs.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            String id = Db.str(qs.get(i), "topicId"), option = letters(Db.str(item, "option"));
            int status = Db.num(item, "status") == 1 ? 1 : 0;
            rights += paper == null || paper.getAsJsonArray("topics").contains(qs.get(i).get("topicId")) ? status : 0;
            Db.list("answers").add(Db.obj("memberId", m, "topicId", id, "subject", QuestionApi.subjectId(qs.get(i)), "status", status,
                    "option", option, "type", r.i("type"), "types", r.i("types"), "seconds", r.i("totaltime") / (double) qs.size(),
                    "addtime", Db.now(), "day", Db.now("yyyy-MM-dd")));
            if (!option.isEmpty()) QuestionApi.map("oldoptions").addProperty(m + "_" + id, option);
            if (status == 0) {
                QuestionApi.removeAll("wrongs", m, id);
                Db.list("wrongs").add(Db.obj("memberId", m, "topicId", id, "addtime", Db.now()));
            }
        }
        int count = paper == null ? qs.size() : paper.getAsJsonArray("topics").size();
        JsonObject rep = Db.obj("paperesId", r.s("paperesId"), "papersId", r.s("papersId"), "simulationId", r.s("simulationId"),
                "name", Db.str(paper, "name"), "title", "", "rights", String.valueOf(rights), "count", String.valueOf(count),
                "errorlv", String.valueOf(Math.round((count - rights) * 100.0 / count)), "time", r.s("time"),
                "timed", Db.now("yyyy-MM-dd HH:mm"), "allmark", "", "mark", "", "markId", "");
        if (paper != null) {
            double mark = Db.num(paper, "mark") * rights / (double) count;
            rep.addProperty("allmark", Db.str(paper, "mark"));
            rep.addProperty("mark", mark == Math.floor(mark) ? String.valueOf((long) mark) : String.format("%.1f", mark));
            rep.addProperty("markId", String.valueOf(Db.nextId("mark")));
            JsonObject k = rep.deepCopy();
            k.addProperty("memberId", String.valueOf(m));
            k.addProperty("zong", String.valueOf(count));
            k.addProperty("addtime", Db.now());
            Db.list("marks").add(k);
        }
        return rep;
    }

    private static JsonObject mark(String markId) throws ApiError {
        JsonObject k = Db.find("marks", "markId", markId);
        if (k == null) throw new ApiError("报告不存在");
        return k;
    }

    /** "1,3" -> "A,C" (letters stay letters), in order. */
    private static String letters(String option) {
        Set<String> out = new TreeSet<>();
        for (String o : option.split(",")) {
            o = o.trim();
            if (o.matches("\\d+")) out.add(String.valueOf((char) ('A' + Integer.parseInt(o) - 1)));
            else if (!o.isEmpty()) out.add(o.toUpperCase());
        }
        return String.join(",", out);
    }

    /** Study figures of the answers that match: minutes, days, questions done, subjects and the right rate (%). */
    private static JsonObject study(List<JsonObject> answers, Predicate<JsonObject> p) {
        double seconds = 0;
        int done = 0, rights = 0;
        Set<String> days = new HashSet<>(), subjects = new HashSet<>();
        for (JsonObject a : answers) {
            if (!p.test(a)) continue;
            seconds += a.get("seconds").getAsDouble();
            done++;
            rights += Db.num(a, "status");
            days.add(Db.str(a, "day"));
            if (!Db.str(a, "subject").isEmpty()) subjects.add(Db.str(a, "subject"));
        }
        return Db.obj("totaltime", String.valueOf((long) Math.ceil(seconds / 60)), "days", String.valueOf(days.size()),
                "course", String.valueOf(done), "subject", String.valueOf(subjects.size()),
                "totalrights", String.valueOf(done == 0 ? 0 : Math.round(rights * 100.0 / done)));
    }
}
