// Stand-in for the app's backend (not the real service): accounts, configuration, uploads.
//
// Paths invented for interfaces missing from the app (RobotApi, API.md §2.4; plain client, HTTP headers):
//   POST upload/image     multipart part "image"            -> {"code":1,"data":{"url":"<absolute url>"},"msg":""}
//   POST upload/file      multipart part "image" (or "file") -> same shape
//   POST u/order_feedback order_no, proof_urls (list or comma separated), form or JSON -> {"code":1,...}
package stubserver;

import stubserver.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static stubserver.Store.o;

final class AccountHandler {
    private final Store s;

    AccountHandler(StubServer srv) {
        s = srv.store;
        // configuration
        srv.get("common/ad_config", r -> o("ad_buy_page_id", "ca-app-pub-3940256099942544/5224354917",
                "ad_chat_page_id", "ca-app-pub-3940256099942544/5224354917",
                "ad_normal_id", "ca-app-pub-3940256099942544/5224354917",
                "ad_sign_page_id", "ca-app-pub-3940256099942544/5224354917"));
        srv.get("system/conf", this::systemConf);
        srv.get("u/get_act_list", this::activityList);
        // account
        srv.post("u/login", this::login);
        srv.get("u/info", r -> s.appUser(r.user()));
        srv.post("u/update", this::update);
        srv.get("u/name", this::nicknames);
        // uploads (RobotApi, plain)
        srv.raw("upload/image", this::upload);
        srv.raw("upload/file", this::upload);
    }

    private Object systemConf(Req r) {
        r.user();
        return o("auto_translate", 1, "contact_us_url", s.origin + StubServer.BASE_PATH + "pages/contact.html",
                "guid_detail", o("mup", 0, "up", 0, "updetail", o("ll", "", "bt", "", "des", "")),
                "result", false, "app_notice", "", "download_chat_cost", Store.DOWNLOAD_CHAT_COST, "moment_cost", Store.MOMENT_COST);
    }

    private Object activityList(Req r) {
        User u = r.user();
        Store.Activity a = s.d.activity;
        if (a == null) return o("act_list", List.of(), "countdown", 0, "first_time", "", "first_timestamp", 0);
        List<Object> products = new ArrayList<>();
        for (int pid : a.products) {
            for (Store.Product p : s.d.products) if (p.id == pid) products.add(product(p));
        }
        long first = u.created / 1000;
        long weekEnd = first + 7L * 24 * 3600;
        return o("act_list", List.of(o("act_des", a.des, "act_subtitle", a.subtitle, "act_title", a.title,
                        "banner_url", s.abs(Store.img(720, 300, a.title)), "pic_url", s.origin + StubServer.BASE_PATH + "act/" + a.id + "-pic.json",
                        "icon_url", s.origin + StubServer.BASE_PATH + "act/" + a.id + "-icon.json", "gift_num", a.giftNum, "id", a.id,
                        "participate_num", a.participateNum, "product_list", products)),
                "countdown", (int) Math.max(0, weekEnd - Store.now() / 1000), "first_time", Store.fmt(u.created), "first_timestamp", (int) first);
    }

    Map<String, Object> product(Store.Product p) {
        return o("id", p.id, "type", p.type, "price", p.price, "old_price", p.oldPrice, "point", p.point, "status", p.status, "apple_id", p.sku);
    }

    private Object login(Req r) {
        String email = r.str("email").trim();
        String password = r.str("password");
        User u;
        if (!email.isEmpty()) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Req.fail("Please enter a valid email address");
            u = s.byEmail(email);
            if (u == null) {
                // an unknown address signs up (the app has no separate sign-up screen)
                if (password.length() < 6 || password.length() > 16) throw Req.fail("The password must have 6 to 16 characters");
                u = s.newUser();
                u.email = email;
                u.pwHash = Store.hash(password);
            } else if (!Store.hash(password).equals(u.pwHash)) {
                throw Req.fail("Wrong email or password");
            }
        } else {
            String did = r.str("third_did");
            if (did.isEmpty()) did = r.deviceId();
            if (did.isEmpty()) throw Req.fail("Missing device id");
            u = null;
            for (User x : s.d.users.values()) if (!x.deleted && did.equals(x.deviceId)) { u = x; break; }
            if (u == null) {
                u = s.newUser();
                u.deviceId = did;
            }
        }
        if (u.status == -1) throw new Req.Fail(-3, "This account has been deactivated, please contact us", Map.of("url", s.origin + StubServer.BASE_PATH));
        String lang = r.str("lang");
        if (!lang.isEmpty()) u.lang = lang;
        return o("token", s.newToken(u));
    }

    private Object update(Req r) {
        User u = r.user();
        String nick = r.str("nick_name").trim();
        if (!nick.isEmpty()) u.name = nick.length() > 30 ? nick.substring(0, 30) : nick;
        String avatar = r.str("avatar_url").trim();
        if (!avatar.isEmpty()) u.headImg = Store.rel(avatar);
        if (r.has("age")) u.age = Math.max(0, r.i("age", u.age));
        if (r.has("nsfw")) u.nsfw = r.i("nsfw", u.nsfw) != 0 ? 1 : 0;
        if (r.has("gender")) u.gender = r.i("gender", u.gender);
        String fcm = r.str("fcm_token");
        if (!fcm.isEmpty()) u.fcmToken = fcm;
        String lang = r.str("lang");
        if (!lang.isEmpty()) u.lang = lang;
        return s.appUser(u);
    }

    private static final String[] ADJ = {"Sunny", "Quiet", "Brave", "Lucky", "Misty", "Clever", "Gentle", "Wild", "Cosy", "Silver"};
    private static final String[] NOUN = {"Fox", "Otter", "Comet", "Maple", "Robin", "Pebble", "Cloud", "Harbor", "Lark", "Willow"};

    private Object nicknames(Req r) {
        ThreadLocalRandom rnd = ThreadLocalRandom.current();
        List<String> names = new ArrayList<>();
        while (names.size() < 6) {
            String n = ADJ[rnd.nextInt(ADJ.length)] + NOUN[rnd.nextInt(NOUN.length)] + rnd.nextInt(10, 100);
            if (!names.contains(n)) names.add(n);
        }
        return o("list", names);
    }

    private Object upload(Req r) {
        r.user();
        Req.Part part = r.files.get("image");
        if (part == null) part = r.files.get("file");
        if (part == null && !r.files.isEmpty()) part = r.files.values().iterator().next();
        if (part == null || part.bytes().length == 0) throw Req.fail("No file");
        String ext = extension(part);
        return o("url", s.abs(s.putFile(part.bytes(), ext)));
    }

    static String extension(Req.Part part) {
        String n = part.fileName() == null ? "" : part.fileName().toLowerCase();
        int dot = n.lastIndexOf('.');
        if (dot >= 0 && n.length() - dot <= 5 && n.substring(dot + 1).matches("[a-z0-9]+")) return n.substring(dot + 1);
        byte[] b = part.bytes();
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "jpg";
        if (b.length > 11 && b[8] == 'W' && b[9] == 'E' && b[10] == 'B') return "webp";
        return "bin";
    }
}
