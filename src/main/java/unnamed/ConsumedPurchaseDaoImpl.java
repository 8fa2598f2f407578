/*
 * Records consumed purchases and tells whether an order id is already recorded, both as suspend
 * calls run by CoroutinesRoom.execute. consume inserts inside a transaction; queryProduct counts
 * rows with that order id.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import io.evvetia.androidsdk.database.ConsumedPurchase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO of consumed_purchases: records a purchase and tells whether an order is already recorded.
 */
public final class ConsumedPurchaseDaoImpl implements PurchaseConsumer {
    private final RoomDatabase __db;

    private final ConsumedPurchaseInsertionAdapter __insertionAdapterOfConsumedPurchase;

    public ConsumedPurchaseDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConsumedPurchase = new ConsumedPurchaseInsertionAdapter(__db);
    }

    @Override
    public Object consume(final ConsumedPurchase purchase, final Continuation<? super Unit> $completion) {
        // The true flag runs the callable inside a transaction on Room's transaction executor.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // endTransaction sits in finally, so an insert that throws never reaches
                // setTransactionSuccessful and its write is rolled back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfConsumedPurchase.insert(purchase);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object queryProduct(final String orderId, final Continuation<? super Boolean> $completion) {
        // COUNT(*) always yields one row; the order id is bound to the single placeholder at index
        // 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM consumed_purchases WHERE orderId = ?", 1);
        _statement.bindString(1, orderId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // A read needs no transaction; the cancellation signal lets a cancelled coroutine stop the
        // running query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // A count of 0 gives false and any count above 0 true, e.g. 2 duplicate rows
                    // still give true.
                    return _cursor.moveToFirst() && _cursor.getInt(0) > 0;
                } finally {
                    // Closing the cursor and releasing the pooled statement happen in finally, so
                    // both also run when the read throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
