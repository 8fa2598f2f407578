/*
 * Adds a nullable extras BLOB column to transport_contexts and replaces the
 * contexts_backend_priority index with a unique index over backend_name, priority and extras.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class ContextsExtrasMigration implements TransportSchema.Migration {
    @Override
    public final void upgrade(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        // The column is added first because the new index refers to extras; existing rows get NULL
        // extras.
        database.execSQL(
                "CREATE UNIQUE INDEX contexts_backend_priority_extras "
                        + "on transport_contexts(backend_name, priority, extras)");
        database.execSQL("DROP INDEX contexts_backend_priority");
    }
}
