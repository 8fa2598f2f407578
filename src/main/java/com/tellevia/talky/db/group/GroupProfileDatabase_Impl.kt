/*
 * Provides the concrete database behind GroupProfileDatabase. It describes the single group_info
 * table, creates that table when the file is new, checks an existing file against the same
 * description, and hands out one shared DAO. The open delegate carries schema version 1 and an
 * identity hash. Its callbacks run around opening: createAllTables for a fresh file, onPreMigrate
 * and onPostMigrate around migrations, onValidateSchema to compare the live table, then onOpen.
 * The expected table, the invalidation tracker and clearAllTables all name group_info, so renaming
 * the table means changing each of these places.
 */
package com.tellevia.talky.db.group

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import unnamed.GroupProfileDaoImpl as GroupProfileDao_Impl
import unnamed.GroupProfileRepository as GroupProfileDao

public class GroupProfileDatabase_Impl : GroupProfileDatabase() {
  /**
   * The DAO is built on the first groupDao() call and reused afterwards. The default lazy is
   * synchronized, so concurrent first calls still produce one instance.
   */
  private val _groupDao: Lazy<GroupProfileDao> = lazy {
      GroupProfileDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegateMarker {
      // The first hash must equal the value that createAllTables writes into room_master_table.
      // When the hash stored in an existing file differs, Room refuses to open the file rather
      // than read it with a mismatched schema.
      val _openDelegate = object : RoomOpenDelegate(1, "ef90bb31e8e3a034482ebf108c4f0c85", "e1c02ef1545071aecf2bcb9080594c98") {
          override fun createAllTables(connection: SQLiteConnection) {
              // The columns map one to one onto GroupProfile's @Json names. Booleans are stored as
              // INTEGER, and both lists are stored as TEXT. Every column is NOT NULL, which
              // matches the non-null Kotlin properties. cache_id is the primary key, so each row
              // needs a distinct cache_id.
              connection.execSQL("CREATE TABLE IF NOT EXISTS `group_info` (`cache_id` TEXT NOT NULL, `avatar` TEXT NOT NULL, `group_name` TEXT NOT NULL, `group_avatar` TEXT NOT NULL, `describe` TEXT NOT NULL, `cover_image` TEXT NOT NULL, `create_type` INTEGER NOT NULL, `id` INTEGER NOT NULL, `intimacy_value` INTEGER NOT NULL, `can_get_image` INTEGER NOT NULL, `scenario` TEXT NOT NULL, `name` TEXT NOT NULL, `card_num` INTEGER NOT NULL, `personality` TEXT NOT NULL, `point` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `is_collect` INTEGER NOT NULL, `collect_num` INTEGER NOT NULL, `background` TEXT NOT NULL, `background_img` TEXT NOT NULL, `chat_name` TEXT NOT NULL, `is_public` INTEGER NOT NULL, `chat_gender` INTEGER NOT NULL, `chat_dec` TEXT NOT NULL, `category` INTEGER NOT NULL, `creator_id` INTEGER NOT NULL, `creator_name` TEXT NOT NULL, `tag_list` TEXT NOT NULL, `roles_detail` TEXT NOT NULL, `card_list` TEXT NOT NULL, PRIMARY KEY(`cache_id`))")
              connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
              // INSERT OR REPLACE at a fixed id keeps exactly one hash row, so a repeated run
              // overwrites that row instead of adding another.
              connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef90bb31e8e3a034482ebf108c4f0c85')")
          }

          override fun dropAllTables(connection: SQLiteConnection) {
              // Only the entity table is dropped; room_master_table is left in place.
              connection.execSQL("DROP TABLE IF EXISTS `group_info`")
          }

          override fun onCreate(connection: SQLiteConnection) {
          }

          override fun onOpen(connection: SQLiteConnection) {
              // This setting applies per connection, so it is turned on at every open. group_info
              // declares no foreign keys, so the setting has nothing to enforce on it.
              connection.execSQL("PRAGMA foreign_keys = ON")
              // Starts change tracking on this connection so that observers of group_info are told
              // when the table is written.
              internalInitInvalidationTracker(connection)
          }

          override fun onPreMigrate(connection: SQLiteConnection) {
              // Removes full-text-search sync triggers before a migration runs.
              dropFtsSyncTriggers(connection)
          }

          override fun onPostMigrate(connection: SQLiteConnection) {
          }

          override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
              // Each entry gives the type affinity, notNull = true, the primary-key position and
              // no default value. Only cache_id has position 1; 0 means the column is not part of
              // the key. For example, a migrated file where avatar allowed NULL would differ on
              // notNull and fail this check.
              val _columnsGroupInfo: MutableMap<String, TableInfo.Column> = mutableMapOf("cache_id" to TableInfo.Column("cache_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY), "avatar" to TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "group_name" to TableInfo.Column("group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "group_avatar" to TableInfo.Column("group_avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "describe" to TableInfo.Column("describe", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "cover_image" to TableInfo.Column("cover_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "create_type" to TableInfo.Column("create_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "id" to TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "intimacy_value" to TableInfo.Column("intimacy_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "can_get_image" to TableInfo.Column("can_get_image", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "scenario" to TableInfo.Column("scenario", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "name" to TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "card_num" to TableInfo.Column("card_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "personality" to TableInfo.Column("personality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "point" to TableInfo.Column("point", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "gender" to TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "is_collect" to TableInfo.Column("is_collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "collect_num" to TableInfo.Column("collect_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "background" to TableInfo.Column("background", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "background_img" to TableInfo.Column("background_img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "chat_name" to TableInfo.Column("chat_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "is_public" to TableInfo.Column("is_public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "chat_gender" to TableInfo.Column("chat_gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "chat_dec" to TableInfo.Column("chat_dec", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "category" to TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "creator_id" to TableInfo.Column("creator_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "creator_name" to TableInfo.Column("creator_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "tag_list" to TableInfo.Column("tag_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "roles_detail" to TableInfo.Column("roles_detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "card_list" to TableInfo.Column("card_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
              val _foreignKeysGroupInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
              val _indicesGroupInfo: MutableSet<TableInfo.Index> = mutableSetOf()
              val _infoGroupInfo: TableInfo = TableInfo("group_info", _columnsGroupInfo, _foreignKeysGroupInfo, _indicesGroupInfo)
              val _existingGroupInfo: TableInfo = read(connection, "group_info")
              // TableInfo equality compares columns, foreign keys and indices. Any difference
              // fails validation, and the message prints both the expected and the found
              // description.
              if (!_infoGroupInfo.equals(_existingGroupInfo)) {
                  return RoomOpenDelegate.ValidationResult(false, """
                      |group_info(com.tellevia.talky.db.group.GroupProfile).
                      | Expected:
                      |""".trimMargin() + _infoGroupInfo + """
                      |
                      | Found:
                      |""".trimMargin() + _existingGroupInfo)
              }
              // Validation passes only when the live table matches the expected description
              // exactly.
              return RoomOpenDelegate.ValidationResult(true, null)
          }
      }
      return _openDelegate
  }

  override fun createInvalidationTracker(): InvalidationTracker {
      val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
      val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
      // There are no shadow tables or views, so group_info is the only table tracked.
      return InvalidationTracker(this, _shadowTablesMap, _viewTables, "group_info")
  }

  /**
   * Deletes every row of group_info. The false flag matches the table's lack of foreign keys.
   */
  public override fun clearAllTables(): Unit = super.performClear(false, "group_info")

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
      val __typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
      // The DAO class is registered with an empty list, so no type converter is required for it.
      __typeConvertersMap.put(GroupProfileDao::class, emptyList())
      return __typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
      // No auto-migration specs are declared, so the returned set is always empty.
      val __autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
      return __autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
      // No auto-migrations exist; a version change relies on whatever the builder is given.
      val _autoMigrations = mutableListOf<Migration>()
      return _autoMigrations
  }

  /**
   * Returns the lazily built DAO, which is the same object on every call.
   */
  public override fun groupDao(): GroupProfileDao = _groupDao.value
}
