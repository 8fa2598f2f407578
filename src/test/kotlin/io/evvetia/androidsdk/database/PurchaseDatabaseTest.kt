/*
 * Builds the Room PurchaseDatabase on its own query executor and checks two things: consuming the
 * same order id twice leaves one row, and queryProduct then reports that id, and no other, as
 * recorded.
 */
package io.evvetia.androidsdk.database

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The de-duplication store of the billing flow: an order is recorded once. */
@RunWith(RobolectricTestRunner::class)
class PurchaseDatabaseTest {

    @Test
    fun consumedPurchaseIsRecordedOnce() = runBlocking {
        // A file-backed database with the app's name, using PurchaseDatabase.executor for queries;
        // allowMainThreadQueries lets the raw count below run on the test thread.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), PurchaseDatabase::class.java, "purchase_database.db")
            .setQueryExecutor(PurchaseDatabase.executor)
            .allowMainThreadQueries()
            .build()
        val dao = db.purchaseDao()
        assertFalse(dao.queryProduct("GPA.1"))
        // Both calls carry order id GPA.1 and differ only in the last field, yet the count below
        // must find one row.
        dao.consume(ConsumedPurchase("GPA.1", "token", "energy_100", 1L))
        dao.consume(ConsumedPurchase("GPA.1", "token", "energy_100", 2L))
        assertTrue(dao.queryProduct("GPA.1"))
        // An id that was never consumed stays unknown.
        assertFalse(dao.queryProduct("GPA.2"))
        db.query("SELECT COUNT(*) FROM consumed_purchases", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
        db.close()
    }
}
