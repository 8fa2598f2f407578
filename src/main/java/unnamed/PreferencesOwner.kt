package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An object whose properties live in the app's shared preferences, one key per property name.
 * The application sets [context] before the first read.
 */
interface PreferencesOwner {
    fun stringPref() = PreferenceDelegate<String>(
        { p, key, default -> p.getString(key, default) ?: default.orEmpty() },
        { p, key, value -> SavePreferenceFunction(this).invoke(p, key, value) },
        ""
    )

    fun booleanPref(default: Boolean) = PreferenceDelegate<Boolean>(
        { p, key, _ -> p.getBoolean(key, default) },
        { p, key, value -> BooleanPreferenceWriter().invoke(p, key, value) },
        default
    )

    companion object {
        lateinit var context: Context
        val sharedPreferences: SharedPreferences by lazy { context.getSharedPreferences("app_settings", Context.MODE_PRIVATE) }
    }
}

/** Reads and writes one preference, keyed by the property's name, through the given functions. */
class PreferenceDelegate<T>(
    private val read: (SharedPreferences, String, T?) -> T,
    private val write: (SharedPreferences, String, T) -> Unit,
    private val default: T? = null
) : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T = read(PreferencesOwner.sharedPreferences, property.name, default)
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = write(PreferencesOwner.sharedPreferences, property.name, value)
}
