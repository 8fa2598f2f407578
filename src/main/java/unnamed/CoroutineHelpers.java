/*
 * Two helpers: a null-safe equality test, and a starter that runs a two-argument suspend function
 * and passes any throwable raised while starting it to the completion job.
 */
package unnamed;

public final class CoroutineHelpers {
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static void startCoroutineOrFail(SuspendFunction2 receiver, CoroutineJob coroutineJob, CoroutineJob coroutineJob2) {
        try {
            Continuations.resumeWith(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted2(coroutineJob, coroutineJob2, receiver)), UnitValue.INSTANCE);
        } catch (Throwable exception) {
            // The failure goes to coroutineJob2 before the rethrow, so both the job's waiter and
            // the caller see the same error.
            coroutineJob2.resumeWith(new Result2.Failure(exception));
            throw exception;
        }
    }
}
