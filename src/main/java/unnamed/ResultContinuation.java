/*
 * Pairs a static argument check with a Play services task continuation that ignores its Void input
 * and returns an already completed Task holding true.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ResultContinuation implements SuccessContinuation<Void, Boolean> {
    /**
     * Throws an {@link IllegalArgumentException} if {@code reference} is negative.
     */
    public static void checkNotNegative(int reference, String errorMessage) {
        // Zero passes; e.g. reference -3 with message "index" throws "index cannot be negative but
        // was: -3".
        if (reference < 0) {
            throw new IllegalArgumentException(new StringBuilder(errorMessage.length() + 40)
                    .append(errorMessage).append(" cannot be negative but was: ").append(reference).toString());
        }
    }

    @Override public Task<Boolean> then(Void unused) throws Exception {
        return Tasks.forResult(true);
    }
}
