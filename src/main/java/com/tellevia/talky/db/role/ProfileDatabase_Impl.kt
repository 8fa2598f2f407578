/*
 * Room's concrete database behind ProfileDatabase, tracking the single table RoleInfo. While
 * opening, Room asks it for required converters and migration specs. It opens through
 * RoleInfoOpenDelegate, which calls back into initInvalidationTracker, and it supplies the
 * invalidation tracker.
 */
package com.tellevia.talky.db.role

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.reflect.KClass
import unnamed.RoleInfoDao
import unnamed.RoleInfoDao_Impl
import unnamed.RoleInfoOpenDelegate

class ProfileDatabase_Impl : ProfileDatabase() {
    /**
     * The DAO is created on the first roleDao() call and then reused for this database instance.
     */
    val roleDaoLazy: Lazy<RoleInfoDao> = lazy { RoleInfoDao_Impl(this) }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val converters = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // RoleInfoDao is registered as needing no type converters.
        converters[RoleInfoDao::class] = emptyList()
        return converters
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
        LinkedHashSet()

    override fun createOpenDelegate(): RoomOpenDelegateMarker = RoleInfoOpenDelegate(this)

    /** The open delegate lives outside this class, so it starts invalidation tracking through here. */
    internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun createInvalidationTracker(): InvalidationTracker {
        // There are no shadow tables or views, so both maps stay empty and only changes to
        // RoleInfo are observed.
        val depT: MutableMap<String, String> = LinkedHashMap()
        return InvalidationTracker(
            this,
            depT, LinkedHashMap<String, Set<String>>(),
            "RoleInfo"
        )
    }

    override fun clearAllTables() {
        // Removes every row from RoleInfo.
        performClear(false, "RoleInfo")
    }

    override fun roleDao(): RoleInfoDao = roleDaoLazy.value

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        mutableListOf()

    companion object {
        const val version: Int = 0
    }

}
