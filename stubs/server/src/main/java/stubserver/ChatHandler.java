// Stand-in for the app's backend (not the real service): conversations with roles and groups, the
// streamed replies, history, edit/delete/regenerate, photos in chat, translation, chat personas,
// scenarios and their unlocking, chat exports (download tasks).
//
// The send path is not in the app's code (ChatStreamClient is missing, API.md §3); invented here:
//   POST chat/send         (encrypted wrapper, plain JSON or form; answered as text/event-stream)
//     bot_id | role_group_id   the conversation (a role, or a group)
//     content                  the user's text (may be empty when regenerate=1)
//     scenario_id              role scenario (0 = the role's default), as the history endpoints take it
//     regenerate (0/1), chat_id  replace the reply of chat_id (default: the latest record)
//     role_id                  group only: the role that should answer first (default: the next in turn)
//   POST chat/regenerate   same parameters, regenerate=1 implied
//   Events (each "data:" line is JSON; SessionEventHandler's (code, text) pair is code + text):
//     event: start    data: {"code":0,"chat_id":N,"role_id":R}
//     event: message  data: {"code":0,"chat_id":N,"role_id":R,"text":"<next piece>"}   (repeated)
//     event: end      data: {"code":0,"chat_id":N,"text":"<whole reply>","surplus":S,"free_num":F,"intimacy_value":I}
//     event: error    data: {"code":-1|-2|0,"text":"<message>"}   (-1 = not enough energy, -2 = login expired)
//   After "end" the app reads the stored state with bot/last_chat or group_role/last_chat.
package stubserver;

import stubserver.Store.Card;
import stubserver.Store.Chat;
import stubserver.Store.Group;
import stubserver.Store.GroupRole;
import stubserver.Store.Role;
import stubserver.Store.Scene;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.o;

final class ChatHandler {
    private final Store s;

    ChatHandler(StubServer srv) {
        s = srv.store;
        // lists
        srv.get("u/chatting_list", this::chattingList);
        srv.get("u/role_group/list/get", this::groupList);
        srv.get("group_role/chatting_list", this::groupList);
        // entering, history, latest state
        srv.get("bot/enter", r -> enter(r.user(), r.i("bot_id", 0), 0));
        srv.get("group_role/enter", r -> enter(r.user(), 0, r.i("role_group_id", 0)));
        srv.get("u/my_chat_history_list", r -> history(r, r.i("bot_id", 0), 0));
        srv.get("group_role/chat_history", r -> history(r, 0, r.i("role_group_id", 0)));
        srv.get("bot/last_chat", r -> lastChat(r.user(), r.i("bot_id", 0), 0, r.i("scenario_id", 0)));
        srv.get("group_role/last_chat", r -> lastChat(r.user(), 0, r.i("role_group_id", 0), 0));
        srv.post("u/bot_new_message_num", this::newMessageNum);
        // sending
        srv.post("chat/send", r -> send(r, r.bool("regenerate", false)));
        srv.post("chat/regenerate", r -> send(r, true));
        // acting on messages
        srv.post("bot/del_one_chat", this::deleteOne);
        srv.post("group_role/delete_one_chat", this::deleteOne);
        srv.post("bot/del_all_chat", r -> deleteAll(r.user(), r.i("bot_id", 0), 0, r.iOrNull("scenario_id")));
        srv.post("group_role/delete_chat", r -> deleteAll(r.user(), 0, r.i("role_group_id", 0), null));
        srv.post("u/edit_one_chat", this::edit);
        srv.post("group_role/edit_one_chat", this::edit);
        srv.get("bot/get_chat_image", r -> chatImage(r.user(), r.i("bot_id", 0), 0, r.i("scenario_id", 0)));
        srv.get("bot/chat_group/image/get", r -> chatImage(r.user(), 0, r.i("role_group_id", 0), 0));
        srv.post("sys/translate_text", this::translate);
        // personas and group roles
        srv.post("u/set_chat_info", this::setChatInfo);
        srv.post("group_role/set_chat_info", this::setGroupChatInfo);
        srv.post("group_role/get_role_list", this::groupRoleList);
        // scenarios
        srv.post("bot/get_scenario_list", this::scenarioList);
        srv.post("u/unlock_role_scenario", this::unlockScenario);
        // chat exports
        srv.post("u/download_task/post", this::postDownload);
        srv.get("u/download_task/find", this::findDownload);
        srv.get("u/download_task/list", this::downloadList);
    }

    // ---- lists ----

    private Object chattingList(Req r) {
        User u = r.user();
        Map<Integer, Long> last = new java.util.HashMap<>();
        for (Chat c : s.d.chats.values()) if (c.userId == u.id && c.groupId == 0) last.merge(c.botId, c.time, Math::max);
        List<Integer> ids = new ArrayList<>(last.keySet());
        ids.sort((a, b) -> Long.compare(last.get(b), last.get(a)));
        List<Object> out = new ArrayList<>();
        for (int id : ids) {
            Role x = s.d.roles.get(id);
            if (x != null) out.add(s.conversation(x, u));
        }
        return Req.pageOf(out, r.page(), r.size(20));
    }

    private Object groupList(Req r) {
        User u = r.user();
        Map<Integer, Long> last = new java.util.HashMap<>();
        for (Chat c : s.d.chats.values()) if (c.userId == u.id && c.groupId > 0) last.merge(c.groupId, c.time, Math::max);
        List<Integer> ids = new ArrayList<>(last.keySet());
        ids.sort((a, b) -> Long.compare(last.get(b), last.get(a)));
        List<Object> out = new ArrayList<>();
        for (int id : ids) {
            Group g = s.d.groups.get(id);
            if (g != null) out.add(s.groupHistory(g, u));
        }
        return Req.pageOf(out, r.page(), r.size(20));
    }

    // ---- entering, history ----

    private int freeLeft(User u) { return Math.max(0, Store.FREE_CHATS_PER_DAY - s.count(u, "chat")); }

    private int intimacy(User u, int botId, int groupId) {
        return groupId > 0 ? u.groupIntimacy.getOrDefault(groupId, 0) : u.intimacy.getOrDefault(botId, 0);
    }

    private void check(User u, int botId, int groupId) {
        if (groupId > 0) {
            Group g = s.group(groupId);
            if (!s.visible(g, u) && s.chatsOf(u, 0, groupId, null).isEmpty()) throw Req.fail("This group is not available");
        } else {
            Role x = s.role(botId);
            if (!s.visible(x, u) && s.chatsOf(u, botId, 0, null).isEmpty()) throw Req.fail("This character is not available");
        }
    }

    private Object enter(User u, int botId, int groupId) {
        check(u, botId, groupId);
        int unread = s.unread(u, botId, groupId);
        s.markRead(u, botId, groupId);
        return o("free_num", freeLeft(u), "intimacy_value", intimacy(u, botId, groupId), "unread_num", unread, "surplus", u.point);
    }

    /** Newest first; the greeting (id 0) closes the list once the oldest record is reached. */
    private Object history(Req r, int botId, int groupId) {
        User u = r.user();
        check(u, botId, groupId);
        int scenario = r.i("scenario_id", 0);
        Integer lastId = r.iOrNull("last_id");
        int size = r.size(10);
        List<Chat> older = new ArrayList<>();
        for (Chat c : s.chatsOf(u, botId, groupId, scenario)) if (lastId == null || lastId <= 0 || c.id < lastId) older.add(c);
        List<Object> out = new ArrayList<>();
        for (Chat c : older.subList(0, Math.min(size, older.size()))) out.add(s.talkMessage(c));
        boolean reachedStart = older.size() <= size;
        if (reachedStart) out.addAll(greetings(u, botId, groupId, scenario));
        if (lastId == null || lastId <= 0) s.markRead(u, botId, groupId);
        return out;
    }

    private List<Object> greetings(User u, int botId, int groupId, int scenario) {
        List<Object> out = new ArrayList<>();
        if (groupId > 0) {
            Group g = s.group(groupId);
            for (GroupRole gr : g.roles) {
                String first = gr.firstMessage;
                for (var e : g.openingGuests) {
                    var og = e.getAsJsonObject();
                    if (og.has("role_id") && og.get("role_id").getAsInt() == gr.id && og.has("first_message")) first = og.get("first_message").getAsString();
                }
                if (first.isEmpty()) continue;
                out.add(o("primary_id", "g" + groupId + "-0-" + gr.id, "id", 0, "card_id", 0, "bot_id", groupId, "question", "",
                        "reply", first, "type", 0, "unlock", true, "point", 0, "intimacy_value", 0, "surplus", 0,
                        "role_id", gr.id, "role_group_id", groupId, "scenario_id", 0));
            }
            java.util.Collections.reverse(out);
        } else {
            Role x = s.role(botId);
            String first = x.firstMessage;
            Scene sc = s.d.scenes.get(scenario);
            if (sc != null && sc.roleId == botId) first = sc.firstMessage;
            out.add(o("primary_id", "b" + botId + "-0-" + scenario, "id", 0, "card_id", 0, "bot_id", botId, "question", "",
                    "reply", first, "type", 0, "unlock", true, "point", 0, "intimacy_value", 0, "surplus", 0,
                    "role_id", botId, "role_group_id", 0, "scenario_id", scenario));
        }
        return out;
    }

    private Object lastChat(User u, int botId, int groupId, int scenario) {
        check(u, botId, groupId);
        List<Chat> all = s.chatsOf(u, botId, groupId, groupId > 0 ? null : scenario);
        List<Object> turn = new ArrayList<>();
        Map<String, Object> info;
        if (all.isEmpty()) {
            List<Object> g = greetings(u, botId, groupId, scenario);
            @SuppressWarnings("unchecked") Map<String, Object> first = (Map<String, Object>) g.get(0);
            info = first;
        } else {
            Chat latest = all.get(0);
            for (Chat c : all) if (c.turn == latest.turn) turn.add(withState(u, c));
            info = withState(u, latest);
        }
        s.markRead(u, botId, groupId);
        boolean canImage = groupId > 0 ? nextCard(u, groupCardsOf(groupId), botId, groupId) != null
                : nextCard(u, s.role(botId).cards, botId, 0) != null;
        return o("can_get_image", canImage, "free_num", freeLeft(u), "info", info,
                "intimacy_value", intimacy(u, botId, groupId), "message_list", turn, "surplus", u.point);
    }

    private Map<String, Object> withState(User u, Chat c) {
        Map<String, Object> m = s.talkMessage(c);
        m.put("surplus", u.point);
        m.put("intimacy_value", intimacy(u, c.botId, c.groupId));
        return m;
    }

    private Object newMessageNum(Req r) {
        User u = r.user();
        int botId = r.i("bot_id", 0), chatId = r.i("chat_id", 0), scenario = r.i("scenario_id", 0);
        int n = 0;
        for (Chat c : s.chatsOf(u, botId, 0, scenario)) if (c.id > chatId) n++;
        return o("num", n);
    }

    // ---- sending ----

    private Object send(Req r, boolean regenerate) {
        User u;
        try {
            u = r.user();
        } catch (Req.Fail f) {
            return errorStream(f.code, f.getMessage());
        }
        int groupId = r.i("role_group_id", 0);
        int botId = groupId > 0 ? 0 : r.i("bot_id", 0);
        int scenario = groupId > 0 ? 0 : r.i("scenario_id", 0);
        String text = r.str("content", r.str("question", r.str("message", ""))).trim();
        try {
            check(u, botId, groupId);
            if (!regenerate && text.isEmpty()) throw Req.fail("Please type a message");
            if (groupId == 0 && scenario > 0) {
                Scene sc = s.d.scenes.get(scenario);
                if (sc == null || sc.roleId != botId) throw Req.fail("Scenario not found");
                if (sc.point > 0 && !u.unlockedScenes.contains(sc.id)) throw Req.fail("Unlock this scenario first");
            }
            // free messages first, then energy
            if (freeLeft(u) > 0) s.bump(u, "chat", 1);
            else s.charge(u, Store.CHAT_COST, Store.T_CHAT, "Chat");
        } catch (Req.Fail f) {
            return errorStream(f.code, f.getMessage());
        }

        List<Chat> produced = new ArrayList<>();
        if (regenerate) {
            Integer chatId = r.iOrNull("chat_id");
            List<Chat> all = s.chatsOf(u, botId, groupId, groupId > 0 ? null : scenario);
            Chat target = null;
            for (Chat c : all) if (chatId == null || chatId <= 0 ? c.type == 0 : c.id == chatId) { target = c; break; }
            if (target == null || target.type != 0) return errorStream(0, "Nothing to regenerate");
            // a group's further answer of a turn has no question of its own: it keeps none and answers the turn's
            if (!text.isEmpty() && !target.question.isEmpty()) target.question = text;
            int variant = s.count(u, "regen:" + target.id) + 1;
            s.bump(u, "regen:" + target.id, 1);
            String question = target.question.isEmpty() ? lastQuestion(u, groupId, target.turn) : target.question;
            target.reply = reply(u, target.roleId, botId, groupId, question, variant);
            target.time = Store.now();
            produced.add(target);
        } else {
            int turn = s.next();
            if (groupId > 0) {
                Group g = s.group(groupId);
                if (g.roles.isEmpty()) return errorStream(0, "This group has no roles");
                int first = pickGroupRole(u, g, r.i("role_id", 0));
                produced.add(record(u, 0, groupId, 0, g.roles.get(first).id, text, turn));
                if (g.roles.size() > 1) produced.add(record(u, 0, groupId, 0, g.roles.get((first + 1) % g.roles.size()).id, "", turn));
                u.groupIntimacy.merge(groupId, 1, Integer::sum);
            } else {
                produced.add(record(u, botId, 0, scenario, botId, text, turn));
                u.intimacy.merge(botId, 1, Integer::sum);
            }
        }
        // the reading side counts these as read: the user saw them arrive
        s.markRead(u, botId, groupId);

        List<String> events = new ArrayList<>();
        Chat head = produced.get(0);
        events.add(event("start", o("code", 0, "chat_id", head.id, "role_id", head.roleId)));
        for (Chat c : produced) {
            for (String piece : pieces(c.reply)) events.add(event("message", o("code", 0, "chat_id", c.id, "role_id", c.roleId, "text", piece)));
        }
        Chat tail = produced.get(produced.size() - 1);
        events.add(event("end", o("code", 0, "chat_id", tail.id, "role_id", tail.roleId, "text", tail.reply, "surplus", u.point,
                "free_num", freeLeft(u), "intimacy_value", intimacy(u, botId, groupId))));
        return new Req.Sse(events, 25);
    }

    private int pickGroupRole(User u, Group g, int wanted) {
        for (int k = 0; k < g.roles.size(); k++) if (g.roles.get(k).id == wanted) return k;
        int n = s.chatsOf(u, 0, g.id, null).size();
        return n % g.roles.size();
    }

    private Chat record(User u, int botId, int groupId, int scenario, int roleId, String question, int turn) {
        Chat c = new Chat();
        c.id = s.next();
        c.userId = u.id;
        c.botId = botId;
        c.groupId = groupId;
        c.scenarioId = scenario;
        c.roleId = roleId;
        c.question = question;
        c.type = 0;
        c.unlock = true;
        c.turn = turn;
        c.time = Store.now();
        c.reply = reply(u, roleId, botId, groupId, question.isEmpty() ? lastQuestion(u, groupId, turn) : question, 0);
        s.d.chats.put(c.id, c);
        return c;
    }

    private String lastQuestion(User u, int groupId, int turn) {
        for (Chat c : s.chatsOf(u, 0, groupId, null)) if (c.turn == turn && !c.question.isEmpty()) return c.question;
        return "";
    }

    private static final String[] OPENERS = {
            "*%s tilts their head* ", "*%s laughs softly* ", "*%s leans closer* ", "*%s thinks for a moment* ", "*%s grins* "};
    private static final String[] BODIES = {
            "\"%s\" — did you really just say that? Tell me more, %s.",
            "You said \"%s\"... I like the way you put it, %s.",
            "Hmm, \"%s\". That makes me curious. What happened next, %s?",
            "\"%s\"? Then let's see where this goes, %s.",
            "I keep thinking about \"%s\". Go on, %s, I'm listening."};

    /** The stand-in for an AI reply: built from the user's text, the role's name and the persona's name. */
    private String reply(User u, int roleId, int botId, int groupId, String question, int variant) {
        String name = groupId > 0 ? groupRoleName(u, groupId, roleId) : s.role(botId).name;
        String who = s.persona(u, groupId > 0 ? groupId : botId, groupId > 0).name;
        if (who.isEmpty()) who = u.name.isEmpty() ? "friend" : u.name;
        String q = question == null ? "" : question.replaceAll("\\s+", " ").trim();
        if (q.length() > 80) q = q.substring(0, 77) + "...";
        if (q.isEmpty()) return String.format(OPENERS[variant % OPENERS.length], name) + "So, " + who + ", where were we?";
        int h = Math.abs((q + name).hashCode()) + variant;
        return String.format(OPENERS[h % OPENERS.length], name) + String.format(BODIES[(h / 7) % BODIES.length], q, who);
    }

    /** A group role's name as the user sees it (renamed in the group's settings, or its own). */
    private String groupRoleName(User u, int groupId, int roleId) {
        String name = "Someone";
        for (GroupRole gr : s.group(groupId).roles) if (gr.id == roleId) name = gr.name;
        Map<String, Object> ov = u.groupRoleOverrides.get(groupId + ":" + roleId);
        if (ov != null && ov.get("role_name") != null) name = String.valueOf(ov.get("role_name"));
        return name;
    }

    private static List<String> pieces(String text) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        for (String w : text.split("(?<= )")) {
            cur.append(w);
            if (cur.length() >= 12) { out.add(cur.toString()); cur.setLength(0); }
        }
        if (cur.length() > 0) out.add(cur.toString());
        return out;
    }

    private static String event(String name, Object data) {
        return "event: " + name + "\ndata: " + Store.GSON.toJson(data) + "\n\n";
    }

    private static Req.Sse errorStream(int code, String msg) {
        return new Req.Sse(List.of(event("error", o("code", code, "text", msg == null ? "" : msg))), 0);
    }

    // ---- acting on messages ----

    private Chat ownChat(User u, int id) {
        Chat c = s.d.chats.get(id);
        if (c == null || c.userId != u.id) throw Req.fail("Message not found");
        return c;
    }

    private Object deleteOne(Req r) {
        User u = r.user();
        int id = r.i("chat_id", 0);
        if (r.i("type", 2) == 3) { // a message that never reached the server
            Chat c = s.d.chats.get(id);
            if (c != null && c.userId == u.id) s.d.chats.remove(id);
            return null;
        }
        ownChat(u, id);
        s.d.chats.remove(id);
        return null;
    }

    private Object deleteAll(User u, int botId, int groupId, Integer scenario) {
        for (Chat c : s.chatsOf(u, botId, groupId, scenario)) s.d.chats.remove(c.id);
        return null;
    }

    private Object edit(Req r) {
        User u = r.user();
        Chat c = ownChat(u, r.i("chat_id", 0));
        if (c.type != 0) throw Req.fail("Only text messages can be edited");
        String reply = r.str("reply").trim();
        if (reply.isEmpty()) throw Req.fail("The text is empty");
        c.reply = reply;
        return null;
    }

    private List<Integer> groupCardsOf(int groupId) { return s.group(groupId).cards; }

    /** The next photo not yet sent in this conversation (locked ones first), or null. */
    private Card nextCard(User u, List<Integer> cardIds, int botId, int groupId) {
        List<Chat> chats = s.chatsOf(u, botId, groupId, null);
        Card firstUnsent = null;
        for (int cid : cardIds) {
            Card c = s.d.cards.get(cid);
            if (c == null) continue;
            boolean sent = false;
            for (Chat ch : chats) if (ch.type == 1 && ch.cardId == cid) { sent = true; break; }
            if (sent) continue;
            if (!s.unlocked(u, c)) return c;
            if (firstUnsent == null) firstUnsent = c;
        }
        return firstUnsent;
    }

    private Object chatImage(User u, int botId, int groupId, int scenario) {
        check(u, botId, groupId);
        List<Integer> ids = groupId > 0 ? groupCardsOf(groupId) : s.role(botId).cards;
        Card c = nextCard(u, ids, botId, groupId);
        if (c == null) throw Req.fail("No new photos for now, try again later");
        Chat ch = new Chat();
        ch.id = s.next();
        ch.userId = u.id;
        ch.botId = botId;
        ch.groupId = groupId;
        ch.scenarioId = scenario;
        ch.roleId = groupId > 0 ? (s.group(groupId).roles.isEmpty() ? 0 : s.group(groupId).roles.get(0).id) : botId;
        ch.type = 1;
        ch.cardId = c.id;
        ch.reply = c.url;
        ch.point = c.point;
        ch.unlock = s.unlocked(u, c);
        ch.turn = s.next();
        ch.time = Store.now();
        s.d.chats.put(ch.id, ch);
        return withState(u, ch);
    }

    private Object translate(Req r) {
        r.user();
        String content = r.str("content");
        String lang = r.str("lang", "en");
        // no translation engine here: the stand-in marks the text with the target language
        return o("text", "[" + lang + "] " + content);
    }

    // ---- personas, group roles ----

    private Object setChatInfo(Req r) {
        User u = r.user();
        Role x = s.role(r.i("bot_id", 0));
        Store.Persona p = u.personas.computeIfAbsent(x.id, k -> s.persona(u, x.id, false));
        if (r.has("chat_name")) p.name = r.str("chat_name").trim();
        if (r.has("chat_gender")) p.gender = r.i("chat_gender", p.gender);
        if (r.has("chat_dec")) p.dec = r.str("chat_dec").trim();
        return o("chat_name", p.name, "chat_gender", p.gender, "chat_dec", p.dec);
    }

    private Object setGroupChatInfo(Req r) {
        User u = r.user();
        Group g = s.group(r.i("role_group_id", 0));
        if (r.has("bg_card_id")) {
            int cid = r.i("bg_card_id", 0);
            Card c = s.d.cards.get(cid);
            String url = null;
            if (c != null && c.groupId == g.id) {
                if (!s.unlocked(u, c)) throw Req.fail("Unlock this photo first");
                url = c.url;
            } else {
                for (Store.Moment m : s.d.moments) if (m.id == cid && m.userId == u.id) url = m.url;
            }
            if (url == null) throw Req.fail("Photo not found");
            u.groupBackgrounds.put(g.id, url);
        }
        if (r.has("role_id")) {
            int roleId = r.i("role_id", 0);
            if (g.roles.stream().noneMatch(x -> x.id == roleId)) throw Req.fail("This role is not in the group");
            Map<String, Object> ov = u.groupRoleOverrides.computeIfAbsent(g.id + ":" + roleId, k -> new java.util.LinkedHashMap<>());
            if (r.has("role_name") && !r.str("role_name").isBlank()) ov.put("role_name", r.str("role_name").trim());
            if (r.has("role_icon") && !r.str("role_icon").isBlank()) ov.put("role_icon", Store.rel(r.str("role_icon")));
            if (r.has("table_index")) ov.put("table_index", r.str("table_index"));
        }
        if (r.has("chat_name") || r.has("chat_gender") || r.has("chat_dec")) {
            Store.Persona p = u.groupPersonas.computeIfAbsent(g.id, k -> s.persona(u, g.id, true));
            if (r.has("chat_name")) p.name = r.str("chat_name").trim();
            if (r.has("chat_gender")) p.gender = r.i("chat_gender", p.gender);
            if (r.has("chat_dec")) p.dec = r.str("chat_dec").trim();
        }
        return null;
    }

    /** The roles of a group; without role_group_id the roles one may put into a group (category 1: only the user's own). */
    private Object groupRoleList(Req r) {
        User u = r.user();
        if (r.has("role_group_id")) return s.groupRoles(s.group(r.i("role_group_id", 0)), u);
        Integer cat = r.iOrNull("category");
        List<Object> out = new ArrayList<>();
        for (Role x : s.d.roles.values()) {
            if (!s.visible(x, u)) continue;
            // category 1 = the user's own roles ("my roles" tab); none or 0 = every role one may add
            if (cat != null && cat == 1 && x.authorId != u.id) continue;
            out.add(o("avatar", s.abs(x.avatar), "chat_example", x.chatExample, "description", x.personality,
                    "first_message", x.firstMessage, "gender", x.gender, "id", x.id, "show_id", x.id, "name", x.name, "status", 1));
        }
        return out;
    }

    // ---- scenarios ----

    private Map<String, Object> scene(User u, Scene sc) {
        return o("first_message", sc.firstMessage, "id", sc.id, "is_unlock", sc.point <= 0 || u.unlockedScenes.contains(sc.id),
                "point", sc.point, "role_id", String.valueOf(sc.roleId), "scenario", sc.scenario, "sort", sc.sort, "type", sc.point > 0 ? 1 : 0);
    }

    private Object scenarioList(Req r) {
        User u = r.user();
        Role x = s.role(r.i("bot_id", 0));
        List<Object> out = new ArrayList<>();
        for (int id : x.scenes) { Scene sc = s.d.scenes.get(id); if (sc != null) out.add(scene(u, sc)); }
        return o("scenario_list", out);
    }

    private Object unlockScenario(Req r) {
        User u = r.user();
        Role x = s.role(r.i("bot_id", 0));
        Scene sc = s.d.scenes.get(r.i("scenario_id", 0));
        if (sc == null || sc.roleId != x.id) throw Req.fail("Scenario not found");
        if (sc.point > 0 && !u.unlockedScenes.contains(sc.id)) {
            s.charge(u, sc.point, Store.T_UNLOCK_SCENE, "Unlocked a scenario of " + x.name);
            u.unlockedScenes.add(sc.id);
        }
        Map<String, Object> m = scene(u, sc);
        m.put("surplus", u.point);
        return m;
    }

    // ---- chat exports ----

    /**
     * role_id is the chat's id: a role's, or in a group chat the group's (the ids may be equal). With no chat with such a role,
     * a group of that id is meant when the user chats in it or no role has the id.
     */
    private Object postDownload(Req r) {
        User u = r.user();
        int id = r.i("role_id", 0);
        List<Chat> all = s.chatsOf(u, id, 0, null);
        boolean group = all.isEmpty() && s.d.groups.containsKey(id) && (!s.d.roles.containsKey(id) || !s.chatsOf(u, 0, id, null).isEmpty());
        if (group) all = s.chatsOf(u, 0, id, null);
        String name = group ? s.group(id).name : s.role(id).name;
        if (all.isEmpty()) throw Req.fail("There is no chat with " + name + " to export yet");
        s.charge(u, Store.DOWNLOAD_CHAT_COST, Store.T_DOWNLOAD, "Exported the chat with " + name);
        Store.Download dl = new Store.Download();
        dl.id = s.next();
        dl.userId = u.id;
        if (group) dl.groupId = id; else dl.roleId = id;
        dl.time = Store.now();
        StringBuilder sb = new StringBuilder("Chat with " + name + "\n\n");
        String me = s.persona(u, id, group).name;
        if (me.isEmpty()) me = u.name.isEmpty() ? "You" : u.name;
        for (int k = all.size() - 1; k >= 0; k--) {
            Chat c = all.get(k);
            if (!c.question.isEmpty()) sb.append('[').append(Store.fmt(c.time)).append("] ").append(me).append(": ").append(c.question).append('\n');
            if (!c.reply.isEmpty()) sb.append('[').append(Store.fmt(c.time)).append("] ").append(group ? groupRoleName(u, id, c.roleId) : name)
                    .append(": ").append(c.type == 1 ? s.abs(c.reply) : c.reply).append('\n');
        }
        dl.file = "chat-" + dl.id + ".txt";
        s.d.texts.put(dl.file, sb.toString());
        dl.status = 1;
        dl.done = Store.now();
        s.d.downloads.add(0, dl);
        s.message(u, "Chat export ready", "Your chat with " + name + " is ready to download.", "");
        return o("task_id", dl.id);
    }

    private Store.Download download(User u, int id) {
        for (Store.Download dl : s.d.downloads) if (dl.id == id && dl.userId == u.id) return dl;
        throw Req.fail("Task not found");
    }

    private Object findDownload(Req r) {
        User u = r.user();
        Store.Download dl = download(u, r.i("task_id", 0));
        return o("result_url", dl.status == 1 ? s.abs(StubServer.BASE_PATH + "files/" + dl.file) : "", "role_id", String.valueOf(dl.groupId > 0 ? dl.groupId : dl.roleId),
                "status", dl.status, "task_id", dl.id, "type", "txt", "user_id", u.id);
    }

    private Object downloadList(Req r) {
        User u = r.user();
        List<Object> out = new ArrayList<>();
        for (Store.Download dl : s.d.downloads) {
            if (dl.userId != u.id) continue;
            Role x = s.d.roles.get(dl.roleId);
            Group g = s.d.groups.get(dl.groupId);
            String avatar = g != null ? g.avatar : x == null ? "" : x.avatar, name = g != null ? g.name : x == null ? "" : x.name;
            out.add(o("c_time", Store.fmt(dl.time), "id", dl.id, "result_url", dl.status == 1 ? s.abs(StubServer.BASE_PATH + "files/" + dl.file) : "",
                    "role_id", String.valueOf(g != null ? dl.groupId : dl.roleId), "status", dl.status, "u_time", Store.fmt(dl.done == 0 ? dl.time : dl.done),
                    "user_id", String.valueOf(u.id), "avatar", s.abs(avatar), "role_name", name));
        }
        return Req.pageOf(out, r.page(), r.size(20));
    }
}
