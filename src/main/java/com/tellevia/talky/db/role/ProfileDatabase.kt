/*
 * Builds one Room database named profile_database from the application context on first access. It
 * hands out the role DAO through DaoAccessor, and Room's query executor sends every query to the
 * IO dispatcher.
 */
package com.tellevia.talky.db.role

import androidx.room.Room
import androidx.room.RoomDatabase
import com.tellevia.talky.app.TalkyApplication as TalkyApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.RoleInfoDao

abstract class ProfileDatabase : RoomDatabase() {
    companion object {
        val instance = lazy {
            Room.databaseBuilder(
                TalkyApp.instance.applicationContext, ProfileDatabase::class.java,
                "profile_database"
            ).setQueryExecutor { runnable ->
                // Each query is run inside a coroutine on the IO dispatcher.
                CoroutineScope(Dispatchers.IO).launch { runnable.run() }
            }.build()
        }
    }

    abstract fun roleDao(): RoleInfoDao

    object DaoAccessor {
        fun getDao(): RoleInfoDao {
            // Reading value triggers the lazy build if no earlier call has done it.
            return (instance.value as ProfileDatabase).roleDao()
        }
    }
}
