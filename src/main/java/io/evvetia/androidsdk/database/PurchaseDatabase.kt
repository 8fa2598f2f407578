/*
 * Room database that exposes a purchase DAO. It keeps a shared, nullable instance slot and a
 * single-thread executor that runs submitted tasks one at a time, in order.
 */
package io.evvetia.androidsdk.database

import androidx.room.RoomDatabase
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import unnamed.PurchaseConsumer

internal abstract class PurchaseDatabase : RoomDatabase() {
    abstract fun purchaseDao(): PurchaseConsumer

    companion object {
        internal var instance: PurchaseDatabase? = null

        internal val executor: ExecutorService = Executors.newSingleThreadExecutor()
    }
}
