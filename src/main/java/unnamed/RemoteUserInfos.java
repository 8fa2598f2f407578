/*
 * Reorders (pid, uid, packageName) into the platform RemoteUserInfo constructor's (packageName,
 * pid, uid) order.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public final class RemoteUserInfos {
   public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int pid, int uid, String packageName) {
      return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
   }
}
