package com.tellevia.talky.db

import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.Card
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.db.group.GroupProfile
import com.tellevia.talky.db.group.GroupProfileDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The group profile cache (group_info): a saved profile is read back and observed by its cache key. */
@RunWith(RobolectricTestRunner::class)
class GroupProfileDatabaseTest {

    @Test
    fun savedProfileIsReadAndObserved() = runBlocking {
        TalkyApplication.instance = RuntimeEnvironment.getApplication()
        val dao = GroupProfileDatabase.groupDao()
        val profile = GroupProfile(cacheId = "0c2d7", groupName = "Night shift",
            rolesDetail = listOf(GroupRolesDetail(id = 3)), cards = listOf(Card(id = 11)))
        dao.saveGroupProfile(profile)
        assertEquals(profile, dao.fetchGroupProfile("0c2d7"))
        assertEquals(profile, dao.observeGroupProfile("0c2d7").first())
    }
}
