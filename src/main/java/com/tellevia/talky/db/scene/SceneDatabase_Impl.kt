/*
 * Concrete Room database over the Scene and SceneShow tables. Room calls createOpenDelegate and
 * createInvalidationTracker while it opens the database. Each DAO is built on its first request
 * through sceneDao or sceneShowDao and then reused for the life of this instance. No type
 * converters, auto-migration specs or auto migrations are registered.
 */
package com.tellevia.talky.db.scene

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.RoleDetailProvider
import unnamed.SceneDatabaseOpenDelegate
import unnamed.SceneDataSource
import unnamed.SceneShowDaoProvider
import unnamed.SceneTalkCallback

@Suppress("CAST_NEVER_SUCCEEDS", "LocalVariableName", "RemoveRedundantQualifierName")
class SceneDatabase_Impl : SceneDatabase() {
  /**
   * lazy uses its default synchronized mode, so callers on different threads all receive the same
   * DAO object.
   */
  private val _sceneDao: Lazy<SceneDataSource> = lazy { RoleDetailProvider(this, 1).invoke() as SceneDataSource }

  private val _sceneShowDao: Lazy<SceneTalkCallback> = lazy(
      SceneShowDaoProvider(this)
  )

  override fun createOpenDelegate(): RoomOpenDelegateMarker = SceneDatabaseOpenDelegate(this)

  /** The open delegate lives outside this class, so it starts invalidation tracking through here. */
  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  /**
   * Both maps are empty because there are no shadow tables or views, so only the two named tables
   * are watched for changes.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: Map<String, String> = LinkedHashMap()
    val viewTables: Map<String, Set<String>> = LinkedHashMap()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "Scene", "SceneShow")
  }

  public override fun clearAllTables() {
    // Empties both tables; the false argument tells Room there are no foreign keys to handle
    // during the clear.
    performClear(false, "Scene", "SceneShow")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // Each DAO maps to an empty list, so neither one needs a type converter.
    _typeConvertersMap.put(SceneDataSource::class, emptyList())
    _typeConvertersMap.put(SceneTalkCallback::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun sceneDao(): SceneDataSource = _sceneDao.value

  public override fun sceneShowDao(): SceneTalkCallback = _sceneShowDao.value

  public companion object {
    public val version: Int = 0
  }
}
