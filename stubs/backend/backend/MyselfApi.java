/*
 * Part of the backend stand-in (see StandInServer): the paths of the "myself" area: profile, my courses, favourites, notices and agreements.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static backend.StandInServer.expired;
import static backend.StandInServer.fail;
import static backend.StandInServer.ok;

public class MyselfApi {

    /** Ids of the notices each user has opened. */
    public final Map<Store.User, Set<String>> readNotices = new ConcurrentHashMap<>();
    /** Ids of the notices each user has deleted. */
    public final Map<Store.User, Set<String>> deletedNotices = new ConcurrentHashMap<>();
    /** Ids of the agreements each user has signed. */
    public final Map<Store.User, Set<String>> signedAgreements = new ConcurrentHashMap<>();
    /** Each user's last signature: "userSign" (ID-card number) and "realName". */
    public final Map<Store.User, Map<String, String>> signatures = new ConcurrentHashMap<>();
    /** Uploaded avatars by file name. */
    public final Map<String, byte[]> pictures = new ConcurrentHashMap<>();

    MyselfApi(StandInServer s) {
        s.myself = this;
        Store store = s.store;
        JsonObject seed = s.seed("myself");
        List<JsonObject> notices = objects(seed, "notices");
        List<JsonObject> agreements = objects(seed, "agreements");
        List<JsonObject> courses = objects(s.seed("catalog"), "courses");
        byte[] pdf = resource("seed/agreement.pdf");

        s.on("student/getuserinfo", req -> {
            Store.User user = req.user();
            return user == null ? expired() : ok(profile(user));
        });
        s.on("student/updateinfo", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            String sex = req.str("sex");
            if (sex != null && !sex.equals("0") && !sex.equals("1")) {
                return fail("性别有误");
            }
            String nickName = req.str("nickName");
            if (nickName != null && !nickName.isEmpty()) {
                user.nickName = nickName;
            }
            if (sex != null) {
                user.sex = sex;
            }
            return ok(null);
        });
        s.on("student/reset_password", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            String password = req.str("newpassword");
            if (user.password == null || !user.password.equals(req.str("oldpassword"))) {
                return fail("原密码错误");
            }
            if (password == null || password.isEmpty()) {
                return fail("新密码不能为空");
            }
            if (!password.equals(req.str("newpassword2"))) {
                return fail("两次密码不一致");
            }
            user.password = password;
            return ok(null);
        });
        s.on("student/uploadImage", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            Part file = part(req.bytes, "file");
            if (file == null || file.content.length == 0) {
                return fail("请选择图片");
            }
            String name = UUID.randomUUID() + file.fileName.substring(Math.max(0, file.fileName.lastIndexOf('.')));
            pictures.put(name, file.content);
            user.headPic = s.origin() + "/upload/head?name=" + name;
            return ok(profile(user));
        });
        s.on("upload/head", req -> {
            String name = req.str("name");
            byte[] picture = name == null ? null : pictures.get(name);
            if (picture == null) {
                return new MockResponse().setResponseCode(404);
            }
            return new MockResponse().setHeader("Content-Type", URLConnection.guessContentTypeFromName(name))
                    .setBody(new Buffer().write(picture));
        });
        s.on("student/updatethird", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            String sign = req.str("thirdSign");
            String account = req.str("thAccount");
            if (account == null || account.isEmpty()) {
                // No account: unbind.
                user.thirdAccounts.remove(sign);
                user.thUserName = "";
                return ok(null);
            }
            Store.User owner = store.byThirdAccount(account);
            if (owner != null && owner != user) {
                return fail("该账号已绑定其他用户");
            }
            user.thirdAccounts.put(sign, account);
            user.thUserName = req.str("thUserName") == null ? "" : req.str("thUserName");
            String sex = req.str("sex");
            if (sex != null && !sex.isEmpty()) {
                user.sex = sex;
            }
            return ok(null);
        });

        s.on("student/find_user_course", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            List<Object> mine = new ArrayList<>();
            for (JsonObject course : courses) {
                if (user.bought.contains(text(course, "productId"))) {
                    mine.add(courseRow(course));
                }
            }
            // The app names the page size "pageCount".
            return ok(page(mine, req.num("pageIndex", 1), req.num("pageCount", 15), "courseList"));
        });
        s.on("student/find_favorite", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            List<Object> rows = new ArrayList<>();
            for (String productId : new ArrayList<>(user.favorites)) {
                JsonObject course = byField(courses, "productId", productId);
                if (course != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", productId);
                    row.put("title", text(course, "title"));
                    row.put("pbuy", course.get("buyCount").getAsInt());
                    rows.add(row);
                }
            }
            return ok(rows);
        });

        s.on("student/find_notice", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            Set<String> deleted = set(deletedNotices, user);
            Set<String> read = set(readNotices, user);
            List<Object> rows = new ArrayList<>();
            for (JsonObject notice : notices) {
                if (!deleted.contains(text(notice, "id"))) {
                    rows.add(noticeRow(notice, read));
                }
            }
            return ok(page(rows, req.num("pageIndex", 1), req.num("pageSize", 15), "appMessageList"));
        });
        s.on("student/get_notice", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            JsonObject notice = byField(notices, "id", req.str("id"));
            if (notice == null || set(deletedNotices, user).contains(req.str("id"))) {
                return fail("通知不存在");
            }
            Set<String> read = set(readNotices, user);
            read.add(req.str("id"));
            return ok(noticeRow(notice, read));
        });
        s.on("student/delete_notice", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            String ids = req.str("id");
            Set<String> deleted = set(deletedNotices, user);
            // An empty id deletes them all.
            for (JsonObject notice : notices) {
                String id = text(notice, "id");
                if (ids == null || ids.isEmpty() || Arrays.asList(ids.split(",")).contains(id)) {
                    deleted.add(id);
                }
            }
            return ok(null);
        });

        s.on("student/protocal", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            boolean wantSigned = req.num("dealStatus", 0) == 1;
            Set<String> signed = set(signedAgreements, user);
            List<Object> rows = new ArrayList<>();
            for (JsonObject agreement : agreements) {
                String id = text(agreement, "id");
                if (signed.contains(id) == wantSigned) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("dealId", id);
                    row.put("dealtitle", text(agreement, "dealTitle"));
                    if (wantSigned) {
                        row.put("pdfUrl", s.origin() + "/deal/pdf/" + id + ".pdf");
                    }
                    rows.add(row);
                }
            }
            return ok(rows);
        });
        s.on("student/protocaldetails", req -> {
            JsonObject agreement = byField(agreements, "id", req.str("id"));
            if (agreement == null) {
                return fail("协议不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", text(agreement, "id"));
            data.put("dealTitle", text(agreement, "dealTitle"));
            data.put("dealContent", text(agreement, "dealContent"));
            return ok(data);
        });
        s.on("student/signprotocal", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            String id = req.str("id");
            if (byField(agreements, "id", id) == null) {
                return fail("协议不存在");
            }
            if (set(signedAgreements, user).contains(id)) {
                return fail("该协议已签署");
            }
            Map<String, Object> refused = sign(req, user);
            if (refused != null) {
                return refused;
            }
            set(signedAgreements, user).add(id);
            return ok(null);
        });
        s.on("student/onekeysignature", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            Set<String> signed = set(signedAgreements, user);
            if (signed.size() == agreements.size()) {
                return fail("没有待签署的协议");
            }
            Map<String, Object> refused = sign(req, user);
            if (refused != null) {
                return refused;
            }
            for (JsonObject agreement : agreements) {
                signed.add(text(agreement, "id"));
            }
            return ok(null);
        });
        s.on("student/getprotocalsign", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            Map<String, String> signature = signatures.get(user);
            return ok(signature == null ? new LinkedHashMap<>() : signature);
        });
        for (JsonObject agreement : agreements) {
            // The signed copy that the app downloads (no token is sent with it).
            s.on("deal/pdf/" + text(agreement, "id") + ".pdf", req -> new MockResponse()
                    .setHeader("Content-Type", "application/pdf").setBody(new Buffer().write(pdf)));
        }
    }

    /** Keeps the signature of a request; a refusal when its name or ID-card number is missing. */
    private Map<String, Object> sign(Req req, Store.User user) {
        String realName = req.str("realName");
        String userSign = req.str("userSign");
        if (realName == null || realName.trim().isEmpty()) {
            return fail("请填写真实姓名");
        }
        if (userSign == null || userSign.trim().isEmpty()) {
            return fail("请输入身份证号");
        }
        Map<String, String> signature = new LinkedHashMap<>();
        signature.put("userSign", userSign);
        signature.put("realName", realName);
        signatures.put(user, signature);
        return null;
    }

    /** The user's profile as the app's PersonalData; thirdStatus 0 means WeChat is bound. */
    private static Map<String, Object> profile(Store.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("headPic", user.headPic);
        data.put("nickName", user.nickName);
        data.put("sex", user.sex);
        data.put("thUserName", user.thUserName);
        data.put("thirdStatus", user.thirdAccounts.containsKey("qqweixin") ? 0 : 1);
        return data;
    }

    private static Map<String, Object> courseRow(JsonObject course) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("productsId", text(course, "productId"));
        row.put("title", text(course, "title"));
        row.put("img", text(course, "img"));
        row.put("price", course.get("originalPrice").getAsDouble());
        row.put("currentPrice", course.get("price").getAsDouble());
        row.put("classHoursCount", text(course, "classHoursCount"));
        row.put("tags", new ArrayList<>());
        return row;
    }

    private static Map<String, Object> noticeRow(JsonObject notice, Set<String> read) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", text(notice, "id"));
        row.put("title", text(notice, "title"));
        row.put("messContent", text(notice, "messContent"));
        row.put("createTime", text(notice, "createTime"));
        row.put("isRead", read.contains(text(notice, "id")) ? 1 : 0);
        return row;
    }

    /** One page (1-based) of rows under listKey, with pageInfo {pageIndex, pageSize, pageCount}. */
    private static Map<String, Object> page(List<Object> rows, int pageIndex, int pageSize, String listKey) {
        int from = Math.min(rows.size(), Math.max(0, (pageIndex - 1) * pageSize));
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("pageIndex", pageIndex);
        pageInfo.put("pageSize", pageSize);
        pageInfo.put("pageCount", (rows.size() + pageSize - 1) / pageSize);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageInfo", pageInfo);
        data.put(listKey, rows.subList(from, Math.min(rows.size(), from + pageSize)));
        return data;
    }

    private static Set<String> set(Map<Store.User, Set<String>> map, Store.User user) {
        return map.computeIfAbsent(user, u -> ConcurrentHashMap.newKeySet());
    }

    private static List<JsonObject> objects(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject byField(List<JsonObject> items, String field, String value) {
        for (JsonObject item : items) {
            if (value != null && value.equals(text(item, field))) {
                return item;
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        return object.get(key).getAsString();
    }

    private static byte[] resource(String name) {
        try (InputStream in = MyselfApi.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One part of a multipart body. */
    private static class Part {
        String fileName = "";
        byte[] content;
    }

    /** The part named name of a multipart body (its boundary is the body's first line); null when none. */
    private static Part part(byte[] body, String name) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = all.indexOf("\r\n");
        if (!all.startsWith("--") || lineEnd < 0) {
            return null;
        }
        String delimiter = "\r\n" + all.substring(0, lineEnd);
        int start = lineEnd + 2;
        while (true) {
            int headersEnd = all.indexOf("\r\n\r\n", start);
            int end = all.indexOf(delimiter, start);
            if (headersEnd < 0 || end < 0) {
                return null;
            }
            String headers = all.substring(start, headersEnd);
            if (headers.contains("name=\"" + name + "\"")) {
                Part part = new Part();
                int fileName = headers.indexOf("filename=\"");
                if (fileName >= 0) {
                    part.fileName = headers.substring(fileName + 10, headers.indexOf('"', fileName + 10));
                }
                part.content = Arrays.copyOfRange(body, headersEnd + 4, end);
                return part;
            }
            start = end + delimiter.length() + 2;
        }
    }
}
