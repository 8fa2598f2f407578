/*
 * Marks the card with a given id as unlocked on a RoleInfo, then emits an unlock event for that
 * id, which happens even when the role holds no such card.
 */
package unnamed;

import com.tellevia.talky.bean.Card;
import com.tellevia.talky.db.role.RoleInfo;

import java.util.Iterator;

public final class CardMarker implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int cardId;

    public CardMarker(int i) {
        this.cardId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        RoleInfo roleInfo = (RoleInfo) obj;
        // getClass() only forces a NullPointerException when the argument is null.
        roleInfo.getClass();
        // A linear search keeps the first card whose id equals cardId; match ends up null when
        // none does.
        Iterator it = ((Iterable) roleInfo.getCards()).iterator();
        Object match;
        while (true) {
            if (it.hasNext()) {
                match = it.next();
                if (((Card) match).getId() == this.cardId) {
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        Card card = (Card) match;
        if (card != null) {
            card.setUnlock(true);
        }
        EventFlows.INSTANCE.emit(CardEvents.unlockedEvent(this.cardId));
        return kotlin.Unit.INSTANCE;
    }
}
