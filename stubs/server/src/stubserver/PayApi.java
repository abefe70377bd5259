// Stand-in for the app's backend: membership and payments (my_power, new_pays, pays, pay). Orders are created here;
// billing is an outside service, so nothing here marks an order paid (status 1) - only test code may.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

class PayApi {
    static void register(Map<String, Handler> routes) {
        routes.put("my_power", r -> {
            JsonObject m = Db.member(r.i("memberId"));
            boolean open = vip(m);
            for (JsonElement p : Db.list("packages")) {
                open |= owns(m, p.getAsJsonObject()) && ("," + Db.str(p.getAsJsonObject(), "power") + ",").contains("," + r.i("type") + ",");
            }
            return Db.obj("status", open ? 1 : 0);
        });
        routes.put("new_pays", r -> {
            JsonObject m = Db.member(r.i("memberId"));
            JsonObject shop = Db.data.getAsJsonObject("shop"), vip = pack(m, Db.data.getAsJsonObject("vip"));
            if (vip(m)) vip.addProperty("buyd", 1);
            JsonArray power = new JsonArray();
            for (JsonElement p : Db.list("packages")) power.add(pack(m, p.getAsJsonObject()));
            return Db.obj("tel", Db.str(shop, "tel"), "weixin", Db.str(shop, "weixin"), "vip", vip, "power", power);
        });
        routes.put("pays", r -> {
            Db.member(r.i("memberId"));
            JsonObject p = Db.data.getAsJsonObject("product").deepCopy();
            p.addProperty("tel", Db.str(Db.data.getAsJsonObject("shop"), "tel"));
            p.addProperty("timed", LocalDate.now().plusDays(Db.num(p, "days")).toString());
            return p;
        });
        routes.put("pay", r -> {
            JsonObject m = Db.member(r.i("memberId")), p = product(r.s("shopId")), shop = Db.data.getAsJsonObject("shop");
            if (p == null) throw new ApiError("商品不存在");
            int type = r.i("type");
            if (type != 1 && type != 2) throw new ApiError("请选择支付方式");
            String orderId = "LT" + Db.now("yyyyMMddHHmmss") + Db.nextId("order");
            String money = Db.str(p, p.has("amoneyd") ? "amoneyd" : "moneyd");
            Db.list("orders").add(Db.obj("orderId", orderId, "memberId", Db.num(m, "memberId"), "shopId", Db.str(p, "shopId"),
                    "money", money, "type", type, "status", 0, "addtime", Db.now()));
            Map<String, String> f = new TreeMap<>();
            if (type == 1) { // WeChat app pay request
                f.put("appid", Db.str(shop, "wxAppId"));
                f.put("partnerid", Db.str(shop, "wxPartnerId"));
                // The prepay id here is computed locally from the order id; in a real WeChat app
                // payment the server gets it from WeChat Pay's unified-order call, so no WeChat
                // order stands behind this value.
                f.put("prepayid", "wx" + md5(orderId).substring(0, 28));
                f.put("package", "Sign=WXPay");
                f.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                f.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                f.put("sign", md5(join(f, false) + "&key=" + Db.str(shop, "signKey")).toUpperCase());
                return f;
            }
            f.put("app_id", Db.str(shop, "alipayAppId")); // Alipay app pay order string
            f.put("method", "alipay.trade.app.pay");
            f.put("charset", "utf-8");
            f.put("sign_type", "RSA2");
            f.put("timestamp", Db.now());
            f.put("version", "1.0");
            f.put("biz_content", Db.obj("out_trade_no", orderId, "total_amount", money, "subject", Db.str(p, "name"),
                    "product_code", "QUICK_MSECURITY_PAY").toString());
            // The fields declare sign_type RSA2, but this stub signs them with an MD5 of the
            // joined fields plus a key; Alipay checks an RSA2 sign as an SHA256-with-RSA signature
            // made with the merchant's private key.
            f.put("sign", md5(join(f, false) + Db.str(shop, "signKey")));
            return Db.obj("orderString", join(f, true));
        });
    }

    /** A VIP: power 1 and not expired, or a paid all-courses order. */
    static boolean vip(JsonObject m) {
        return Db.num(m, "power") == 1 && Db.now("yyyy-MM-dd").compareTo(Db.str(m, "timed")) <= 0 || owns(m, Db.data.getAsJsonObject("vip"));
    }

    static boolean owns(JsonObject m, JsonObject p) {
        return paidUntil(m, p) != null;
    }

    /** The end (yyyy-MM-dd) of this member's paid orders of the package (each lasts its "days"), null when none is current. */
    private static String paidUntil(JsonObject m, JsonObject p) {
        String until = null;
        for (JsonElement o : Db.list("orders")) {
            JsonObject order = o.getAsJsonObject();
            if (Db.num(order, "memberId") != Db.num(m, "memberId") || !Db.str(order, "shopId").equals(Db.str(p, "shopId"))
                    || Db.num(order, "status") != 1) continue;
            String u = LocalDate.parse(Db.str(order, "addtime").substring(0, 10)).plusDays(Db.num(p, "days")).toString();
            if (until == null || u.compareTo(until) > 0) until = u;
        }
        return until != null && until.compareTo(Db.now("yyyy-MM-dd")) >= 0 ? until : null;
    }

    /** The package as PayBean for this member: buyd, and timed = end of the purchase or of one bought today. */
    private static JsonObject pack(JsonObject m, JsonObject p) {
        JsonObject c = p.deepCopy();
        String until = paidUntil(m, p);
        c.addProperty("buyd", until != null ? 1 : 0);
        c.addProperty("timed", until != null ? until : LocalDate.now().plusDays(Db.num(p, "days")).toString());
        return c;
    }

    /** A package, the all-courses package or the single product by shopId; null when none. */
    static JsonObject product(String shopId) {
        JsonObject p = Db.find("packages", "shopId", shopId);
        for (String k : new String[]{"vip", "product"}) {
            if (p == null && Db.str(Db.data.getAsJsonObject(k), "shopId").equals(shopId)) p = Db.data.getAsJsonObject(k);
        }
        return p;
    }

    private static String join(Map<String, String> f, boolean encode) throws ApiError {
        StringBuilder b = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : f.entrySet()) {
                b.append(b.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(encode ? URLEncoder.encode(e.getValue(), "UTF-8") : e.getValue());
            }
        } catch (Exception e) {
            throw new ApiError(500, e.getMessage());
        }
        return b.toString();
    }

    private static String md5(String s) throws ApiError {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new ApiError(500, e.getMessage());
        }
    }
}
