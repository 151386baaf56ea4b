/*
 * Part of the backend stand-in (see StandInServer): the account paths. SMS codes, users, passwords,
 * sessions, third-party accounts, grade and region, checked against the state in Store.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static backend.StandInServer.expired;
import static backend.StandInServer.fail;
import static backend.StandInServer.ok;

public class AccountApi {

    /** getcode's Data for a phone that has no account yet: the app then asks for a password. */
    static final String NOT_REGISTERED = "10001";

    AccountApi(StandInServer s) {
        Store store = s.store;
        JsonObject seed = s.seed("account");
        s.on("student/getcode", req -> {
            String mobile = req.str("id");
            if (mobile == null || mobile.isEmpty()) {
                return fail("请输入手机号");
            }
            store.newSmsCode(mobile);
            return ok(store.byMobile(mobile) == null ? NOT_REGISTERED : "0");
        });
        s.on("student/register", req -> {
            String mobile = req.str("mobile");
            if (store.byMobile(mobile) != null) {
                return fail("该手机号已注册");
            }
            if (!store.useSmsCode(mobile, req.str("code"))) {
                return fail("验证码错误");
            }
            return ok(session(store, store.addUser(mobile, req.str("password"))));
        });
        s.on("student/loginbycode", req -> {
            Store.User user = store.byMobile(req.str("mobile"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            if (!store.useSmsCode(user.mobile, req.str("code"))) {
                return fail("验证码错误");
            }
            return ok(session(store, user));
        });
        s.on("student/login", req -> {
            Store.User user = store.byName(req.str("userName"));
            if (user == null || user.password == null || !user.password.equals(req.str("userPassword"))) {
                return fail("用户名或密码错误");
            }
            return ok(session(store, user));
        });
        s.on("student/resetpasswordbycode", req -> {
            Store.User user = store.byMobile(req.str("mobile"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            if (!store.useSmsCode(user.mobile, req.str("code"))) {
                return fail("验证码错误");
            }
            user.password = req.str("password");
            return ok(null);
        });
        s.on("student/third_power", req -> {
            Store.User user = store.byThirdAccount(req.str("openId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("code", user == null ? 1 : 0);
            data.put("userVo", user == null ? null : session(store, user));
            return ok(data);
        });
        s.on("student/third_register", req -> {
            String mobile = req.str("mobile");
            if (!store.useSmsCode(mobile, req.str("code"))) {
                return fail("验证码错误");
            }
            Store.User user = store.byMobile(mobile);
            if (user == null) {
                user = store.addUser(mobile, req.str("password"));
            }
            user.thirdAccounts.put(req.str("thirdSign"), req.str("thAccount"));
            user.thUserName = req.str("thUserName");
            if (req.str("sex") != null) {
                user.sex = req.str("sex");
            }
            return ok(session(store, user));
        });
        s.on("sysclass/getgradelist", req -> ok(seed.get("grades")));
        s.on("student/findarea", req -> ok(seed.get("areas")));
        s.on("student/info_grade", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            JsonObject grade = Seeds.find(seed.getAsJsonArray("grades"), "children", req.str("gradeId"));
            if (grade == null) {
                return fail("年级不存在");
            }
            user.gradeId = req.str("gradeId");
            user.grade = grade.get("name").getAsString();
            return ok(null);
        });
        s.on("student/info_region", req -> {
            Store.User user = req.user();
            if (user == null) {
                return expired();
            }
            JsonObject province = Seeds.find(seed.getAsJsonArray("areas"), "sysAreaChildren", req.str("provinceId"));
            JsonObject city = Seeds.find(seed.getAsJsonArray("areas"), "sysAreaChildren", req.str("cityId"));
            if (province == null || city == null) {
                return fail("地区不存在");
            }
            user.provinceId = req.str("provinceId");
            user.province = province.get("name").getAsString();
            user.cityId = req.str("cityId");
            user.city = city.get("name").getAsString();
            return ok(null);
        });
    }

    /** Starts a session and answers the user as the app's UserLoginData. */
    public static Map<String, Object> session(Store store, Store.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", store.login(user));
        data.put("userName", user.username);
        data.put("headPic", user.headPic);
        data.put("gradeId", user.gradeId);
        data.put("grade", user.grade);
        data.put("province", user.province);
        data.put("provinceId", user.provinceId);
        data.put("city", user.city);
        data.put("cityId", user.cityId);
        return data;
    }
}
