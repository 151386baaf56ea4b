/*
 * Part of the backend stand-in (see StandInServer): the paths of cart, orders, payment and coupons.
 * Products and prices come from the shared catalog (seed/catalog.json), areas from seed/account.json,
 * and coupons, express companies and prices, agreements and the pay accounts from seed/orders.json.
 * The cart is Store.User.cart; the orders are kept here. An order with a price is paid only when a
 * test calls markPaid (no payment completes here); a free one is settled by pay/pay_freeofcharge.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.StandInServer.expired;
import static backend.StandInServer.fail;
import static backend.StandInServer.ok;

public class CartOrderApi {

    /** Order states as the app reads them: 0 unpaid, 1 paid, 2 cancelled. */
    public static final int UNPAID = 0, PAID = 1, CANCELLED = 2;

    /** One order: what was bought at which price, where it goes, and its state. */
    public static class Order {
        public String number;
        public Store.User user;
        public boolean books;
        /** Product id to count, in the order of the cart. */
        public final Map<String, Integer> items = new LinkedHashMap<>();
        /** Goods after the coupon; the express price comes on top. */
        public double money;
        public double expressPrice;
        public int status = UNPAID;
        public String createTime;
        public String completeTime = "";
        public String payTypeName = "";
        public String yhNumber;
        public String consignee;
        public String mobile;
        public String address;
        public int receiptDemand;
        public int receiptType;
        public String receiptTitle;
        public String taxid;

        public double total() {
            return round(money + expressPrice);
        }
    }

    private static class Product {
        String id;
        String title;
        String img;
        double price;
        double listPrice;
        boolean book;
        int stock;
    }

    private interface UserHandler {
        Object answer(Req req, Store.User user) throws Exception;
    }

    /** Every order made, by number, oldest first. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<Store.User, Set<String>> usedCoupons = new HashMap<>();
    private final StandInServer server;
    private final JsonObject seed;
    private final JsonArray areas;
    private int sequence;

    CartOrderApi(StandInServer s) {
        server = s;
        s.cartOrder = this;
        seed = s.seed("orders");
        areas = s.seed("account").getAsJsonArray("areas");
        JsonObject catalog = s.seed("catalog");
        for (String list : new String[]{"courses", "lives", "books"}) {
            for (JsonElement e : catalog.getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                Product p = new Product();
                p.id = text(o, "productId");
                p.title = text(o, "title");
                p.book = list.equals("books");
                p.img = text(o, p.book ? "bigImg" : list.equals("lives") ? "teacherPortrait" : "img");
                p.price = o.get("price").getAsDouble();
                p.listPrice = o.has("originalPrice") ? o.get("originalPrice").getAsDouble() : p.price;
                p.stock = p.book ? o.get("stock").getAsInt() : 1;
                products.put(p.id, p);
            }
        }

        // Cart: courses and lives once each, books by count.
        on("cart/add_cart", (req, user) -> {
            Product p = products.get(req.str("productId"));
            if (p == null) {
                return fail("商品不存在");
            }
            int count = user.cart.getOrDefault(p.id, 0);
            if (p.book && count + 1 > p.stock) {
                return fail("库存不足");
            }
            user.cart.put(p.id, p.book ? count + 1 : 1);
            return ok(null);
        });
        // Without a count (home, list and detail screens) the product leaves the cart; with one, that many.
        on("cart/remove_cart", (req, user) -> {
            String id = req.str("productId");
            int count = req.num("count", 0);
            int left = user.cart.getOrDefault(id, 0) - count;
            if (count <= 0 || left <= 0) {
                user.cart.remove(id);
            } else {
                user.cart.put(id, left);
            }
            return ok(null);
        });
        // count is the change: 1 more, -1 less, or the number typed in.
        on("cart/update_cart", (req, user) -> {
            Product p = products.get(req.str("productId"));
            if (p == null || !user.cart.containsKey(p.id)) {
                return fail("购物车中没有该商品");
            }
            int count = user.cart.get(p.id) + req.num("count", 0);
            if (count < 1) {
                return fail("数量不能少于1");
            }
            if (count > p.stock) {
                return fail("库存不足");
            }
            user.cart.put(p.id, count);
            return ok(null);
        });
        // type 0 the courses, 1 the books, none both.
        on("cart/find_cart", (req, user) -> {
            String type = req.str("type");
            Map<String, Object> data = new LinkedHashMap<>();
            if (!"1".equals(type)) {
                data.put("course", rows(cart(user, false)));
            }
            if (!"0".equals(type)) {
                data.put("book", rows(cart(user, true)));
            }
            return ok(data);
        });

        on("order/pre_order", (req, user) -> {
            boolean books = req.num("type", 0) == 1;
            Map<String, Integer> items = cart(user, books);
            return items.isEmpty() ? fail("购物车中没有可结算的商品") : ok(preOrder(user, items, books));
        });
        on("order/pre_order_directly", (req, user) -> {
            Product p = products.get(req.str("productId"));
            if (p == null) {
                return fail("商品不存在");
            }
            Map<String, Integer> items = new LinkedHashMap<>();
            items.put(p.id, req.num("count", 1));
            return ok(preOrder(user, items, p.book));
        });
        on("express/count_cart", (req, user) -> {
            int books = cart(user, true).values().stream().mapToInt(Integer::intValue).sum();
            JsonObject price = expressPrice(req.str("sysExpressId"), req.str("sysAreaId"));
            return price == null ? fail("该地区暂不支持所选快递") : ok(express(price, books));
        });
        on("express/count_derectly", (req, user) -> {
            JsonObject price = expressPrice(req.str("sysExpressId"), req.str("sysAreaId"));
            return price == null ? fail("该地区暂不支持所选快递") : ok(express(price, 1));
        });
        on("order/build_order", (req, user) -> {
            boolean books = req.num("type", 0) == 1;
            return build(req, user, cart(user, books), books, true);
        });
        on("order/directly_build_order", (req, user) -> {
            Product p = products.get(req.str("productId"));
            if (p == null) {
                return fail("商品不存在");
            }
            Map<String, Integer> items = new LinkedHashMap<>();
            items.put(p.id, 1);
            return build(req, user, items, p.book, false);
        });

        // Status omitted: every order; else only those in it. Newest first.
        on("order/find_order", (req, user) -> {
            int status = req.num("status", -1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Order o : orders.values()) {
                if (o.user == user && (status == -1 || o.status == status)) {
                    out.add(0, view(o));
                }
            }
            return ok(out);
        });
        on("order/get_orderdetail", (req, user) -> {
            Order o = own(req, user);
            return o == null ? fail("订单不存在") : ok(view(o));
        });
        on("order/count_order", (req, user) -> {
            int status = req.num("status", UNPAID);
            return ok((int) orders.values().stream().filter(o -> o.user == user && o.status == status).count());
        });
        on("order/cancel_order", (req, user) -> {
            Order o = own(req, user);
            if (o == null || o.status != UNPAID) {
                return fail("该订单不能取消");
            }
            o.status = CANCELLED;
            if (o.yhNumber != null) {
                usedCoupons.get(user).remove(o.yhNumber);
            }
            return ok(null);
        });

        // payType 0 Alipay (an order string for PayTask.payV2), else WeChat (PayReq's parameters).
        on("pay/pay_start", (req, user) -> {
            Order o = own(req, user);
            if (o == null || o.status != UNPAID) {
                return payAnswer("1", "该订单不能支付", null);
            }
            JsonObject pay = seed.getAsJsonObject("pay");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            if (req.num("payType", 4) == 0) {
                o.payTypeName = "支付宝";
                // Alipay's app payment expects a timestamp in "yyyy-MM-dd HH:mm:ss", URL-encoded
                // values and a sign_type naming an RSA2 signature. This order string differs: its
                // timestamp is in epoch seconds, its biz_content is not encoded and it has no
                // sign_type.
                String content = "app_id=" + text(pay, "alipayAppId") + "&biz_content={\"out_trade_no\":\"" + o.number
                        + "\",\"total_amount\":\"" + String.format("%.2f", o.total()) + "\",\"subject\":\"" + subject(o)
                        + "\"}&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + timestamp;
                // The sign is an upper-case MD5 hex of the content. Alipay signs with RSA2 using
                // the merchant's private key, so PayTask.payV2 gets a signature Alipay would not
                // verify.
                return payAnswer("0", "成功", content + "&sign=" + sign(content));
            }
            o.payTypeName = "微信支付";
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appid", text(pay, "wechatAppId"));
            data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.put("package", "Sign=WXPay");
            data.put("partnerid", text(pay, "wechatPartnerId"));
            // The prepayid here is made locally from an MD5 of the order number and time. WeChat
            // Pay issues a prepayid only through its unified-order call, so the WeChat app would
            // reject this one.
            data.put("prepayid", "wx" + sign(o.number + timestamp).substring(0, 28).toLowerCase());
            data.put("timestamp", timestamp);
            StringBuilder content = new StringBuilder();
            data.forEach((k, v) -> content.append(content.length() == 0 ? "" : "&").append(k).append('=').append(v));
            // The MD5 here covers the joined parameters only. WeChat Pay appends the merchant's
            // API key as "&key=" before hashing, so this sign does not match the one WeChat
            // checks.
            data.put("sign", sign(content.toString()));
            return payAnswer("0", "成功", data);
        });
        on("pay/pay_result", (req, user) -> {
            Order o = own(req, user);
            if (o == null) {
                return fail("订单不存在");
            }
            return o.status == PAID ? ok(null) : fail("订单未支付");
        });
        // 1 when the order costs nothing: it is settled here; 0 when it has to be paid.
        on("pay/pay_freeofcharge", (req, user) -> {
            Order o = own(req, user);
            if (o == null) {
                return fail("订单不存在");
            }
            if (o.total() == 0 && o.status == UNPAID) {
                o.payTypeName = "免支付";
                paid(o);
            }
            return ok(o.total() == 0 && o.status == PAID ? 1 : 0);
        });

        // yhqStatus 1 unused, 0 used, 2 expired.
        on("order/find_activity", (req, user) -> {
            int status = req.num("yhqStatus", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("coupons")) {
                if (couponStatus(user, e.getAsJsonObject()) == status) {
                    out.add(coupon(e.getAsJsonObject()));
                }
            }
            return ok(out);
        });
        s.on("deal/get_deal", req -> {
            for (JsonElement e : seed.getAsJsonArray("deals")) {
                if (text(e, "dealSign").equals(req.str("dealSign")) || text(e, "id").equals(req.str("id"))) {
                    JsonObject deal = e.getAsJsonObject().deepCopy();
                    deal.remove("kind");
                    return ok(deal);
                }
            }
            return fail("协议不存在");
        });
    }

    /** Marks an unpaid order paid, as the payment provider's notice would: its products become the user's (under the lock that requests run under). */
    public void markPaid(String number) {
        synchronized (server.store) {
            Order o = orders.get(number);
            if (o != null && o.status == UNPAID) {
                paid(o);
            }
        }
    }

    private void paid(Order o) {
        o.status = PAID;
        o.completeTime = now();
        o.user.bought.addAll(o.items.keySet());
    }

    /** A path that needs a signed-in user. */
    private void on(String path, UserHandler handler) {
        server.on(path, req -> {
            Store.User user = req.user();
            return user == null ? expired() : handler.answer(req, user);
        });
    }

    /** The cart's books or its courses and lives. */
    private Map<String, Integer> cart(Store.User user, boolean books) {
        Map<String, Integer> out = new LinkedHashMap<>();
        user.cart.forEach((id, count) -> {
            Product p = products.get(id);
            if (p != null && p.book == books) {
                out.put(id, count);
            }
        });
        return out;
    }

    private List<Map<String, Object>> rows(Map<String, Integer> items) {
        List<Map<String, Object>> out = new ArrayList<>();
        items.forEach((id, count) -> {
            Product p = products.get(id);
            JsonObject deal = deal(p.book);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("productId", p.id);
            m.put("productTitle", p.title);
            m.put("productImage", p.img);
            m.put("price", p.listPrice);
            m.put("currentPrice", p.price);
            m.put("count", count);
            m.put("isContainProtocol", deal != null);
            m.put("protocalSign", deal == null ? null : text(deal, "dealSign"));
            out.add(m);
        });
        return out;
    }

    private double goods(Map<String, Integer> items) {
        double sum = 0;
        for (Map.Entry<String, Integer> e : items.entrySet()) {
            sum += products.get(e.getKey()).price * e.getValue();
        }
        return round(sum);
    }

    private Map<String, Object> preOrder(Store.User user, Map<String, Integer> items, boolean books) {
        double goods = goods(items);
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            if (couponStatus(user, e.getAsJsonObject()) == 1) {
                JsonObject c = coupon(e.getAsJsonObject());
                c.addProperty("canUse", goods >= c.get("yhLimit").getAsDouble());
                coupons.add(c);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("opList", rows(items));
        data.put("needAddress", books);
        data.put("defaultExpressPrice", seed.get("invoiceExpressPrice").getAsDouble());
        data.put("areaList", areas);
        data.put("expressList", seed.get("expressCompanies"));
        data.put("vyhList", coupons);
        data.put("deal", deal(books));
        return data;
    }

    /** Checks the order form (as UIUtils.getSubmitOrderMap builds it) and makes an unpaid order. */
    private Object build(Req req, Store.User user, Map<String, Integer> items, boolean books, boolean fromCart) {
        if (items.isEmpty()) {
            return fail("没有可下单的商品");
        }
        double goods = goods(items);
        String yhNumber = req.str("yhNumber");
        JsonObject coupon = null;
        if (yhNumber != null && !yhNumber.isEmpty()) {
            coupon = findCoupon(yhNumber);
            if (coupon == null || couponStatus(user, coupon) != 1 || goods < coupon.get("yhLimit").getAsDouble()) {
                return fail("优惠券不可用");
            }
        }
        Order o = new Order();
        o.receiptDemand = req.num("nameIsReceiptDemand", 0);
        JsonObject province = province(req.str("sysAreaId"));
        if (books || o.receiptDemand == 1) {
            if (province == null || blank(req.str("address")) || blank(req.str("consignee")) || blank(req.str("mobile"))) {
                return fail("请填写完整的收货信息");
            }
            JsonObject city = Seeds.find(areas, "sysAreaChildren", req.str("sysAreaId"));
            o.address = text(province, "name") + (city == province ? "" : text(city, "name")) + " " + req.str("address");
            o.consignee = req.str("consignee");
            o.mobile = req.str("mobile");
        }
        if (books) {
            JsonObject price = expressPrice(req.str("sysExpressId"), req.str("sysAreaId"));
            if (price == null) {
                return fail("该地区暂不支持所选快递");
            }
            o.expressPrice = express(price, items.values().stream().mapToInt(Integer::intValue).sum());
        } else if (o.receiptDemand == 1) {
            o.expressPrice = seed.get("invoiceExpressPrice").getAsDouble();
        }
        double money = goods;
        if (coupon != null) {
            double value = coupon.get("yhMoney").getAsDouble();
            money = coupon.get("yhqType").getAsInt() == 0 ? goods - value : goods * value;
            o.yhNumber = yhNumber;
            usedCoupons.computeIfAbsent(user, u -> new HashSet<>()).add(yhNumber);
        }
        o.money = round(Math.max(0, money));
        o.number = "KD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", ++sequence);
        o.user = user;
        o.books = books;
        o.items.putAll(items);
        o.createTime = now();
        o.receiptType = req.num("nameReceiptType", 0);
        o.receiptTitle = req.str("nameReceiptTitle");
        o.taxid = req.str("nameTAXID");
        orders.put(o.number, o);
        if (fromCart) {
            items.keySet().forEach(user.cart::remove);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNumber", o.number);
        data.put("money", o.total());
        return ok(data);
    }

    /** An order as order/find_order and order/get_orderdetail show it (MyOrderZikaoBean). */
    private Map<String, Object> view(Order o) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNumber", o.number);
        order.put("money", o.money);
        order.put("sysExpressPrice", o.expressPrice);
        order.put("createTime", o.createTime);
        order.put("completeTime", o.completeTime);
        order.put("payTypeName", o.payTypeName);
        order.put("consignee", o.consignee);
        order.put("mobile", o.mobile);
        order.put("address", o.address);
        order.put("isShowAddress", o.address != null);
        order.put("receiptDemand", o.receiptDemand);
        order.put("receiptDemandExplain", o.receiptDemand == 1 ? (o.receiptType == 1 ? "单位发票" : "个人发票") : "");
        order.put("receiptTitle", o.receiptTitle);
        order.put("taxid", o.taxid);
        order.put("yhNumber", o.yhNumber);
        order.put("orderProductsType", o.books ? 1 : 0);
        order.put("productsCount", o.items.values().stream().mapToInt(Integer::intValue).sum());
        List<Map<String, Object>> rows = new ArrayList<>();
        o.items.forEach((id, count) -> {
            Product p = products.get(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("title", p.title);
            m.put("img", p.img);
            m.put("favourPrice", p.price);
            m.put("price", p.listPrice);
            m.put("productsCount", count);
            rows.add(m);
        });
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", o.status);
        out.put("order", order);
        out.put("products", rows);
        return out;
    }

    private Order own(Req req, Store.User user) {
        Order o = orders.get(req.str("orderNumber"));
        return o != null && o.user == user ? o : null;
    }

    private JsonObject deal(boolean books) {
        for (JsonElement e : seed.getAsJsonArray("deals")) {
            if (text(e, "kind").equals(books ? "book" : "course")) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 1 unused, 0 used, 2 expired. */
    private int couponStatus(Store.User user, JsonObject c) {
        if (c.get("used").getAsBoolean() || usedCoupons.getOrDefault(user, new HashSet<>()).contains(text(c, "yhNumber"))) {
            return 0;
        }
        return text(c, "expireTime").compareTo(LocalDate.now().toString()) < 0 ? 2 : 1;
    }

    private JsonObject findCoupon(String number) {
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            if (text(e, "yhNumber").equals(number)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject coupon(JsonObject c) {
        JsonObject out = c.deepCopy();
        out.remove("used");
        return out;
    }

    /** The province of an area id (a province's or a city's); null when unknown. */
    private JsonObject province(String areaId) {
        for (JsonElement e : areas) {
            boolean city = false;
            for (JsonElement child : e.getAsJsonObject().getAsJsonArray("sysAreaChildren")) {
                city |= text(child, "id").equals(areaId);
            }
            if (city || text(e, "id").equals(areaId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The company's price row for the area's province; null when it does not deliver there. */
    private JsonObject expressPrice(String expressId, String areaId) {
        JsonObject province = province(areaId);
        for (JsonElement e : seed.getAsJsonArray("expressPrices")) {
            if (province != null && text(e, "expressId").equals(expressId) && text(e, "areaId").equals(text(province, "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first book costs "first", each further one "extra". */
    private static double express(JsonObject price, int books) {
        return price.get("first").getAsDouble() + price.get("extra").getAsDouble() * Math.max(0, books - 1);
    }

    private String subject(Order o) {
        String first = products.get(o.items.keySet().iterator().next()).title;
        return o.items.size() > 1 ? first + "等" + o.items.size() + "件商品" : first;
    }

    /** The lower-case envelope of pay/pay_start. */
    private static Map<String, Object> payAnswer(String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultCode", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static String sign(String content) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, digest));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String text(JsonElement e, String key) {
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
