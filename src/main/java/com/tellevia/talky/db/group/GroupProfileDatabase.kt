/*
 * Holds a single process-wide Room database stored in GroupProfile.db, built on first use with the
 * application context. Its DAO is exposed through the companion object, so callers never need a
 * database instance.
 */
package com.tellevia.talky.db.group

import androidx.room.Room
import androidx.room.RoomDatabase
import com.tellevia.talky.app.TalkyApplication as MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.GroupProfileRepository as GroupProfileDao

abstract class GroupProfileDatabase: RoomDatabase() {
    abstract fun groupDao(): GroupProfileDao

    companion object {

        /**
         * The lazy delegate is synchronized by default, so the database is built only once. The
         * query executor launches each query as its own IO coroutine, so queries never run on the
         * caller's thread.
         */
        private val instance by lazy {
            (Room.databaseBuilder(
                MyApplication.instance.applicationContext,
                GroupProfileDatabase::class.java, "GroupProfile.db"
            )
                // queries are run inside a coroutine
                .setQueryExecutor { runnable ->
                    CoroutineScope(Dispatchers.IO).launch { runnable.run() }
                }
                .build() as GroupProfileDatabase)
        }

        fun groupDao(): GroupProfileDao {
            return instance.groupDao()
        }
    }
}
