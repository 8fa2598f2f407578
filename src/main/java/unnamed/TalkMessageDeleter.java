/*
 * A database callback that deletes the TalkMessage row whose id was fixed at construction, using
 * the connection it receives, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class TalkMessageDeleter implements Function1<Object, Object> {
    public final int messageId;

    public TalkMessageDeleter(int messageId) {
       this.messageId=messageId;
    }

    @Override
    public final Object invoke(Object obj) {
        int i=this.messageId;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Null check only: a null connection throws NullPointerException before anything is
        // prepared.
        connection.getClass();
        SQLiteStatement statement = connection.prepare("delete from TalkMessage where id=?");
        try {
            // Placeholder indexes start at 1; an id with no matching row deletes nothing and
            // raises no error.
            statement.bindLong(1, i);
            statement.step();
        } finally {
            // Closing in finally releases the statement even when bind or step throws.
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
