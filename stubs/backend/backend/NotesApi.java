/*
 * Part of the backend stand-in (see StandInServer): the paths of question bank records: analyses, notes, collections, wrong questions and exam history.
 * The analyses (notes) written by users and their likes are kept here, seeded with other users' analyses
 * from seed/notes.json; collections, wrong answers and
 * paper attempts are read from QuestionBankApi.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.QuestionBankApi.tiku;
import static backend.StandInServer.expired;
import static backend.StandInServer.fail;
import static backend.StandInServer.ok;

public class NotesApi {

    /** An analysis (note) a user wrote on a question, with the users' votes on it. */
    public static class Analysis {
        public String id;
        public String username;
        public String questionId;
        public String content;
        public String createTime;
        /** Voter's user name to 1 (like) or 0 (dislike). */
        public final Map<String, Integer> votes = new LinkedHashMap<>();

        int count(int vote) {
            return Collections.frequency(votes.values(), vote);
        }
    }

    /** A collected or wrongly answered question, with when that happened. */
    private record Marked(String questionId, String time) {
    }

    /** Every analysis, oldest first. */
    public final List<Analysis> analyses = new ArrayList<>();

    private final QuestionBankApi bank;
    private final Store store;
    private final JsonObject seed;
    private final Map<String, JsonObject> authors = new HashMap<>();
    private int nextId = 1;

    NotesApi(StandInServer s) {
        s.notes = this;
        bank = s.questionBank;
        store = s.store;
        seed = s.seed("notes");
        for (JsonElement e : seed.getAsJsonArray("analyses")) {
            JsonObject o = e.getAsJsonObject();
            Analysis a = new Analysis();
            a.id = text(o, "id");
            a.username = text(o, "username");
            a.questionId = text(o, "questionId");
            a.content = text(o, "content");
            a.createTime = text(o, "createTime");
            for (Map.Entry<String, JsonElement> vote : o.getAsJsonObject("votes").entrySet()) {
                a.votes.put(vote.getKey(), vote.getValue().getAsInt());
            }
            analyses.add(a);
        }
        for (JsonElement e : seed.getAsJsonArray("authors")) {
            authors.put(text(e.getAsJsonObject(), "username"), e.getAsJsonObject());
        }

        // The user's own analysis first (the app takes it for the one to edit), then the others' most liked ones.
        s.on("api/Pocket/GetHotQuestionAnalysis", req -> {
            String username = bank.username(req);
            String questionId = req.str("QuestionID");
            List<Analysis> hot = new ArrayList<>();
            List<Analysis> liked = new ArrayList<>();
            for (Analysis a : newestFirst(a -> a.questionId.equals(questionId))) {
                if (a.username.equals(username)) {
                    hot.add(a);
                } else if (a.count(1) > 0) {
                    liked.add(a);
                }
            }
            liked.sort(Comparator.comparingInt((Analysis a) -> a.count(1)).reversed());
            hot.addAll(liked);
            return analysisList(hot.subList(0, Math.min(hot.size(), seed.get("hotCount").getAsInt())), username);
        });

        s.on("api/Pocket/GetPage_QuestionAnalysis", req -> {
            String questionId = str(req, "Query", "QuestionID");
            List<Analysis> all = newestFirst(a -> a.questionId.equals(questionId));
            return analysisList(page(all, num(req, "PageInfo", "CurrentPage", 1), num(req, "PageInfo", "PageSize", 10)), username(req, "Query"));
        });

        s.on("api/Pocket/Insert_QuestionAnalysis", req -> {
            String username = bank.username(req);
            if (username == null) {
                return expired();
            }
            if (!bank.questions.containsKey(req.str("QuestionID"))) {
                return tiku(1, "试题不存在");
            }
            if (blank(req.str("content"))) {
                return tiku(1, "解析内容不能为空");
            }
            Analysis a = new Analysis();
            a.id = "an-" + nextId++;
            a.username = username;
            a.questionId = req.str("QuestionID");
            a.content = req.str("content").trim();
            a.createTime = now();
            analyses.add(a);
            return tiku(0, "发表成功");
        });

        s.on("api/Pocket/Update_QuestionAnalysis", req -> {
            String username = bank.username(req);
            if (username == null) {
                return expired();
            }
            Analysis a = analysis(req.str("ID"));
            if (a == null || !a.username.equals(username)) {
                return tiku(1, "解析不存在");
            }
            if (blank(req.str("content"))) {
                return tiku(1, "解析内容不能为空");
            }
            a.content = req.str("content").trim();
            return tiku(0, "修改成功");
        });

        s.on("api/Pocket/Delete_QuestionAnalysis", req -> {
            String username = bank.username(req);
            if (username == null) {
                return expired();
            }
            Analysis a = analysis(req.str("ID"));
            if (a == null || !a.username.equals(username)) {
                return fail("解析不存在");
            }
            analyses.remove(a);
            return ok(null);
        });

        // action 1 sets the user's vote to ApproveStatus (1 like, 0 dislike); action 0 takes it back.
        s.on("api/Pocket/Approve", req -> {
            String username = bank.username(req);
            if (username == null) {
                return expired();
            }
            Analysis a = analysis(req.str("AnalysisID"));
            Map<String, Object> out;
            if (a == null) {
                out = tiku(1, "解析不存在");
                out.put("Data", false);
                return out;
            }
            if (req.num("action", 1) == 0) {
                a.votes.remove(username);
                out = tiku(0, "已取消");
            } else {
                int vote = req.num("ApproveStatus", 1) == 1 ? 1 : 0;
                a.votes.put(username, vote);
                out = tiku(0, vote == 1 ? "点赞成功" : "已踩");
            }
            out.put("Data", true);
            return out;
        });

        s.on("api/Pocket/GetOne_Question", req -> {
            if (!bank.questions.containsKey(req.str("ID"))) {
                return tiku(1, "试题不存在");
            }
            Map<String, Object> out = tiku(0, "");
            out.put("Data", bank.question(req.str("ID")));
            return out;
        });

        // flag 1: the latest collected questions of the subject; 2: the latest wrongly answered ones.
        s.on("api/Pocket/GetRecently", req -> {
            String subjectId = req.str("SubjectID");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Marked m : marked(bank.username(req), req.num("flag", 1))) {
                if (under(m.questionId(), subjectId)) {
                    JsonObject q = bank.questions.get(m.questionId());
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("QuestionID", m.questionId());
                    item.put("QuestionContent", plain(text(q, "content")));
                    item.put("QuestionType", text(seed.getAsJsonObject("questionTypes"), text(q, "type")));
                    item.put("CollectTime", m.time());
                    item.put("ClassName", name(text(q, "chapterId")));
                    list.add(item);
                }
            }
            return recent(list, "List");
        });

        s.on("api/Pocket/GetRecently_QuestionAnalysis", req -> {
            String username = bank.username(req);
            String subjectId = req.str("SubjectID");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Analysis a : newestFirst(a -> a.username.equals(username) && under(a.questionId, subjectId))) {
                list.add(note(a, username));
            }
            return recent(list, "Data");
        });

        s.on("api/Pocket/GetCategoryGroupCount_Collect", req -> {
            List<String> ids = new ArrayList<>();
            for (Marked m : marked(bank.username(req), 1)) {
                ids.add(m.questionId());
            }
            return groupCounts(req.str("CategoryID"), ids);
        });

        s.on("api/Pocket/GetCategoryGroupCount_UserError", req -> {
            List<String> ids = new ArrayList<>();
            for (Marked m : marked(bank.username(req), 2)) {
                ids.add(m.questionId());
            }
            return groupCounts(req.str("CategoryID"), ids);
        });

        // QueryFlag 1: the user's own notes; 2: the notes the user liked. Counted by note.
        s.on("api/Pocket/GetCategoryGroupCount_QuestionAnalysis", req -> {
            List<String> ids = new ArrayList<>();
            for (Analysis a : notes(bank.username(req), req.num("QueryFlag", 1))) {
                ids.add(a.questionId);
            }
            return groupCounts(req.str("CategoryID"), ids);
        });

        // The first page comes to the TIKU2 host, later pages to the QB one with a trailing slash: one path here.
        s.on("api/Pocket/GetPageQuestion_Collect", req -> questionPage(req, 1));
        s.on("api/Pocket/GetPageQuestion_UserError", req -> questionPage(req, 2));

        s.on("api/Pocket/GetList_QuestionAnalysis", req -> {
            String username = username(req, "Query");
            String classId = str(req, "Query", "ClassId");
            String subjectId = str(req, "Query", "SubjectId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Analysis a : notes(username, num(req, "Query", "QueryFlag", 1))) {
                if (under(a.questionId, subjectId) && under(a.questionId, classId)) {
                    list.add(note(a, username));
                }
            }
            int current = num(req, "PageInfo", "CurrentPage", 1);
            int size = num(req, "PageInfo", "PageSize", 10);
            List<Map<String, Object>> page = page(list, current, size);
            if (page.isEmpty()) {
                return tiku(1, current == 1 ? "暂无笔记" : "没有更多笔记了");
            }
            Map<String, Object> out = tiku(0, "数据获取成功");
            out.put("Data", page);
            out.put("PageInfo", pageInfo(current, size, list.size()));
            return out;
        });

        // The user's attempts at the subject's papers, newest first; a page size of 0 takes the seed's.
        s.on("api/Pocket/GetPaperHistory", req -> {
            String username = username(req, "query");
            String subjectId = str(req, "query", "SubjectID");
            List<Map<String, Object>> list = new ArrayList<>();
            for (QuestionBankApi.PaperHistory h : bank.paperHistories) {
                JsonObject paper = bank.papers.get(h.paperId);
                if (h.username.equals(username) && text(paper, "subjectId").equals(subjectId)) {
                    list.add(0, historyItem(h, paper));
                }
            }
            int current = num(req, "pageInfo", "CurrentPage", 1);
            int size = num(req, "pageInfo", "PageSize", 0);
            size = size > 0 ? size : seed.get("historyPageSize").getAsInt();
            List<Map<String, Object>> page = page(list, current, size);
            if (page.isEmpty()) {
                return tiku(1, current == 1 ? "暂无记录" : "没有更多数据");
            }
            Map<String, Object> out = tiku(0, "数据获取成功");
            out.put("Data", page);
            out.put("PageInfo", pageInfo(current, size, list.size()));
            return out;
        });

        s.on("api/Pocket/GetDetail_PaperHistory", req -> {
            String username = bank.username(req);
            for (QuestionBankApi.PaperHistory h : bank.paperHistories) {
                if (h.id.equals(req.str("ID")) && h.username.equals(username)) {
                    Map<String, Object> out = tiku(0, "");
                    out.put("Data", bank.historyDetail(h));
                    return out;
                }
            }
            return tiku(1, "答题记录不存在");
        });
    }

    /** A page of the collected (flag 1) or wrong (2) questions under the query's section, chapter or subject. */
    private Map<String, Object> questionPage(Req req, int flag) {
        String username = username(req, "Query");
        String categoryId = first(str(req, "Query", "SectionID"), str(req, "Query", "ChapterID"), str(req, "Query", "SubjectID"));
        List<Object> found = new ArrayList<>();
        for (Marked m : marked(username, flag)) {
            if (under(m.questionId(), categoryId)) {
                found.add(bank.question(m.questionId()));
            }
        }
        int current = num(req, "PageInfo", "CurrentPage", 1);
        int size = num(req, "PageInfo", "PageSize", 20);
        List<Object> page = page(found, current, size);
        if (page.isEmpty()) {
            return tiku(1, "暂无试题");
        }
        Map<String, Object> out = tiku(0, "");
        out.put("Data", page);
        out.put("PageInfo", pageInfo(current, size, found.size()));
        bank.quota(out, username);
        return out;
    }

    /** The user's collected (flag 1) or wrongly answered (2) questions, latest first. */
    private List<Marked> marked(String username, int flag) {
        List<Marked> list = new ArrayList<>();
        if (flag == 1) {
            for (QuestionBankApi.Collect c : bank.collections.getOrDefault(username, Collections.emptyMap()).values()) {
                list.add(new Marked(c.questionId, c.createTime));
            }
        } else {
            for (QuestionBankApi.Answer a : bank.wrongAnswers.getOrDefault(username, Collections.emptyMap()).values()) {
                list.add(new Marked(a.questionId, a.updateTime));
            }
        }
        Collections.reverse(list);
        list.sort(Comparator.comparing((Marked m) -> m.time() == null ? "" : m.time()).reversed());
        return list;
    }

    /** flag 1: the user's own analyses; 2: those the user liked. Newest first. */
    private List<Analysis> notes(String username, int flag) {
        return newestFirst(a -> flag == 2 ? Integer.valueOf(1).equals(a.votes.get(username)) : a.username.equals(username));
    }

    private List<Analysis> newestFirst(Predicate<Analysis> filter) {
        List<Analysis> list = new ArrayList<>();
        for (Analysis a : analyses) {
            if (filter.test(a)) {
                list.add(0, a);
            }
        }
        list.sort(Comparator.comparing((Analysis a) -> a.createTime).reversed());
        return list;
    }

    private Analysis analysis(String id) {
        for (Analysis a : analyses) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** Analyses as the app's TextHotAnalyBean; none gives ResultCode 1, so the section stays hidden. */
    private Map<String, Object> analysisList(List<Analysis> list, String viewer) {
        if (list.isEmpty()) {
            return tiku(1, "暂无解析");
        }
        List<Object> data = new ArrayList<>();
        for (Analysis a : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ID", a.id);
            m.put("QuestionID", a.questionId);
            m.put("content", a.content);
            m.put("username", a.username);
            m.put("CreateTime", a.createTime);
            m.put("ApproveCount", a.count(1));
            m.put("NoApproveCount", a.count(0));
            m.put("ApproveStatus", a.votes.getOrDefault(viewer, 2));
            data.add(m);
        }
        Map<String, Object> out = tiku(0, "");
        out.put("Data", data);
        return out;
    }

    /** An analysis as a row of the app's note lists, with its question and author. */
    private Map<String, Object> note(Analysis a, String viewer) {
        Store.User user = store.byName(a.username);
        JsonObject author = authors.get(a.username);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("QuestionAnalysisId", a.id);
        m.put("QuestionID", a.questionId);
        m.put("QuestionContent", plain(text(bank.questions.get(a.questionId), "content")));
        m.put("QuestionAnalysisContent", a.content);
        m.put("UserNick", user != null ? user.nickName : author != null ? text(author, "nickName") : a.username);
        m.put("HeadPic", user != null ? user.headPic : author != null ? text(author, "headPic") : "");
        m.put("CreateTime", a.createTime);
        m.put("ApproveCount", a.count(1));
        m.put("NoApproveCount", a.count(0));
        m.put("ApproveStatus", a.votes.getOrDefault(viewer, 2));
        return m;
    }

    /** The first items of a latest-first list; IsShowALL when there are more. None gives ResultCode 1. */
    private Map<String, Object> recent(List<Map<String, Object>> list, String listKey) {
        if (list.isEmpty()) {
            return tiku(1, "暂无数据");
        }
        int count = seed.get("recentCount").getAsInt();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsShowALL", list.size() > count);
        data.put(listKey, list.subList(0, Math.min(count, list.size())));
        Map<String, Object> out = tiku(0, "");
        out.put("Data", data);
        return out;
    }

    /** The children of a subject (its chapters) or of a chapter (its sections) that hold any of the questions, with how many. */
    private Map<String, Object> groupCounts(String categoryId, List<String> questionIds) {
        List<JsonElement> children = new ArrayList<>();
        for (JsonObject subject : bank.subjects.values()) {
            for (JsonElement chapter : subject.getAsJsonArray("chapters")) {
                if (text(subject, "id").equals(categoryId)) {
                    children.add(chapter);
                } else if (text(chapter.getAsJsonObject(), "id").equals(categoryId)) {
                    chapter.getAsJsonObject().getAsJsonArray("sections").forEach(children::add);
                }
            }
        }
        List<Object> data = new ArrayList<>();
        for (JsonElement c : children) {
            String id = text(c.getAsJsonObject(), "id");
            int count = 0;
            for (String questionId : questionIds) {
                count += under(questionId, id) ? 1 : 0;
            }
            if (count > 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Id", id);
                m.put("Name", text(c.getAsJsonObject(), "name"));
                m.put("ClassParentId", categoryId);
                m.put("Count", count);
                data.add(m);
            }
        }
        Map<String, Object> out = tiku(0, "");
        out.put("Data", data);
        return out;
    }

    /** A paper attempt as a row of the app's history list. */
    private Map<String, Object> historyItem(QuestionBankApi.PaperHistory h, JsonObject paper) {
        int total = 0;
        for (JsonElement r : paper.getAsJsonArray("rules")) {
            total += r.getAsJsonObject().getAsJsonArray("questions").size();
        }
        int answered = 0;
        for (QuestionBankApi.Answer a : bank.answerHistory.getOrDefault(h.username, Collections.emptyList())) {
            answered += h.id.equals(a.paperHistoryId) ? 1 : 0;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("PaperHistoryID", h.id);
        m.put("PaperID", h.paperId);
        m.put("PaperTitle", text(paper, "title"));
        m.put("Progress", total == 0 ? 0 : answered * 100 / total);
        // Submitted: how many questions the paper has; going on: how many are answered.
        m.put("QuestionStastics", String.valueOf(h.status == 1 ? total : answered));
        m.put("UserScore", h.userScore);
        m.put("TestTime", h.createTime);
        m.put("Status", h.status);
        m.put("Source", h.source);
        return m;
    }

    /** Whether the question lies under the subject, chapter or section; any question when no id is given. */
    private boolean under(String questionId, String categoryId) {
        JsonObject q = bank.questions.get(questionId);
        return blank(categoryId) || categoryId.equals(text(q, "subjectId"))
                || categoryId.equals(text(q, "chapterId")) || categoryId.equals(text(q, "sectionId"));
    }

    /** The name of a chapter or section. */
    private String name(String id) {
        for (JsonObject subject : bank.subjects.values()) {
            for (JsonElement chapter : subject.getAsJsonArray("chapters")) {
                if (text(chapter.getAsJsonObject(), "id").equals(id)) {
                    return text(chapter.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    /** The user named in the request's group (e.g. "Query"), at its top or in Data, or else by the token. */
    private String username(Req req, String group) {
        Store.User user = blank(str(req, group, "Username")) ? null : store.byName(str(req, group, "Username"));
        return user != null ? user.username : bank.username(req);
    }

    /** A key's value (any case) inside an object of the request (e.g. Data.Query); null when absent. */
    private static String str(Req req, String group, String key) {
        JsonElement object = req.value(group);
        if (object == null || !object.isJsonObject()) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : object.getAsJsonObject().entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && !e.getValue().isJsonNull()) {
                return e.getValue().getAsString();
            }
        }
        return null;
    }

    private static int num(Req req, String group, String key, int fallback) {
        String v = str(req, group, key);
        return blank(v) ? fallback : (int) Double.parseDouble(v);
    }

    private static <T> List<T> page(List<T> all, int current, int size) {
        int from = (current - 1) * size;
        return from < 0 || from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> pageInfo(int current, int size, int rows) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("CurrentPage", current);
        m.put("PageSize", size);
        m.put("RowCount", rows);
        m.put("PageCount", (rows + size - 1) / size);
        return m;
    }

    private static String first(String... values) {
        for (String v : values) {
            if (!blank(v)) {
                return v;
            }
        }
        return null;
    }

    /** HTML content as the plain text that the lists show. */
    private static String plain(String html) {
        return html.replaceAll("<[^>]+>", "").trim();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String text(JsonObject item, String key) {
        return item != null && item.has(key) ? item.get(key).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
