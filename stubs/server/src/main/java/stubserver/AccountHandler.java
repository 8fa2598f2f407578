// Stand-in for the app's backend (not the real service): accounts, configuration, uploads.
//
// Paths invented for interfaces missing from the app (RobotApi, API.md §2.4; plain client, HTTP headers):
//   POST upload/image     multipart part "image"            -> {"code":1,"data":{"url":"<absolute url>"},"msg":""}
//   POST upload/file      multipart part "image" (or "file") -> same shape
//   POST u/order_feedback order_no, proof_urls (list or comma separated), form or JSON -> {"code":1,...}
// Test helper (not part of the app's protocol): POST stub/user_status user_id, status (-1 = deactivated:
// that account's requests then get code -3 with data.url = this server's base URL).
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
        srv.post("u/bind_email", this::bindEmail);
        srv.post("u/reset_pd", this::resetPassword);
        srv.post("u/del", this::deleteAccount);
        srv.post("u/user_sub/set", r -> { r.user().genderFilter = r.i("gender_filter", 3); return null; });
        // uploads (RobotApi, plain)
        srv.raw("upload/image", this::upload);
        srv.raw("upload/file", this::upload);
        // energy: products, purchases, rewards, records
        srv.get("common/pro_list", this::productList);
        srv.post("common/verify_order", this::verifyOrder);
        srv.get("common/vip_page_info", this::vipPageInfo);
        srv.get("common/vip_product_id", r -> o("price", s.d.vip.price, "vip_product_id", s.d.vip.productId));
        srv.get("u/report_buy_vip", r -> { r.user(); return null; });
        srv.post("u/get_point", this::adReward);
        srv.get("u/user_point_record", this::pointRecords);
        srv.post("u/deal_act_item", this::dealActivityItem);
        // tasks, check-in, invitations
        srv.get("u/v2/task_list", this::taskList);
        srv.get("u/sign_list", this::signList);
        srv.post("u/sign", this::sign);
        srv.get("u/get_code_info", this::codeInfo);
        srv.post("u/write_code", this::writeCode);
        // message centre
        srv.get("u/message_unread_num", this::unreadCount);
        srv.get("u/message_list_v2", this::messageList);
        srv.get("u/message_detail", this::messageDetail);
        srv.post("u/del_message", this::deleteMessage);
        srv.post("u/read_all_message", r -> { for (Store.Msg m : r.user().messages) m.status = 1; return null; });
        // feedback
        srv.post("u/report_v2", this::report);
        srv.post("u/order_feedback", this::orderFeedback);
        // test helper
        srv.post("stub/user_status", this::userStatus);
    }

    private Object systemConf(Req r) {
        r.user();
        Map<String, Object> conf = o("auto_translate", 1, "contact_us_url", s.origin + StubServer.BASE_PATH + "pages/contact.html",
                "guid_detail", o("mup", 0, "up", 0), // no guide or forced update (updetail absent = null)
                "result", false, "app_notice", "", "download_chat_cost", Store.DOWNLOAD_CHAT_COST, "moment_cost", Store.MOMENT_COST);
        if (s.d.system != null) s.d.system.entrySet().forEach(e -> conf.put(e.getKey(), e.getValue()));
        return conf;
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
        String lang = r.str("lang", r.headerStr("lang"));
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

    private Object bindEmail(Req r) {
        User u = r.user();
        String email = r.str("email").trim();
        String pwd = r.str("pwd");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Req.fail("Please enter a valid email address");
        if (pwd.length() < 6 || pwd.length() > 16) throw Req.fail("The password must have 6 to 16 characters");
        User other = s.byEmail(email);
        if (other != null && other.id != u.id) throw Req.fail("This email is already used by another account");
        u.email = email;
        u.pwHash = Store.hash(pwd);
        return s.appUser(u);
    }

    private Object resetPassword(Req r) {
        User u = r.user();
        if (u.email.isEmpty()) throw Req.fail("Please bind an email first");
        String oldPd = r.str("old_pd"), n1 = r.str("new_pd_1"), n2 = r.str("new_pd_2");
        if (!Store.hash(oldPd).equals(u.pwHash)) return new Req.Reply(-61005, null, "The old password is incorrect");
        if (r.i("check_same", 1) == 1 && !n1.equals(n2)) return new Req.Reply(-61008, null, "The passwords do not match");
        if (n1.length() < 6 || n1.length() > 16) throw Req.fail("The password must have 6 to 16 characters");
        u.pwHash = Store.hash(n1);
        return null;
    }

    private Object deleteAccount(Req r) {
        User u = r.user();
        u.deleted = true;
        u.deviceId = "";
        u.email = "";
        s.d.tokens.values().removeIf(id -> id == u.id);
        for (Store.Role x : s.d.roles.values()) if (x.authorId == u.id) x.status = 0;
        for (Store.Group g : s.d.groups.values()) if (g.authorId == u.id) g.status = 0;
        return null;
    }

    private Object userStatus(Req r) {
        User u = s.d.users.get(r.i("user_id", 0));
        if (u == null) throw Req.fail("No such user");
        u.status = r.i("status", 1);
        return o("id", u.id, "status", u.status);
    }

    // ---- energy ----

    private Object productList(Req r) {
        User u = r.user();
        Map<String, Object> first = null;
        List<Object> list = new ArrayList<>();
        for (Store.Product p : s.d.products) {
            if (p.firstPay) { if (!u.firstPaid) first = product(p); }
            else list.add(product(p));
        }
        return o("first_pay", first, "list", list);
    }

    private Object verifyOrder(Req r) {
        User u = r.user();
        String sku = r.str("sku_id").trim(), token = r.str("purchases_token").trim();
        if (sku.isEmpty() || token.isEmpty()) throw Req.fail("Invalid order");
        if (!s.d.orderTokens.add(token)) throw Req.fail("This order was already used");
        if (sku.equals(s.d.vip.productId)) {
            u.vipLevel = 2;
            s.message(u, "VIP activated", "Thank you! Your lifetime VIP is active.", "");
            return s.appUser(u);
        }
        Store.Product p = null;
        for (Store.Product x : s.d.products) if (x.sku.equals(sku)) p = x;
        if (p == null) { s.d.orderTokens.remove(token); throw Req.fail("Unknown product"); }
        if (p.firstPay) {
            if (u.firstPaid) { s.d.orderTokens.remove(token); throw Req.fail("The first-purchase offer was already used"); }
            u.firstPaid = true;
        }
        s.grant(u, p.point, Store.T_RECHARGE, "Bought " + p.point + " energy");
        if (u.actSkus.remove(sku) && s.d.activity != null) s.grant(u, s.d.activity.giftNum, Store.T_GIFT, s.d.activity.title);
        return s.appUser(u);
    }

    private Object vipPageInfo(Req r) {
        List<Object> out = new ArrayList<>();
        for (String[] perk : s.d.vip.perks) out.add(o("content", perk[0], "icon", s.abs(perk[1])));
        return out;
    }

    private Object dealActivityItem(Req r) {
        User u = r.user();
        Store.Activity a = s.d.activity;
        if (a == null || a.id != r.i("act_id", 0)) throw Req.fail("This offer has ended");
        List<Integer> wanted = r.ints("product_list");
        if (wanted.isEmpty()) for (String sku : r.strs("product_list")) for (Store.Product p : s.d.products) if (p.sku.equals(sku)) wanted.add(p.id);
        for (Store.Product p : s.d.products) if (wanted.contains(p.id) && a.products.contains(p.id)) u.actSkus.add(p.sku);
        a.participateNum++;
        return o("participate_num", a.participateNum);
    }

    /** u/get_point: rewarded ads (daily limits), share (daily), rating (once). */
    private Object adReward(Req r) {
        User u = r.user();
        String type = r.str("ad_type");
        int amount;
        switch (type) {
            case "ad_in_buy_page", "normal" -> {
                if (s.count(u, type) >= Store.AD_MAX_PER_DAY) throw Req.fail("Today's ad reward limit is reached");
                s.bump(u, type, 1);
                amount = Store.AD_REWARD;
                s.grant(u, amount, type.equals("normal") ? Store.T_WALLET_AD : Store.T_INAPP_AD, "Watched an ad");
            }
            case "ad_in_chat_page" -> {
                long now = Store.now();
                if (now - u.lastChatAd < Store.AD_CHAT_INTERVAL_S * 1000L) throw Req.fail("Please wait a little before the next ad");
                u.lastChatAd = now;
                s.bump(u, type, 1);
                amount = Store.AD_REWARD;
                s.grant(u, amount, Store.T_CHAT_AD, "Watched an ad");
            }
            case "share" -> {
                if (s.count(u, "share") >= 1) throw Req.fail("Already rewarded for sharing today");
                s.bump(u, "share", 1);
                amount = Store.SHARE_REWARD;
                s.grant(u, amount, Store.T_SHARE, "Shared the app");
            }
            case "evaluation" -> {
                if (u.rated) throw Req.fail("Already rewarded for rating");
                u.rated = true;
                amount = Store.RATE_REWARD;
                s.grant(u, amount, Store.T_REVIEW, "Rated the app " + r.str("param") + " stars");
            }
            default -> throw Req.fail("Unknown reward");
        }
        return o("point", amount, "surplus", u.point);
    }

    private Object pointRecords(Req r) {
        User u = r.user();
        Integer year = r.iOrNull("year"), month = r.iOrNull("month"), type = r.iOrNull("type");
        List<Object> out = new ArrayList<>();
        for (Store.Record rec : u.records) {
            java.time.LocalDate day = java.time.Instant.ofEpochMilli(rec.time).atZone(java.time.ZoneOffset.UTC).toLocalDate();
            if (year != null && year > 0 && day.getYear() != year) continue;
            if (month != null && month > 0 && day.getMonthValue() != month) continue;
            if (type != null && type > 0 && rec.type != type) continue;
            out.add(o("c_time", Store.fmt(rec.time), "id", rec.id, "msg", rec.msg, "num", rec.num, "surplus", rec.surplus, "type", rec.type, "user_id", u.id));
        }
        return Req.pageOf(out, r.page(), r.size(20));
    }

    // ---- tasks, check-in, invitations ----

    private Map<String, Object> task(String type, String title, String msg, String point, int num, int max) {
        return o("icon", s.abs(Store.img(96, 96, type)), "max_num", max, "msg", msg, "num", num, "point", point, "title", title, "type", type);
    }

    private Object taskList(Req r) {
        User u = r.user();
        int invited = 0;
        for (User x : s.d.users.values()) if (x.invitedBy == u.id) invited++;
        return List.of(
                task("sign_in", "Daily check-in", "Check in every day for growing rewards", "+" + Store.SIGN_REWARDS[0] + "~" + Store.SIGN_REWARDS[6],
                        Store.today().equals(u.lastSignDay) ? 1 : 0, 1),
                task("ad_buy_page", "Watch an ad", "Watch a short video for energy", "+" + Store.AD_REWARD, s.count(u, "ad_in_buy_page"), Store.AD_MAX_PER_DAY),
                task("ad_normal", "Bonus video", "Another short video, another reward", "+" + Store.AD_REWARD, s.count(u, "normal"), Store.AD_MAX_PER_DAY),
                task("ad_chat_page", "Ads in chats", "Watch an ad from the chat list", "+" + Store.AD_REWARD, s.count(u, "ad_in_chat_page"), 0),
                task("share", "Share the app", "Share with a friend once a day", "+" + Store.SHARE_REWARD, s.count(u, "share"), 1),
                task("invite", "Invite friends", "Both of you get energy when they enter your code", "+" + Store.INVITE_REWARD, invited, 0),
                task("enter_code", "Enter an invite code", "Got a code from a friend? Enter it here", "+" + Store.INVITE_REWARD, u.boundCode.isEmpty() ? 0 : 1, 1),
                task("evaluation", "Rate us", "Tell us what you think", "+" + Store.RATE_REWARD, u.rated ? 1 : 0, 1));
    }

    /** The streak as it stands today: kept if the last check-in was today or yesterday, else 0. */
    private int streak(User u) {
        String today = Store.today();
        String yesterday = java.time.LocalDate.parse(today).minusDays(1).toString();
        if (today.equals(u.lastSignDay) || yesterday.equals(u.lastSignDay)) return u.signStreak;
        return 0;
    }

    private Object signList(Req r) {
        User u = r.user();
        boolean signed = Store.today().equals(u.lastSignDay);
        int days = streak(u);
        int shown = signed ? ((days - 1) % 7) + 1 : days % 7; // position inside the current week
        List<Object> list = new ArrayList<>();
        for (int k = 1; k <= 7; k++) {
            boolean done = k <= shown;
            list.add(o("days", k, "reward", Store.SIGN_REWARDS[k - 1], "status", done ? 1 : 0, "is_sign", done));
        }
        return o("sign_days", shown, "is_sign", signed, "task_list", list);
    }

    private Object sign(Req r) {
        User u = r.user();
        if (Store.today().equals(u.lastSignDay)) throw Req.fail("Already checked in today");
        int days = streak(u) + 1;
        u.signStreak = days;
        u.lastSignDay = Store.today();
        int reward = Store.SIGN_REWARDS[(days - 1) % 7];
        boolean ad = r.i("ad_status", 0) == 1;
        if (ad) reward *= 2;
        s.grant(u, reward, ad ? Store.T_SIGN_AD : Store.T_SIGN, "Day " + (((days - 1) % 7) + 1) + " check-in");
        return o("point", reward, "surplus", u.point);
    }

    private Object codeInfo(Req r) {
        User u = r.user();
        return o("invite_code", u.inviteCode, "invite_uid", u.invitedBy, "invite_user_code", u.boundCode, "lang", u.lang,
                "share_content", "Come chat with me! Enter my invite code " + u.inviteCode + " and we both get " + Store.INVITE_REWARD + " energy.",
                "status", u.boundCode.isEmpty() ? 0 : 1);
    }

    private Object writeCode(Req r) {
        User u = r.user();
        String code = r.str("code").trim().toUpperCase(java.util.Locale.ROOT);
        if (!u.boundCode.isEmpty()) throw Req.fail("You already entered an invite code");
        if (code.length() != 8) throw Req.fail("The invite code has 8 characters");
        if (code.equals(u.inviteCode)) throw Req.fail("You cannot use your own code");
        User inviter = null;
        for (User x : s.d.users.values()) if (!x.deleted && code.equals(x.inviteCode)) inviter = x;
        if (inviter == null) throw Req.fail("This invite code does not exist");
        u.boundCode = code;
        u.invitedBy = inviter.id;
        s.grant(u, Store.INVITE_REWARD, Store.T_INVITED, "Entered an invite code");
        s.grant(inviter, Store.INVITE_REWARD, Store.T_INVITE, "A friend entered your code");
        s.message(inviter, "A friend joined", (u.name.isEmpty() ? "A friend" : u.name) + " entered your invite code. You got " + Store.INVITE_REWARD + " energy.", "");
        return o("surplus", u.point);
    }

    // ---- message centre ----

    private Map<String, Object> msg(Store.Msg m) {
        return o("id", m.id, "title", m.title, "image", s.abs(m.image), "content", m.content, "detail", m.detail, "c_time", Store.fmt(m.time), "status", m.status);
    }

    private Object unreadCount(Req r) {
        int n = 0;
        for (Store.Msg m : r.user().messages) if (m.status == 0) n++;
        return o("num", n, "unread_num", n, "count", n);
    }

    private Object messageList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Msg m : r.user().messages) out.add(msg(m));
        return o("list", Req.pageOf(out, r.page(), r.size(20)));
    }

    private Store.Msg ownMsg(User u, int id) {
        for (Store.Msg m : u.messages) if (m.id == id) return m;
        throw Req.fail("Message not found");
    }

    private Object messageDetail(Req r) {
        Store.Msg m = ownMsg(r.user(), r.i("id", 0));
        m.status = 1;
        return msg(m);
    }

    private Object deleteMessage(Req r) {
        User u = r.user();
        Store.Msg m = ownMsg(u, r.i("id", 0));
        u.messages.remove(m);
        return null;
    }

    // ---- feedback ----

    private Object report(Req r) {
        User u = r.user();
        Store.Feedback f = new Store.Feedback();
        f.id = s.next();
        f.userId = u.id;
        f.botId = r.i("bot_id", -1);
        f.type = r.i("type", 0);
        f.reasonId = r.i("reason_id", 0);
        f.content = r.str("reason_content");
        f.detail = r.str("detail");
        f.email = r.str("email");
        f.order = r.str("apple_order_id");
        f.images.addAll(r.strs("image_list"));
        f.time = Store.now();
        s.d.feedback.add(f);
        s.message(u, "Feedback received", "Thank you, we received your report and will look into it.", f.detail);
        return o("id", f.id);
    }

    private Object orderFeedback(Req r) {
        User u = r.user();
        String order = r.str("order_no", r.str("orderNo"));
        if (order.isBlank()) throw Req.fail("Please enter the order number");
        Store.Feedback f = new Store.Feedback();
        f.id = s.next();
        f.userId = u.id;
        f.type = 9;
        f.content = "Order Feedback";
        f.order = order.trim();
        f.images.addAll(r.has("proof_urls") ? r.strs("proof_urls") : r.strs("proofUrls"));
        f.time = Store.now();
        s.d.feedback.add(f);
        s.message(u, "Order feedback received", "We received your report about order " + f.order + ".", "");
        return o("id", f.id);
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
