/*
 * Reflection helpers that look up classes and methods and invoke methods, returning null instead
 * of throwing. Each call first returns null at once if ReflectUtils is listed in
 * CrashShield.crashedClasses. Expected lookup failures return null silently, while any other
 * Throwable is handed to CrashShield.handleCrash before null is returned.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectUtils {
    const val DEFAULT_FLAGS = 0

    @JvmStatic
    fun forName(name: String): Class<*>? {
        if (CrashShield.crashedClasses.contains(ReflectUtils::class.java)) {
            return null
        }
        return try {
            Class.forName(name)
        } catch (ignored: ClassNotFoundException) {
            null
        } catch (e: Throwable) {
            CrashShield.handleCrash(ReflectUtils::class.java, e)
            null
        }
    }

    @JvmStatic
    fun getDeclaredMethodSafe(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>
    ): Method? {
        if (CrashShield.crashedClasses.contains(ReflectUtils::class.java)) {
            return null
        }
        return try {
            // Finds a method of any visibility declared on clazz itself, not inherited ones.
            clazz.getDeclaredMethod(methodName, *args)
        } catch (ignored: NoSuchMethodException) {
            null
        } catch (e: Throwable) {
            CrashShield.handleCrash(ReflectUtils::class.java, e)
            null
        }
    }

    @JvmStatic
    fun getMethodSafe(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>
    ): Method? {
        if (CrashShield.crashedClasses.contains(ReflectUtils::class.java)) {
            return null
        }
        return try {
            // Finds only public methods, including inherited ones.
            clazz.getMethod(methodName, *args)
        } catch (ignored: NoSuchMethodException) {
            null
        } catch (e: Throwable) {
            CrashShield.handleCrash(ReflectUtils::class.java, e)
            null
        }
    }

    @JvmStatic
    fun invokeMethod(clazz: Class<*>, instance: Any?, method: Method, vararg args: Any?): Any? {
        if (CrashShield.crashedClasses.contains(ReflectUtils::class.java)) {
            return null
        }
        return try {
            try {
                // A non-null instance of the wrong type throws ClassCastException, which reaches
                // the outer catch and CrashShield; a null instance passes.
                clazz.cast(instance)
                method.invoke(instance, *args)
            } catch (ignored: IllegalAccessException) {
                null
            } catch (ignored: InvocationTargetException) {
                // An exception thrown by the invoked method also yields null, so callers cannot
                // tell it from a null return.
                null
            }
        } catch (e: Throwable) {
            CrashShield.handleCrash(ReflectUtils::class.java, e)
            null
        }
    }

    enum class BillingProductType(val value: String) {
        INAPP("inapp"),
        SUBS("subs")
    }
}
