/*
 * Builds the runtime component graph from a Context that must be set before build is called. The
 * context sits in one constant supplier shared by every context-based factory. Storage depends on
 * the kind 1 context factory and the package name, and a gf provider combines the context, storage
 * and a priority config. The runtime provider at the end joins a service factory, a worker
 * provider and a startup provider, all fed from the executor, module, storage and gf providers.
 * Several providers are wrapped by CachingProvider.of.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class GraphBuilder {
    public Context context;

    public final RuntimeComponent build() {
        Context context = this.context;
        if (context != null) {
            RuntimeComponent component = new RuntimeComponent();
            component.executorProvider = CachingProvider.of(ExecutorFactory.InstanceHolder.INSTANCE);
            ConstantSupplier constantSupplier = new ConstantSupplier(context);
            component.contextSupplier = constantSupplier;
            ContextValueFactory contextValueFactory = new ContextValueFactory(constantSupplier, 0);
            component.moduleProvider = CachingProvider.of(new ModuleProvider(constantSupplier, contextValueFactory));
            ConstantSupplier constantSupplier2 = component.contextSupplier;
            // This kind 1 factory is kept on the component. The kind 0 factory above only feeds
            // the module provider.
            component.contextFactory = new ContextValueFactory(constantSupplier2, 1);
            InstanceProvider packageNameProvider = CachingProvider.of(new PackageNameProvider(constantSupplier2));
            ContextValueFactory contextValueFactory2 = component.contextFactory;
            InstanceProvider storageProvider = CachingProvider.of(new StorageProvider(contextValueFactory2, packageNameProvider));
            component.storageProvider = storageProvider;
            PriorityConfigProvider priorityConfigProvider = new PriorityConfigProvider();
            ConstantSupplier constantSupplier3 = component.contextSupplier;
            GfProvider gfProvider = new GfProvider(constantSupplier3, storageProvider, priorityConfigProvider);
            InstanceProvider<Executor> provider = component.executorProvider;
            InstanceProvider provider2 = component.moduleProvider;
            // The storage provider fills two parameter positions here, two in the worker provider
            // and two in the startup provider.
            ServiceFactory serviceFactory = new ServiceFactory(provider, provider2, gfProvider, storageProvider, storageProvider);
            WorkerProvider workerProvider = new WorkerProvider(constantSupplier3, provider2, storageProvider, gfProvider, provider,
                    storageProvider, storageProvider);
            StartupProvider startupProvider = new StartupProvider(provider, storageProvider, gfProvider, storageProvider);
            component.runtimeProvider = CachingProvider.of(new RuntimeProvider(serviceFactory, workerProvider, startupProvider));
            return component;
        }
        // Reached only when no context was set. The message names the Context class.
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }
}
