/*
 * Keeps one Room database per signed-in user, each in its own folder under the app's "message"
 * database path. getInstance takes the current user id from AppSettings and returns the cached
 * instance for it, or builds and caches a new one.
 */
package com.tellevia.talky.db.scene

import androidx.room.Room
import androidx.room.RoomDatabase
import com.tellevia.talky.app.TalkyApplication
import unnamed.AppSettings
import unnamed.SceneDataSource
import unnamed.SceneTalkCallback
import java.io.File
import java.util.concurrent.ConcurrentHashMap

abstract class SceneDatabase : RoomDatabase() {

    companion object Factory {

        private val databasePath: String = TalkyApplication.instance.getDatabasePath("message").absolutePath
        private val databases: ConcurrentHashMap<String, SceneDatabase> = ConcurrentHashMap()

        fun getInstance(): SceneDatabase {
            // A missing user or id turns into the string "null", so every such call shares one
            // database in a "null" folder.
            val uid = AppSettings.appUser?.id.toString()
            var database = databases[uid]
            if (database == null) {
                // create new instance
                val pathname = databasePath + File.separator + uid + File.separator
                val directory = File(pathname)
                directory.run {
                    if (!exists()) {
                        mkdirs()
                    }
                }
                database = Room.databaseBuilder(
                    TalkyApplication.instance,
                    SceneDatabase::class.java, "${pathname}Scenario.db")
                    .allowMainThreadQueries() // 允许主线程读写
                    .fallbackToDestructiveMigration() // ⚠️ 升级时清空重建
                    .build() // 创建新实例
                // Two threads can both miss the cache and build a copy; putIfAbsent keeps
                // whichever was stored first, and the other thread closes its own copy and returns
                // the stored one.
                val existing = databases.putIfAbsent(uid, database)
                if (existing != null) {
                    database.close()
                    database = existing
                }
            }
            return database
        }
    }

    abstract fun sceneDao(): SceneDataSource

    abstract fun sceneShowDao(): SceneTalkCallback
}
