/*
 * Saves four messages, three for bot 7 in mixed id order and one for bot 8, then reads pages for
 * bot 7.
 */
package com.tellevia.talky.db

import com.tellevia.talky.db.talk.ChatDatabase
import com.tellevia.talky.db.talk.TalkMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-out user's chat store: messages come back per role, newest first, before a given id. */
@RunWith(RobolectricTestRunner::class)
class ChatDatabaseTest {

    @Test
    fun messagesComeBackPerRoleInOrder() = runBlocking {
        val db = ChatDatabase.factory.forCurrentUser()
        val talk = db.talkDao()
        talk.saveMessages(listOf(1, 3, 2).map { TalkMessage("7,$it", it, botId = 7, question = "q$it") } +
            TalkMessage("8,4", 4, botId = 8, reply = "other role"))
        // With Int.MAX_VALUE as the bound all three come back, ids 3, 2, 1; bot 8's message never
        // appears.
        assertEquals(listOf(3, 2, 1), talk.loadPage(7, Int.MAX_VALUE, 0).map { it.id })
        // A bound of 2 returns only id 1, so a message with the bound's own id is left out.
        assertEquals(listOf(1), talk.loadPage(7, 2, 0).map { it.id })
    }
}
