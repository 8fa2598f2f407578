/*
 * Serves two roles. As a Function, value is a Mapper applied through ItemKeyedDataSource.d to a
 * list. As a SuccessContinuation, value is a topic string.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.paging.ItemKeyedDataSource;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class SuccessTaskAdapter implements SuccessContinuation, Function {
    public final Object value;

    public SuccessTaskAdapter(Object object) {
        this.value = object;
    }

    @Override
    public final Object apply(Object object) {
        return ItemKeyedDataSource.d((Mapper)this.value, (List)object);
    }

    @Override
    public final Task then(Object object) {
        // Enqueues an action with code "S" for the topic, asks the syncer to sync if needed, and
        // returns the task from the enqueue.
        String topic = (String)this.value;
        TopicSyncer syncer = (TopicSyncer)object;
        Task<Void> task = syncer.enqueue(new TopicAction("S", topic));
        syncer.syncIfNeeded();
        return task;
    }
}
