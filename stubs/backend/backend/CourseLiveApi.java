/*
 * Part of the backend stand-in (see StandInServer): the paths of recorded courses, lives, chat signature, reviews and bookings,
 * and the home page's live rows (answered through CatalogApi).
 * The class hours of each catalog course and live (seed/lessons.json, keyed by the ids of seed/catalog.json) are
 * answered with a status worked out for the asking user: a live session by the clock (3 before it begins, 4 when
 * the user booked it, 2 while it runs, then 5 with a replay or 6 while there is none), a recorded hour 0 (8 without
 * a video). A playable hour (0/5) is 1 unless it or its product is free or the user bought the product, 10 when its
 * course part has expired and 11 when the hour itself has; only playable hours carry their video id. The course
 * page's player uses its own codes for sessions (see playing).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.StandInServer.expired;
import static backend.StandInServer.fail;
import static backend.StandInServer.ok;

public class CourseLiveApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** The key the IM signatures are made with (the IM account's secret). */
    private static final byte[] IM_SECRET = "koudai-im-secret".getBytes(StandardCharsets.UTF_8);
    /** A viewer counts as online for this long after its last online-count request. */
    private static final long ONLINE_MS = 10000;

    /** One class hour, with its product (a catalog course or live) and the course part it is in. */
    private static class Hour {
        final JsonObject json;
        final JsonObject product;
        final JsonObject part;

        Hour(JsonObject json, JsonObject product, JsonObject part) {
            this.json = json;
            this.product = product;
            this.part = part;
        }

        String id() {
            return text(json, "id");
        }

        boolean isSession() {
            return json.has("beginTime");
        }

        LocalDateTime begin() {
            return LocalDateTime.parse(text(json, "beginTime"), TIME);
        }

        LocalDateTime end() {
            return LocalDateTime.parse(text(json, "endTime"), TIME);
        }
    }

    private final Store store;
    private final JsonObject lessons;
    /** Catalog courses and lives, by product id. */
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    /** The catalog's lives, in catalog order. */
    private final List<JsonObject> lives = new ArrayList<>();
    /** Every class hour by id, in catalog order. */
    private final Map<String, Hour> hours = new LinkedHashMap<>();
    /** Per user: seconds watched of each class hour. */
    private final Map<Store.User, Map<String, Long>> watched = new HashMap<>();
    /** Per user: the class hour last watched in each product. */
    private final Map<Store.User, Map<String, String>> lastWatched = new HashMap<>();
    /** Per user: the live sessions booked. */
    private final Map<Store.User, Set<String>> booked = new HashMap<>();
    /** Course reviews, oldest first: the seed's, then those written. */
    private final List<JsonObject> reviews = new ArrayList<>();
    /** Per live session: when each token last asked for the online count. */
    private final Map<String, Map<String, Long>> viewers = new HashMap<>();

    CourseLiveApi(StandInServer s) {
        s.courseLive = this;
        store = s.store;
        lessons = s.seed("lessons");
        JsonObject catalog = s.seed("catalog");
        for (String list : new String[]{"courses", "lives"}) {
            for (JsonElement e : catalog.getAsJsonArray(list)) {
                JsonObject product = e.getAsJsonObject();
                products.put(text(product, "productId"), product);
                if (list.equals("lives")) {
                    lives.add(product);
                }
                JsonObject details = details(product);
                for (JsonObject subject : objects(details, "subjects")) {
                    for (JsonObject part : objects(subject, "courses")) {
                        for (JsonObject hour : objects(part, "hours")) {
                            hours.put(text(hour, "id"), new Hour(hour, product, part));
                        }
                    }
                }
            }
        }
        for (JsonElement e : lessons.getAsJsonArray("reviews")) {
            reviews.add(e.getAsJsonObject());
        }

        // id is a class hour (may be absent), productsId the course or live it belongs to.
        s.on("course/getCourse", req -> {
            Store.User user = req.user();
            Hour hour = hours.get(req.str("id"));
            JsonObject product = products.get(req.str("productsId"));
            if (product == null && hour != null) {
                product = hour.product;
            }
            if (product == null) {
                return fail("课程不存在");
            }
            if (hour == null || hour.product != product) {
                hour = lastOrFirst(user, product);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("productIntro", text(details(product), "intro"));
            data.put("price", product.get("price").getAsDouble());
            data.put("pHit", product.has("buyCount") ? product.get("buyCount").getAsInt() : 0);
            data.put("buyProducts", bought(user, product));
            data.put("coursePlayClassHours", hour == null ? null : playing(hour, user));
            data.put("subjects", subjects(product, user, hour));
            return ok(data);
        });
        s.on("course/update_class_hours_history", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            Hour hour = hours.get(req.str("classHoursId"));
            if (hour == null) {
                return fail("课时不存在");
            }
            watched.computeIfAbsent(user, u -> new HashMap<>()).put(hour.id(), (long) req.num("times", 0));
            lastWatched.computeIfAbsent(user, u -> new HashMap<>()).put(text(hour.product, "productId"), hour.id());
            return ok(null);
        });
        s.on("student/get_favoritestatus", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            return ok(user.favorites.contains(req.str("id")) ? 1 : 0);
        });
        // A toggle: follows the course, or unfollows it when already followed.
        s.on("student/add_course_favorite", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            String productId = req.str("id");
            if (!products.containsKey(productId)) {
                return fail("课程不存在");
            }
            if (!user.favorites.remove(productId)) {
                user.favorites.add(productId);
            }
            return ok(null);
        });

        // The sessions of the grade's lives: those not ended yet (soonest first), and the ended ones (latest first).
        s.on("live/find_live_list", req -> {
            Store.User user = req.user();
            String gradeId = req.str("id");
            LocalDateTime now = LocalDateTime.now();
            List<Hour> coming = new ArrayList<>();
            List<Hour> past = new ArrayList<>();
            for (Hour hour : hours.values()) {
                if (hour.isSession() && lives.contains(hour.product) && text(hour.product, "gradeId").equals(gradeId)) {
                    (hour.end().isAfter(now) ? coming : past).add(hour);
                }
            }
            coming.sort(Comparator.comparing(Hour::begin));
            past.sort(Comparator.comparing(Hour::begin).reversed());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("toDayLive", byDate(coming, user));
            data.put("recentLive", byDate(past, user));
            return ok(data);
        });
        // id is a live session, or a live (its first session not ended yet).
        s.on("live/live/get_live", req -> {
            Store.User user = req.user();
            Hour session = session(req.str("id"), false);
            if (session == null) {
                return fail("直播不存在");
            }
            JsonObject product = session.product;
            int trySeeSeconds = details(product).has("trySeeSeconds") ? details(product).get("trySeeSeconds").getAsInt() : 0;
            boolean open = bought(user, product) || free(product);
            boolean trySee = !open && trySeeSeconds > 0;
            List<Map<String, Object>> videos = new ArrayList<>();
            int status = plainStatus(session, user);
            if ((open || trySee) && (status == 2 || status == 5)) {
                Map<String, Object> video = new LinkedHashMap<>();
                video.put(status == 2 ? "activityid" : "videoUnique", text(session.json, status == 2 ? "actionId" : "vu"));
                videos.add(video);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("liveCourseID", text(product, "id"));
            data.put("trySee", trySee);
            data.put("canPlaySeconds", trySeeSeconds);
            data.put("buyProducts", bought(user, product));
            data.put("price", product.get("price").getAsDouble());
            data.put("userUnique", text(lessons, "userUnique"));
            data.put("videoInfoList", videos);
            data.put("subjects", subjects(product, user, session));
            return ok(data);
        });
        // Viewers are the tokens that asked for this session's count in the last ONLINE_MS.
        s.on("live/live/get_online_count", req -> {
            Hour session = session(req.str("id"), false);
            if (session == null) {
                return fail("直播不存在");
            }
            long now = System.currentTimeMillis();
            Map<String, Long> seen = viewers.computeIfAbsent(session.id(), k -> new HashMap<>());
            seen.put(String.valueOf(req.token), now);
            seen.values().removeIf(time -> now - time > ONLINE_MS);
            return ok(seen.size());
        });
        // The IM group of a live's (or course's) chat room.
        s.on("course/get_course_chatroomid", req -> {
            String id = req.str("id");
            for (JsonObject product : products.values()) {
                if (text(product, "id").equals(id)) {
                    return ok("room-" + id);
                }
            }
            return fail("聊天室不存在");
        });
        // id is a session, or a live (its next session not begun yet).
        s.on("live/live/live_book", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            Hour session = session(req.str("id"), true);
            if (session == null || !session.begin().isAfter(LocalDateTime.now())) {
                return fail("该直播已开始，无需预约");
            }
            booked.computeIfAbsent(user, u -> new LinkedHashSet<>()).add(session.id());
            return ok(null);
        });
        s.on("live/live/cancel_live_book", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            Hour session = session(req.str("id"), true);
            if (session == null || !booked.computeIfAbsent(user, u -> new LinkedHashSet<>()).remove(session.id())) {
                return fail("未预约该直播");
            }
            return ok(null);
        });
        s.on("api/TencentIM/GetUserIDSignature", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(IM_SECRET, "HmacSHA256"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("UserID", user.username);
            data.put("Signature", Base64.getEncoder().encodeToString(mac.doFinal(user.username.getBytes(StandardCharsets.UTF_8))));
            return ok(data);
        });

        // Reviews of a product (FKID). Item 0 is the overall score and the number of reviews, then one per score item.
        s.on("api/Pocket/GetChapterSectionCommentsSummary", req -> {
            List<JsonObject> productReviews = reviewsOf(req.value("Query").getAsJsonObject().get("FKID").getAsString());
            List<Map<String, Object>> items = new ArrayList<>();
            items.add(summaryItem(0, "综合评分", productReviews, null));
            for (JsonObject item : objects(lessons, "scoreItems")) {
                items.add(summaryItem(item.get("id").getAsInt(), text(item, "name"), productReviews, text(item, "id")));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("Data", items);
            return out;
        });
        // Newest first, PageSize to a page.
        s.on("api/Pocket/GetPageChapterSectionComments", req -> {
            List<JsonObject> productReviews = reviewsOf(req.value("Query").getAsJsonObject().get("FKID").getAsString());
            JsonObject pageInfo = req.value("PageInfo").getAsJsonObject();
            int page = pageInfo.get("CurrentPage").getAsInt();
            int size = pageInfo.get("PageSize").getAsInt();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = productReviews.size() - 1 - (page - 1) * size; i >= 0 && rows.size() < size; i--) {
                JsonObject review = productReviews.get(i);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("UserName", text(review, "userName"));
                row.put("HeadPic", text(review, "headPic"));
                row.put("CreateTime", text(review, "createTime"));
                row.put("CommentContent", text(review, "content"));
                rows.add(row);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("CurrentPage", page);
            info.put("PageSize", size);
            info.put("RowCount", productReviews.size());
            info.put("PageCount", (productReviews.size() + size - 1) / size);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("ResultCode", "0");
            out.put("Message", "成功");
            out.put("Data", rows);
            out.put("PageInfo", info);
            return out;
        });
        // The writer is the user named in the body; only a buyer of the product may review it.
        s.on("api/Pocket/InserteChapterSectionComments", req -> {
            JsonObject detail = req.value("CommentDetail").getAsJsonObject();
            Store.User user = store.byName(text(detail, "UserName"));
            JsonObject product = products.get(text(detail, "FKID"));
            if (user == null) {
                return fail("用户不存在");
            }
            if (product == null || !bought(user, product)) {
                return fail("购买后才能评价");
            }
            if (text(detail, "CommentContent").trim().isEmpty()) {
                return fail("请填写评价内容");
            }
            JsonObject scores = new JsonObject();
            for (JsonElement e : req.value("CommentItemDetails").getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (item.has("Score") && !item.get("Score").isJsonNull()) {
                    scores.add(text(item, "ScoreItemID"), item.get("Score"));
                }
            }
            JsonObject review = new JsonObject();
            review.addProperty("fkid", text(product, "productId"));
            review.addProperty("userName", user.username);
            review.addProperty("headPic", user.headPic);
            review.addProperty("createTime", LocalDateTime.now().format(MINUTE));
            review.addProperty("content", text(detail, "CommentContent").trim());
            review.add("scores", scores);
            reviews.add(review);
            return ok(null);
        });
    }

    /** The status of a class hour before the purchase and expiry checks: by the clock and the user's bookings. */
    private int plainStatus(Hour hour, Store.User user) {
        LocalDateTime now = LocalDateTime.now();
        if (!hour.isSession()) {
            return hour.json.has("vu") ? 0 : 8;
        }
        if (now.isBefore(hour.begin())) {
            return booked.getOrDefault(user, new LinkedHashSet<>()).contains(hour.id()) ? 4 : 3;
        }
        if (now.isBefore(hour.end())) {
            return 2;
        }
        return hour.json.has("vu") ? 5 : 6;
    }

    /** The user's status of a class hour (see the top of this file). */
    private int status(Hour hour, Store.User user) {
        int status = plainStatus(hour, user);
        if (status == 0 || status == 5) {
            if (!free(hour.product) && !bool(hour.json, "free") && !bought(user, hour.product)) {
                return 1;
            }
            if (expiredOn(hour.part)) {
                return 10;
            }
            if (expiredOn(hour.json)) {
                return 11;
            }
        }
        return status;
    }

    /** The hour the course page opens on: the one last watched in the product, else its first. */
    private Hour lastOrFirst(Store.User user, JsonObject product) {
        String last = lastWatched.getOrDefault(user, new HashMap<>()).get(text(product, "productId"));
        if (last != null) {
            return hours.get(last);
        }
        for (Hour hour : hours.values()) {
            if (hour.product == product) {
                return hour;
            }
        }
        return null;
    }

    /**
     * A session named by its id, or a live's session: for booking the first not begun yet, otherwise the
     * first not ended yet (else its last); null when there is none.
     */
    private Hour session(String id, boolean forBooking) {
        Hour named = hours.get(id);
        if (named != null) {
            return named.isSession() ? named : null;
        }
        LocalDateTime now = LocalDateTime.now();
        Hour found = null;
        for (Hour hour : hours.values()) {
            if (hour.isSession() && text(hour.product, "id").equals(id)) {
                found = hour;
                if ((forBooking ? hour.begin() : hour.end()).isAfter(now)) {
                    return hour;
                }
            }
        }
        return forBooking ? null : found;
    }

    /** The catalog tree of a product (SubjectsBean), opened at the given hour's subject and part. */
    private List<Map<String, Object>> subjects(JsonObject product, Store.User user, Hour open) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject subject : objects(details(product), "subjects")) {
            List<Map<String, Object>> parts = new ArrayList<>();
            boolean subjectOpen = false;
            for (JsonObject part : objects(subject, "courses")) {
                List<Map<String, Object>> rows = new ArrayList<>();
                boolean partOpen = false;
                for (JsonObject json : objects(part, "hours")) {
                    Hour hour = hours.get(text(json, "id"));
                    partOpen |= hour == open;
                    rows.add(hourRow(hour, user));
                }
                subjectOpen |= partOpen;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", text(part, "id"));
                row.put("title", text(part, "title"));
                row.put("expired", expiredOn(part));
                row.put("expireTime", part.has("expireTime") ? "有效期至 " + text(part, "expireTime") : null);
                row.put("spread", partOpen);
                row.put("recentClassHours", rows);
                parts.add(row);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", text(subject, "id"));
            row.put("name", text(subject, "name"));
            row.put("spread", subjectOpen);
            row.put("courses", parts);
            out.add(row);
        }
        return out;
    }

    /** One class hour of a catalog (RecentClassHoursBean). */
    private Map<String, Object> hourRow(Hour hour, Store.User user) {
        int status = status(hour, user);
        long seen = watched.getOrDefault(user, new HashMap<>()).getOrDefault(hour.id(), 0L);
        long seconds = hour.json.has("seconds") ? hour.json.get("seconds").getAsLong() : 0;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", hour.id());
        row.put("title", text(hour.json, "title"));
        row.put("parentId", text(hour.part, "id"));
        row.put("parentTitle", text(hour.part, "title"));
        row.put("classHoursStatus", status);
        row.put("userUnique", text(lessons, "userUnique"));
        row.put("videoUnique", status == 0 || status == 5 ? text(hour.json, "vu") : null);
        row.put("videoLength", seconds > 0 ? String.format("%02d:%02d", seconds / 60, seconds % 60)
                : hour.isSession() ? hour.begin().format(MINUTE) : "");
        row.put("times", seen);
        row.put("progress", seconds > 0 ? (int) Math.min(100, seen * 100 / seconds) : 0);
        row.put("jiangYiHtml", text(hour.json, "jiangYi"));
        return row;
    }

    /**
     * The hour shown in the course page's player (CoursePlayClassHoursBean). The player knows no booking and
     * names "ended, no replay yet" 4: a session not begun is 3 there, booked or not, and the catalog's 6 is 4.
     */
    private Map<String, Object> playing(Hour hour, Store.User user) {
        Map<String, Object> row = hourRow(hour, user);
        int status = (int) row.get("classHoursStatus");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", hour.id());
        out.put("title", row.get("title"));
        out.put("classHoursStatus", status == 4 ? 3 : status == 6 ? 4 : status);
        out.put("userUnique", row.get("userUnique"));
        out.put("videoUnique", row.get("videoUnique"));
        out.put("jiangYiHtml", row.get("jiangYiHtml"));
        out.put("times", row.get("times"));
        if (hour.isSession()) {
            out.put("liveActivityId", hour.id());
            out.put("liveStartTime", hour.begin().format(MINUTE));
        }
        return out;
    }

    /**
     * The home page's live rows (index/find_modular): one per live of the grade, in catalog order, showing its
     * next session to book, else the one running or its last.
     */
    List<Map<String, Object>> homeLives(String gradeId, Store.User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject live : lives) {
            if (text(live, "gradeId").equals(gradeId)) {
                Hour session = session(text(live, "id"), true);
                out.add(liveRow(session == null ? session(text(live, "id"), false) : session, user));
            }
        }
        return out;
    }

    /** Sessions grouped by their date, in the given order (LiveItemData.RecentLiveBean). */
    private List<Map<String, Object>> byDate(List<Hour> sessions, Store.User user) {
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (Hour hour : sessions) {
            days.computeIfAbsent(text(hour.json, "beginTime").substring(0, 10), d -> new ArrayList<>()).add(liveRow(hour, user));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("liveDate", day.getKey());
            group.put("list", day.getValue());
            out.add(group);
        }
        return out;
    }

    /** One live session's row (LiveDetailsItemData), with its status for the user and everyone's bookings. */
    private Map<String, Object> liveRow(Hour hour, Store.User user) {
        String date = text(hour.json, "beginTime").substring(0, 10);
        int count = hour.json.has("appointmentCount") ? hour.json.get("appointmentCount").getAsInt() : 0;
        for (Set<String> userBookings : booked.values()) {
            count += userBookings.contains(hour.id()) ? 1 : 0;
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", hour.id());
        item.put("liveAcitivityId", hour.id());
        item.put("productsId", text(hour.product, "productId"));
        item.put("activityTitle", text(hour.json, "title"));
        item.put("teacherName", text(hour.product, "teacher"));
        item.put("teacherPortrait", text(hour.product, "teacherPortrait"));
        item.put("liveDate", date);
        item.put("liveTime", text(hour.json, "beginTime").substring(11, 16) + "-" + text(hour.json, "endTime").substring(11, 16));
        item.put("classHoursStatus", plainStatus(hour, user));
        item.put("appointmentCount", count);
        item.put("buy", bought(user, hour.product));
        item.put("free", free(hour.product));
        return item;
    }

    private List<JsonObject> reviewsOf(String fkid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject review : reviews) {
            if (text(review, "fkid").equals(fkid)) {
                out.add(review);
            }
        }
        return out;
    }

    /** The average of one score item (all items when itemId is null), to one decimal, with its word. */
    private static Map<String, Object> summaryItem(int id, String name, List<JsonObject> reviews, String itemId) {
        double sum = 0;
        int count = 0;
        for (JsonObject review : reviews) {
            for (Map.Entry<String, JsonElement> score : review.getAsJsonObject("scores").entrySet()) {
                if (itemId == null || itemId.equals(score.getKey())) {
                    sum += score.getValue().getAsDouble();
                    count++;
                }
            }
        }
        float average = count == 0 ? 0 : Math.round(sum / count * 10) / 10f;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ScoreItemID", id);
        out.put("ScoreItemName", name);
        out.put("AvgScore", average);
        out.put("RemarkCount", reviews.size());
        out.put("RemarkName", count == 0 ? "暂无评价" : average <= 2 ? "较差" : average <= 3 ? "还行" : "力荐");
        return out;
    }

    private JsonObject details(JsonObject product) {
        JsonObject details = lessons.getAsJsonObject("products").getAsJsonObject(text(product, "id"));
        return details == null ? new JsonObject() : details;
    }

    private static boolean bought(Store.User user, JsonObject product) {
        return user != null && user.bought.contains(text(product, "productId"));
    }

    private static boolean free(JsonObject product) {
        return bool(product, "free");
    }

    /** True when the object's expireTime (a date) has passed. */
    private static boolean expiredOn(JsonObject o) {
        return o.has("expireTime") && LocalDate.parse(text(o, "expireTime")).isBefore(LocalDate.now());
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
