package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreferenceWriter implements TriFunction {
    @Override
    public final Object invoke(Object preferences, Object keyArg, Object valueArg) {

        String key = (String) keyArg;
        boolean value = ((Boolean) valueArg).booleanValue();
        // The first argument is ignored. apply() writes asynchronously, but later reads in this
        // process already see the value.
        SharedPreferences.Editor editor = AppPreferences.get().edit();
        editor.putBoolean(key, value);
        editor.apply();

        return UnitResult.INSTANCE;
    }
}
