package com.tellevia.talky.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import unnamed.Continuation2
import unnamed.CoroutineLambda
import unnamed.CoroutineScope
import unnamed.MakeDatabaseInitializer
import unnamed.ResultKt
import unnamed.RobotDao
import unnamed.SuspendFunction2
import unnamed.SynchronizedLazy

abstract class MakeDatabase : RoomDatabase {
    abstract fun makeRobotDao(): RobotDao

    constructor()
    companion object {
        @JvmField
        val instance = SynchronizedLazy<MakeDatabase>(MakeDatabaseInitializer())

        // Every call returns the DAO from the one shared database held by instance.
        fun getInstance(): RobotDao {
            return instance.value.makeRobotDao()
        }
    }

    internal class AddScenarioListMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite needs a non-null default to add a NOT NULL column to a table that already has
            // rows. Existing rows get an empty string.
            database.execSQL("ALTER TABLE MakeRobot ADD COLUMN scenario_list TEXT NOT NULL DEFAULT ''")
        }
    }

    class RunnableSuspendLambda(runnable: Runnable, completion: Continuation2<RunnableSuspendLambda?>?) : CoroutineLambda(2, completion), SuspendFunction2<CoroutineScope, Continuation2<Unit>, Any?> {
        private val runnable: Runnable
        init {
            this.runnable = runnable
        }
        override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
            return RunnableSuspendLambda(runnable, completion as Continuation2<RunnableSuspendLambda?>) as Continuation2<Unit>
        }

        override fun invoke(p1: CoroutineScope, p2: Continuation2<Unit>): Any? {
            // A fresh instance is created per invocation, so concurrent calls do not share
            // continuation state.
            return (create(p1, p2) as RunnableSuspendLambda).invokeSuspend(Unit)
        }

        override fun invokeSuspend(result: Any?): Any? {
            // Rethrows if the coroutine was resumed with a failure, so the runnable never runs
            // after an error.
            ResultKt.throwOnFailure(result)
            runnable.run()
            return Unit
        }
    }
}
