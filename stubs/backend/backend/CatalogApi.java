/*
 * Part of the backend stand-in (see StandInServer): the paths of home page, course lists, books and articles.
 * The catalog (seed/catalog.json) is shared: product ids of courses, lives and books are unique across all three,
 * and "price" is what a product costs (yuan), "originalPrice" the struck-through list price.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;

import static backend.StandInServer.expired;
import static backend.StandInServer.fail;
import static backend.StandInServer.ok;

public class CatalogApi {

    private final JsonObject seed;
    /** Views of each book's details page, by product id, starting from the seed's hits. */
    private final Map<String, Integer> bookHits = new HashMap<>();

    CatalogApi(StandInServer s) {
        seed = s.seed("catalog");
        for (JsonElement e : seed.getAsJsonArray("books")) {
            bookHits.put(text(e, "productId"), e.getAsJsonObject().get("hits").getAsInt());
        }
        s.on("index/find_banner", req -> {
            JsonArray banners = seed.getAsJsonObject("banners").getAsJsonArray(String.valueOf(req.str("adTypeId")));
            List<Map<String, Object>> out = new ArrayList<>();
            if (banners != null) {
                for (JsonElement e : banners) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("img", text(e, "img"));
                    m.put("actionBean", e.getAsJsonObject().get("action"));
                    out.add(m);
                }
            }
            return ok(out);
        });
        s.on("index/find_modular", req -> {
            JsonObject home = seed.getAsJsonObject("home");
            // The live rows are CourseLiveApi's sessions, with its status and bookings.
            List<Map<String, Object>> lives = s.courseLive.homeLives(req.gradeId, req.user());
            List<Map<String, Object>> books = new ArrayList<>();
            for (JsonObject book : items("books", o -> text(o, "gradeId").equals(req.gradeId))) {
                books.add(book(book));
            }
            List<Map<String, Object>> courses = new ArrayList<>();
            for (JsonObject course : items("courses", o -> o.get("recommend").getAsBoolean() && text(o, "gradeId").equals(req.gradeId))) {
                courses.add(course(course));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("buttonList", home.get("buttons"));
            data.put("appLiveVo", section("appLiveList", home, "liveTitle", lives));
            data.put("pocketBookVo", section("vo", home, "bookTitle", books));
            data.put("boutiqueCourseVO", section("courseList", home, "courseTitle", courses));
            return ok(data);
        });
        s.on("sysclass/getsubjectbygrade", req -> {
            JsonArray subjects = seed.getAsJsonObject("subjects").getAsJsonArray(String.valueOf(req.str("id")));
            return ok(subjects == null ? new JsonArray() : subjects);
        });
        s.on("sysclass/getmotherclass", req -> ok(seed.get("parentSubjects")));
        // The id names a subject, or a grade when the list was opened without one (CourseListActivity).
        s.on("course/find_course", req -> {
            String id = req.str("subjectId");
            return ok(coursePage(req, o -> text(o, "subjectId").equals(id) || text(o, "gradeId").equals(id)));
        });
        s.on("course/find_recommend_course", req -> {
            String gradeId = req.str("gradeId");
            return ok(coursePage(req, o -> o.get("recommend").getAsBoolean() && text(o, "gradeId").equals(gradeId)));
        });
        // The filter groups, each with the options that the subject's courses have.
        s.on("course/get_screening_rule", req -> {
            String id = req.str("id");
            List<JsonObject> courses = items("courses", o -> text(o, "subjectId").equals(id));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("courseFilters")) {
                String key = text(e, "properName");
                JsonArray options = new JsonArray();
                for (JsonElement option : e.getAsJsonObject().getAsJsonArray("chidren")) {
                    if (courses.stream().anyMatch(c -> text(c, key).equals(text(option, "value")))) {
                        options.add(option);
                    }
                }
                if (options.size() > 0) {
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("name", text(e, "name"));
                    group.put("properName", key);
                    group.put("chidren", options);
                    out.add(group);
                }
            }
            return ok(out);
        });
        s.on("cart/get_cartcount", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            return ok(user.cart.values().stream().mapToInt(Integer::intValue).sum());
        });
        // bookName is the text typed in the search box ("" lists them all).
        s.on("book/find_books", req -> {
            String name = req.str("bookName") == null ? "" : req.str("bookName");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject book : items("books", o -> text(o, "gradeId").equals(req.gradeId) && text(o, "title").contains(name))) {
                out.add(book(book));
            }
            return ok(out);
        });
        // The app names a book by its product id; each look counts as a view.
        s.on("book/get_books", req -> {
            List<JsonObject> found = items("books", o -> text(o, "productId").equals(req.str("id")));
            if (found.isEmpty()) {
                return fail("图书不存在");
            }
            bookHits.merge(req.str("id"), 1, Integer::sum);
            return ok(book(found.get(0)));
        });
        s.on("article/articletypelist", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("articleTypes")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type_id", text(e, "id"));
                m.put("type_name", text(e, "name"));
                out.add(m);
            }
            return ok(out);
        });
        // Newest first; count is the number of pages, which the app compares with its page number.
        s.on("article/articlelist", req -> {
            String type = req.str("type_id");
            List<JsonObject> articles = items("articles", o -> type == null || type.isEmpty() || text(o, "typeId").equals(type));
            articles.sort(Comparator.comparing((JsonObject o) -> text(o, "createTime")).reversed());
            int size = req.num("pageSize", 10);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject a : page(articles, req.num("pageIndex", 1), size)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", text(a, "id"));
                m.put("type_id", text(a, "typeId"));
                m.put("article_title", text(a, "title"));
                m.put("small_title", text(a, "smallTitle"));
                m.put("small_url", text(a, "smallUrl"));
                // The app opens the article as a web page at this address.
                m.put("article_content", s.origin() + "/h5/article/" + text(a, "id"));
                m.put("creation_time", text(a, "createTime"));
                rows.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", pageCount(articles.size(), size));
            data.put("coreArticle", rows);
            return ok(data);
        });
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            s.on("h5/article/" + text(e, "id"), req -> new MockResponse()
                    .setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><head><title>" + text(e, "title") + "</title></head><body><h1>"
                            + text(e, "title") + "</h1>" + text(e, "content") + "</body></html>"));
        }
    }

    /** One page of the matching courses, ordered and filtered by the request's searcher. */
    private Map<String, Object> coursePage(Req req, Predicate<JsonObject> scope) {
        JsonElement searcherValue = req.value("searcher");
        JsonObject searcher = searcherValue == null ? new JsonObject() : searcherValue.getAsJsonObject();
        String current = req.str("currentCourseId");
        List<JsonObject> courses = items("courses", o -> scope.test(o) && !text(o, "productId").equals(current));
        for (JsonElement e : seed.getAsJsonArray("courseFilters")) {
            String key = text(e, "properName");
            if (searcher.has(key)) {
                String value = searcher.get(key).getAsString();
                courses.removeIf(o -> !text(o, key).equals(value));
            }
        }
        String order = searcher.has("proOrder") ? searcher.get("proOrder").getAsString() : "0";
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(o -> o.get("price").getAsDouble());
        if (order.equals("1")) {
            courses.sort(byPrice);
        } else if (order.equals("2")) {
            courses.sort(byPrice.reversed());
        } else if (order.equals("3")) {
            courses.sort(Comparator.comparing((JsonObject o) -> text(o, "createTime")).reversed());
        }
        JsonElement pageInfo = req.value("pageInfo");
        int index = pageInfo == null ? 1 : pageInfo.getAsJsonObject().get("pageIndex").getAsInt();
        int size = pageInfo == null ? 10 : pageInfo.getAsJsonObject().get("pageSize").getAsInt();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject course : page(courses, index, size)) {
            Map<String, Object> m = course(course);
            m.put("classHoursCount", text(course, "classHoursCount"));
            m.put("pBuy", course.get("buyCount").getAsInt());
            rows.add(m);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("pageIndex", index);
        info.put("pageSize", size);
        info.put("pageCount", pageCount(courses.size(), size));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageInfo", info);
        data.put("courseList", rows);
        return data;
    }

    private List<JsonObject> items(String list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static <T> List<T> page(List<T> all, int index, int size) {
        int from = Math.max(0, (index - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static int pageCount(int total, int size) {
        return (total + size - 1) / size;
    }

    private static Map<String, Object> section(String listKey, JsonObject home, String titleKey, List<?> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", text(home, titleKey));
        m.put(listKey, list);
        return m;
    }

    private static Map<String, Object> course(JsonObject c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productsId", text(c, "productId"));
        m.put("title", text(c, "title"));
        m.put("img", text(c, "img"));
        m.put("price", c.get("originalPrice").getAsDouble());
        m.put("currentPrice", c.get("price").getAsDouble());
        return m;
    }

    private Map<String, Object> book(JsonObject b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productId", text(b, "productId"));
        m.put("title", text(b, "title"));
        m.put("bigImg", text(b, "bigImg"));
        m.put("price", b.get("originalPrice").getAsDouble());
        m.put("favourPrice", b.get("price").getAsDouble());
        m.put("pHit", String.valueOf(bookHits.get(text(b, "productId"))));
        m.put("pBuy", String.valueOf(b.get("buyCount").getAsInt()));
        m.put("courseDetail2", text(b, "detail"));
        return m;
    }

    private static String text(JsonElement e, String key) {
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
