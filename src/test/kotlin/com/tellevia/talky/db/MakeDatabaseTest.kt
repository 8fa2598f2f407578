package com.tellevia.talky.db

import com.tellevia.talky.bean.ScenarioCreate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.MakeDatabaseInitializer

/** Bot drafts of the create wizard: a saved draft is still there after the database is opened again; the preview's delete removes it. */
@RunWith(RobolectricTestRunner::class)
class MakeDatabaseTest {

    @Test
    fun draftSurvivesReopening() = runBlocking {
        val draft = MakeRobot(nickName = "Mia", keywords = listOf("cat", "tea"),
            scenarioList = listOf(ScenarioCreate(scenario = "A rainy café", firstMessage = "Hi")))
        val first = MakeDatabaseInitializer().invoke()
        val id = first.makeRobotDao().insertRobot(draft).toInt()
        first.close()
        val again = MakeDatabaseInitializer().invoke()
        assertEquals(draft.copy(id = id), again.makeRobotDao().loadRobot(id))
        again.makeRobotDao().deleteRoom(id)
        assertNull(again.makeRobotDao().loadRobot(id))
        again.close()
    }
}
