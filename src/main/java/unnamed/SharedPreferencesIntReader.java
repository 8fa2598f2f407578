package unnamed;

import android.content.SharedPreferences;

public final class SharedPreferencesIntReader implements TriFunction {
    public SharedPreferencesIntReader(AppDispatchers appDispatchersImpl) {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SharedPreferences sharedPreferences = (SharedPreferences) obj;
        String str = (String) obj2;
        int defaultValue = ((Integer) obj3).intValue();
        sharedPreferences.getClass();
        str.getClass();
        // Both arguments are null-checked first. The value comes from AppPreferences.get(), and
        // defaultValue applies when the key is absent.
        return AppPreferences.get().getInt(str, defaultValue);
    }
}
