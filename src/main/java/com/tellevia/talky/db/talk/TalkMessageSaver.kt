/*
 * Updates one stored message in the current user's database: it loads the row by id, sets
 * scenarioId and reply, and passes the entity back to sendMessage on the same DAO.
 */
package com.tellevia.talky.db.talk

object TalkMessageSaver {
        /** 按 id 取出消息，写入新的 scenarioId 和回复内容后保存；消息不存在时直接返回。 */
        suspend fun saveReply(messageId: Int, scenarioId: Int, content: String) {
                val talkDao = ChatDatabase.factory.forCurrentUser().talkDao()
                val entity = talkDao.loadReactions(messageId) ?: return
                entity.scenarioId = scenarioId
                entity.reply = content
                talkDao.sendMessage(entity)
        }
    }
