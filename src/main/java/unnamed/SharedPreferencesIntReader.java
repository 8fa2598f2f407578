package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;

public final class SharedPreferencesIntReader implements Function3<Object, Object, Object, Object> {
    public SharedPreferencesIntReader(AppDispatchers appDispatchersImpl) {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SharedPreferences sharedPreferences = (SharedPreferences) obj;
        String str = (String) obj2;
        int defaultValue = ((Integer) obj3).intValue();
        sharedPreferences.getClass();
        str.getClass();
        // Both arguments are null-checked first. The value comes from PreferencesOwner.sharedPreferences, and
        // defaultValue applies when the key is absent.
        return PreferencesOwner.Companion.getSharedPreferences().getInt(str, defaultValue);
    }
}
