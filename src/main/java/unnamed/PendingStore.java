/*
 * Reads the head of a topic queue without removing it and parses it into a topic entry. The entry
 * is made of two parts split on an exclamation mark.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class PendingStore {

    public static WeakReference<PendingStore> instance;

    public final ScheduledThreadPoolExecutor executor;

    public TopicQueue topicQueue;

    public PendingStore(SharedPreferences sharedPref, ScheduledThreadPoolExecutor scheduledExecutorService) {
        this.executor = scheduledExecutorService;
    }

    public final synchronized TopicEntry nextPending() {
        String str;
        TopicEntry entry;
        TopicQueue pending = this.topicQueue;
        synchronized (pending.queue) {
            // peek leaves the entry queued; the queue is locked only for this read, and parsing
            // happens outside the lock.
            str = pending.queue.peek();
        }

        Pattern pattern = TopicEntry.NAME_PATTERN;
        // An empty or null head yields null.
        if (TextUtils.isEmpty(str)) {
            entry = null;
        } else {
            // Limit -1 keeps trailing empty parts, so "a!" gives two parts and parses, while "a"
            // or "a!b!c" gives a count other than two and yields null.
            String[] split = str.split("!", -1);
            if (split.length != 2) {
                entry = null;
            } else {
                entry = new TopicEntry(split[0], split[1]);
            }
        }
        return entry;
    }
}
