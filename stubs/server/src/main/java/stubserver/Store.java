// Stand-in for the app's backend (not the real service): all server state in memory, seeded from
// stubserver/seed.json, optionally persisted as JSON to the file named by -Dstubserver.data (uploads go
// to the folder "<that file>.files"). Also the JSON views shared by the handlers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // ---- rules ----
    static final int START_ENERGY = 50;
    static final int FREE_CHATS_PER_DAY = 20;
    static final int CHAT_COST = 1;
    static final int DOWNLOAD_CHAT_COST = 10;
    static final int MOMENT_COST = 5;
    static final int SMART_COST = 5;
    static final int AI_IMAGE_COST = 4;
    static final int AD_REWARD = 10;
    static final int AD_MAX_PER_DAY = 5;
    static final int AD_CHAT_INTERVAL_S = 60;
    static final int SHARE_REWARD = 10;
    static final int RATE_REWARD = 20;
    static final int INVITE_REWARD = 20;
    static final int[] SIGN_REWARDS = {5, 5, 10, 10, 15, 15, 30};
    static final double ALL_CARDS_DISCOUNT = 0.8;

    // record types as the app's OrderType lists them
    static final int T_SIGN = 1, T_RECHARGE = 2, T_CHAT = 3, T_VIP = 5, T_BUY_CARD = 6, T_SIGN_AD = 8, T_INAPP_AD = 9,
            T_WALLET_AD = 10, T_CHAT_AD = 11, T_SHARE = 12, T_GIFT = 13, T_GEN_IMAGE = 16, T_REVIEW = 18, T_INVITE = 19,
            T_INVITED = 20, T_SMART = 21, T_DOWNLOAD = 22, T_UNLOCK_SCENE = 23, T_GROUP_CARD = 25;

    // ---- persisted data ----
    static final class Data {
        int nextId = 1000;
        Map<Integer, User> users = new LinkedHashMap<>();
        Map<String, Integer> tokens = new HashMap<>();
        List<Category> categories = new ArrayList<>();
        Map<Integer, Role> roles = new LinkedHashMap<>();
        Map<Integer, Group> groups = new LinkedHashMap<>();
        Map<Integer, Card> cards = new LinkedHashMap<>();
        Map<Integer, Scene> scenes = new LinkedHashMap<>();
        Map<Integer, Chat> chats = new LinkedHashMap<>();
        Map<String, Integer> tags = new LinkedHashMap<>();
        Map<String, Integer> searches = new LinkedHashMap<>();
        List<String> hotSearch = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Download> downloads = new ArrayList<>();
        List<MomentTask> momentTasks = new ArrayList<>();
        List<Moment> moments = new ArrayList<>();
        List<ImageTask> imageTasks = new ArrayList<>();
        List<Feedback> feedback = new ArrayList<>();
        Set<String> orderTokens = new LinkedHashSet<>();
        Map<String, String> texts = new LinkedHashMap<>(); // generated text files by name
        Activity activity;
        Vip vip;
        JsonObject system; // system/conf fields over the defaults (guid_detail: the guide and update notice)
    }

    static final class Category { int id; String name = ""; }

    static final class User {
        int id;
        String deviceId = "", name = "", headImg = "", email = "", pwHash = "", fcmToken = "", lang = "en";
        int age = 18, gender = 0, nsfw = 1, genderFilter = 0, status = 1, point, vipLevel;
        boolean author, deleted, rated, firstPaid;
        Set<String> actSkus = new LinkedHashSet<>();
        String inviteCode = "", boundCode = "";
        int invitedBy;
        Set<Integer> collects = new LinkedHashSet<>(), collectGroups = new LinkedHashSet<>(),
                unlockedCards = new LinkedHashSet<>(), unlockedScenes = new LinkedHashSet<>(), hiddenCards = new LinkedHashSet<>();
        Map<Integer, Persona> personas = new HashMap<>(), groupPersonas = new HashMap<>();
        Map<Integer, Integer> intimacy = new HashMap<>(), groupIntimacy = new HashMap<>();
        Map<Integer, String> backgrounds = new HashMap<>(), groupBackgrounds = new HashMap<>();
        Map<String, Integer> lastRead = new HashMap<>();
        Map<String, Map<String, Object>> groupRoleOverrides = new HashMap<>(); // "group:role" -> role_name/role_icon
        String day = "";
        Map<String, Integer> today = new HashMap<>();
        long lastChatAd;
        int signStreak;
        String lastSignDay = "";
        List<Record> records = new ArrayList<>();
        List<Msg> messages = new ArrayList<>();
        long created;
    }

    static final class Persona { String name = ""; int gender = 1; String dec = ""; }

    static final class Role {
        int id, gender, category, authorId, privacy = 1, status = 1, nsfw, collectNum, hot;
        String name = "", avatar = "", avatarDetail = "", background = "", personality = "", description = "", scenario = "",
                firstMessage = "", chatExample = "", rejectMsg = "";
        List<String> tags = new ArrayList<>();
        List<Integer> cards = new ArrayList<>(), scenes = new ArrayList<>();
        /** The chat modes the role offers (TalkType label to code), from the seed's chat_model; null offers none. */
        Map<String, Integer> chatModel;
        boolean userMade;
        long cTime, uTime;
    }

    static final class GroupRole {
        int id, gender, showId, status = 1;
        String name = "", avatar = "", description = "", firstMessage = "", chatExample = "";
    }

    static final class Group {
        int id, category = 2, authorId, nsfw, createType = 1, status = 1, collectNum, hot;
        String name = "", describe = "", background = "", avatar = "", avatarDetail = "";
        boolean isPublic = true, userMade;
        List<GroupRole> roles = new ArrayList<>();
        JsonArray relations = new JsonArray();
        JsonArray openingGuests = new JsonArray();
        List<Integer> cards = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        long cTime, uTime;
    }

    static final class Card { int id, roleId, groupId, w = 720, h = 1080, point, intimacy; String url = "", detail = ""; }

    static final class Scene { int id, roleId, point, sort; String scenario = "", firstMessage = ""; }

    /** One chat record: a question and its reply (either may be empty), text (type 0) or image (type 1). */
    static final class Chat {
        int id, userId, botId, groupId, scenarioId, roleId, type, cardId, point, turn;
        String question = "", reply = "";
        boolean unlock;
        long time;
    }

    static final class Product { int id, type = 2, point, status = 1; double price, oldPrice; String sku = ""; boolean firstPay; }

    static final class Record { int id, type, num, surplus; String msg = ""; long time; }

    static final class Msg { int id, status; String title = "", content = "", detail = "", image = ""; long time; }

    static final class Download { int id, userId, roleId, groupId, status; String file = ""; long time, done; }

    static final class MomentTask { int id, userId, roleId, num, style; long time, ready; JsonArray chat = new JsonArray(); }

    static final class Moment { int id, taskId, userId, roleId, style; String url = "", detail = ""; JsonArray chatRec = new JsonArray(); long time; }

    static final class ImageTask {
        int id, userId, status, num, w = 768, h = 1152;
        String source = "chat", img = "", workflow = "";
        JsonObject params = new JsonObject();
        List<String> urls = new ArrayList<>();
        long time, ready;
        boolean deleted;
    }

    static final class Feedback { int id, userId, botId, type, reasonId; String content = "", detail = "", email = "", order = ""; List<String> images = new ArrayList<>(); long time; }

    static final class Activity { int id = 1, participateNum; String title = "", subtitle = "", des = ""; int giftNum; List<Integer> products = new ArrayList<>(); }

    static final class Vip { String productId = ""; double price; List<String[]> perks = new ArrayList<>(); }

    // ---- state ----
    Data d = new Data();
    /** Uploaded files by name (persisted to the files folder when a data file is set). */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** "http://127.0.0.1:PORT", set by the server. */
    volatile String origin = "";
    private final Path dataFile;
    private final SecureRandom random = new SecureRandom();

    Store(Path dataFile) {
        this.dataFile = dataFile;
        if (dataFile != null && Files.isRegularFile(dataFile)) {
            try {
                d = GSON.fromJson(Files.readString(dataFile), Data.class);
                Path dir = filesDir();
                if (Files.isDirectory(dir)) {
                    try (var list = Files.list(dir)) {
                        for (Path f : (Iterable<Path>) list::iterator) files.put(f.getFileName().toString(), Files.readAllBytes(f));
                    }
                }
                return;
            } catch (IOException | RuntimeException e) {
                System.err.println("stubserver: cannot read " + dataFile + " (" + e + "), starting from the seed");
                d = new Data();
            }
        }
        Seed.load(this);
    }

    Path filesDir() { return dataFile == null ? null : dataFile.resolveSibling(dataFile.getFileName() + ".files"); }

    /** Writes the data file (if any); called after each request. */
    synchronized void save() {
        if (dataFile == null) return;
        try {
            Path tmp = dataFile.resolveSibling(dataFile.getFileName() + ".tmp");
            Files.writeString(tmp, GSON.toJson(d));
            Files.move(tmp, dataFile, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            System.err.println("stubserver: cannot save " + dataFile + ": " + e);
        }
    }

    /** Stores bytes under a fresh name and returns the relative URL path that serves them. */
    String putFile(byte[] bytes, String ext) {
        String name = "f" + next() + "-" + Long.toHexString(random.nextLong() & 0xffffffL) + "." + ext;
        files.put(name, bytes);
        Path dir = filesDir();
        if (dir != null) {
            try {
                Files.createDirectories(dir);
                Files.write(dir.resolve(name), bytes);
            } catch (IOException e) {
                System.err.println("stubserver: cannot write upload: " + e);
            }
        }
        return StubServer.BASE_PATH + "files/" + name;
    }

    int next() { return ++d.nextId; }

    // ---- time ----
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static long now() { return System.currentTimeMillis(); }

    static String fmt(long ms) { return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneOffset.UTC).format(TIME); }

    static String today() { return LocalDate.now(ZoneOffset.UTC).toString(); }

    // ---- URLs: own files are stored as paths ("/honey/..."), answered as absolute URLs ----
    private static final Pattern OWN = Pattern.compile("^https?://(?:127\\.0\\.0\\.1|localhost)(?::\\d+)?(/.*)$");

    String abs(String u) {
        if (u == null || u.isEmpty()) return "";
        return u.startsWith("/") ? origin + u : u;
    }

    static String rel(String u) {
        if (u == null) return "";
        Matcher m = OWN.matcher(u.trim());
        return m.matches() ? m.group(1) : u.trim();
    }

    static String img(int w, int h, String label) {
        String slug = label == null ? "x" : label.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        if (slug.isEmpty()) slug = "x";
        return StubServer.BASE_PATH + "img/" + w + "x" + h + "/" + String.format("%06x", Png.colorOf(label)) + "/" + slug + ".png";
    }

    // ---- accounts ----
    Req.Fail expired() { return new Req.Fail(-2, "Login expired, please log in again"); }

    User userByToken(String token) {
        Integer id = token == null || token.isEmpty() ? null : d.tokens.get(token);
        User u = id == null ? null : d.users.get(id);
        if (u == null || u.deleted) throw expired();
        if (u.status == -1) throw new Req.Fail(-3, "This account has been deactivated, please contact us", Map.of("url", origin + StubServer.BASE_PATH));
        rollDay(u);
        return u;
    }

    String newToken(User u) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String t = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        d.tokens.put(t, u.id);
        return t;
    }

    User newUser() {
        User u = new User();
        u.id = next();
        u.created = now();
        u.headImg = img(256, 256, "user " + u.id);
        u.inviteCode = inviteCode(u.id);
        d.users.put(u.id, u);
        grant(u, START_ENERGY, T_GIFT, "Welcome gift");
        message(u, "Welcome!", "Welcome aboard. Here are " + START_ENERGY + " energy to start chatting.", "");
        return u;
    }

    private String inviteCode(int id) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        while (true) {
            sb.setLength(0);
            for (int k = 0; k < 8; k++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
            String c = sb.toString();
            if (d.users.values().stream().noneMatch(x -> c.equals(x.inviteCode))) return c;
        }
    }

    static String hash(String pw) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(("stubserver:" + pw).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    User byEmail(String email) {
        for (User u : d.users.values()) if (!u.deleted && !u.email.isEmpty() && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    /** Resets the per-day counters when the UTC day changed. */
    void rollDay(User u) {
        String t = today();
        if (!t.equals(u.day)) {
            u.day = t;
            u.today.clear();
        }
    }

    int count(User u, String key) { rollDay(u); return u.today.getOrDefault(key, 0); }

    void bump(User u, String key, int by) { rollDay(u); u.today.merge(key, by, Integer::sum); }

    // ---- energy ----
    void charge(User u, int amount, int type, String msg) {
        if (amount <= 0) return;
        if (u.point < amount) throw new Req.Fail(-1, "Not enough energy");
        u.point -= amount;
        record(u, type, -amount, msg);
    }

    void grant(User u, int amount, int type, String msg) {
        if (amount <= 0) return;
        u.point += amount;
        record(u, type, amount, msg);
    }

    private void record(User u, int type, int num, String msg) {
        Record r = new Record();
        r.id = next();
        r.type = type;
        r.num = num;
        r.surplus = u.point;
        r.msg = msg;
        r.time = now();
        u.records.add(0, r);
    }

    void message(User u, String title, String content, String detail) {
        Msg m = new Msg();
        m.id = next();
        m.title = title;
        m.content = content;
        m.detail = detail;
        m.time = now();
        u.messages.add(0, m);
    }

    // ---- tags ----
    int tagId(String name) { return d.tags.computeIfAbsent(name.toLowerCase(), k -> d.tags.size() + 1); }

    List<Map<String, Object>> tagList(List<String> tags) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String t : tags) out.add(o("tag_id", tagId(t), "tag_name", t));
        return out;
    }

    static List<String> parseTags(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String t : s.split("[,，#;\\n]+")) {
            t = t.trim();
            if (!t.isEmpty() && !out.contains(t)) out.add(t);
        }
        return out;
    }

    // ---- shared JSON views ----
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) if (kv[k + 1] != null) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    Map<String, Object> userInfo(int userId) {
        User a = d.users.get(userId);
        if (a == null) return o("id", userId, "name", "", "gender", 0, "head_img", "");
        return o("id", a.id, "name", a.name, "gender", a.gender, "head_img", abs(a.headImg));
    }

    Map<String, Object> appUser(User u) {
        return o("id", u.id, "name", u.name, "head_img", abs(u.headImg), "email", u.email, "age", u.age, "gender", u.gender,
                "status", u.status, "nsfw_status", u.nsfw, "point", u.point, "gender_filter", u.genderFilter,
                "fcm_tag", List.of("all", "lang_" + (u.lang.isEmpty() ? "en" : u.lang)),
                "ad_buy_page_num", count(u, "ad_in_buy_page"), "ad_buy_page_max_num", AD_MAX_PER_DAY,
                "ad_normal_num", count(u, "normal"), "ad_normal_max_num", AD_MAX_PER_DAY,
                "ad_chat_page_interval", AD_CHAT_INTERVAL_S, "vip_level", u.vipLevel, "surplus", u.point);
    }

    Map<String, Object> cover(String url) { return o("url", abs(url), "width", 720, "height", 1080); }

    String coverOf(Role r) {
        for (int cid : r.cards) { Card c = d.cards.get(cid); if (c != null && c.point == 0) return c.url; }
        return r.background.isEmpty() ? r.avatar : r.background;
    }

    boolean unlocked(User u, Card c) { return c.point <= 0 || (u != null && u.unlockedCards.contains(c.id)); }

    Map<String, Object> card(Card c, User u) {
        return o("card_url", abs(c.url), "id", c.id, "intimacy_value", c.intimacy, "is_unlock", unlocked(u, c), "point", c.point);
    }

    /** A role as HomeCenter (also the base of Message/Collect). */
    Map<String, Object> homeCenter(Role r, User u) {
        return o("avatar", o("url", abs(r.avatar)), "background_img", abs(r.background), "card_num", r.cards.size(),
                "collect_num", r.collectNum, "cover_image", cover(coverOf(r)), "gender", r.gender, "id", r.id,
                "intimacy_value", u == null ? 0 : u.intimacy.getOrDefault(r.id, 0),
                "is_collect", u != null && u.collects.contains(r.id), "name", r.name, "personality", r.personality,
                "point", CHAT_COST, "scenario", r.scenario, "type", 0, "user_id", r.authorId, "user_info", userInfo(r.authorId),
                "tag_list", tagList(r.tags), "first_message", r.firstMessage, "description", r.description, "r_type", 0,
                "roles_detail", List.of(), "chat_example", r.chatExample, "status", r.status);
    }

    Map<String, Object> groupRole(GroupRole g) {
        return o("avatar", abs(g.avatar), "chat_example", g.chatExample, "description", g.description, "first_message", g.firstMessage,
                "gender", g.gender, "id", g.id, "show_id", g.showId == 0 ? g.id : g.showId, "name", g.name, "status", g.status);
    }

    List<Map<String, Object>> groupRoles(Group g, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (GroupRole gr : g.roles) {
            Map<String, Object> m = groupRole(gr);
            Map<String, Object> ov = u == null ? null : u.groupRoleOverrides.get(g.id + ":" + gr.id);
            if (ov != null) {
                if (ov.get("role_name") != null) m.put("name", ov.get("role_name"));
                if (ov.get("role_icon") != null) m.put("avatar", abs(String.valueOf(ov.get("role_icon"))));
            }
            out.add(m);
        }
        return out;
    }

    String coverOf(Group g) {
        if (!g.cards.isEmpty()) { Card c = d.cards.get(g.cards.get(0)); if (c != null) return c.url; }
        return g.avatar;
    }

    /** A group as HomeCenter (r_type 1). */
    Map<String, Object> groupCenter(Group g, User u) {
        return o("avatar", o("url", abs(g.avatar)), "background_img", abs(coverOf(g)), "card_num", g.cards.size(),
                "collect_num", g.collectNum, "cover_image", cover(coverOf(g)), "gender", 0, "id", g.id,
                "intimacy_value", u == null ? 0 : u.groupIntimacy.getOrDefault(g.id, 0),
                "is_collect", u != null && u.collectGroups.contains(g.id), "name", g.name, "personality", g.describe,
                "point", CHAT_COST, "scenario", g.background, "type", 1, "user_id", g.authorId, "user_info", userInfo(g.authorId),
                "tag_list", tagList(g.tags), "first_message", g.roles.isEmpty() ? "" : g.roles.get(0).firstMessage,
                "description", g.describe, "r_type", 1, "roles_detail", groupRoles(g, u), "chat_example", "", "status", g.status);
    }

    Map<String, Object> talkMessage(Chat c) {
        return o("primary_id", (c.groupId > 0 ? "g" + c.groupId : "b" + c.botId) + "-" + c.id, "id", c.id, "card_id", c.cardId,
                "bot_id", c.groupId > 0 ? c.groupId : c.botId, "question", c.question,
                "reply", c.type == 1 ? abs(c.reply) : c.reply, "type", c.type, "unlock", c.unlock, "point", c.point,
                "intimacy_value", 0, "surplus", 0, "role_id", c.roleId, "role_group_id", c.groupId, "scenario_id", c.scenarioId);
    }

    // ---- conversations ----
    static String key(int botId, int groupId) { return groupId > 0 ? "g" + groupId : "b" + botId; }

    /** The user's chat records with a role (groupId 0) or a group, newest first; scenarioId null = all scenarios. */
    List<Chat> chatsOf(User u, int botId, int groupId, Integer scenarioId) {
        List<Chat> out = new ArrayList<>();
        for (Chat c : d.chats.values()) {
            if (c.userId != u.id) continue;
            if (groupId > 0 ? c.groupId != groupId : (c.groupId != 0 || c.botId != botId)) continue;
            if (scenarioId != null && groupId == 0 && c.scenarioId != scenarioId) continue;
            out.add(c);
        }
        out.sort((a, b) -> Integer.compare(b.id, a.id));
        return out;
    }

    int unread(User u, int botId, int groupId) {
        int seen = u.lastRead.getOrDefault(key(botId, groupId), 0);
        int n = 0;
        for (Chat c : chatsOf(u, botId, groupId, null)) if (c.id > seen && !c.reply.isEmpty()) n++;
        return n;
    }

    void markRead(User u, int botId, int groupId) {
        List<Chat> l = chatsOf(u, botId, groupId, null);
        if (!l.isEmpty()) u.lastRead.put(key(botId, groupId), l.get(0).id);
    }

    Persona persona(User u, int id, boolean group) {
        Persona p = (group ? u.groupPersonas : u.personas).get(id);
        if (p != null) return p;
        Persona def = new Persona();
        def.name = u.name;
        def.gender = u.gender == 0 ? 1 : u.gender;
        return def;
    }

    String lastText(Chat c) {
        if (c.type == 1) return "[Photo]";
        return c.reply.isEmpty() ? c.question : c.reply;
    }

    /** A role as the chat list / favourites list shows it (Message, Collect). */
    Map<String, Object> conversation(Role r, User u) {
        Map<String, Object> m = homeCenter(r, u);
        Persona p = persona(u, r.id, false);
        List<Chat> l = chatsOf(u, r.id, 0, null);
        Chat last = l.isEmpty() ? null : l.get(0);
        long t = last == null ? r.uTime : last.time;
        m.put("chat_dec", p.dec);
        m.put("chat_gender", p.gender);
        m.put("chat_name", p.name);
        m.put("last_chat_id", last == null ? 0 : last.id);
        m.put("last_reply", last == null ? r.firstMessage : lastText(last));
        m.put("last_reply_time", fmt(t));
        m.put("last_reply_time_int", (int) (t / 1000));
        m.put("u_time", fmt(t));
        m.put("unread_num", unread(u, r.id, 0));
        if (u.backgrounds.containsKey(r.id)) m.put("background_img", abs(u.backgrounds.get(r.id)));
        return m;
    }

    /** A group as the group chat list shows it (GroupHistory). */
    Map<String, Object> groupHistory(Group g, User u) {
        Persona p = persona(u, g.id, true);
        List<Chat> l = chatsOf(u, 0, g.id, null);
        Chat last = l.isEmpty() ? null : l.get(0);
        long t = last == null ? g.uTime : last.time;
        List<Map<String, Object>> tags = new ArrayList<>();
        for (String tg : g.tags) tags.add(o("tag_id", String.valueOf(tagId(tg)), "tag_name", tg));
        return o("avatar", o("url", abs(g.avatar)), "background_img", abs(u.groupBackgrounds.getOrDefault(g.id, coverOf(g))),
                "card_num", g.cards.size(), "chat_dec", p.dec, "chat_example", "", "chat_gender", p.gender, "chat_name", p.name,
                "id", g.id, "intimacy_value", u.groupIntimacy.getOrDefault(g.id, 0),
                "last_reply", last == null ? (g.roles.isEmpty() ? g.describe : g.roles.get(0).firstMessage) : lastText(last),
                "u_time", fmt(t), "last_reply_time_int", t / 1000, "group_name", g.name, "show_background", g.background,
                "point", CHAT_COST, "pro_point", CHAT_COST, "background", g.background, "user_info", userInfo(g.authorId),
                "tag_list", tags, "roles_detail", groupRoles(g, u), "unread_num", unread(u, 0, g.id));
    }

    Role role(int id) {
        Role r = d.roles.get(id);
        if (r == null) throw Req.fail("Character not found");
        return r;
    }

    Group group(int id) {
        Group g = d.groups.get(id);
        if (g == null) throw Req.fail("Group not found");
        return g;
    }

    /** Public and approved, or the user's own. */
    boolean visible(Role r, User u) { return (r.privacy == 1 && r.status == 1) || (u != null && r.authorId == u.id); }

    boolean visible(Group g, User u) { return (g.isPublic && g.status == 1) || (u != null && g.authorId == u.id); }

    // ---- seed ----
    static final class Seed {
        static void load(Store s) {
            JsonObject j;
            try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
                if (in == null) throw new IllegalStateException("stubserver/seed.json is not on the class path");
                j = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Data d = s.d;
            long t0 = now() - 30L * 24 * 3600 * 1000;
            for (JsonElement e : j.getAsJsonArray("categories")) d.categories.add(GSON.fromJson(e, Category.class));
            for (JsonElement e : j.getAsJsonArray("authors")) {
                JsonObject a = e.getAsJsonObject();
                User u = new User();
                u.id = a.get("id").getAsInt();
                u.name = a.get("name").getAsString();
                u.gender = a.has("gender") ? a.get("gender").getAsInt() : 0;
                u.headImg = img(256, 256, "author " + u.name);
                u.author = true;
                u.created = t0;
                d.users.put(u.id, u);
            }
            for (JsonElement e : j.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                Product pr = new Product();
                pr.id = p.get("id").getAsInt();
                pr.sku = p.get("sku").getAsString();
                pr.price = p.get("price").getAsDouble();
                pr.oldPrice = p.has("old_price") ? p.get("old_price").getAsDouble() : pr.price;
                pr.point = p.get("point").getAsInt();
                pr.firstPay = p.has("first_pay") && p.get("first_pay").getAsBoolean();
                d.products.add(pr);
            }
            int nextCard = 5000, nextScene = 7000;
            for (JsonElement e : j.getAsJsonArray("roles")) {
                JsonObject o = e.getAsJsonObject();
                Role r = new Role();
                r.id = o.get("id").getAsInt();
                r.name = o.get("name").getAsString();
                r.gender = o.get("gender").getAsInt();
                r.category = o.get("category").getAsInt();
                r.authorId = o.get("author").getAsInt();
                r.personality = o.get("personality").getAsString();
                r.description = o.get("description").getAsString();
                r.scenario = o.get("scenario").getAsString();
                r.firstMessage = o.get("first_message").getAsString();
                r.chatExample = o.has("chat_example") ? o.get("chat_example").getAsString() : "";
                r.collectNum = o.has("collect_num") ? o.get("collect_num").getAsInt() : 0;
                if (o.has("chat_model")) r.chatModel = GSON.fromJson(o.get("chat_model"), new TypeToken<Map<String, Integer>>() {}.getType());
                r.hot = r.collectNum;
                for (JsonElement t : o.getAsJsonArray("tags")) { r.tags.add(t.getAsString()); s.tagId(t.getAsString()); }
                r.avatar = img(512, 512, r.name);
                r.background = img(720, 1280, r.name + " background");
                r.cTime = r.uTime = t0;
                int k = 0;
                for (JsonElement ce : o.getAsJsonArray("cards")) {
                    JsonObject co = ce.getAsJsonObject();
                    Card c = new Card();
                    c.id = ++nextCard;
                    c.roleId = r.id;
                    c.point = co.has("point") ? co.get("point").getAsInt() : 0;
                    c.intimacy = co.has("intimacy") ? co.get("intimacy").getAsInt() : 0;
                    c.detail = co.has("detail") ? co.get("detail").getAsString() : r.name + " photo " + (k + 1);
                    c.url = img(c.w, c.h, r.name + " photo " + (++k));
                    d.cards.put(c.id, c);
                    r.cards.add(c.id);
                }
                int sort = 0;
                for (JsonElement se : o.getAsJsonArray("scenarios")) {
                    JsonObject so = se.getAsJsonObject();
                    Scene sc = new Scene();
                    sc.id = ++nextScene;
                    sc.roleId = r.id;
                    sc.scenario = so.get("scenario").getAsString();
                    sc.firstMessage = so.get("first_message").getAsString();
                    sc.point = so.has("point") ? so.get("point").getAsInt() : 0;
                    sc.sort = ++sort;
                    d.scenes.put(sc.id, sc);
                    r.scenes.add(sc.id);
                }
                d.roles.put(r.id, r);
            }
            for (JsonElement e : j.getAsJsonArray("groups")) {
                JsonObject o = e.getAsJsonObject();
                Group g = new Group();
                g.id = o.get("id").getAsInt();
                g.name = o.get("name").getAsString();
                g.describe = o.get("describe").getAsString();
                g.background = o.get("background").getAsString();
                g.category = o.get("category").getAsInt();
                g.authorId = o.get("author").getAsInt();
                g.collectNum = o.has("collect_num") ? o.get("collect_num").getAsInt() : 0;
                g.avatar = img(512, 512, g.name);
                g.cTime = g.uTime = t0;
                for (JsonElement t : o.getAsJsonArray("tags")) g.tags.add(t.getAsString());
                for (JsonElement re : o.getAsJsonArray("roles")) {
                    Role r = d.roles.get(re.getAsInt());
                    GroupRole gr = new GroupRole();
                    gr.id = r.id;
                    gr.showId = r.id;
                    gr.name = r.name;
                    gr.avatar = r.avatar;
                    gr.gender = r.gender;
                    gr.description = r.personality;
                    gr.firstMessage = r.firstMessage;
                    gr.chatExample = r.chatExample;
                    g.roles.add(gr);
                    JsonObject guest = new JsonObject();
                    guest.addProperty("role_id", r.id);
                    guest.addProperty("first_message", r.firstMessage);
                    g.openingGuests.add(guest);
                }
                for (int a = 0; a + 1 < g.roles.size(); a++) {
                    JsonObject rel = new JsonObject();
                    rel.addProperty("role_id1", g.roles.get(a).id);
                    rel.addProperty("role_id2", g.roles.get(a + 1).id);
                    rel.addProperty("role_name1", g.roles.get(a).name);
                    rel.addProperty("role_name2", g.roles.get(a + 1).name);
                    rel.addProperty("relation", "friends");
                    rel.addProperty("role_gender1", String.valueOf(g.roles.get(a).gender));
                    rel.addProperty("role_gender2", String.valueOf(g.roles.get(a + 1).gender));
                    g.relations.add(rel);
                }
                int n = o.has("cards") ? o.get("cards").getAsInt() : 0;
                for (int k = 1; k <= n; k++) {
                    Card c = new Card();
                    c.id = ++nextCard;
                    c.groupId = g.id;
                    c.point = k == 1 ? 0 : 15;
                    c.url = img(c.w, c.h, g.name + " photo " + k);
                    c.detail = g.name + " photo " + k;
                    d.cards.put(c.id, c);
                    g.cards.add(c.id);
                }
                d.groups.put(g.id, g);
            }
            for (JsonElement e : j.getAsJsonArray("hot_search")) d.hotSearch.add(e.getAsString());
            JsonObject act = j.getAsJsonObject("activity");
            Activity a = new Activity();
            a.id = act.get("id").getAsInt();
            a.title = act.get("title").getAsString();
            a.subtitle = act.get("subtitle").getAsString();
            a.des = act.get("des").getAsString();
            a.giftNum = act.get("gift_num").getAsInt();
            for (JsonElement pe : act.getAsJsonArray("products")) a.products.add(pe.getAsInt());
            d.activity = a;
            JsonObject vip = j.getAsJsonObject("vip");
            Vip v = new Vip();
            v.productId = vip.get("product_id").getAsString();
            v.price = vip.get("price").getAsDouble();
            for (JsonElement pe : vip.getAsJsonArray("perks")) v.perks.add(new String[]{pe.getAsString(), img(96, 96, pe.getAsString())});
            d.vip = v;
            d.system = j.getAsJsonObject("system");
            d.nextId = Math.max(d.nextId, Math.max(nextCard, nextScene) + 1000);
        }
    }
}
