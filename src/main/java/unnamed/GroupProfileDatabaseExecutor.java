/*
 * Executor that launches each submitted Runnable as its own GlobalScope coroutine with no extra
 * context. The caller is never blocked, and tasks go to the default dispatcher, where several may
 * run at the same time.
 */
package unnamed;

import com.tellevia.talky.db.MakeDatabase;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class GroupProfileDatabaseExecutor implements Executor {
   @Override
   public final void execute(Runnable runnable) {
      // Runs the task inside a coroutine on the application scope
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MakeDatabase.RunnableSuspendLambda(runnable));
   }
}
