/*
 * Marks the card with the stored id as unlocked in a group profile and posts that id, in a
 * one-element list, through EventFlows.
 */
package unnamed;

import com.tellevia.talky.bean.Card;
import com.tellevia.talky.db.group.GroupProfile;

import java.util.Iterator;

public final class CardMarker2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int cardId;

    public CardMarker2(int i) {
        this.cardId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        GroupProfile groupProfile = (GroupProfile) obj;
        groupProfile.getClass();
        int i = this.cardId;
        Iterator it = ((Iterable) groupProfile.getCards()).iterator();
        // Linear search: obj ends as the first card whose id matches, or null if none does.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((Card) obj).getId() == i) {
                break;
            }
        }
        Card card = (Card) obj;
        if (card != null) {
            card.setUnlock(true);
        }
        // The id is posted even when no card matched.
        EventFlows.INSTANCE.post(ListUtils.singletonList(Integer.valueOf(i)));
        return kotlin.Unit.INSTANCE;
    }
}
