/*
 * Loads one MakeRobot row by id from the SQLite connection passed as the function argument, and
 * returns null when no row matches. Column positions are resolved by name before any reading.
 * Integer flags become booleans by comparing with zero, and list-valued text columns pass through
 * their converters. The statement is closed whether or not reading succeeds.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.tellevia.talky.db.MakeRobot;

public final class MakeRobotQuery implements Function1<Object, Object> {
    public final int robotId;

    public MakeRobotQuery(int robotId, RobotDatabase robotDatabase) {
        this.robotId = robotId;
    }

    @Override
    public final Object invoke(Object object) {
        SQLiteConnection connection = (SQLiteConnection)object;
        // The id is bound as the single ? parameter, and bind positions start at 1.
        SQLiteStatement statement = connection.prepare("select * from MakeRobot where id=?");
        MakeRobot robot;
        try {
            statement.bindLong(1, this.robotId);
            // getColumnIndexOrThrow throws when a column is absent, so a schema missing any of
            // these columns fails before a row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int nickNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nick_name");
            int avatarIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "avatar");
            int genderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gender");
            int nsfwIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nsfw");
            int publicIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "public");
            int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
            int introductionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "introduction");
            int searchTagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "search_tag");
            int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
            int scenarioIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scenario");
            int firstMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "first_message");
            int chatExampleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chat_example");
            int cardListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "card_list");
            int createIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_id");
            int botIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bot_id");
            int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
            int statusReplyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "statusReply");
            int hideIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hide");
            int createTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
            int scenarioListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scenario_list");
            // Only the first row from step() is read, and a false step() gives null. The (int)
            // casts keep the low 32 bits of each long, while create_time stays a long. The nsfw,
            // public and hide columns become true for any nonzero value.
            robot = statement.step() ? new MakeRobot((int)statement.getLong(idIndex), statement.getText(nickNameIndex),
                    statement.getText(avatarIndex), (int)statement.getLong(genderIndex),
                    (int)statement.getLong(nsfwIndex) != 0, (int)statement.getLong(publicIndex) != 0,
                    (int)statement.getLong(categoryIndex), statement.getText(introductionIndex),
                    SearchTagConverter.toList(statement.getText(searchTagIndex)), statement.getText(descriptionIndex),
                    statement.getText(scenarioIndex), statement.getText(firstMessageIndex),
                    statement.getText(chatExampleIndex), MakeCardListConverter.toList(statement.getText(cardListIndex)),
                    (int)statement.getLong(createIdIndex), (int)statement.getLong(botIdIndex),
                    (int)statement.getLong(statusIndex), statement.getText(statusReplyIndex),
                    (int)statement.getLong(hideIndex) != 0, statement.getLong(createTimeIndex),
                    ScenarioListConverter.toList(statement.getText(scenarioListIndex))) : null;
        }
        finally {
            // Closing in finally releases the statement even when binding, column lookup, reading
            // or a converter throws.
            statement.close();
        }
        return robot;
    }
}
