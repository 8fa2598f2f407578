/*
 * Reloads app settings for each distinct key among KeyedEventStore's pending entries, passing true
 * to every load. The keys go into a set first, so a key shared by several entries loads only once.
 * When CrashShield marks KeyedEventStore as crashing, or reading the keys throws, nothing is
 * loaded.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class StaleKeyCleaner implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        HashSet hashSet = new HashSet();
        String tag = KeyedEventStore.TAG;
        boolean crashing = CrashShield.crashingObjects.contains(KeyedEventStore.class);
        Set<IdentityKey> entriesSynchronized = null;
        if (!crashing) {
            try {
                entriesSynchronized = KeyedEventStore.pending.getKeys();
            } catch (Throwable th) {
                CrashShield.handleThrowable(KeyedEventStore.class, th);
            }
        }
        if (entriesSynchronized == null) {
            return;
        }
        for (IdentityKey identityKey : entriesSynchronized) {
            hashSet.add(identityKey.key);
        }
        for (String key : (HashSet<String>) hashSet) {
            AppSettings.load(key, true);
        }
    }
}
