/*
 * Room query run on a connection that loads up to ten talk messages for one bot and scenario,
 * taking only ids below a cursor, newest first. Rows whose question and reply are both empty are
 * skipped. Each row's columns are read by name into a TalkMessage and added to a list. The
 * statement is closed on every path, including when a column lookup throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.tellevia.talky.db.talk.TalkMessage;

import java.util.ArrayList;

public final class TalkMessageQuery implements Function1<Object, Object> {
    public final int botId;
    public final int scenarioId;
    public final int beforeId;

    public TalkMessageQuery(int botId, int scenarioId, int beforeId) {
        this.botId = botId;
        this.scenarioId = scenarioId;
        this.beforeId = beforeId;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        connection.getClass();
        // beforeId is an exclusive upper bound, which allows paging backwards. After a page of ids
        // 50 down to 41, passing 41 fetches ids 40 and lower.
        SQLiteStatement statement = connection.prepare("select * from TalkMessage where bot_id=? and scenario_id =? and id<? and (question != '' OR reply != '') order by id DESC limit ?");
        ArrayList list;
        try {
            statement.bindLong(1, this.botId);
            statement.bindLong(2, this.scenarioId);
            statement.bindLong(3, this.beforeId);
            // The page size is fixed at 10 and bound as the LIMIT parameter.
            statement.bindLong(4, 10L);
            // Column indexes are resolved once, before stepping. If a column is missing from the
            // result, getColumnIndexOrThrow throws before any row is read.
            int primaryIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "primary_id");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int cardIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "card_id");
            int botIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bot_id");
            int questionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "question");
            int replyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reply");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int unlockIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unlock");
            int pointIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "point");
            int intimacyValueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "intimacy_value");
            int surplusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "surplus");
            int roleIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "role_id");
            int roleGroupIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "role_group_id");
            int scenarioIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scenario_id");
            list = new ArrayList<>();
            while (statement.step()) {
                String primaryId = statement.getText(primaryIdIndex);
                // Integer columns are read as long and narrowed with an int cast, so values
                // outside int range wrap.
                int id = (int) statement.getLong(idIndex);
                int cardId = (int) statement.getLong(cardIdIndex);
                int botId = (int) statement.getLong(botIdIndex);
                String question = statement.getText(questionIndex);
                String reply = statement.getText(replyIndex);
                int type = (int) statement.getLong(typeIndex);
                // unlock is stored as an integer, and any nonzero value, such as 1 or 2, maps to
                // true.
                boolean unlock = (int) statement.getLong(unlockIndex) != 0;
                int point = (int) statement.getLong(pointIndex);
                int intimacyValue = (int) statement.getLong(intimacyValueIndex);
                int surplus = (int) statement.getLong(surplusIndex);
                int roleId = (int) statement.getLong(roleIdIndex);
                int roleGroupId = (int) statement.getLong(roleGroupIdIndex);
                int scenarioId = (int) statement.getLong(scenarioIdIndex);
                // Arguments must follow the TalkMessage constructor's parameter order. Swapping
                // two int columns would still compile but put data in the wrong fields.
                list.add(new TalkMessage(primaryId, id, cardId, botId, question, reply, type, unlock, point, intimacyValue, surplus, roleId, roleGroupId, scenarioId));
            }
        } finally {
            // The finally block releases the prepared statement even when binding or reading
            // throws.
            statement.close();
        }
        // When no rows match, the list is empty, not null.
        return list;
    }
}
