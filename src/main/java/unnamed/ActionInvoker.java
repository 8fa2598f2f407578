/*
 * Runs one of three no-argument actions, chosen by the action code given at construction, and
 * casts the stored target to the type that action expects. Code 0 stops the refresh indicator in a
 * page fragment's binding. Code 1 parses a Content-Type header into a media type. Any other code
 * starts a message-loading coroutine in an activity's lifecycle scope.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import com.tellevia.talky.databinding.FragmentCenterPageBinding;
import com.tellevia.talky.ui.activity.TalkActivity;
import com.tellevia.talky.ui.activity.TalkActivity.MessageListLoader;

import okhttp3.MediaType;

public final class ActionInvoker implements NoArgFunction {
    /**
     * Selects the branch in invoke; a target of any other type than that branch casts to throws
     * ClassCastException.
     */
    public final int action;
    public final Object target;

    public ActionInvoker(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        MediaType mediaType = null;
        switch (this.action) {
            case 0:
                ((FragmentCenterPageBinding) ((CenterPageFragment) this.target).getBinding()).refreshLayout.setRefreshing(false);
                return Unit.INSTANCE;
            case 1:
                String contentType = ((HeadersHolder) this.target).headers.get("Content-Type");
                if (contentType != null) {
                    try {
                        // A malformed header value makes parsing throw IllegalArgumentException,
                        // which is swallowed so the result stays null, the same as when the header
                        // is absent.
                        mediaType = MediaType.Companion.get(contentType);
                    } catch (IllegalArgumentException unused) {
                    }
                }
                return mediaType;
            default:
                TalkActivity talkActivity = (TalkActivity) this.target;
                boolean keyboardVisible = TalkActivity.isKeyboardVisible;
                // Launch the message loader in the activity's lifecycle scope.
                CoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(talkActivity);
                // The new coroutine's context combines the lifecycle scope with that scope's own
                // context, so the loader is bound to the activity's lifecycle.
                CallbackCoroutine callbackCoroutine = new CallbackCoroutine(CoroutineContextsKt.newCoroutineContext(lifecycleScope, lifecycleScope.getCoroutineContext()));
                callbackCoroutine.start(CoroutineStart.DEFAULT, callbackCoroutine, new MessageListLoader(null, talkActivity));
                return Unit.INSTANCE;
        }
    }
}
