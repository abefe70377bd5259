// Stand-in for the app's backend: subjective cases and teacher correction (kemu, zhuguanti, submitSubjectiveAnswer,
// requestCorrection, removeCorrection, subjectiveCorrectionList, getCategories, getCategoryQuestions, getCorrectionList).
// Answers are kept in Db "subjectiveRecords" (stated "0" answered, "1" 待批改, "2" graded); grades come from the data or the teacher's
// teacherCorrect (the outside world; tests call it).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SubjectiveApi {
    static void register(Map<String, Handler> routes) {
        routes.put("kemu", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : Db.list("subjectClasses")) {
                int n = 0;
                for (JsonElement t : Db.list("cases")) if (same(t, c, "classId")) n++;
                list.add(Db.obj("classId", Db.str(c.getAsJsonObject(), "classId"), "name", Db.str(c.getAsJsonObject(), "name"), "count", "" + n));
            }
            return list;
        });
        routes.put("zhuguanti", r -> {
            Db.member(r.i("memberId"));
            JsonArray list = new JsonArray();
            for (JsonElement t : Db.list("cases")) {
                if (!Db.str(t.getAsJsonObject(), "classId").equals(r.s("classId"))) continue;
                List<JsonObject> mine = records(r.i("memberId"), Db.str(t.getAsJsonObject(), "topicId"), null);
                JsonObject q = row(t.getAsJsonObject(), mine.isEmpty() ? null : mine.get(0));
                q.add("question_answer_pairs", q.remove("question_answer"));
                list.add(q);
            }
            return Db.obj("content", list, "list", list, "count", list.size());
        });
        routes.put("submitsubjectiveanswer", r -> {
            Db.member(r.i("memberId"));
            if (Db.find("cases", "topicId", r.s("topicId")) == null) throw new ApiError("题目不存在");
            if (r.s("answer").trim().isEmpty()) throw new ApiError("请先作答");
            JsonArray answers;
            try { // the answers in question order as a JSON array, or one plain text
                answers = JsonParser.parseString(r.s("answer")).getAsJsonArray();
            } catch (Exception e) {
                answers = new JsonArray();
                answers.add(r.s("answer"));
            }
            List<JsonObject> mine = records(r.i("memberId"), r.s("topicId"), null);
            JsonObject rec = mine.isEmpty() || !Db.str(mine.get(0), "stated").equals("0") ? null : mine.get(0);
            if (rec == null) {
                rec = Db.obj("oldId", Db.nextId("subjective"), "memberId", r.i("memberId"), "topicId", r.s("topicId"), "stated", "0",
                        "stated_score", "", "stated_content", "");
                Db.list("subjectiveRecords").add(rec);
            }
            rec.add("answers", answers);
            rec.addProperty("addtime", Db.now());
            return new String[0];
        });
        routes.put("requestcorrection", r -> {
            List<JsonObject> mine = records(r.i("memberId"), r.s("topicId"), null);
            if (mine.isEmpty()) throw new ApiError("请先作答");
            JsonObject rec = mine.get(0);
            if (Db.str(rec, "stated").equals("1")) throw new ApiError("已申请批改，请等待老师批改");
            if (Db.str(rec, "stated").equals("2")) throw new ApiError("该答案已批改，请重新作答后再申请");
            rec.addProperty("stated", "1");
            rec.addProperty("addtime", Db.now());
            return new String[0];
        });
        routes.put("removecorrection", r -> {
            JsonObject rec = Db.find("subjectiveRecords", "oldId", r.s("oldId"));
            if (rec == null) throw new ApiError("记录不存在");
            Db.list("subjectiveRecords").remove(rec);
            return new String[0];
        });
        // The teacher's side, which the app never calls: grades the member's pending answer to a case.
        routes.put("teachercorrect", r -> {
            List<JsonObject> mine = records(r.i("memberId"), r.s("topicId"), null);
            if (mine.isEmpty() || !Db.str(mine.get(0), "stated").equals("1")) throw new ApiError("没有待批改的答案");
            mine.get(0).addProperty("stated", "2");
            mine.get(0).addProperty("stated_score", r.s("score"));
            mine.get(0).addProperty("stated_content", r.s("content"));
            return new String[0];
        });
        routes.put("subjectivecorrectionlist", r -> rows(r, null));
        routes.put("getcategoryquestions", r -> rows(r, r.s("classId")));
        routes.put("getcategories", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : Db.list("subjectClasses")) {
                int n = records(r.i("memberId"), null, Db.str(c.getAsJsonObject(), "classId")).size();
                if (n > 0) list.add(Db.obj("classId", Db.str(c.getAsJsonObject(), "classId"), "name", Db.str(c.getAsJsonObject(), "name"), "count", "" + n));
            }
            return list;
        });
        routes.put("getcorrectionlist", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : Db.list("subjectClasses")) {
                JsonArray rows = new JsonArray();
                for (JsonObject rec : records(r.i("memberId"), null, Db.str(c.getAsJsonObject(), "classId"))) rows.add(row(null, rec));
                if (rows.size() > 0) list.add(Db.obj("categoryName", Db.str(c.getAsJsonObject(), "name"), "questionData", rows));
            }
            return list;
        });
    }

    /** The member's records (of one case and/or one subject when given), newest first. */
    private static List<JsonObject> records(int memberId, String topicId, String classId) throws ApiError {
        Db.member(memberId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Db.list("subjectiveRecords")) {
            JsonObject rec = e.getAsJsonObject(), c = Db.find("cases", "topicId", Db.str(rec, "topicId"));
            if (Db.num(rec, "memberId") == memberId && c != null && (topicId == null || topicId.equals(Db.str(rec, "topicId")))
                    && (classId == null || classId.equals(Db.str(c, "classId")))) out.add(rec);
        }
        out.sort((a, b) -> a.get("addtime").equals(b.get("addtime")) ? Db.num(b, "oldId") - Db.num(a, "oldId")
                : Db.str(b, "addtime").compareTo(Db.str(a, "addtime")));
        return out;
    }

    private static JsonObject rows(Req r, String classId) throws ApiError {
        JsonArray all = new JsonArray();
        for (JsonObject rec : records(r.i("memberId"), null, classId)) all.add(row(null, rec));
        return Db.obj("list", Db.page(all, r.i("page"), r.i("limit")), "count", all.size());
    }

    /** A case (found from the record when null) as ZhuguantiBean, with the record's answers and correction state. */
    private static JsonObject row(JsonObject c, JsonObject rec) {
        if (c == null) c = Db.find("cases", "topicId", Db.str(rec, "topicId"));
        JsonArray qa = new JsonArray(), answers = rec == null ? new JsonArray() : rec.getAsJsonArray("answers");
        StringBuilder mine = new StringBuilder(), ref = new StringBuilder();
        JsonArray qs = c.getAsJsonArray("questions");
        for (int k = 0; k < qs.size(); k++) {
            JsonObject q = qs.get(k).getAsJsonObject();
            String a = k < answers.size() ? answers.get(k).getAsString() : "";
            qa.add(Db.obj("question", Db.str(q, "question"), "standardAnswer", Db.str(q, "standardAnswer"), "userAnswer", a));
            mine.append(k > 0 ? "\n" : "").append(k + 1).append(". ").append(a);
            ref.append(k > 0 ? "\n" : "").append(k + 1).append(". ").append(Db.str(q, "standardAnswer"));
        }
        JsonObject o = Db.obj("topicId", Db.str(c, "topicId"), "title", Db.str(c, "title"), "subjective_answer", Db.str(c, "subjective_answer"),
                "question_answer", qa, "referenceAnswer", ref.toString(), "userAnswer", rec == null ? "" : mine.toString());
        if (rec != null) {
            for (String k : new String[]{"oldId", "stated", "stated_score", "stated_content", "addtime", "memberId"}) o.addProperty(k, Db.str(rec, k));
        }
        return o;
    }

    private static boolean same(JsonElement a, JsonElement b, String field) {
        return Db.str(a.getAsJsonObject(), field).equals(Db.str(b.getAsJsonObject(), field));
    }
}
