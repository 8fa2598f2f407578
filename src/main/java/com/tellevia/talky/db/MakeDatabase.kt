/*
 * Declares a Room database exposing RobotDao, a lazily built shared instance, a migration that
 * adds a scenario_list column to MakeRobot, and a wrapper that runs a Runnable as a suspend
 * function.
 */
package com.tellevia.talky.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import kotlinx.coroutines.CoroutineScope
import unnamed.MakeDatabaseInitializer
import unnamed.RobotDao

abstract class MakeDatabase : RoomDatabase {
    abstract fun makeRobotDao(): RobotDao

    constructor()
    companion object {
        @JvmField
        val instance = lazy(MakeDatabaseInitializer())

        // Builds the database on the first call; later calls reuse that same instance.
        fun getInstance(): RobotDao {
            return instance.value.makeRobotDao()
        }
    }

    internal class AddScenarioListMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The DEFAULT clause gives existing rows a value, which SQLite requires when adding a
            // NOT NULL column.
            database.execSQL("ALTER TABLE MakeRobot ADD COLUMN scenario_list TEXT NOT NULL DEFAULT ''")
        }
    }

    class RunnableSuspendLambda(private val runnable: Runnable) : suspend (CoroutineScope) -> Unit {
        /**
         * The scope is ignored, and the runnable runs directly on whichever coroutine calls this.
         */
        override suspend fun invoke(p1: CoroutineScope) {
            runnable.run()
        }
    }
}
