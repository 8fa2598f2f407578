package unnamed;

import android.content.SharedPreferences;

    public final class SavePreferenceFunction implements TriFunction {
        public final PreferenceStore store;

        public SavePreferenceFunction(PreferenceStore store) {
            this.store = store;
        }

        @Override // unnamed.TriFunction
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            SharedPreferences sharedPreferences = (SharedPreferences) obj;
            String key = (String) obj2;
            String value = (String) obj3;
            sharedPreferences.getClass();
            key.getClass();
            // The preferences argument is only null-checked; the write goes to
            // PreferenceStore.getPreferences(). A null value removes the key, and apply() saves
            // asynchronously.
            PreferenceStore.getPreferences().edit().putString(key, value).apply();
            return UnitValue.INSTANCE;
        }
    }
