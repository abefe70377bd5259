// Stand-in for the app's backend: home screen, notices, about, reminders (home, MyNotice, notice, about, care,
// altertimed) and the Hfive HTML pages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class HomeApi {
    static void register(Map<String, Handler> routes) throws Exception {
        for (JsonElement e : Db.list("slides")) { // placeholder banner art: one solid colour per slide
            BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
            Graphics g = img.getGraphics();
            g.setColor(Color.decode(Db.str(e.getAsJsonObject(), "color")));
            g.fillRect(0, 0, 64, 32);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            Db.uploads.put(Db.str(e.getAsJsonObject(), "imagepath").replace("/uploads/", ""), out.toByteArray());
        }
        routes.put("home", r -> {
            JsonObject m = Db.member(r.i("memberId"));
            JsonObject user = Db.obj("img", Db.str(m, "img"), "time", Db.str(m, "time"), "nickName", Db.str(m, "nickName"),
                    "userName", Db.str(m, "userName"));
            return Db.obj("slide", Db.list("slides"), "user", user);
        });
        routes.put("mynotice", r -> Db.list("marquee"));
        routes.put("notice", r -> {
            Db.member(r.i("memberId"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : Db.list("notices")) {
                String to = Db.str(e.getAsJsonObject(), "memberId");
                if (to.equals("0") || to.equals(r.s("memberId"))) all.add(e.getAsJsonObject());
            }
            all.sort((a, b) -> Db.str(b, "addtime").compareTo(Db.str(a, "addtime")));
            return Db.obj("count", all.size(), "content", Db.page(all, r.i("p"), r.i("count")));
        });
        routes.put("about", r -> Db.data.getAsJsonObject("about"));
        routes.put("care", r -> {
            JsonObject m = Db.member(r.i("memberId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : Db.list("reminders")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("status", Db.num(m, Db.str(t, "field")));
                list.add(t);
            }
            return list;
        });
        routes.put("altertimed", r -> {
            JsonObject m = Db.member(r.i("memberId")), t = Db.find("reminders", "timedId", r.s("timedId"));
            if (t == null) throw new ApiError("提醒不存在");
            m.addProperty(Db.str(t, "field"), String.valueOf(r.i("status") == 0 ? 0 : 1));
            return new String[0];
        });
    }

    /** Hfive/<name>: zhuce, yonghu, aboutour, shop_intro?id=, slide?args=<cipher of {"slideId":id}>. */
    static String page(String name, Map<String, String> query) {
        JsonObject p = Db.data.getAsJsonObject("pages").getAsJsonObject(name);
        if (name.equals("aboutour")) {
            p = Db.obj("title", "关于我们", "content", Db.str(Db.data.getAsJsonObject("about"), "content"));
        } else if (name.equals("shop_intro")) {
            JsonObject s = PayApi.product(query.getOrDefault("id", ""));
            if (s != null) p = Db.obj("title", Db.str(s, "name"), "content", Db.str(s, "intro") + "\n优惠价：" + Db.str(s, "moneyd") + "元  原价：" + Db.str(s, "moneys") + "元");
        } else if (name.equals("slide")) {
            try {
                p = Db.find("slides", "slideId", Db.str(Server.parseArgs(query.getOrDefault("args", "")), "slideId"));
            } catch (ApiError e) {
                p = null;
            }
        }
        String title = p == null ? "页面不存在" : Db.str(p, "title"), content = p == null ? "" : Db.str(p, "content");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3><p>" + esc(content).replace("\n", "<br>") + "</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
