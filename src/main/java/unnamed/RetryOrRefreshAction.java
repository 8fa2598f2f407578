/*
 * Packs two paging actions into one no-argument function chosen by kind: 0 calls retry() on an
 * AuthorActivity's paging adapter, and any other value calls refresh() on a CenterChildFragment's
 * adapter. Both return Unit, and a target of the wrong type throws ClassCastException.
 */
package unnamed;

import com.tellevia.talky.ui.activity.AuthorActivity;

public final class RetryOrRefreshAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object target;

    public RetryOrRefreshAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AuthorActivity activity = (AuthorActivity) this.target;
                activity.getPagingAdapter().retry();
                return kotlin.Unit.INSTANCE;
            default:
                ((CenterChildFragment) this.target).getPagingAdapter().refresh();
                return kotlin.Unit.INSTANCE;
        }
    }
}
