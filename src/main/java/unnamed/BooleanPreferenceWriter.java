/*
 * Writes a boolean under a string key into the shared preferences from PreferencesOwner's
 * companion and returns Unit; the first argument is not used.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BooleanPreferenceWriter implements Function3<Object, Object, Object, Object> {
    @Override
    public final Object invoke(Object preferences, Object keyArg, Object valueArg) {

        String key = (String) keyArg;
        // A null or non-Boolean value throws here, before any editor is opened.
        boolean value = ((Boolean) valueArg).booleanValue();
        SharedPreferences.Editor editor = PreferencesOwner.Companion.getSharedPreferences().edit();
        editor.putBoolean(key, value);
        // apply() saves asynchronously, so a failed disk write is not reported back here.
        editor.apply();

        return Unit.INSTANCE;
    }
}
