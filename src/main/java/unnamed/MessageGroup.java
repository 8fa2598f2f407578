/*
 * Pairs a title with its list of GroupItem entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageGroup {
    public static final int INITIAL_COUNT;
    public final List<GroupItem> items;
    public final String title;

    static {
        INITIAL_COUNT = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public MessageGroup(String title, List<GroupItem> items) {
        this.title = title;
        // Keeps the caller's list itself, so later changes to that list are visible through items.
        this.items = items;
    }
}
