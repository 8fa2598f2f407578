// Stand-in for the app's backend (not the real service): home tabs and lists, search, role and group
// details, photo cards and their unlocking, favourites, author pages.
package stubserver;

import stubserver.Store.Card;
import stubserver.Store.Group;
import stubserver.Store.Role;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.Store.o;

final class DiscoverHandler {
    private final Store s;

    DiscoverHandler(StubServer srv) {
        s = srv.store;
        srv.post("bot/role_class", this::roleClasses);
        srv.get("bot/get_class_bot_list_v3", this::classList);
        srv.get("bot/hot_search", this::hotSearch);
        srv.get("bot/search", this::search); // also POST {keyword,page,size} (GroupRoleApi.searchBot): same path
        srv.get("bot/detail", this::detail);
        srv.get("bot/cards", this::cards);
        srv.post("bot/all_card_price", r -> cardInfo(r.user(), roleCards(s.role(r.i("bot_id", 0)))));
        srv.post("bot/buy_card", r -> buyCard(r.user(), r.i("card_id", 0)));
        srv.post("bot/buy_all_card", r -> buyAll(r.user(), roleCards(s.role(r.i("bot_id", 0))), Store.T_BUY_CARD));
        srv.post("bot/update_card", this::setBackground);
        srv.post("u/collect", this::collect);
        srv.get("u/my_collect_list", this::collectList);
        srv.get("user/author_page", this::authorPage);
        srv.post("system/event_report_v2", this::event);
        // groups as seen from outside
        srv.post("chat_group/detail", this::groupDetail);
        srv.get("group_role/cards", this::groupCards);
        srv.post("group_role/all_cards", this::groupAllCards);
        srv.post("group_role/all_card_price", r -> cardInfo(r.user(), groupCards(s.group(r.i("role_group_id", 0)))));
        srv.post("group_role/buy_card", r -> buyCard(r.user(), r.i("card_id", 0)));
        srv.post("group_role/buy_all_card", r -> buyAll(r.user(), groupCards(s.group(r.i("role_group_id", 0))), Store.T_GROUP_CARD));
        srv.post("u/role_group/collect", this::collectGroup);
    }

    private Object roleClasses(Req r) {
        List<Object> tabs = new ArrayList<>();
        for (Store.Category c : s.d.categories) tabs.add(o("id", c.id, "role_name", c.name));
        return tabs;
    }

    boolean genderOk(User u, int gender) {
        int f = u == null ? 3 : u.genderFilter;
        return f != 1 && f != 2 || gender == f;
    }

    /** Roles (and, with need_mix=1, groups) of a category, most popular first. */
    private Object classList(Req r) {
        User u = r.userOrNull();
        Integer cat = r.iOrNull("r_id");
        boolean mix = r.i("need_mix", 1) == 1;
        List<Object[]> items = new ArrayList<>(); // {hot, id, view}
        for (Role x : s.d.roles.values()) {
            if (x.privacy != 1 || x.status != 1) continue;
            if (cat != null && cat > 0 && x.category != cat) continue;
            if (!genderOk(u, x.gender)) continue;
            items.add(new Object[]{x.hot + x.collectNum, x.id, s.homeCenter(x, u)});
        }
        if (mix) {
            for (Group g : s.d.groups.values()) {
                if (!g.isPublic || g.status != 1) continue;
                if (cat != null && cat > 0 && g.category != cat) continue;
                items.add(new Object[]{g.hot + g.collectNum, g.id, s.groupCenter(g, u)});
            }
        }
        return o("list", Req.pageOf(sorted(items), r.page(), r.size(20)));
    }

    private static List<Object> sorted(List<Object[]> items) {
        items.sort(Comparator.<Object[]>comparingInt(a -> -(int) a[0]).thenComparingInt(a -> (int) a[1]));
        List<Object> views = new ArrayList<>();
        for (Object[] a : items) views.add(a[2]);
        return views;
    }

    // ---- search ----

    private Object hotSearch(Req r) {
        List<Map.Entry<String, Integer>> counted = new ArrayList<>(s.d.searches.entrySet());
        counted.sort((a, b) -> b.getValue() - a.getValue());
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counted) if (out.size() < 5) out.add(e.getKey());
        for (String h : s.d.hotSearch) if (out.size() < 10 && !out.contains(h)) out.add(h);
        return o("list", out);
    }

    private Object search(Req r) {
        User u = r.userOrNull();
        String kw = r.str("keyword").trim();
        // the GET form carries strings only; a typed page number means the group role picker's JSON body: roles only
        boolean rolesOnly = r.el("page") != null && r.el("page").isJsonPrimitive() && r.el("page").getAsJsonPrimitive().isNumber();
        if (!kw.isEmpty()) s.d.searches.merge(kw.toLowerCase(Locale.ROOT), 1, Integer::sum);
        boolean tag = kw.startsWith("#");
        String q = (tag ? kw.substring(1) : kw).trim().toLowerCase(Locale.ROOT);
        List<Object[]> items = new ArrayList<>();
        for (Role x : s.d.roles.values()) {
            if (!s.visible(x, u)) continue;
            if (!q.isEmpty() && !matches(q, tag, x.tags, x.name, x.personality, x.description)) continue;
            items.add(new Object[]{x.hot + x.collectNum, x.id, s.homeCenter(x, u)});
        }
        if (!rolesOnly) {
            for (Group g : s.d.groups.values()) {
                if (!s.visible(g, u)) continue;
                if (!q.isEmpty() && !matches(q, tag, g.tags, g.name, g.describe, g.background)) continue;
                items.add(new Object[]{g.hot + g.collectNum, g.id, s.groupCenter(g, u)});
            }
        }
        return o("list", Req.pageOf(sorted(items), r.page(), r.size(20)));
    }

    private static boolean matches(String q, boolean tagOnly, List<String> tags, String... texts) {
        for (String t : tags) if (tagOnly ? t.equalsIgnoreCase(q) : t.toLowerCase(Locale.ROOT).contains(q)) return true;
        if (tagOnly) return false;
        for (String t : texts) if (t != null && t.toLowerCase(Locale.ROOT).contains(q)) return true;
        return false;
    }

    // ---- roles ----

    private Role visibleRole(Req r, User u) {
        Role x = s.role(r.i("bot_id", 0));
        if (!s.visible(x, u) && s.chatsOf(u, x.id, 0, null).isEmpty()) throw Req.fail("This character is not available");
        return x;
    }

    private Object detail(Req r) {
        User u = r.user();
        Role x = visibleRole(r, u);
        Store.Persona p = s.persona(u, x.id, false);
        Map<String, Object> m = o("avatar", o("url", s.abs(x.avatar)),
                "background_img", s.abs(u.backgrounds.getOrDefault(x.id, x.background)),
                "can_get_image", canGetImage(u, x), "first_message", x.firstMessage, "id", x.id,
                "intimacy_value", u.intimacy.getOrDefault(x.id, 0), "collect_num", x.collectNum,
                "is_collect", u.collects.contains(x.id) ? 1 : 0, "name", x.name, "personality", x.personality,
                "point", Store.CHAT_COST, "scenario", x.scenario, "chat_name", p.name, "chat_gender", p.gender, "chat_dec", p.dec,
                "card_num", x.cards.size(), "gender", x.gender, "user_info", s.userInfo(x.authorId), "tag_list", s.tagList(x.tags));
        if (x.chatModel != null) m.put("chat_model", x.chatModel);
        return m;
    }

    /** True while the role has photos not yet sent to this user in chat. */
    boolean canGetImage(User u, Role x) {
        for (int cid : x.cards) {
            boolean sent = false;
            for (Store.Chat c : s.chatsOf(u, x.id, 0, null)) if (c.type == 1 && c.cardId == cid) { sent = true; break; }
            if (!sent) return true;
        }
        return false;
    }

    List<Card> roleCards(Role x) {
        List<Card> l = new ArrayList<>();
        for (int id : x.cards) { Card c = s.d.cards.get(id); if (c != null) l.add(c); }
        return l;
    }

    List<Card> groupCards(Group g) {
        List<Card> l = new ArrayList<>();
        for (int id : g.cards) { Card c = s.d.cards.get(id); if (c != null) l.add(c); }
        return l;
    }

    private Object cards(Req r) {
        User u = r.user();
        Role x = visibleRole(r, u);
        List<Card> all = roleCards(x);
        Map<String, Object> price = cardInfo(u, all);
        Map<String, Object> info = o("background_img", s.abs(u.backgrounds.getOrDefault(x.id, x.background)),
                "avatar", o("url", s.abs(x.avatar)), "card_num", all.size(), "all_card_num", all.size(), "id", x.id,
                "intimacy_value", u.intimacy.getOrDefault(x.id, 0), "collect_num", x.collectNum,
                "is_collect", u.collects.contains(x.id) ? 1 : 0, "name", x.name, "personality", x.personality,
                "point", Store.CHAT_COST, "gender", x.gender, "user_info", s.userInfo(x.authorId),
                "unlock_card_num", price.get("unlock_card_num"), "unlock_all_need_point", price.get("unlock_all_price"),
                "tag_list", s.tagList(x.tags));
        List<Object> list = new ArrayList<>();
        for (Card c : Req.pageOf(all, r.page(), r.size(10))) list.add(s.card(c, u));
        return o("bot_info", info, "card_list", list);
    }

    /** CardInfo: how many photos are unlocked and what the rest cost together (with the all-cards discount). */
    Map<String, Object> cardInfo(User u, List<Card> all) {
        int unlocked = 0, old = 0;
        for (Card c : all) {
            if (s.unlocked(u, c)) unlocked++;
            else old += c.point;
        }
        return o("all_card_num", all.size(), "discount", Store.ALL_CARDS_DISCOUNT, "unlock_all_old_price", old,
                "unlock_all_price", (int) Math.ceil(old * Store.ALL_CARDS_DISCOUNT), "unlock_card_num", unlocked);
    }

    Object buyCard(User u, int cardId) {
        Card c = s.d.cards.get(cardId);
        if (c == null) throw Req.fail("Photo not found");
        if (!s.unlocked(u, c)) {
            if (c.roleId > 0 && u.intimacy.getOrDefault(c.roleId, 0) < c.intimacy) {
                throw Req.fail("Chat a little more to unlock this photo (intimacy " + c.intimacy + " needed)");
            }
            String name = c.groupId > 0 ? s.group(c.groupId).name : s.role(c.roleId).name;
            s.charge(u, c.point, c.groupId > 0 ? Store.T_GROUP_CARD : Store.T_BUY_CARD, "Unlocked a photo of " + name);
            u.unlockedCards.add(c.id);
            for (Store.Chat ch : s.d.chats.values()) if (ch.userId == u.id && ch.cardId == c.id) ch.unlock = true;
        }
        return o("surplus", u.point);
    }

    Object buyAll(User u, List<Card> all, int type) {
        Map<String, Object> info = cardInfo(u, all);
        int price = (int) info.get("unlock_all_price");
        if (price > 0) s.charge(u, price, type, "Unlocked all photos");
        for (Card c : all) {
            u.unlockedCards.add(c.id);
            for (Store.Chat ch : s.d.chats.values()) if (ch.userId == u.id && ch.cardId == c.id) ch.unlock = true;
        }
        return o("surplus", u.point);
    }

    /** bot/update_card: a role photo (type 0) or one of the user's moment pictures (type 1) as the chat background. */
    private Object setBackground(Req r) {
        User u = r.user();
        Role x = s.role(r.i("bot_id", 0));
        int cardId = r.i("card_id", 0);
        String url;
        if (r.i("type", 0) == 1) {
            Store.Moment m = null;
            for (Store.Moment mm : s.d.moments) if (mm.id == cardId && mm.userId == u.id) m = mm;
            if (m == null) throw Req.fail("Picture not found");
            url = m.url;
        } else {
            Card c = s.d.cards.get(cardId);
            if (c == null) throw Req.fail("Photo not found");
            if (!s.unlocked(u, c)) throw Req.fail("Unlock this photo first");
            url = c.url;
        }
        u.backgrounds.put(x.id, url);
        return o("background_img", s.abs(url));
    }

    // ---- favourites ----

    private Object collect(Req r) {
        User u = r.user();
        Role x = s.role(r.i("bot_id", 0));
        boolean on = !u.collects.remove(x.id);
        if (on) u.collects.add(x.id);
        x.collectNum = Math.max(0, x.collectNum + (on ? 1 : -1));
        return o("is_collect", on ? 1 : 0, "collect_num", x.collectNum);
    }

    private Object collectGroup(Req r) {
        User u = r.user();
        Group g = s.group(r.i("role_group_id", 0));
        boolean on = !u.collectGroups.remove(g.id);
        if (on) u.collectGroups.add(g.id);
        g.collectNum = Math.max(0, g.collectNum + (on ? 1 : -1));
        return o("is_collect", on ? 1 : 0, "collect_num", g.collectNum);
    }

    private Object collectList(Req r) {
        User u = r.user();
        List<Object> out = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(u.collects);
        java.util.Collections.reverse(ids); // latest favourite first
        for (int id : ids) {
            Role x = s.d.roles.get(id);
            if (x != null) out.add(s.conversation(x, u));
        }
        return Req.pageOf(out, r.page(), r.size(20));
    }

    // ---- authors ----

    private Object authorPage(Req r) {
        User me = r.userOrNull();
        int authorId = r.i("user_id", 0);
        User a = s.d.users.get(authorId);
        if (a == null || a.deleted) throw Req.fail("Author not found");
        List<Object> roles = new ArrayList<>();
        for (Role x : s.d.roles.values()) {
            if (x.authorId != authorId || !s.visible(x, me)) continue;
            roles.add(o("id", x.id, "collect_num", x.collectNum, "cover_image", s.cover(s.coverOf(x)), "personality", x.personality,
                    "type", 0, "name", x.name, "card_num", x.cards.size()));
        }
        return o("role_list", Req.pageOf(roles, r.page(), r.size(20)),
                "user_info", o("head_img", s.abs(a.headImg), "name", a.name, "bot_count", roles.size()));
    }

    private Object event(Req r) {
        r.user();
        int id = r.i("bot_id", 0);
        if (r.i("r_type", 0) == 1) {
            Group g = s.d.groups.get(id);
            if (g != null) g.hot++;
        } else {
            Role x = s.d.roles.get(id);
            if (x != null) x.hot++;
        }
        return null;
    }

    // ---- groups ----

    private Object groupDetail(Req r) {
        User u = r.user();
        Group g = s.group(r.i("role_group_id", 0));
        if (!s.visible(g, u) && s.chatsOf(u, 0, g.id, null).isEmpty()) throw Req.fail("This group is not available");
        Store.Persona p = s.persona(u, g.id, true);
        List<Object> tags = new ArrayList<>(s.tagList(g.tags));
        Map<String, Object> m = new LinkedHashMap<>(o("avatar", o("url", s.abs(g.avatar)), "background", g.background,
                "background_img", s.abs(u.groupBackgrounds.getOrDefault(g.id, s.coverOf(g))),
                "can_get_image", !g.cards.isEmpty(), "card_num", g.cards.size(), "category", g.category,
                "chat_dec", p.dec, "chat_gender", p.gender, "chat_name", p.name, "chat_num", s.chatsOf(u, 0, g.id, null).size(),
                "cover_image", s.cover(s.coverOf(g)), "create_type", g.createType, "describe", g.describe,
                "group_avatar", s.abs(g.avatar), "group_avatar_detail", g.avatarDetail, "group_name", g.name, "id", g.id,
                "intimacy_value", u.groupIntimacy.getOrDefault(g.id, 0), "is_collect", u.collectGroups.contains(g.id) ? 1 : 0,
                "collect_num", g.collectNum, "is_public", g.isPublic, "point", Store.CHAT_COST, "roles_detail", s.groupRoles(g, u),
                "roles_relationship", g.relations, "show_background", g.background, "tag_list", tags,
                "user_id", g.authorId, "user_info", s.userInfo(g.authorId)));
        return m;
    }

    private Object groupCards(Req r) {
        User u = r.user();
        Group g = s.group(r.i("role_group_id", 0));
        List<Card> all = groupCards(g);
        Map<String, Object> price = cardInfo(u, all);
        Map<String, Object> info = o("background_img", s.abs(u.groupBackgrounds.getOrDefault(g.id, s.coverOf(g))),
                "avatar", o("url", s.abs(g.avatar)), "card_num", all.size(), "all_card_num", all.size(), "id", g.id,
                "intimacy_value", u.groupIntimacy.getOrDefault(g.id, 0), "collect_num", g.collectNum,
                "is_collect", u.collectGroups.contains(g.id) ? 1 : 0, "name", g.name, "personality", g.describe,
                "point", Store.CHAT_COST, "gender", 0, "user_info", s.userInfo(g.authorId),
                "unlock_card_num", price.get("unlock_card_num"), "unlock_all_need_point", price.get("unlock_all_price"),
                "tag_list", s.tagList(g.tags));
        List<Object> list = new ArrayList<>();
        for (Card c : Req.pageOf(all, r.page(), r.size(10))) list.add(s.card(c, u));
        return o("bot_info", info, "card_list", list);
    }

    private Object groupAllCards(Req r) {
        User u = r.user();
        Group g = s.group(r.i("role_group_id", 0));
        List<Object> out = new ArrayList<>();
        for (Card c : groupCards(g)) {
            out.add(o("id", c.id, "width", c.w, "height", c.h, "url", s.abs(c.url), "is_unlock", s.unlocked(u, c), "point", c.point));
        }
        return out;
    }
}
