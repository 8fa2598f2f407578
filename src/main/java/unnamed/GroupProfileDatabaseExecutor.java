package unnamed;

import com.tellevia.talky.db.group.GroupProfileDatabase;
import com.tellevia.talky.db.group.GroupProfileDatabase.RunnableInvoker;

import java.util.concurrent.Executor;

/**
 * Same pattern as the group database executor: each runnable is wrapped and launched on the app
 * scope.
 */
public final class GroupProfileDatabaseExecutor implements Executor {
   @Override
   public final void execute(Runnable runnable) {
      LazyValue lazyInstance = GroupProfileDatabase.lazyInstance;
      // Runs the task inside a coroutine on the application scope
      CoroutineLauncher.launch(AppScope.INSTANCE, null, null, new RunnableInvoker(runnable, null), 3);
   }
}
