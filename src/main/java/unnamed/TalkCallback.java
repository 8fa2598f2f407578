/*
 * Maps a value by dispatching on kind. Kind 0 delegates to ResultHandler.handleResult, kind 1
 * passes a ChatEvent to the TalkActivity view model, and any other kind refreshes a GeeChat. The
 * last two return Unit.
 */
package unnamed;

import com.tellevia.talky.ui.activity.TalkActivity;

public final class TalkCallback implements Mapper {
    public final int kind;
    public final Object target;

    public TalkCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ResultHandler.handleResult((ResultHandler) this.target, obj);
            case 1:
                ((TalkActivity) this.target).getViewModel().handleChatEvent((ChatEvent) obj);
                return Unit.INSTANCE;
            default:
                ((GeeChat) this.target).refresh();
                return Unit.INSTANCE;
        }
    }
}
