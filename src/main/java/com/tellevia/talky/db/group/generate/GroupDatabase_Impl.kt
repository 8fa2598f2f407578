/*
 * Room implementation of GroupDatabase. Opening the schema is handed to GroupDatabaseOpenDelegate,
 * which reaches back through initInvalidationTracker to start change tracking on a connection. The
 * invalidation tracker and clearAllTables both work on the single table group_build, with no
 * shadow tables or views. The DAO is built lazily on the first groupDao call and reused for the
 * life of this instance, and no type converters or auto-migrations are declared.
 */
package com.tellevia.talky.db.group.generate

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import unnamed.DaoInitializer
import unnamed.GroupDao
import unnamed.GroupDatabaseOpenDelegate
import kotlin.reflect.KClass

@Suppress(names =
["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION"]
)
class GroupDatabase_Impl : GroupDatabase() {
  /**
   * The default lazy is synchronized and runs DaoInitializer only once per database instance, so
   * every groupDao call returns the same object.
   */
  private val daoLazy = lazy(DaoInitializer(this, 1))

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    return GroupDatabaseOpenDelegate(this)
  }

  /** The open delegate lives outside this class, so it starts invalidation tracking through here. */
  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, Set<String>>()
    // Only changes to group_build notify observers through this tracker.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "group_build")
  }

  public override fun clearAllTables() {
    super.performClear(false, "group_build")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // GroupDao is registered with an empty list, meaning it requires no type converters.
    _typeConvertersMap.put(GroupDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf<KClass<out AutoMigrationSpec>>()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
      mutableListOf()

  public override
      /**
       * The unchecked cast holds only if DaoInitializer yields a GroupDao; anything else fails
       * with ClassCastException on the first call.
       */
      fun groupDao(): GroupDao = daoLazy.value as GroupDao

  public companion object {
    public const val VERSION: Int = 0
  }
}
