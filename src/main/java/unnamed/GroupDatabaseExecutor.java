package unnamed;

import com.tellevia.talky.db.group.generate.GroupDatabase;

import java.util.concurrent.Executor;

/**
 * Executor that wraps each runnable and launches it on the app scope.
 */
public final class GroupDatabaseExecutor implements Executor {
   @Override
   public final void execute(Runnable runnable) {
      LazyValue lazyInstance = GroupDatabase.lazyInstance;
      // Runs the task inside a coroutine on the application scope
      CoroutineLauncher.launch(AppScope.INSTANCE, null, null, new GroupDatabase.RunnableInvoker(runnable, null), 3);
   }
}
