/*
 * Room database for groups whose companion holds one shared instance, built by
 * GroupDatabaseInitializer on the first read of groupDao and reused afterwards.
 */
package com.tellevia.talky.db.group.generate

import androidx.room.RoomDatabase
import unnamed.GroupDao
import unnamed.GroupDatabaseInitializer

abstract class GroupDatabase : RoomDatabase() {

    abstract fun groupDao(): GroupDao
    companion object {
        // For Singleton instantiation
        private val instance: GroupDatabase by lazy(GroupDatabaseInitializer())
        val groupDao: GroupDao
            get() = instance.groupDao()

    }

}
