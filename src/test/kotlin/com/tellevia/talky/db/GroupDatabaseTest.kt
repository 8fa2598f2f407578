/*
 * Writes a group draft with its opening guests and reads it back equal by id. It then checks that
 * no detail is left for that id after fetchPage(12).
 */
package com.tellevia.talky.db

import com.tellevia.talky.bean.group.OpeningGuests
import com.tellevia.talky.db.group.generate.GroupCreate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.GroupDatabaseInitializer

/** Groups being created: saved with their lists, read back by id, deleted. */
@RunWith(RobolectricTestRunner::class)
class GroupDatabaseTest {

    @Test
    fun groupDraftIsSavedReadAndDeleted() = runBlocking {
        val db = GroupDatabaseInitializer().invoke()
        val group = GroupCreate(groupId = 12, groupName = "Night shift", openingGuests = listOf(OpeningGuests(3, "Hello")))
        db.groupDao().updateGroup(group)
        // Equality covers openingGuests too, so the guest list must survive storage unchanged.
        assertEquals(group, db.groupDao().fetchDetail(12))
        db.groupDao().fetchPage(12)
        // Null after fetchPage shows that this call is the one that removes the row.
        assertNull(db.groupDao().fetchDetail(12))
        db.close()
    }
}
