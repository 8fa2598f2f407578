/*
 * Query callback that loads the Scene row for one bot id over the given SQLiteConnection and
 * returns it as a SceneEntity, or null if there is no row.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.tellevia.talky.db.scene.SceneEntity;

public final class SceneByBotIdQuery implements Function1<Object, Object> {
    public final int botId;

    public SceneByBotIdQuery(int i) {
        this.botId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare("SELECT * FROM Scene WHERE bot_id = ?");
        long id = this.botId;
        try {
            // The bind index is 1-based and matches the single ? placeholder.
            statement.bindLong(1, id);
            // A missing column throws here, inside the try block, so the statement is still
            // closed.
            int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bot_id");
            int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scene");
            SceneEntity sceneEntity = null;
            // Only the first row is read. If nothing matches, step returns false and null is
            // returned.
            if (statement.step()) {
                sceneEntity = new SceneEntity((int) statement.getLong(columnIndexOrThrow), (int) statement.getLong(columnIndexOrThrow2));
            }
            return sceneEntity;
        } finally {
            statement.close();
        }
    }
}
