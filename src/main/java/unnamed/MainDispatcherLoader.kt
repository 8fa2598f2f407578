/*
 * Resolves the Main coroutine dispatcher once, when the object initialises, by calling a() on the
 * first MainDispatcherFactory found through ServiceLoader. If none is registered, initialisation
 * fails with an IllegalStateException that names the missing module.
 */
package unnamed

import kotlinx.coroutines.internal.MainDispatcherFactory
import java.util.ServiceLoader

internal object MainDispatcherLoader {
    @JvmField
    val dispatcher: MainCoroutineDispatcher = loadMainDispatcher()

    private fun loadMainDispatcher(): MainCoroutineDispatcher {
        // The property is parsed, but the regular service loader is always used
        val fastServiceLoader = try {
            // A SecurityException while reading the property is treated the same as an absent
            // property.
            System.getProperty("kotlinx.coroutines.fast.service.loader")
        } catch (e: SecurityException) {
            null
        }
        fastServiceLoader?.toBoolean()
        val factories = ServiceLoader.load(
            MainDispatcherFactory::class.java,
            MainDispatcherFactory::class.java.classLoader
        ).iterator().asSequence().toList()
        // Takes the first factory in ServiceLoader order, without ranking several against each
        // other.
        val factory = factories.firstOrNull()
            ?: error("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
        return factory.a()
    }
}
