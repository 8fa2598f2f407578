/*
 * Returns FrameworkSQLiteDatabase.o() on each call, as a no-argument function.
 */
package unnamed;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class SqliteDatabaseProvider implements NoArgFunction {
    @Override
    public final Object invoke() {
        return FrameworkSQLiteDatabase.o();
    }
}
