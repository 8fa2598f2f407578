/*
 * Implements a Room database that holds one table, consumed_purchases, with one row per order
 * keyed by orderId. createOpenHelper passes schema version 100 and two identity hashes to
 * RoomOpenHelper, which calls back into the anonymous delegate to create, drop, validate and open
 * the schema. The invalidation tracker watches only that table. purchaseDao lazily builds one DAO
 * that is shared for the life of the database. clearAllTables empties the table, checkpoints the
 * write-ahead log and compacts the file.
 */
package io.evvetia.androidsdk.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ConsumedPurchaseDaoImpl;
import unnamed.PurchaseConsumer;

public final class PurchaseDatabase_Impl extends PurchaseDatabase {
    /**
     * Volatile so that the unlocked fast-path read in purchaseDao sees a fully constructed DAO
     * once another thread has published it.
     */
    public volatile ConsumedPurchaseDaoImpl c;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's version argument and the two hash strings are what RoomOpenHelper
        // compares against the stored schema when it decides whether to create, migrate or reject
        // the file.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(100) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // orderId is the primary key, so a second row with the same orderId collides with
                // the first.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `consumed_purchases` (`orderId` TEXT NOT NULL, `purchaseToken` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchaseTime` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps room_master_table at a single row even if this runs
                // again.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6153f474e3d26db98d4953fc6f3193e7')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only the data table is dropped; the callbacks are then told that a destructive
                // migration happened.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `consumed_purchases`");
                // mCallbacks is null when no callbacks were registered, so each loop is guarded
                // and reads the size once before iterating.
                if (PurchaseDatabase_Impl.this.mCallbacks != null) {
                    int size = PurchaseDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) PurchaseDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (PurchaseDatabase_Impl.this.mCallbacks != null) {
                    int size = PurchaseDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) PurchaseDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The opened database is stored before the invalidation tracker is set up, and
                // user callbacks run last, so they see a fully initialised instance.
                PurchaseDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                PurchaseDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (PurchaseDatabase_Impl.this.mCallbacks != null) {
                    int size = PurchaseDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) PurchaseDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each expected column is NOT NULL; orderId has primary-key position 1, and 0
                // marks the other columns as outside the key.
                HashMap hashMap = new HashMap(4);
                hashMap.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
                hashMap.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 0, null, 1));
                hashMap.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, 1));
                hashMap.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                // The expected table has no foreign keys and no indices; it must equal what
                // TableInfo.read finds in the live file.
                TableInfo tableInfo = new TableInfo("consumed_purchases", hashMap, hashSet, new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "consumed_purchases");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On a mismatch the message lists both the expected and the found schema, so the
                // difference can be read from the error.
                return new RoomOpenHelper.ValidationResult(false, "consumed_purchases(io.evvetia.androidsdk.database.ConsumedPurchase).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "6153f474e3d26db98d4953fc6f3193e7", "e997adf27f20aeb8b3cceddce8f468e9")).build());
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped; only consumed_purchases is observed.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "consumed_purchases");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Must be called off the main thread, since it does blocking disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction, so it takes effect completely or not at all.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `consumed_purchases`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even if the delete throws, rolling back because
            // setTransactionSuccessful was not reached.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open on this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Declares that PurchaseConsumer needs no type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(PurchaseConsumer.class, Collections.emptyList());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, so an empty set is returned.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations exist, so only the migrations supplied to the builder apply.
        return new ArrayList();
    }

    @Override // io.evvetia.androidsdk.database.PurchaseDatabase
    public PurchaseConsumer purchaseDao() {
        ConsumedPurchaseDaoImpl consumedPurchaseDaoImpl;
        // Double-checked locking: the common path returns without locking, and the lock guarantees
        // that only one DAO is ever created.
        if (this.c != null) {
            return this.c;
        }
        synchronized (this) {
            if (this.c == null) {
                this.c = new ConsumedPurchaseDaoImpl(this);
            }
            consumedPurchaseDaoImpl = this.c;
        }
        return consumedPurchaseDaoImpl;
    }
}
