package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

    public final class SavePreferenceFunction implements Function3<Object, Object, Object, Object> {
        public final PreferencesOwner store;

        public SavePreferenceFunction(PreferencesOwner store) {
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
            // PreferencesOwner's shared preferences. A null value removes the key, and apply() saves
            // asynchronously.
            PreferencesOwner.Companion.getSharedPreferences().edit().putString(key, value).apply();
            return Unit.INSTANCE;
        }
    }
