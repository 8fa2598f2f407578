// Stand-in for the app's backend (not the real service): bots and groups made by users, AI-assisted
// role text, "moment" pictures from a chat, the user's photo albums, and AI image tasks. Every picture
// "generated" here is a plain solid PNG of the requested size (no image model), every generated text is
// built from the request.
//
// Paths invented for the missing ApiService (API.md §2.5; encrypted like TalkyApi):
//   GET  task/image/init                        -> CreateImageInit {cost, model_list{real,cartoon}, param_list}
//   GET  task/image/options   is_nsfw (0/1)     -> OtherOptionList {nsfw_on, nsfw_off, param_list}
//   GET  task/image/list      page, size, status? (absent: all; else the tab's code) -> [CreateImageTask]
//          CreateImageTask: {id, task_id, status (as the app's tabs: 1 in progress, 0 done awaiting the user, -1 failed), task_source, results:[{image_id,url}],
//                              img, num, type, style, prompt_id, detail: TaskOption, c_time}
//   GET  task/image/detail    task_id           -> {task_id, status, aws_result:[url...]}
//   POST task/image/del       task_id           -> null
//   POST task/post_image_json JSON map (workflow_type, text_input, num, width?, height?, ...) -> raw {"code":1|-1|0,"task_id":N}
//   POST task/post_image_task multipart "file" + the flattened query (k=v, k[]=v, k[sub]=v) -> raw {"code":1|-1|0,"task_id":N}
//          (these two are read raw by ImageTaskUploader: plain JSON; the token comes from the wrapper header, the
//           HTTP header access-token or a query parameter access-token)
//   getMomentImages / deleteMyMomentCard use the TalkyApi paths task/moment_image/get and u/moment_card/my/del.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Store.Card;
import stubserver.Store.Group;
import stubserver.Store.GroupRole;
import stubserver.Store.Role;
import stubserver.Store.Scene;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.o;

final class CreateHandler {
    private final Store s;
    /** Card prices offered when making a bot: the k-th card costs list[k] (the last one repeats). */
    private static final int[][] CARD_PRICES = {{0, 0}, {5, 10}, {10, 15}, {20, 20}}; // {intimacy, point}
    private static final int MAX_CARDS = 10;

    CreateHandler(StubServer srv) {
        s = srv.store;
        // bots
        srv.get("common/bot_card_config", this::cardConfig);
        srv.post("user/create_bot", r -> saveBot(r, false));
        srv.post("user/update_bot", r -> saveBot(r, true));
        srv.get("user/my_bot", this::myBots);
        srv.get("user/my_bot_info", this::myBotInfo);
        srv.post("u/del_user_role", this::deleteUserRoles);
        srv.post("bot/del_one", r -> { deleteBot(r.user(), r.i("bot_id", 0)); return null; });
        // groups
        srv.post("user/role_group/create", r -> saveGroup(r, false));
        srv.post("user/role_group/update", r -> saveGroup(r, true));
        srv.post("user/role_group/my/list", this::myGroups);
        // AI-assisted role text
        srv.post("task/ai_role_info_cost", r -> { r.user(); return o("cost", Store.SMART_COST); });
        srv.post("task/role_info_by_ai", this::smartRole);
        // moments
        srv.post("task/moment_image/post", this::postMoment);
        srv.post("task/moment_image/get", this::getMoment);
        srv.post("task/moment_image/p/count", this::momentCount);
        // albums
        srv.get("u/role_card/my/list", this::albumList);
        srv.get("u/role_card/my/detail", this::albumDetail);
        srv.get("u/my_group_card_list", this::groupAlbum);
        srv.post("u/del_user_card", this::hideCards);
        srv.post("u/del_user_group_card", this::hideGroupCards);
        srv.post("u/moment_card/my/del", this::deleteMoment);
        // AI images
        srv.get("task/image/init", this::imageInit);
        srv.get("task/image/options", r -> options());
        srv.get("task/image/list", this::imageTasks);
        srv.get("task/image/detail", this::imageTask);
        srv.post("task/image/del", this::deleteImageTask);
        srv.raw("task/post_image_json", r -> postImage(r, null));
        srv.raw("task/post_image_task", r -> postImage(r, r.files.getOrDefault("file", r.files.get("image"))));
    }

    // ---- bots ----

    private Object cardConfig(Req r) {
        List<Object> list = new ArrayList<>();
        for (int[] p : CARD_PRICES) list.add(o("intimacy", p[0], "point", p[1]));
        return o("max_card_num", MAX_CARDS, "list", list);
    }

    private Role ownBot(User u, int id) {
        Role x = s.d.roles.get(id);
        if (x == null || x.authorId != u.id) throw Req.fail("Character not found");
        return x;
    }

    private Object saveBot(Req r, boolean update) {
        User u = r.user();
        String name = r.str("name").trim();
        if (name.length() < 2) throw Req.fail("The name needs at least 2 characters");
        String avatar = Store.rel(r.str("avatar"));
        if (avatar.isEmpty()) throw Req.fail("Please upload an avatar");
        JsonArray scenes = r.arr("scenario_list");
        String firstMessage = r.str("first_message").trim();
        if (firstMessage.isEmpty() && scenes.isEmpty()) throw Req.fail("Add at least one scene");
        JsonArray cards = r.arr("card_list");
        if (cards.size() > MAX_CARDS) throw Req.fail("At most " + MAX_CARDS + " photos");

        Role x;
        if (update) {
            x = ownBot(u, r.i("id", 0));
        } else {
            x = new Role();
            x.id = s.next();
            x.authorId = u.id;
            x.userMade = true;
            x.cTime = Store.now();
            s.d.roles.put(x.id, x);
        }
        x.name = name;
        x.avatar = avatar;
        x.personality = r.str("introduction").trim();
        x.description = r.str("description").trim();
        x.nsfw = r.i("nsfw", 0);
        x.gender = r.i("gender", 0);
        x.privacy = r.i("privacy", 1) == 2 ? 2 : 1;
        x.chatExample = r.str("chat_example");
        x.scenario = r.str("scenario").trim();
        x.firstMessage = firstMessage;
        x.category = r.i("category", s.d.categories.isEmpty() ? 0 : s.d.categories.get(0).id);
        x.tags = Store.parseTags(r.str("search_tag"));
        for (String t : x.tags) s.tagId(t);
        x.uTime = Store.now();
        x.status = 1; // no review queue here: published at once
        if (x.background.isEmpty()) x.background = Store.img(720, 1280, x.name + " background " + x.id);

        // photo cards: kept by id when sent back, new ones get the configured price of their position
        List<Integer> cardIds = new ArrayList<>();
        for (int k = 0; k < cards.size(); k++) {
            JsonObject co = cards.get(k).getAsJsonObject();
            String url = co.has("url") && !co.get("url").isJsonNull() ? Store.rel(co.get("url").getAsString()) : "";
            if (url.isEmpty()) continue;
            Integer id = co.has("id") && !co.get("id").isJsonNull() ? co.get("id").getAsInt() : null;
            Card c = id == null ? null : s.d.cards.get(id);
            if (c == null || c.roleId != x.id) {
                c = new Card();
                c.id = s.next();
                c.roleId = x.id;
                int[] price = CARD_PRICES[Math.min(k, CARD_PRICES.length - 1)];
                c.intimacy = price[0];
                c.point = price[1];
                s.d.cards.put(c.id, c);
            }
            c.url = url;
            if (co.has("width") && co.get("width").getAsInt() > 0) c.w = co.get("width").getAsInt();
            if (co.has("height") && co.get("height").getAsInt() > 0) c.h = co.get("height").getAsInt();
            c.detail = x.name + " photo " + (k + 1);
            cardIds.add(c.id);
        }
        for (int old : x.cards) if (!cardIds.contains(old)) s.d.cards.remove(old);
        x.cards = cardIds;

        // scenarios: the main one (first_message/scenario) is free, the others cost 10
        List<Integer> sceneIds = new ArrayList<>();
        int sort = 0;
        for (JsonElement e : scenes) {
            JsonObject so = e.getAsJsonObject();
            String text = so.has("scenario") ? so.get("scenario").getAsString().trim() : "";
            String first = so.has("first_message") ? so.get("first_message").getAsString().trim() : "";
            if (text.isEmpty() && first.isEmpty()) continue;
            int sid = so.has("scenario_id") ? so.get("scenario_id").getAsInt() : 0;
            Scene sc = s.d.scenes.get(sid);
            if (sc == null || sc.roleId != x.id) {
                sc = new Scene();
                sc.id = s.next();
                sc.roleId = x.id;
                s.d.scenes.put(sc.id, sc);
            }
            sc.scenario = text;
            sc.firstMessage = first;
            sc.sort = ++sort;
            sc.point = sort == 1 && x.firstMessage.isEmpty() ? 0 : 10;
            sceneIds.add(sc.id);
        }
        for (int old : x.scenes) if (!sceneIds.contains(old)) s.d.scenes.remove(old);
        x.scenes = sceneIds;
        if (x.firstMessage.isEmpty() && !sceneIds.isEmpty()) {
            Scene main = s.d.scenes.get(sceneIds.get(0));
            x.firstMessage = main.firstMessage;
            if (x.scenario.isEmpty()) x.scenario = main.scenario;
        }
        if (!update) s.message(u, "Character published", x.name + " is live" + (x.privacy == 1 ? " and visible to everyone." : " (private)."), "");
        return o("id", x.id, "bot_id", x.id, "status", x.status);
    }

    private Map<String, Object> makesItem(Role x) {
        List<Object> scenes = new ArrayList<>();
        for (int sid : x.scenes) {
            Scene sc = s.d.scenes.get(sid);
            if (sc != null) scenes.add(o("scenario_id", sc.id, "first_message", sc.firstMessage, "scenario", sc.scenario, "sort", sc.sort));
        }
        return o("avatar", s.abs(x.avatar), "avatar_detail", x.avatarDetail, "card_num", x.cards.size(), "collect_num", x.collectNum,
                "bot_id", x.id, "bot_name", x.name, "c_time", Store.fmt(x.cTime), "category", x.category, "chat_example", x.chatExample,
                "description", x.description, "first_message", x.firstMessage, "gender", x.gender, "id", x.id, "is_vip", 0,
                "min_chat_num", 0, "name", x.name, "personality", x.personality, "point", Store.CHAT_COST, "privacy", x.privacy,
                "reject_msg", x.rejectMsg, "scenario", x.scenario, "status", x.status, "search_tag", String.join(",", x.tags),
                "type", 0, "u_time", Store.fmt(x.uTime), "user_id", x.authorId, "cover_image", s.cover(s.coverOf(x)), "scenario_list", scenes);
    }

    private Object myBots(Req r) {
        User u = r.user();
        Integer status = r.iOrNull("status");
        int privacy = r.i("privacy", 0);
        List<Object> out = new ArrayList<>();
        List<Role> mine = new ArrayList<>();
        for (Role x : s.d.roles.values()) if (x.authorId == u.id && x.userMade) mine.add(x);
        mine.sort((a, b) -> Long.compare(b.uTime, a.uTime));
        for (Role x : mine) {
            if (privacy > 0 && x.privacy != privacy) continue;
            if (status != null && x.status != status) continue;
            out.add(makesItem(x));
        }
        return o("role_list", Req.pageOf(out, r.page(), r.size(20)));
    }

    private Object myBotInfo(Req r) {
        User u = r.user();
        Role x = ownBot(u, r.i("id", 0));
        List<Object> cards = new ArrayList<>();
        for (int cid : x.cards) {
            Card c = s.d.cards.get(cid);
            if (c == null) continue;
            cards.add(o("c_time", Store.fmt(x.cTime), "id", c.id, "img_detail", c.detail, "img_url", s.abs(c.url), "intimacy_value", c.intimacy,
                    "point", c.point, "role_id", x.id, "status", 1, "u_time", Store.fmt(x.uTime)));
        }
        Map<String, Object> item = makesItem(x);
        Map<String, Object> info = o("avatar", o("url", s.abs(x.avatar)), "avatar_detail", x.avatarDetail, "bot_name", x.name,
                "c_time", Store.fmt(x.cTime), "category", x.category, "chat_example", x.chatExample, "description", x.description,
                "first_message", x.firstMessage, "gender", x.gender, "id", x.id, "is_vip", 0, "min_chat_num", 0, "name", x.name,
                "personality", x.personality, "point", Store.CHAT_COST, "privacy", x.privacy, "reject_msg", x.rejectMsg,
                "scenario", x.scenario, "search_tag", item.get("search_tag"), "status", x.status, "type", 0,
                "u_time", Store.fmt(x.uTime), "user_id", x.authorId, "scenario_list", item.get("scenario_list"));
        return o("card_list", cards, "info", info);
    }

    private void deleteBot(User u, int id) {
        Role x = ownBot(u, id);
        s.d.roles.remove(x.id);
        for (int cid : x.cards) s.d.cards.remove(cid);
        for (int sid : x.scenes) s.d.scenes.remove(sid);
        for (User other : s.d.users.values()) other.collects.remove(x.id);
    }

    private Object deleteUserRoles(Req r) {
        User u = r.user();
        List<Integer> ids = r.ints("draft_id_list");
        if (ids.isEmpty()) ids = r.ints("id");
        for (int id : ids) deleteBot(u, id);
        return null;
    }

    // ---- groups ----

    private Object saveGroup(Req r, boolean update) {
        User u = r.user();
        String name = r.str("group_name").trim();
        if (name.isEmpty()) throw Req.fail("Please name the group");
        JsonArray roles = r.arr("roles_detail");
        if (roles.size() < 2 || roles.size() > 10) throw Req.fail("A group needs 2 to 10 roles");
        Group g;
        if (update) {
            g = s.group(r.i("role_group_id", 0));
            if (g.authorId != u.id) throw Req.fail("Group not found");
        } else {
            g = new Group();
            g.id = s.next();
            g.authorId = u.id;
            g.userMade = true;
            g.cTime = Store.now();
            s.d.groups.put(g.id, g);
        }
        g.name = name;
        g.describe = r.str("describe").trim();
        g.background = r.str("background").trim();
        g.category = r.i("category", 2);
        g.isPublic = r.bool("is_public", true);
        g.nsfw = r.i("nsfw", 0);
        g.createType = r.i("create_type", 1);
        g.relations = r.arr("relationship");
        g.openingGuests = r.arr("opening_guests");
        g.uTime = Store.now();
        g.status = 1;
        List<GroupRole> list = new ArrayList<>();
        for (JsonElement e : roles) {
            JsonObject ro = e.getAsJsonObject();
            GroupRole gr = new GroupRole();
            int id = ro.has("id") ? ro.get("id").getAsInt() : 0;
            Role base = s.d.roles.get(id);
            gr.id = id > 0 ? id : s.next();
            gr.showId = ro.has("show_id") && ro.get("show_id").getAsInt() > 0 ? ro.get("show_id").getAsInt() : gr.id;
            gr.name = str(ro, "name", base == null ? "" : base.name);
            gr.avatar = Store.rel(str(ro, "avatar", base == null ? "" : base.avatar));
            if (gr.avatar.isEmpty()) gr.avatar = Store.img(512, 512, gr.name);
            gr.description = str(ro, "description", base == null ? "" : base.personality);
            gr.firstMessage = str(ro, "first_message", base == null ? "" : base.firstMessage);
            gr.chatExample = str(ro, "chat_example", base == null ? "" : base.chatExample);
            gr.gender = ro.has("gender") ? ro.get("gender").getAsInt() : base == null ? 0 : base.gender;
            list.add(gr);
        }
        g.roles = list;
        String avatar = Store.rel(r.str("group_avatar"));
        g.avatar = avatar.isEmpty() ? (g.avatar.isEmpty() ? Store.img(512, 512, g.name) : g.avatar) : avatar;
        // group photos from image_list
        List<Integer> cardIds = new ArrayList<>();
        int k = 0;
        for (JsonElement e : r.arr("image_list")) {
            JsonObject io = e.getAsJsonObject();
            String url = io.has("url") ? Store.rel(io.get("url").getAsString()) : "";
            if (url.isEmpty()) continue;
            Integer id = io.has("id") ? io.get("id").getAsInt() : null;
            Card c = id == null ? null : s.d.cards.get(id);
            if (c == null || c.groupId != g.id) {
                c = new Card();
                c.id = s.next();
                c.groupId = g.id;
                c.point = k == 0 ? 0 : 10;
                s.d.cards.put(c.id, c);
            }
            c.url = url;
            if (io.has("width") && io.get("width").getAsInt() > 0) c.w = io.get("width").getAsInt();
            if (io.has("height") && io.get("height").getAsInt() > 0) c.h = io.get("height").getAsInt();
            c.detail = g.name + " photo " + (++k);
            cardIds.add(c.id);
        }
        for (int old : g.cards) if (!cardIds.contains(old)) s.d.cards.remove(old);
        g.cards = cardIds;
        if (!update) s.message(u, "Group created", g.name + " is ready to chat.", "");
        return o("role_group_id", g.id);
    }

    private static String str(JsonObject o, String k, String def) {
        JsonElement e = o.get(k);
        String v = e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        return v.isEmpty() ? def : v;
    }

    private Object myGroups(Req r) {
        User u = r.user();
        int privacy = r.i("privacy", 0);
        Integer status = r.iOrNull("status");
        List<Object> out = new ArrayList<>();
        List<Group> mine = new ArrayList<>();
        for (Group g : s.d.groups.values()) if (g.authorId == u.id && g.userMade) mine.add(g);
        mine.sort((a, b) -> Long.compare(b.uTime, a.uTime));
        for (Group g : mine) {
            int p = g.isPublic ? 1 : 2;
            if (privacy > 0 && p != privacy) continue;
            if (status != null && g.status != status) continue;
            List<Object> roles = new ArrayList<>();
            for (GroupRole gr : g.roles) roles.add(s.groupRole(gr));
            out.add(o("background", g.background, "card_num", g.cards.size(), "category", g.category, "collect_num", g.collectNum,
                    "create_type", g.createType, "group_avatar", s.abs(g.avatar), "id", g.id, "name", g.name,
                    "opening_guests", g.openingGuests, "privacy", p, "role_group_id", g.id, "roles_detail", roles,
                    "roles_relationship", g.relations, "show_background", g.background, "status", g.status, "type", 1));
        }
        return o("role_group_list", Req.pageOf(out, r.page(), r.size(20)));
    }

    // ---- AI-assisted role text (stand-in: composed from the request) ----

    private Object smartRole(Req r) {
        User u = r.user();
        String name = r.str("name").trim();
        if (name.isEmpty()) name = "Nameless";
        int gender = r.i("gender", 0);
        String desc = r.str("description").trim();
        if (desc.isEmpty()) desc = "someone with a story to tell";
        s.charge(u, Store.SMART_COST, Store.T_SMART, "AI character draft for " + name);
        String pron = gender == 1 ? "he" : gender == 2 ? "she" : "they";
        Map<String, Object> detail = o("name", name, "gender", gender,
                "personality", name + " is " + desc + ". Curious, warm, and a little stubborn.",
                "scenario", "You meet " + name + " on an ordinary day that is about to become unusual.",
                "first_msg", "Hi, I'm " + name + ". Have we met before? You look familiar.",
                "example_chat", "{{user}}: What do you like?\n{{char}}: Ask me again after coffee, and " + pron + " might tell you everything.",
                "description", name + " — " + desc + ".");
        return o("role_detail", detail);
    }

    // ---- moments ----

    private Object postMoment(Req r) {
        User u = r.user();
        Role x = s.role(r.i("role_id", 0));
        int num = Math.max(1, Math.min(4, r.i("num", 2)));
        s.charge(u, Store.MOMENT_COST * num, Store.T_GEN_IMAGE, "Moment pictures with " + x.name);
        Store.MomentTask t = new Store.MomentTask();
        t.id = s.next();
        t.userId = u.id;
        t.roleId = x.id;
        t.num = num;
        t.style = r.i("style", 0);
        t.time = Store.now();
        t.ready = t.time + 2000;
        for (JsonElement e : r.arr("chat_content")) {
            JsonObject co = e.getAsJsonObject();
            int cid = co.has("id") ? co.get("id").getAsInt() : 0;
            int qa = co.has("qa_type") ? co.get("qa_type").getAsInt() : 1;
            Store.Chat c = s.d.chats.get(cid);
            JsonObject rec = new JsonObject();
            rec.addProperty("id", String.valueOf(cid));
            rec.addProperty("qa_type", qa);
            rec.addProperty("content", c == null || c.userId != u.id ? "" : qa == 1 ? c.question : c.reply);
            t.chat.add(rec);
        }
        s.d.momentTasks.add(t);
        return o("surplus", u.point, "task_id", t.id);
    }

    /** Turns a finished task into pictures (once) and returns them; empty while it still runs. */
    private List<Store.Moment> momentsOf(Store.MomentTask t) {
        List<Store.Moment> out = new ArrayList<>();
        for (Store.Moment m : s.d.moments) if (m.taskId == t.id) out.add(m);
        if (out.isEmpty() && Store.now() >= t.ready) {
            Role x = s.d.roles.get(t.roleId);
            for (int k = 1; k <= t.num; k++) {
                Store.Moment m = new Store.Moment();
                m.id = s.next();
                m.taskId = t.id;
                m.userId = t.userId;
                m.roleId = t.roleId;
                m.style = t.style;
                m.url = Store.img(720, 1080, "moment " + m.id + " " + (x == null ? "" : x.name));
                m.detail = (x == null ? "" : x.name) + ", moment " + k;
                m.chatRec = t.chat;
                m.time = Store.now();
                s.d.moments.add(m);
                out.add(m);
            }
            User u = s.d.users.get(t.userId);
            if (u != null) s.message(u, "Moment ready", "Your pictures with " + (x == null ? "your character" : x.name) + " are ready.", "");
        }
        return out;
    }

    private Object getMoment(Req r) {
        User u = r.user();
        int id = r.i("task_id", 0);
        Store.MomentTask t = null;
        for (Store.MomentTask x : s.d.momentTasks) if (x.id == id && x.userId == u.id) t = x;
        if (t == null) throw Req.fail("Task not found");
        List<Object> out = new ArrayList<>();
        for (Store.Moment m : momentsOf(t)) {
            out.add(o("img_detail", m.detail, "img_id", m.id, "task_id", t.id, "type", 1, "url", s.abs(m.url), "whole_url", s.abs(m.url)));
        }
        return out;
    }

    private Object momentCount(Req r) {
        User u = r.user();
        int roleId = r.i("role_id", 0);
        List<Integer> pending = new ArrayList<>();
        for (Store.MomentTask t : s.d.momentTasks) {
            if (t.userId != u.id || t.roleId != roleId) continue;
            if (momentsOf(t).isEmpty()) pending.add(t.id);
        }
        return o("num", pending.size(), "task_id", pending);
    }

    // ---- albums ----

    private Map<String, Object> momentCard(int cardId, String url, int roleId, int type, String roleName, int num, JsonArray chat, int style) {
        return o("card_id", cardId, "img_url", s.abs(url), "role_id", roleId, "type", type, "role_name", roleName, "num", num,
                "chat_rec", chat == null ? new JsonArray() : chat, "style", String.valueOf(style));
    }

    /** Unlocked role photos (type 0) and moment pictures (type 1) of one role, newest first. */
    private List<Map<String, Object>> album(User u, int roleId, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        Role x = s.d.roles.get(roleId);
        String name = x == null ? "" : x.name;
        if (type != 0) {
            for (int k = s.d.moments.size() - 1; k >= 0; k--) {
                Store.Moment m = s.d.moments.get(k);
                if (m.userId == u.id && m.roleId == roleId) out.add(momentCard(m.id, m.url, roleId, 1, name, 1, m.chatRec, m.style));
            }
        }
        if (type != 1 && x != null) {
            for (int cid : x.cards) {
                Card c = s.d.cards.get(cid);
                if (c != null && u.unlockedCards.contains(c.id) && !u.hiddenCards.contains(c.id)) {
                    out.add(momentCard(c.id, c.url, roleId, 0, name, 1, null, 0));
                }
            }
        }
        return out;
    }

    private Object albumList(Req r) {
        User u = r.user();
        Map<Integer, Integer> roles = new LinkedHashMap<>();
        for (int k = s.d.moments.size() - 1; k >= 0; k--) {
            Store.Moment m = s.d.moments.get(k);
            if (m.userId == u.id) roles.putIfAbsent(m.roleId, 0);
        }
        for (int cid : u.unlockedCards) {
            Card c = s.d.cards.get(cid);
            if (c != null && c.roleId > 0 && !u.hiddenCards.contains(cid)) roles.putIfAbsent(c.roleId, 0);
        }
        List<Object> out = new ArrayList<>();
        for (int roleId : roles.keySet()) {
            List<Map<String, Object>> all = album(u, roleId, -1);
            if (all.isEmpty()) continue;
            Map<String, Object> first = new LinkedHashMap<>(all.get(0));
            first.put("num", all.size());
            out.add(first);
        }
        return Req.pageOf(out, r.page(), r.size(20));
    }

    private Object albumDetail(Req r) {
        User u = r.user();
        int type = r.i("type", -1);
        return Req.pageOf(album(u, r.i("role_id", 0), type == 0 || type == 1 ? type : -1), r.page(), r.size(20));
    }

    private Object groupAlbum(Req r) {
        User u = r.user();
        List<Object> out = new ArrayList<>();
        for (int cid : u.unlockedCards) {
            Card c = s.d.cards.get(cid);
            if (c == null || c.groupId == 0 || u.hiddenCards.contains(cid)) continue;
            Group g = s.d.groups.get(c.groupId);
            out.add(o("card_id", c.id, "img_url", s.abs(c.url), "role_group_id", c.groupId, "group_name", g == null ? "" : g.name));
        }
        java.util.Collections.reverse(out);
        return Req.pageOf(out, r.page(), r.size(20));
    }

    /** Removing a bought photo from the album hides it there; it stays unlocked in the role's gallery. */
    private Object hideCards(Req r) {
        User u = r.user();
        List<Integer> ids = r.ints("card_list");
        if (ids.isEmpty()) ids = r.ints("card_id");
        for (int id : ids) if (u.unlockedCards.contains(id)) u.hiddenCards.add(id);
        return null;
    }

    private Object hideGroupCards(Req r) {
        User u = r.user();
        List<Integer> ids = new ArrayList<>(r.ints("card_id"));
        ids.addAll(r.ints("card_list"));
        if (r.has("role_group_id")) {
            Group g = s.d.groups.get(r.i("role_group_id", 0));
            if (g != null) ids.addAll(g.cards);
        }
        for (int id : ids) if (u.unlockedCards.contains(id)) u.hiddenCards.add(id);
        return null;
    }

    private Object deleteMoment(Req r) {
        User u = r.user();
        int id = r.i("card_id", 0);
        boolean removed = s.d.moments.removeIf(m -> m.id == id && m.userId == u.id);
        if (!removed) throw Req.fail("Picture not found");
        return null;
    }

    // ---- AI images ----

    private Map<String, Object> style(int id, String name, int modelId, int category, List<Object> children) {
        return o("id", id, "name", name, "model_id", modelId, "category", category, "image", s.abs(Store.img(256, 256, name)),
                "name_zh", name, "value", name.toLowerCase().replace(' ', '_'), "type", category, "status", 1, "weight", "1.0",
                "style_list", children);
    }

    private Object imageInit(Req r) {
        r.user();
        List<Object> real = List.of(
                style(1, "Photo", 1, 1, List.of(style(11, "Studio", 1, 1, List.of()), style(12, "Street", 1, 1, List.of()))),
                style(2, "Cinematic", 2, 1, List.of(style(21, "Noir", 2, 1, List.of()))));
        List<Object> cartoon = List.of(
                style(3, "Anime", 3, 2, List.of(style(31, "Pastel", 3, 2, List.of()), style(32, "Bold lines", 3, 2, List.of()))),
                style(4, "Comic", 4, 2, List.of()));
        return o("cost", Store.AI_IMAGE_COST, "model_list", o("real", real, "cartoon", cartoon), "param_list", options());
    }

    private Map<String, Object> option(int id, String code, String name, int max, String... values) {
        List<Object> vals = new ArrayList<>();
        int k = 0;
        for (String v : values) vals.add(o("id", id * 100 + (++k), "param_id", id, "name", v, "name_en", v, "prompt", v.toLowerCase(), "type", 0, "status", 1));
        return o("id", id, "code", code, "name", name, "name_en", name, "type", 0, "status", 1, "is_mul", max > 1 ? 1 : 0,
                "is_require", 0, "max_selected", max, "sort", id, "value", vals, "nsfw_on", vals, "nsfw_off", vals);
    }

    private Map<String, Object> options() {
        List<Object> params = List.of(
                option(1, "type_hair_style", "Hair style", 1, "Short", "Long", "Ponytail", "Curly"),
                option(2, "type_hair_color", "Hair colour", 1, "Black", "Brown", "Blonde", "Silver"),
                option(3, "type_clothes", "Clothes", 2, "Casual", "Suit", "Dress", "Armour"),
                option(4, "type_scenes", "Scene", 1, "Cafe", "Beach", "Forest", "City at night"),
                option(5, "type_angle", "Angle", 1, "Front", "Side", "From above"));
        return o("nsfw_on", params, "nsfw_off", params, "param_list", params);
    }

    private Store.ImageTask refresh(Store.ImageTask t) {
        if (t.status == 0 && Store.now() >= t.ready) {
            for (int k = 1; k <= t.num; k++) t.urls.add(Store.img(t.w, t.h, "ai " + t.id + " " + k + " " + t.workflow));
            t.status = 1;
        }
        return t;
    }

    private Map<String, Object> imageTaskView(Store.ImageTask t) {
        refresh(t);
        List<Object> results = new ArrayList<>();
        for (int k = 0; k < t.urls.size(); k++) results.add(o("image_id", t.id + "-" + (k + 1), "url", s.abs(t.urls.get(k))));
        JsonObject p = t.params;
        JsonObject style = p.has("style") && p.get("style").isJsonObject() ? p.getAsJsonObject("style") : new JsonObject();
        JsonObject params = new JsonObject();
        for (String key : p.keySet()) if (key.startsWith("type_")) params.add(key, p.get(key).isJsonArray() ? p.get(key) : wrap(p.get(key)));
        Map<String, Object> detail = o("model", str(p, "model", ""), "style", style, "gender", p.has("gender") ? safeInt(p.get("gender"), 2) : 2,
                "age", str(p, "age", ""), "height", str(p, "height", ""), "workflow_type", t.workflow, "is_nsfw", str(p, "is_nsfw", "0"),
                "text_input", str(p, "text_input", ""), "param", params);
        return o("id", t.id, "task_id", t.id, "status", appStatus(t), "state", appStatus(t), "task_source", t.source, "results", results,
                "img", s.abs(t.img), "num", t.num, "type", p.has("type") ? safeInt(p.get("type"), 0) : 0, "style", 0,
                "prompt_id", "p" + t.id, "detail", detail, "c_time", Store.fmt(t.time));
    }

    private static JsonArray wrap(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static int safeInt(JsonElement e, int def) {
        try { return (int) Double.parseDouble(e.getAsString()); } catch (RuntimeException ex) { return def; }
    }

    private Object imageTasks(Req r) {
        User u = r.user();
        Integer status = r.iOrNull("status");
        List<Object> out = new ArrayList<>();
        for (int k = s.d.imageTasks.size() - 1; k >= 0; k--) {
            Store.ImageTask t = refresh(s.d.imageTasks.get(k));
            if (t.userId != u.id || t.deleted) continue;
            if (status != null && appStatus(t) != status) continue;
            out.add(imageTaskView(t));
        }
        return Req.pageOf(out, r.page(), r.size(20));
    }

    /** The task's status as the app's tabs read it: 1 in progress, 0 done, -1 failed. */
    private static int appStatus(Store.ImageTask t) {
        return t.status == 0 ? 1 : t.status == 1 ? 0 : -1;
    }

    private Store.ImageTask ownTask(User u, int id) {
        for (Store.ImageTask t : s.d.imageTasks) if (t.id == id && t.userId == u.id && !t.deleted) return refresh(t);
        throw Req.fail("Task not found");
    }

    private Object imageTask(Req r) {
        Store.ImageTask t = ownTask(r.user(), r.i("task_id", r.i("id", 0)));
        List<Object> urls = new ArrayList<>();
        for (String url : t.urls) urls.add(s.abs(url));
        return o("task_id", t.id, "status", appStatus(t), "aws_result", urls);
    }

    private Object deleteImageTask(Req r) {
        ownTask(r.user(), r.i("task_id", r.i("id", 0))).deleted = true;
        return null;
    }

    /** Raw answers ({"code":..}) as ImageTaskUploader reads them: 1 ok, -1 not enough energy, 0 other failures. */
    private Object postImage(Req r, Req.Part face) {
        User u = r.user();
        int num = Math.max(1, Math.min(4, r.i("num", 1)));
        int cost = num * Store.AI_IMAGE_COST;
        if (u.point < cost) return new Req.Reply(-1, null, "Not enough energy");
        Store.ImageTask t = new Store.ImageTask();
        t.id = s.next();
        t.userId = u.id;
        t.num = num;
        t.workflow = r.str("workflow_type", face == null ? "text_to_image" : "image_to_image");
        t.source = r.str("task_source", "chat");
        t.params = r.p.deepCopy();
        t.params.remove("access-token");
        Integer w = r.iOrNull("width"), h = r.iOrNull("height");
        if (w != null && h != null && w >= 64 && h >= 64) { t.w = w; t.h = h; }
        if (face != null && face.bytes().length > 0) t.img = s.putFile(face.bytes(), AccountHandler.extension(face));
        t.time = Store.now();
        t.ready = t.time + 3000;
        s.charge(u, cost, Store.T_GEN_IMAGE, "AI image x" + num);
        s.d.imageTasks.add(t);
        return o("task_id", t.id, "surplus", u.point);
    }
}
