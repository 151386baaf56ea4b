/*
 * Part of the backend stand-in (see StandInServer): the users, their sessions and the SMS codes,
 * kept in memory. Each domain keeps the rest of its own state; what a user bought is kept here,
 * since the orders make it and the courses, lives and books read it.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Store {

    public static class User {
        public String mobile;
        public String username;
        public String password;
        public String token;
        public String nickName;
        public String sex = "";
        public String headPic = "";
        public String gradeId = "";
        public String grade = "";
        public String provinceId = "";
        public String province = "";
        public String cityId = "";
        public String city = "";
        /** Third-party sign-in bound to this user: "qqconn" or "qqweixin" to the platform's uid. */
        public final Map<String, String> thirdAccounts = new HashMap<>();
        public String thUserName = "";
        /** Product ids (courses, lives, books) that this user has paid for. */
        public final Set<String> bought = new HashSet<>();
        /** The cart: product id to count, in the order added. */
        public final Map<String, Integer> cart = new LinkedHashMap<>();
        /** Product ids of the courses this user follows, in the order followed. */
        public final Set<String> favorites = new LinkedHashSet<>();
    }

    public final List<User> users = new ArrayList<>();
    /** The last SMS code sent to each phone; a test reads it as a user reads the SMS. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();

    public synchronized User byToken(String token) {
        for (User u : users) {
            if (token != null && token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User byMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User byName(String name) {
        for (User u : users) {
            if (u.username.equals(name) || u.mobile.equals(name)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User byThirdAccount(String account) {
        for (User u : users) {
            if (account != null && u.thirdAccounts.containsValue(account)) {
                return u;
            }
        }
        return null;
    }

    /** A new user; the phone number is the user name. */
    public synchronized User addUser(String mobile, String password) {
        User u = new User();
        u.mobile = mobile;
        u.username = mobile;
        u.nickName = mobile;
        u.password = password;
        users.add(u);
        return u;
    }

    public synchronized String newSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** True once per code: a right code is used up. */
    public synchronized boolean useSmsCode(String mobile, String code) {
        if (code != null && code.equals(smsCodes.get(mobile))) {
            smsCodes.remove(mobile);
            return true;
        }
        return false;
    }

    /** Starts a session: a new token for the user. */
    public synchronized String login(User u) {
        u.token = UUID.randomUUID().toString();
        return u.token;
    }
}
