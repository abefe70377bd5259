// Stand-in for the app's backend: the papers of the question bank (stubs/server/data/questions.json): computer-based
// mock papers (machines, paperesId), simulated exams (simulations, simulationId), past papers by year (years -> papers,
// papersId) and the past-paper questions by subject.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class PaperApi {
    /** id field -> list of Db.data that holds papers of that kind. */
    static final String[][] KINDS = {{"papersId", "papers"}, {"paperesId", "machines"}, {"simulationId", "simulations"}};

    static void register(Map<String, Handler> routes) {
        routes.put("machine", r -> rows("machines", null));
        routes.put("simulation", r -> rows("simulations", null));
        routes.put("papers", r -> rows("papers", r.s("paperId")));
        routes.put("paper", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject y : QuestionApi.objs(Db.list("years"))) {
                out.add(Db.obj("paperId", Db.str(y, "paperId"), "name", Db.str(y, "name"), "status", Db.str(y, "status"), "addtime", Db.str(y, "addtime")));
            }
            return out;
        });
        routes.put("testmachine", r -> questions(paper(1, r.s("paperesId")), r.i("memberId")));
        routes.put("testsimulation", r -> questions(paper(2, r.s("simulationId")), r.i("memberId")));
        routes.put("testexam", r -> questions(paper(0, r.s("papersId")), r.i("memberId")));
        routes.put("exam", r -> QuestionApi.subjects(PaperApi::real));
        routes.put("testclassexam", r -> {
            JsonArray content = new JsonArray();
            for (JsonObject q : QuestionApi.bank(q -> real(q) && QuestionApi.subjectId(q).equals(r.s("classId")))) {
                content.add(QuestionApi.every(q, r.i("memberId"), false));
            }
            return QuestionApi.arr("content", content, content.size());
        });
    }

    /** The paper of KINDS[kind] with that id. */
    static JsonObject paper(int kind, String id) throws ApiError {
        JsonObject p = Db.find(KINDS[kind][1], KINDS[kind][0], id);
        if (p == null) throw new ApiError("试卷不存在");
        return p;
    }

    /** A question that appears in a past paper. */
    private static boolean real(JsonObject q) {
        for (JsonElement p : Db.list("papers")) {
            if (p.getAsJsonObject().getAsJsonArray("topics").contains(q.get("topicId"))) return true;
        }
        return false;
    }

    /** JiKaoBean / ZhenTiBean rows: the papers (of one year when paperId is set) with their sizes and times sat. */
    private static JsonArray rows(String key, String paperId) {
        JsonArray out = new JsonArray();
        for (JsonObject p : QuestionApi.objs(Db.list(key))) {
            if (paperId != null && !Db.str(p, "paperId").equals(paperId)) continue;
            JsonObject row = p.deepCopy();
            row.remove("topics");
            row.addProperty("num", String.valueOf(p.getAsJsonArray("topics").size()));
            int sat = 0;
            for (JsonObject k : QuestionApi.objs(Db.list("marks"))) {
                for (String[] kind : KINDS) sat += !Db.str(p, kind[0]).isEmpty() && Db.str(p, kind[0]).equals(Db.str(k, kind[0])) ? 1 : 0;
            }
            row.addProperty("dianji", String.valueOf(sat));
            out.add(row);
        }
        return out;
    }

    private static JsonObject questions(JsonObject paper, int m) throws ApiError {
        JsonArray content = new JsonArray();
        for (JsonElement id : paper.getAsJsonArray("topics")) content.add(QuestionApi.every(QuestionApi.topic(id.getAsString()), m, false));
        return QuestionApi.arr("content", content, content.size());
    }
}
