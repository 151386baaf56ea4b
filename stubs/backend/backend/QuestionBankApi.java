/*
 * Part of the backend stand-in (see StandInServer): the paths of question bank: catalogs, practice, papers, answers and results.
 * The bank (subjects with chapters and sections, questions, papers and their rules) comes from
 * seed/questionbank.json; what the users do (answers, collections, wrong answers, paper attempts, error
 * reports) is kept in the public fields below, which NotesApi reads as well (synchronize on this object).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static backend.StandInServer.expired;
import static backend.StandInServer.fail;
import static backend.StandInServer.ok;

public class QuestionBankApi {

    /** A user's answer to a question (UpdateUserQuestionHistory): the latest one per question and paper attempt. */
    public static class Answer {
        public String id;
        public String username;
        public String questionId;
        /** The paper attempt (PaperHistory.id) the answer belongs to; null in chapter and section practice. */
        public String paperHistoryId;
        public String userOptionsName;
        public String userOptionsId;
        /** 1 right, 0 wrong: choices are checked against the stored right options, other types take the user's own mark. */
        public int isRight;
        /** Where the question was answered, as the app sends it (3 sync bank, 6/7 papers, 9 test points). */
        public int source;
        public String subjectId;
        public String examId;
        public String createTime;
        public String updateTime;
    }

    /** A user's attempt at a paper. */
    public static class PaperHistory {
        public String id;
        public String username;
        public String paperId;
        /** 0 exam, 1 practice. */
        public int source;
        /** 0 going on, 1 submitted. */
        public int status;
        /** 1-based question the user stopped at; 0 when not saved. */
        public int lastQuestionIndex;
        public int usedSeconds;
        public int userScore;
        public String createTime;
        public String submitTime;
    }

    /** A question a user collected. */
    public static class Collect {
        public String username;
        public String questionId;
        public String createTime;
    }

    /** An error a user reported on a question (Insert_QuestionCorrection). */
    public static class Correction {
        public String id;
        public String username;
        public String questionId;
        public String typeName;
        public String content;
        public String chapterId;
        public String sectionId;
        public String createTime;
    }

    /** Seed subjects (with their chapters and sections), questions and papers, by id. */
    public final Map<String, JsonObject> subjects = new LinkedHashMap<>();
    public final Map<String, JsonObject> questions = new LinkedHashMap<>();
    public final Map<String, JsonObject> papers = new LinkedHashMap<>();
    /** How many people took each paper: the seed's count plus each TestCountAddOne. */
    public final Map<String, Integer> paperTestCounts = new HashMap<>();
    /** Each user's answers (by user name), oldest first. */
    public final Map<String, List<Answer>> answerHistory = new HashMap<>();
    /** Each user's collected questions, by question id in the order collected. */
    public final Map<String, Map<String, Collect>> collections = new HashMap<>();
    /** Each user's wrongly answered questions, by question id, with the last wrong answer. */
    public final Map<String, Map<String, Answer>> wrongAnswers = new HashMap<>();
    /** Every user's paper attempts, oldest first. */
    public final List<PaperHistory> paperHistories = new ArrayList<>();
    public final List<Correction> corrections = new ArrayList<>();

    private final JsonObject seed;
    private final Store store;
    private int nextId = 1;

    QuestionBankApi(StandInServer s) {
        s.questionBank = this;
        store = s.store;
        seed = s.seed("questionbank");
        for (JsonElement e : seed.getAsJsonArray("subjects")) {
            subjects.put(text(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("questions")) {
            questions.put(text(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("papers")) {
            papers.put(text(e.getAsJsonObject(), "id"), e.getAsJsonObject());
            paperTestCounts.put(text(e.getAsJsonObject(), "id"), e.getAsJsonObject().get("testCount").getAsInt());
        }

        s.on("api/Pocket/GetAppInfo", req -> {
            JsonObject subject = subjects.get(req.str("SubjectID"));
            if (subject == null) {
                return fail("科目不存在");
            }
            Set<String> done = answered(username(req));
            List<Object> chapters = new ArrayList<>();
            for (JsonElement c : subject.getAsJsonArray("chapters")) {
                JsonObject chapter = c.getAsJsonObject();
                List<Object> sections = new ArrayList<>();
                for (JsonElement section : chapter.getAsJsonArray("sections")) {
                    sections.add(node(section.getAsJsonObject(), text(chapter, "id"), "sectionId", done, null));
                }
                chapters.add(node(chapter, text(subject, "id"), "chapterId", done, sections));
            }
            Map<String, Object> catalog = new LinkedHashMap<>();
            catalog.put("Title", text(seed, "catalogTitle"));
            catalog.put("IsShow", true);
            catalog.put("QueryQuestionWay", subject.get("queryQuestionWay").getAsInt());
            catalog.put("list", chapters);
            catalog.put("QuestionModule", seed.get("modules"));
            List<Object> paperList = new ArrayList<>();
            for (JsonObject paper : papers.values()) {
                if (text(paper, "subjectId").equals(text(subject, "id"))) {
                    paperList.add(testPaper(paper));
                }
            }
            Map<String, Object> paper = new LinkedHashMap<>();
            paper.put("Title", text(seed, "paperTitle"));
            paper.put("IsShow", !paperList.isEmpty());
            paper.put("list", paperList);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Catalog", catalog);
            data.put("Paper", paper);
            data.put("IsShowTab", !paperList.isEmpty());
            return ok(data);
        });

        // A chapter or section, filtered by level (the module), type and the user's answered state; drawn at random.
        s.on("api/Pocket/GetsRandomByChapterOrSection", req -> {
            String username = username(req);
            String chapterId = req.str("ChapterID");
            String level = req.str("LevelType");
            int type = req.num("QuestionType", 0);
            int doState = req.num("DoState", -1);
            Set<String> done = answered(username);
            Set<String> wrong = username == null || !wrongAnswers.containsKey(username)
                    ? Collections.emptySet() : wrongAnswers.get(username).keySet();
            List<String> found = new ArrayList<>();
            for (JsonObject q : questions.values()) {
                String id = text(q, "id");
                boolean inNode = chapterId != null ? chapterId.equals(text(q, "chapterId")) : text(q, "sectionId").equals(req.str("SectionID"));
                if (!text(q, "subjectId").equals(req.str("SubjectID")) || !inNode
                        || level != null && !level.equals(text(q, "level"))
                        || type > 0 && q.get("type").getAsInt() != type
                        || doState == 0 && done.contains(id) || doState == 1 && !done.contains(id)
                        || doState == 2 && !wrong.contains(id)) {
                    continue;
                }
                found.add(id);
            }
            if (found.isEmpty()) {
                return tiku(1, "没有符合条件的试题");
            }
            Collections.shuffle(found);
            int count = req.num("QuestionCount", found.size());
            List<Object> drawn = new ArrayList<>();
            for (String id : found.subList(0, Math.min(count, found.size()))) {
                drawn.add(question(id));
            }
            Map<String, Object> pageInfo = new LinkedHashMap<>();
            pageInfo.put("PageSize", count);
            pageInfo.put("CurrentPage", 1);
            pageInfo.put("RowCount", drawn.size());
            pageInfo.put("PageCount", 1);
            Map<String, Object> out = tiku(0, "");
            out.put("Data", drawn);
            out.put("PageInfo", pageInfo);
            quota(out, username);
            return out;
        });

        s.on("api/Pocket/GetPaperRules", req -> {
            JsonObject paper = papers.get(req.str("id"));
            if (paper == null) {
                return tiku(1, "试卷不存在");
            }
            List<Object> rules = new ArrayList<>();
            for (JsonElement r : paper.getAsJsonArray("rules")) {
                rules.add(rule(paper, r.getAsJsonObject(), rules.size() + 1));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("TestPaper", testPaper(paper));
            data.put("PaperRules", rules);
            return Collections.singletonMap("Data", data);
        });

        s.on("api/Pocket/GetPaperRuleQuestions", req -> {
            JsonObject paper = papers.get(req.str("id"));
            if (paper == null) {
                return tiku(1, "试卷不存在");
            }
            List<Object> ruleQuestions = new ArrayList<>();
            for (JsonElement r : paper.getAsJsonArray("rules")) {
                List<Object> list = new ArrayList<>();
                for (JsonElement id : r.getAsJsonObject().getAsJsonArray("questions")) {
                    list.add(question(id.getAsString()));
                }
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("PaperRule", rule(paper, r.getAsJsonObject(), ruleQuestions.size() + 1));
                group.put("Questions", list);
                group.put("Materials", new ArrayList<>());
                ruleQuestions.add(group);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("TestPaper", testPaper(paper));
            data.put("PaperRuleQuestions", ruleQuestions);
            Map<String, Object> out = tiku(0, "");
            out.put("Data", data);
            quota(out, username(req));
            return out;
        });

        s.on("api/Pocket/TestCountAddOne", req -> {
            if (!papers.containsKey(req.str("id"))) {
                return fail("试卷不存在");
            }
            paperTestCounts.merge(req.str("id"), 1, Integer::sum);
            return ok(null);
        });

        // The user's attempt at the paper in this mode that is not submitted yet (a new one when none);
        // IsEmpty 1 starts it over.
        s.on("api/Pocket/GetLastDetail_PaperHistory", req -> {
            String username = username(req);
            if (username == null) {
                return expired();
            }
            JsonObject paper = papers.get(req.str("PaperID"));
            if (paper == null) {
                return tiku(1, "试卷不存在");
            }
            int source = req.num("Source", 0);
            PaperHistory history = null;
            for (PaperHistory h : paperHistories) {
                if (h.username.equals(username) && h.paperId.equals(text(paper, "id")) && h.source == source && h.status == 0) {
                    history = h;
                }
            }
            if (history == null) {
                history = newHistory(username, text(paper, "id"), source);
            }
            if (req.num("IsEmpty", 0) == 1) {
                String id = history.id;
                answerHistory.getOrDefault(username, new ArrayList<>()).removeIf(a -> id.equals(a.paperHistoryId));
                history.lastQuestionIndex = 0;
                history.usedSeconds = 0;
            }
            Map<String, Object> out = tiku(0, "");
            out.put("Data", historyDetail(history));
            return out;
        });

        // Saves where the user stopped; the seconds sent are those since the screen opened, so they add up.
        s.on("api/Pocket/Update_PaperHistory", req -> {
            String username = username(req);
            if (username == null) {
                return expired();
            }
            PaperHistory history = history(req.str("ID"), username);
            if (history == null) {
                return fail("答题记录不存在");
            }
            history.lastQuestionIndex = req.num("LastQuestionIndex", history.lastQuestionIndex);
            history.usedSeconds += req.num("UsedSeconds", 0);
            return ok(null);
        });

        // The score is the UserScore that the app computed and sends, for exams and practice alike.
        s.on("api/Pocket/Submit_PaperHistory", req -> {
            String username = username(req);
            if (username == null) {
                return expired();
            }
            JsonObject paper = papers.get(req.str("PaperID"));
            if (paper == null) {
                return tiku(1, "试卷不存在");
            }
            PaperHistory history = history(req.str("ID"), username);
            if (history == null) {
                history = newHistory(username, text(paper, "id"), req.num("Source", 0));
            }
            history.status = 1;
            history.submitTime = now();
            history.usedSeconds += req.num("UsedSeconds", 0);
            history.userScore = req.num("UserScore", 0);
            Map<String, Object> out = tiku(0, "交卷成功");
            out.put("Data", historyDetail(history));
            return out;
        });

        s.on("api/Pocket/UpdateUserQuestionHistory", req -> {
            String username = username(req);
            if (username == null) {
                return expired();
            }
            JsonObject q = questions.get(req.str("QuestionID"));
            if (q == null) {
                return fail("试题不存在");
            }
            String historyId = req.str("PaperHistoryID") == null || req.str("PaperHistoryID").isEmpty() ? null : req.str("PaperHistoryID");
            Answer answer = answer(username, text(q, "id"), historyId);
            if (answer == null) {
                answer = new Answer();
                answer.id = "ans-" + nextId++;
                answer.username = username;
                answer.questionId = text(q, "id");
                answer.paperHistoryId = historyId;
                answer.createTime = now();
                answerHistory.computeIfAbsent(username, k -> new ArrayList<>()).add(answer);
            }
            answer.userOptionsName = req.str("UserOptionsName");
            answer.userOptionsId = req.str("UserOptionsID");
            answer.source = req.num("Source", 0);
            answer.subjectId = text(q, "subjectId");
            answer.examId = examId(q);
            answer.updateTime = now();
            answer.isRight = q.has("options")
                    ? (!names(answer.userOptionsName).isEmpty() && names(answer.userOptionsName).equals(names(text(q, "answer"))) ? 1 : 0)
                    : (req.num("IsRight", 0) == 1 ? 1 : 0);
            if (answer.isRight == 0) {
                wrongAnswers.computeIfAbsent(username, k -> new LinkedHashMap<>()).put(answer.questionId, answer);
            }
            return ok(null);
        });

        // ResultCode 0 when the user has collected the question.
        s.on("api/Pocket/Get_Collect", req -> {
            String username = username(req);
            boolean collected = username != null && collections.containsKey(username)
                    && collections.get(username).containsKey(req.str("QuestionID"));
            return collected ? tiku(0, "已收藏") : tiku(1, "未收藏");
        });

        s.on("api/Pocket/Insert_Collect", req -> {
            String username = username(req);
            if (username == null) {
                return expired();
            }
            if (!questions.containsKey(req.str("QuestionID"))) {
                return tiku(1, "试题不存在");
            }
            Map<String, Collect> mine = collections.computeIfAbsent(username, k -> new LinkedHashMap<>());
            if (!mine.containsKey(req.str("QuestionID"))) {
                Collect collect = new Collect();
                collect.username = username;
                collect.questionId = req.str("QuestionID");
                collect.createTime = now();
                mine.put(collect.questionId, collect);
            }
            return tiku(0, "收藏成功");
        });

        s.on("api/Pocket/Delete_Collect", req -> {
            String username = username(req);
            if (username == null) {
                return expired();
            }
            Map<String, Collect> mine = collections.get(username);
            if (mine == null || mine.remove(req.str("QuestionID")) == null) {
                return tiku(1, "尚未收藏该题");
            }
            return tiku(0, "已取消收藏");
        });

        // A JSON string: ResultCode 0 when the user has reported on the question, 9 when not.
        s.on("api/Pocket/Get_QuestionCorrectChapterSection", req -> {
            String username = username(req);
            Map<String, Object> out = tiku(9, "未标记");
            for (Correction c : corrections) {
                if (c.username.equals(username) && c.questionId.equals(req.str("QuestionId"))) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("ID", c.id);
                    data.put("Username", username);
                    out = tiku(0, "已标记");
                    out.put("Data", data);
                }
            }
            return new JsonPrimitive(new Gson().toJson(out));
        });

        // A JSON string with the questions the user may still answer free.
        s.on("SysClassEstimate/GetUserCanTestQuestion", req -> {
            Map<String, Object> out = tiku(0, "success");
            quota(out, username(req));
            return new JsonPrimitive(new Gson().toJson(out));
        });

        s.on("api/Pocket/Insert_QuestionCorrection", req -> {
            String username = username(req);
            if (username == null) {
                return expired();
            }
            JsonObject q = questions.get(req.str("QuestionId"));
            if (q == null) {
                return tiku(1, "试题不存在");
            }
            if (req.str("Content") == null || req.str("Content").trim().isEmpty()) {
                return tiku(1, "请输入纠错内容");
            }
            Correction correction = new Correction();
            correction.id = "cor-" + nextId++;
            correction.username = username;
            correction.questionId = text(q, "id");
            correction.typeName = req.str("TypeName");
            correction.content = req.str("Content");
            correction.chapterId = req.str("ChapterID");
            correction.sectionId = req.str("SectionID");
            correction.createTime = now();
            corrections.add(correction);
            return tiku(0, "提交成功，感谢您的纠错");
        });

        // Raw GET from the result screens: the subject's chapters with their sections.
        s.on("api/Category/GetSections", req -> {
            JsonObject subject = subjects.get(req.str("id"));
            if (subject == null) {
                return tiku(1, "科目不存在");
            }
            List<Object> chapters = new ArrayList<>();
            for (JsonElement c : subject.getAsJsonArray("chapters")) {
                List<Object> sections = new ArrayList<>();
                for (JsonElement section : c.getAsJsonObject().getAsJsonArray("sections")) {
                    sections.add(idName(section.getAsJsonObject()));
                }
                Map<String, Object> chapter = idName(c.getAsJsonObject());
                chapter.put("Children", sections);
                chapters.add(chapter);
            }
            Map<String, Object> out = tiku(0, "成功");
            out.put("Data", chapters);
            return out;
        });
    }

    /** The tiku hosts' top-level bean: an int ResultCode and a Message. */
    static Map<String, Object> tiku(int code, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ResultCode", code);
        map.put("Message", message);
        return map;
    }

    /** The user named in the body (Username, any case) or else by the token; null when neither is known. */
    public String username(Req req) {
        Store.User user = req.str("Username") == null ? null : store.byName(req.str("Username"));
        if (user == null) {
            user = req.user();
        }
        return user == null ? null : user.username;
    }

    /** Ids of the questions the user has answered. */
    public Set<String> answered(String username) {
        Set<String> ids = new LinkedHashSet<>();
        for (Answer a : answerHistory.getOrDefault(username, Collections.emptyList())) {
            ids.add(a.questionId);
        }
        return ids;
    }

    /** The free-question quota: answered questions count against the seed's free number. */
    void quota(Map<String, Object> out, String username) {
        JsonObject quota = seed.getAsJsonObject("quota");
        out.put("IsStartUpGrades", quota.get("isStartUpGrades").getAsBoolean());
        out.put("UpGradesType", quota.get("upGradesType").getAsInt());
        out.put("UpGradesUserType", quota.get("upGradesUserType").getAsInt());
        out.put("TestCount", Math.max(0, quota.get("freeQuestionCount").getAsInt() - answered(username).size()));
    }

    /** The user's answer to the question in this paper attempt (null: in practice). */
    private Answer answer(String username, String questionId, String paperHistoryId) {
        for (Answer a : answerHistory.getOrDefault(username, Collections.emptyList())) {
            if (a.questionId.equals(questionId) && (paperHistoryId == null ? a.paperHistoryId == null : paperHistoryId.equals(a.paperHistoryId))) {
                return a;
            }
        }
        return null;
    }

    /** The answers given in a paper attempt. */
    private List<Answer> answersOf(PaperHistory history) {
        List<Answer> list = new ArrayList<>();
        for (Answer a : answerHistory.getOrDefault(history.username, Collections.emptyList())) {
            if (history.id.equals(a.paperHistoryId)) {
                list.add(a);
            }
        }
        return list;
    }

    private PaperHistory history(String id, String username) {
        for (PaperHistory h : paperHistories) {
            if (h.id.equals(id) && h.username.equals(username)) {
                return h;
            }
        }
        return null;
    }

    private PaperHistory newHistory(String username, String paperId, int source) {
        PaperHistory history = new PaperHistory();
        history.id = "ph-" + nextId++;
        history.username = username;
        history.paperId = paperId;
        history.source = source;
        history.createTime = now();
        paperHistories.add(history);
        return history;
    }

    /** A paper attempt as the app's GetLastDetail.Data, with its answers and, once submitted, how it compares. */
    public Map<String, Object> historyDetail(PaperHistory history) {
        JsonObject paper = papers.get(history.paperId);
        int total = 0;
        int lower = 0;
        int others = 0;
        int submitted = 0;
        for (PaperHistory h : paperHistories) {
            if (h.paperId.equals(history.paperId) && h.status == 1) {
                submitted++;
                total += h.userScore;
                if (h != history) {
                    others++;
                    lower += h.userScore < history.userScore ? 1 : 0;
                }
            }
        }
        List<Object> answers = new ArrayList<>();
        for (Answer a : answersOf(history)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ID", a.id);
            m.put("PaperHistoryID", a.paperHistoryId);
            m.put("QuestionID", a.questionId);
            m.put("UserOptionsName", a.userOptionsName);
            m.put("UserOptionsID", a.userOptionsId);
            m.put("IsRight", a.isRight);
            m.put("Username", a.username);
            m.put("ExamID", a.examId);
            m.put("SubjectID", a.subjectId);
            m.put("Source", a.source);
            m.put("CreateTime", a.createTime);
            m.put("UpdateTime", a.updateTime);
            answers.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", history.id);
        m.put("PaperID", history.paperId);
        m.put("PaperTitle", text(paper, "title"));
        m.put("ExamID", examId(paper));
        m.put("SubjectID", text(paper, "subjectId"));
        m.put("PassingScore", paper.get("passingScore").getAsInt());
        m.put("TotalScore", totalScore(paper));
        m.put("Username", history.username);
        m.put("Source", history.source);
        m.put("Status", history.status);
        m.put("CreateTime", history.createTime);
        m.put("SubmitTime", history.submitTime);
        m.put("UsedSeconds", history.usedSeconds);
        m.put("UserScore", history.userScore);
        m.put("AverageScore", submitted == 0 ? 0 : Math.round(total / (float) submitted));
        m.put("DefeatPercent", others == 0 ? 0.0 : Math.round(1000.0 * lower / others) / 10.0);
        m.put("LastQuestionIndex", history.lastQuestionIndex);
        m.put("QuestionHistorys", answers);
        return m;
    }

    /** A seed question as the app's Questions, with the statistics of everyone's answers and its analysis video when it has one. */
    public Map<String, Object> question(String id) {
        JsonObject q = questions.get(id);
        int tests = 0;
        int wrong = 0;
        Map<String, Integer> selected = new HashMap<>();
        for (List<Answer> list : answerHistory.values()) {
            for (Answer a : list) {
                if (a.questionId.equals(id)) {
                    tests++;
                    wrong += a.isRight == 0 ? 1 : 0;
                    for (String name : names(a.userOptionsName)) {
                        selected.merge(name, 1, Integer::sum);
                    }
                }
            }
        }
        int collects = 0;
        for (Map<String, Collect> userCollects : collections.values()) {
            collects += userCollects.containsKey(id) ? 1 : 0;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", id);
        m.put("ExamID", examId(q));
        m.put("SubjectID", text(q, "subjectId"));
        m.put("ChapterID", text(q, "chapterId"));
        m.put("SectionID", text(q, "sectionId"));
        m.put("QuestionType", q.get("type").getAsInt());
        m.put("Content", text(q, "content"));
        m.put("Status", 1);
        m.put("CreateTime", text(q, "createTime"));
        if (q.has("source")) {
            m.put("Source", text(q, "source"));
        }
        if (q.has("options")) {
            Set<String> right = names(text(q, "answer"));
            List<Object> options = new ArrayList<>();
            for (JsonElement e : q.getAsJsonArray("options")) {
                String name = text(e.getAsJsonObject(), "name");
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("ID", id + "-" + name);
                option.put("QuestionID", id);
                option.put("Name", name);
                option.put("Content", text(e.getAsJsonObject(), "content"));
                option.put("IsRight", right.contains(name) ? 1 : 0);
                option.put("SelectCount", selected.getOrDefault(name, 0));
                option.put("ExamID", examId(q));
                options.add(option);
            }
            m.put("Options", options);
        }
        m.put("Answers", text(q, "answer"));
        m.put("TextAnalysis", text(q, "analysis"));
        m.put("WrongRate", tests == 0 ? 0.0 : wrong / (double) tests);
        m.put("TestCount", tests);
        m.put("RightCount", tests - wrong);
        m.put("WrongCount", wrong);
        m.put("CollectCount", collects);
        if (q.has("video")) {
            JsonObject video = q.getAsJsonObject("video");
            m.put("UserUnique", text(video, "userUnique"));
            m.put("VideoUnique", text(video, "videoUnique"));
            m.put("VideoBeginTime", video.get("beginTime").getAsLong());
            m.put("VideoEndTime", video.get("endTime").getAsLong());
        }
        return m;
    }

    /** A catalog node with how many of its questions there are and how many the user has answered. */
    private Map<String, Object> node(JsonObject item, String parentId, String key, Set<String> done, List<Object> children) {
        int total = 0;
        int has = 0;
        for (JsonObject q : questions.values()) {
            if (text(q, key).equals(text(item, "id"))) {
                total++;
                has += done.contains(text(q, "id")) ? 1 : 0;
            }
        }
        Map<String, Object> m = idName(item);
        m.put("ParentID", parentId);
        m.put("totalCount", total);
        m.put("hasCount", has);
        m.put("sysClassOut", children);
        return m;
    }

    private Map<String, Object> testPaper(JsonObject paper) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", text(paper, "id"));
        m.put("Title", text(paper, "title"));
        m.put("Year", paper.get("year").getAsInt());
        m.put("SubjectID", text(paper, "subjectId"));
        m.put("ExamID", examId(paper));
        m.put("PaperType", paper.get("paperType").getAsInt());
        m.put("TestMinutes", paper.get("testMinutes").getAsInt());
        m.put("PassingScore", paper.get("passingScore").getAsInt());
        m.put("TotalScore", totalScore(paper));
        m.put("TestCount", paperTestCounts.get(text(paper, "id")));
        return m;
    }

    private static Map<String, Object> rule(JsonObject paper, JsonObject rule, int sort) {
        int score = rule.get("score").getAsInt();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", text(rule, "id"));
        m.put("PaperID", text(paper, "id"));
        m.put("Title", text(rule, "title"));
        m.put("Content", text(rule, "content"));
        m.put("QuestionsScore", String.valueOf(score));
        m.put("TotalScore", score * rule.getAsJsonArray("questions").size());
        m.put("Sort", sort);
        return m;
    }

    private static int totalScore(JsonObject paper) {
        int total = 0;
        for (JsonElement r : paper.getAsJsonArray("rules")) {
            total += r.getAsJsonObject().get("score").getAsInt() * r.getAsJsonObject().getAsJsonArray("questions").size();
        }
        return total;
    }

    /** The exam (grade) of a question's or paper's subject. */
    private String examId(JsonObject item) {
        return text(subjects.get(text(item, "subjectId")), "examId");
    }

    private static Map<String, Object> idName(JsonObject item) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", text(item, "id"));
        m.put("Name", text(item, "name"));
        return m;
    }

    /** Option names of a choice such as "C,A", as a sorted set. */
    private static Set<String> names(String choice) {
        Set<String> names = new TreeSet<>();
        if (choice != null) {
            for (String name : choice.split(",")) {
                if (!name.trim().isEmpty()) {
                    names.add(name.trim());
                }
            }
        }
        return names;
    }

    private static String text(JsonObject item, String key) {
        return item.has(key) ? item.get(key).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
