/*
 * Supplies one of three objects on demand, chosen by kind and cast from target. Kind 0 gives a
 * paging adapter for an AuthorActivity, wired to its state layout and retry action. Kind 1 gives
 * the MomentCard parcelled under "data" in a MomentDetailFragment's arguments. Any other kind
 * gives a ChatAdapter over a TalkActivity's chat view model.
 */
package unnamed;

import android.os.Bundle;

import com.tellevia.talky.bean.MomentCard;
import com.tellevia.talky.databinding.ActivityAuthorBinding;
import com.tellevia.talky.ui.activity.AuthorActivity;
import com.tellevia.talky.ui.activity.TalkActivity;

public final class AuthorScreenProvider implements NoArgFunction {
    public final int kind;
    public final Object target;

    public AuthorScreenProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // The target must match the kind, for example an AuthorActivity for 0, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                AuthorActivity authorActivity = (AuthorActivity) target;
                int defaultPage = AuthorActivity.DEFAULT_PAGE;
                AuthorRoleAdapter adapter = new AuthorRoleAdapter((String) authorActivity.title.getValue());
                // The load-state listener is attached before the state layout and retry action, so
                // it sees every later load.
                adapter.addLoadStateListener(new StatusClickCallback(authorActivity, 0));
                PagingExtKt.attachStateLayout(adapter, ((ActivityAuthorBinding) authorActivity.getBinding()).stateLayout);
                PagingExtKt.setRetryAction(new AuthorReloadAction(authorActivity), adapter);
                return adapter;
            case 1:
                MomentDetailFragment fragment = (MomentDetailFragment) target;
                Bundle arguments = fragment.getArguments();
                // Yields null when the fragment has no arguments or holds nothing under "data".
                MomentCard momentCard = arguments != null ? (MomentCard) arguments.getParcelable("data") : null;
                return momentCard;
            default:
                TalkActivity talkActivity = (TalkActivity) target;
                boolean opened = TalkActivity.opened;
                return new ChatAdapter(talkActivity.getChatViewModel(), true);
        }
    }
}
