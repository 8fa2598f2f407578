/*
 * Concrete Room database behind MakeDatabase, covering the single table MakeRobot. Room calls its
 * factory methods while opening the database. createOpenDelegate supplies
 * MakeDatabaseOpenDelegate, which starts change tracking through initInvalidationTracker, and
 * createInvalidationTracker watches only MakeRobot. The DAO is created on the first call to
 * makeRobotDao and cached in daoLazy. No auto-migrations or type converters are declared, so those
 * methods return empty collections or a single empty entry.
 */
package com.tellevia.talky.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

import kotlin.reflect.KClass

import unnamed.LazyDatabaseProvider
import unnamed.MakeDatabaseOpenDelegate
import unnamed.RobotDao

class MakeDatabase_Impl : MakeDatabase() {
    /**
     * lazy uses synchronized initialization by default, so concurrent first calls still share one
     * DAO.
     */
    private val daoLazy: Lazy<RobotDao> = lazy<RobotDao>(LazyDatabaseProvider(this, 1))
    
    override fun clearAllTables() {
        // Empties MakeRobot, the only table this database holds.
        performClear(false, "MakeRobot")
    }
    
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
        val migrations = ArrayList<Migration>()
        return migrations
    }
    
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
        val viewTables: MutableMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
        // There are no shadow tables or views, so both maps stay empty and only MakeRobot is
        // tracked.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "MakeRobot")
    }
    
    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        return MakeDatabaseOpenDelegate(this)
    }

    /** The open delegate lives outside this class, so it starts invalidation tracking through here. */
    internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
    
    override fun makeRobotDao(): RobotDao {
        return daoLazy.value
    }
    
    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
        val set: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet<KClass<out AutoMigrationSpec>>()
        return set
    }
    
    override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        val map: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // Records that RobotDao needs no type converter classes.
        map.put(RobotDao::class, emptyList())
        return map
    }
    
    companion object {
        const val SCHEMA_VERSION: Int = 0
    }
}
