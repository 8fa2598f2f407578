package unnamed;

import android.content.SharedPreferences;

/** Writes the topic operation queue to shared preferences. */
public final class TopicQueueSaver implements Runnable {
    public final TopicQueue queueStore;

    public TopicQueueSaver(TopicQueue queueStore) {
        this.queueStore = queueStore;
    }

    @Override
    public final void run() {
        // synchronize to prevent concurrent modification of the topics collection.
        synchronized (queueStore.topics) {
            SharedPreferences.Editor edit = queueStore.prefs.edit();
            StringBuilder builder = new StringBuilder();
            for (String topic : queueStore.topics) {
                builder.append(topic).append(",");
            }
            // Every topic gets a trailing comma, so a and b are stored as "a,b,". commit writes
            // synchronously and blocks the calling thread.
            edit.putString("topic_operation_queue", builder.toString())
                    .commit();
        }
    }
}
