/*
 * Stores the fetched activity config first, since the icon and animation downloads started next
 * read it, then replaces appUser with a copy of itself.
 */
package unnamed

class InitConfigJob {
    suspend fun run() {
        val activityList = ApiClients.primaryApi.getActivityList()
        ActivityManager2.activityConfig = activityList?.data
        ActivityManager2.getIconTask()
        ActivityManager2.prefetchFile()
        AppSettings.appUser = (
            AppSettings.appUser?.copy()
        )
    }
}
