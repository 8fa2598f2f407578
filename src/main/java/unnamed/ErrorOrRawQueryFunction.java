/*
 * One-argument function whose mode selects the action. Mode 0 prints the given Throwable's stack
 * trace and returns Unit. Every other mode passes a SQLite statement to RoomRawQuery.a and returns
 * that result.
 */
package unnamed;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteStatement;

public final class ErrorOrRawQueryFunction implements ValueFunction {
    public final int mode;

    public ErrorOrRawQueryFunction(int opcode) {
        mode = opcode;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                ((Throwable) value).printStackTrace();
                return Unit.INSTANCE;
            default:
                return RoomRawQuery.a((SQLiteStatement) value);
        }
    }
}
