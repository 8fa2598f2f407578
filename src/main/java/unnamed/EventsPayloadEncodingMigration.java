/*
 * A migration step that adds a nullable TEXT column payload_encoding to events; rows already
 * present read NULL there.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class EventsPayloadEncodingMigration implements EventStoreSchema.MigrationStep {
    @Override
    public final void apply(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
