/*
 * Implements ChatDatabase over the TalkMessage and ChatModel tables, wiring the DAO accessors,
 * table clearing, invalidation tracking and the open delegate. Each DAO is created lazily on its
 * first access and reused for the life of this database object.
 */
package com.tellevia.talky.db.talk

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection
import unnamed.ChatDao
import unnamed.ChatModelRoomDao
import unnamed.ChatDatabaseOpenDelegate
import unnamed.MessageRepository
import unnamed.TalkMessageDaoImpl

internal class ChatDatabase_Impl : ChatDatabase() {
  private val talkDaoLazy: Lazy<MessageRepository> = lazy {
      TalkMessageDaoImpl(this)
  }

  private val chatDaoLazy: Lazy<ChatDao> = lazy {
      ChatModelRoomDao(this)
  }

  public override fun clearAllTables(): Unit {
    // Empties both tables in one call; the false argument tells Room the tables have no foreign
    // keys to handle while clearing.
    super.performClear(false, "TalkMessage", "ChatModel")
  }

  /**
   * No automatic migrations are supplied, so schema changes rely on the destructive fallback set
   * when the database is built.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow tables or views are declared, so the tracker reports changes only for the two
    // listed tables.
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(
        this,
        shadowTablesMap,
        viewTables,
        "TalkMessage",
        "ChatModel",
    )
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker =
      ChatDatabaseOpenDelegate(this)

  /** The open delegate lives outside this class, so it starts invalidation tracking through here. */
  internal fun initInvalidationTracker(connection: SQLiteConnection) =
      internalInitInvalidationTracker(connection)

  public override fun talkDao(): MessageRepository = talkDaoLazy.value

  public override fun chatDao(): ChatDao = chatDaoLazy.value

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  /**
   * Both DAO types are registered with an empty list, so neither requires a type converter.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(
      MessageRepository::class to emptyList(),
      ChatDao::class to emptyList(),
  )
}
