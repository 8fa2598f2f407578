/*
 * Fetches a token now, triggers a refresh, or requests one asynchronously.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TokenSource {
  String getToken();

  void refreshToken();

  Task<String> requestToken();
}
