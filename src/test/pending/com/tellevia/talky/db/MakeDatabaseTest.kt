package com.tellevia.talky.db

import com.tellevia.talky.app.TalkyApplication
import com.tellevia.talky.bean.ScenarioCreate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MakeDatabaseInitializer

/** Bot drafts of the create wizard: a saved draft is still there after the database is opened again. */
@RunWith(RobolectricTestRunner::class)
class MakeDatabaseTest {

    @Test
    fun draftSurvivesReopening() = runBlocking {
        TalkyApplication.instance = RuntimeEnvironment.getApplication()
        val draft = MakeRobot(nickName = "Mia", keywords = listOf("cat", "tea"),
            scenarioList = listOf(ScenarioCreate(scenario = "A rainy café", firstMessage = "Hi")))
        val first = MakeDatabaseInitializer().invoke()
        val id = first.makeRobotDao().insertRobot(draft).toInt()
        first.close()
        val again = MakeDatabaseInitializer().invoke()
        assertEquals(draft.copy(id = id), again.makeRobotDao().loadRobot(id))
        again.close()
    }
}
