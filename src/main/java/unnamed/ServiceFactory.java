/*
 * Provider that assembles a ScheduledService from five injected providers. On each get it pulls
 * each dependency afresh in a fixed order and passes them to the constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Provider {
   public final Provider<Executor> executorProvider;
   public final Provider<ValueResolver> loggerProvider;
   public final GfProvider factoryProvider;
   public final Provider<TokenStore> tokenProvider;
   public final Provider<InvokeTask> schedulerProvider;

   public ServiceFactory(Provider executorProvider, Provider loggerProvider, GfProvider factoryProvider, Provider tokenProvider, Provider schedulerProvider) {
      this.executorProvider = executorProvider;
      this.loggerProvider = loggerProvider;
      this.factoryProvider = factoryProvider;
      this.tokenProvider = tokenProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public final Object get() {
      Executor executor = this.executorProvider.get();
      ValueResolver resolver = this.loggerProvider.get();
      // The third provider must yield a TaskScheduler; any other type throws ClassCastException.
      TaskScheduler scheduler = (TaskScheduler)this.factoryProvider.get();
      TokenStore tokenStore = this.tokenProvider.get();
      InvokeTask task = this.schedulerProvider.get();
      // A new service is built on every call, so singleton behavior depends on the caller's
      // scoping.
      return new ScheduledService(executor, resolver, scheduler, tokenStore, task);
   }
}
