/*
 * Room insertion adapter that writes ConsumedPurchase rows into consumed_purchases: createQuery
 * supplies the statement, and bind fills its four placeholders from one entity.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.evvetia.androidsdk.database.ConsumedPurchase;

public final class ConsumedPurchaseInsertionAdapter extends EntityInsertionAdapter {
  public ConsumedPurchaseInsertionAdapter(RoomDatabase roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
    ConsumedPurchase value = (ConsumedPurchase) obj;
    // Indexes are 1-based and follow the column order in createQuery.
    supportSQLiteStatement.bindString(1, value.getOrderId());
    supportSQLiteStatement.bindString(2, value.getPurchaseToken());
    supportSQLiteStatement.bindString(3, value.getProductId());
    supportSQLiteStatement.bindLong(4, value.getPurchaseTime());
  }

  @Override
  public final String createQuery() {
    // OR REPLACE means that on a uniqueness conflict the existing row is replaced instead of the
    // insert failing.
    return "INSERT OR REPLACE INTO `consumed_purchases` (`orderId`,`purchaseToken`,`productId`,`purchaseTime`) VALUES (?,?,?,?)";
  }
}
