/*
 * Declares a single source of a token delivered asynchronously as a Task of String.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskTokenProvider {
    Task<String> getToken();
}
