package com.tellevia.talky.db

import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.Card
import com.tellevia.talky.db.role.ProfileDatabase
import com.tellevia.talky.db.role.RoleInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The role profile cache: a saved role is found, counted and observed by its cache key. */
@RunWith(RobolectricTestRunner::class)
class ProfileDatabaseTest {

    @Test
    fun savedRoleIsReadBack() = runBlocking(Dispatchers.IO) {
        TalkyApplication.instance = RuntimeEnvironment.getApplication()
        val dao = ProfileDatabase.DaoAccessor.getDao()
        val role = RoleInfo(cacheId = "0c2d42", id = 42, name = "Mia", roleTag = listOf("cat"), cards = listOf(Card(id = 5)))
        dao.insert(role)
        assertEquals(role, dao.loadByCacheId("0c2d42"))
        assertEquals(1, dao.countByCacheId("0c2d42"))
        assertEquals(0, dao.countByCacheId("0c2d43"))
        assertEquals(role, dao.observeByCacheId("0c2d42").first())
    }
}
