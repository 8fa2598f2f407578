/*
 * Suspends while the group DAO's fetchPage runs with the given number, discarding its result.
 */
package unnamed

import com.tellevia.talky.db.group.generate.GroupDatabase

suspend fun DeleteGroupCoroutine(it: Int) {
    GroupDatabase.groupDao.fetchPage(it)
}
