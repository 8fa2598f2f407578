/*
 * Opens and caches one Room message database per signed-in user. Each database is stored under its
 * own folder beneath the app's "message" database path. Callers go through
 * factory.forCurrentUser(). It reads the current user id and returns the cached instance if there
 * is one; otherwise it builds the database under a lock and stores it in the shared map.
 */
package com.tellevia.talky.db.talk

import androidx.room.Room
import androidx.room.RoomDatabase
import com.tellevia.talky.app.TalkyApplication
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import unnamed.AppSettings
import unnamed.ChatDao
import unnamed.MessageRepository

/**
 *
 * 消息数据库
 *
 */
abstract class ChatDatabase : RoomDatabase() {
    abstract fun talkDao(): MessageRepository
    abstract fun chatDao(): ChatDao

    companion object {
        private val databaseDir = TalkyApplication.instance.getDatabasePath("message").absolutePath
        private val instances = ConcurrentHashMap<String, ChatDatabase>()
        val factory = ChatDatabaseFactory()
    }

    class ChatDatabaseFactory {
        fun forCurrentUser(): ChatDatabase {
            // With no signed-in user the id falls back to 0, so all such calls share the "0"
            // folder and its instance.
            val primaryId = AppSettings.appUser?.id ?: 0
            val userId = primaryId.toString()

            // One database per user, kept in its own folder
            return instances[userId] ?: synchronized(instances) {
                // This is checked again inside the lock so that two threads passing the first
                // lookup together build only one database per user.
                instances[userId] ?: run {
                val userDir = "$databaseDir/$userId/"
                File(userDir).let {
                    if (!it.exists()) {
                        it.mkdirs()
                    }
                }

                TalkyApplication.instance.let {
                    Room.databaseBuilder(
                        it,
                        ChatDatabase::class.java,
                        "${userDir}talk_messages.db"
                    )
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()
                        .also { database ->
                            instances[userId] = database
                        }
                }
            }
            }
        }
    }
}
