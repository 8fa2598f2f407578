/*
 * Runnable that replaces the instance held by managerAccess.a() with a merged com.facebook.a, but
 * only when that instance's p field matches the captured accessToken's p. A non-null or non-zero
 * value from refreshResult wins; otherwise the old value from accessToken is kept. The three
 * permission sets come from the captured HashSets only when permissionsFetched is true. Every exit
 * path sets the manager's d flag to false, including the path that rethrows an exception.
 */
package unnamed;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AccessTokenRefresher implements Runnable {
    public final com.facebook.c.d refreshResult;
    public final com.facebook.a accessToken;
    public final AtomicBoolean permissionsFetched;
    public final HashSet permissions;
    public final HashSet declinedPermissions;
    public final HashSet expiredPermissions;
    public final com.facebook.c tokenManager;

    public AccessTokenRefresher(com.facebook.c.d refreshResult, com.facebook.a accessToken, AtomicBoolean permissionsFetched, HashSet permissions, HashSet declinedPermissions, HashSet expiredPermissions, com.facebook.c tokenManager) {
        this.refreshResult = refreshResult;
        this.accessToken = accessToken;
        this.permissionsFetched = permissionsFetched;
        this.permissions = permissions;
        this.declinedPermissions = declinedPermissions;
        this.expiredPermissions = expiredPermissions;
        this.tokenManager = tokenManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Date date;
        Date date2;
        com.facebook.a token = this.accessToken;
        AtomicBoolean fetched = this.permissionsFetched;
        com.facebook.c tokenManager = this.tokenManager;
        AtomicBoolean refreshInProgress = tokenManager.d;
        com.facebook.c.d result = this.refreshResult;
        String str = result.a;
        int i = result.b;
        Long l = result.d;
        String str2 = result.e;
        try {
            com.facebook.c.a managerAccess = com.facebook.c.f;
            // With no current instance nothing is replaced, and control falls through to the flag
            // reset after this block.
            if (managerAccess.a().c_3 != null) {
                com.facebook.a current = managerAccess.a().c_3;
                // only refresh when the current token still belongs to the same user
                String currentUserId = current == null ? null : current.p;
                // Null-safe comparison: two null ids count as a match, but a null id never matches
                // a non-null one.
                if (currentUserId == null ? token.p == null : currentUserId.equals(token.p)) {
                    // A merged instance is built only if permissions were fetched, a new string
                    // came back, or b is non-zero; otherwise the current instance stays as it is.
                    if (fetched.get() || str != null || i != 0) {
                        Date date3 = token.a_4;
                        if (i != 0) {
                            // b is read as seconds since the epoch and widened to long before the
                            // multiply, so the product cannot overflow int. For example,
                            // 1700000000 becomes 1700000000000 ms.
                            date = new Date(i * 1000L);
                        } else if (result.c != 0) {
                            // c is read as seconds from now, so c = 3600 gives the current time
                            // plus 3,600,000 ms.
                            date = new Date((result.c * 1000L) + new Date().getTime());
                        } else {
                            date = date3;
                        }
                        String str3 = str == null ? token.e : str;
                        String applicationId = token.o;
                        String userId = token.p;
                        // With permissionsFetched false, the old instance's b, c_3 and d sets
                        // carry over unchanged.
                        Set set = fetched.get() ? this.permissions : token.b;
                        Set set2 = fetched.get() ? this.declinedPermissions : token.c_3;
                        Set set3 = fetched.get() ? this.expiredPermissions : token.d;
                        TokenSource source = token.f;
                        Date date4 = new Date();
                        if (l != null) {
                            // d is also read as seconds, so 86400 becomes 86,400,000 ms.
                            date2 = new Date(l.longValue() * 1000);
                        } else {
                            date2 = token.q;
                        }
                        String str4 = str2 == null ? token.r : str2;
                        // The merged instance goes back through the same managerAccess.a() object
                        // whose c_3 was compared above.
                        managerAccess.a().c(new com.facebook.a(str3, applicationId, userId, set, set2, set3, source, date, date4, date2, str4), true);
                        refreshInProgress.set(false);
                        return;
                    }
                    refreshInProgress.set(false);
                    return;
                }
            }
            refreshInProgress.set(false);
        } catch (Throwable th) {
            // The flag is cleared before rethrowing so that a failure cannot leave it set to true.
            refreshInProgress.set(false);
            throw th;
        }
    }
}
