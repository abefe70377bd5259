// Stand-in for the app's backend: member accounts (login, Register, forget, changePassword, selfInfo, self, alter,
// logout, otherlogin), kept in Db "members".
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Map;

class AccountApi {
    /** alter type -> the member field it sets (type 1 is the avatar upload). */
    private static final String[] ALTER = {null, "img", "userName", "tels", "idcard", "sex", "school", "education", "edutype", "nickName"};

    static void register(Map<String, Handler> routes) {
        routes.put("login", r -> {
            JsonObject m = Db.memberByTel(r.s("tel"));
            if (m == null || !Db.str(m, "password").equals(r.s("password"))) throw new ApiError("账号或密码错误");
            m.addProperty("code", r.s("code"));
            return user(m);
        });
        routes.put("register", r -> {
            if (r.s("tel").isEmpty() || r.s("password").isEmpty()) throw new ApiError("手机号和密码不能为空");
            if (Db.memberByTel(r.s("tel")) != null) throw new ApiError("该手机号已注册");
            JsonObject m = Db.data.getAsJsonObject("newMember").deepCopy();
            m.addProperty("memberId", Db.nextId("member"));
            m.addProperty("tel", r.s("tel"));
            m.addProperty("tels", r.s("tel"));
            m.addProperty("userName", r.s("tel"));
            m.addProperty("password", r.s("password"));
            m.addProperty("addtime", Db.now());
            Db.list("members").add(m);
            return user(m);
        });
        routes.put("forget", r -> {
            JsonObject m = Db.memberByTel(r.s("tel"));
            if (m == null) throw new ApiError("该手机号未注册");
            if (r.s("password").isEmpty()) throw new ApiError("密码不能为空");
            m.addProperty("password", r.s("password"));
            return Db.obj();
        });
        routes.put("changepassword", r -> {
            JsonObject m = Db.member(r.i("memberId"));
            if (!Db.str(m, "password").equals(r.s("old"))) throw new ApiError("原密码错误");
            if (r.s("new").isEmpty()) throw new ApiError("新密码不能为空");
            m.addProperty("password", r.s("new"));
            return new String[0];
        });
        routes.put("selfinfo", r -> user(Db.member(r.i("memberId"))));
        routes.put("self", r -> {
            JsonObject m = Db.member(r.i("memberId"));
            return Db.obj("img", Db.str(m, "img"), "userName", Db.str(m, "userName"), "level", Db.num(m, "level"));
        });
        routes.put("alter", r -> {
            JsonObject m = Db.member(r.i("memberId"));
            int type = r.i("type");
            if (type == 1) {
                Upload img = r.files.get("img");
                if (img == null || img.data.length == 0) throw new ApiError("请选择图片");
                m.addProperty("img", Db.saveUpload(img));
            } else if (type >= 2 && type <= 9) {
                m.addProperty(ALTER[type], r.s(ALTER[type]));
            } else if (type == 15) {
                try { // the date picker sends yyyy-M-d; home parses yyyy-MM-dd
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                    m.addProperty("time", f.format(f.parse(r.s("time"))));
                } catch (Exception e) {
                    throw new ApiError("日期格式错误");
                }
            }
            return user(m);
        });
        routes.put("logout", r -> {
            Db.list("members").remove(Db.member(r.i("memberId")));
            return new String[0];
        });
        routes.put("otherlogin", r -> {
            JsonObject m = Db.member(r.i("memberId"));
            return Db.obj("status", Db.str(m, "code").equals(r.s("code")) ? 1 : 0);
        });
    }

    /** The member as UserBean: no password or device code; power as PayApi sees it; android = current app version. */
    static JsonObject user(JsonObject m) {
        JsonObject u = m.deepCopy();
        u.remove("password");
        u.remove("code");
        u.addProperty("power", PayApi.vip(m) ? 1 : 0);
        u.addProperty("android", Db.str(Db.data, "android"));
        return u;
    }
}
