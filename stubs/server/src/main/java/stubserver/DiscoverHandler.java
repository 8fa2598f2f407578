// Stand-in for the app's backend (not the real service): home tabs and lists, search, role details,
// photo cards, favourites, author pages.
package stubserver;

import stubserver.Store.Group;
import stubserver.Store.Role;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Store.o;

final class DiscoverHandler {
    private final Store s;

    DiscoverHandler(StubServer srv) {
        s = srv.store;
        srv.post("bot/role_class", this::roleClasses);
        srv.get("bot/get_class_bot_list_v3", this::classList);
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
        items.sort(Comparator.<Object[]>comparingInt(a -> -(int) a[0]).thenComparingInt(a -> (int) a[1]));
        List<Object> views = new ArrayList<>();
        for (Object[] a : items) views.add(a[2]);
        return o("list", Req.pageOf(views, r.page(), r.size(20)));
    }
}
