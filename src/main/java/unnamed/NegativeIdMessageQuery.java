/*
 * Loads, on a given SQLite connection, the first TalkMessage row for a bot whose id is negative,
 * or null when none matches. The query is bound to botId, the result columns are found by name,
 * and one row is stepped. Its values are mapped into the fourteen-argument TalkMessage
 * constructor, and the statement is closed in every case.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.tellevia.talky.db.talk.TalkMessage;

public final class NegativeIdMessageQuery implements Function1<Object, Object> {

   /**
    * Bound as the only query parameter and compared with the bot_id column.
    */
   public final int botId;

   public NegativeIdMessageQuery(int botId) {
      this.botId = botId;
   }

   @Override
   public final Object invoke(Object _connectionObject) {
      // The connection arrives as Object because of the Function1 signature, and it must be a
      // SQLiteConnection.
      final SQLiteConnection _connection = (SQLiteConnection) _connectionObject;
      final String _sql = "select * from TalkMessage where bot_id=? and id<0";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
         // SQLite parameters are 1-based, so the single ? is index 1.
         final int _argIndex = 1;
         _stmt.bindLong(_argIndex, this.botId);
         // Each lookup throws if the column is absent from the result. A schema change that drops
         // or renames a column therefore fails here instead of reading a wrong one.
         final int _columnIndexOfPrimaryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "primary_id");
         final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         final int _columnIndexOfCardId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "card_id");
         final int _columnIndexOfBotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bot_id");
         final int _columnIndexOfQuestion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "question");
         final int _columnIndexOfReply = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reply");
         final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
         final int _columnIndexOfUnLock = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unlock");
         final int _columnIndexOfPoint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "point");
         final int _columnIndexOfIntimacyValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "intimacy_value");
         final int _columnIndexOfSurplus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surplus");
         final int _columnIndexOfRoleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role_id");
         final int _columnIndexOfRoleGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role_group_id");
         final int _columnIndexOfScenarioId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scenario_id");
         final TalkMessage _result;
         // Only the first row is read and further matches are ignored. With no ORDER BY, which row
         // comes first is whatever SQLite returns.
         if (_stmt.step()) {
            final String _tmpPrimaryId;
            _tmpPrimaryId = _stmt.getText(_columnIndexOfPrimaryId);
            final int _tmpId;
            // Integer columns come back as long and are narrowed to int, so values outside the int
            // range would wrap.
            _tmpId = (int)(_stmt.getLong(_columnIndexOfId));
            final int _tmpCard_id;
            _tmpCard_id = (int)(_stmt.getLong(_columnIndexOfCardId));
            final int _tmpBot_id;
            _tmpBot_id = (int)(_stmt.getLong(_columnIndexOfBotId));
            final String _tmpQuestion;
            _tmpQuestion = _stmt.getText(_columnIndexOfQuestion);
            final String _tmpReply;
            _tmpReply = _stmt.getText(_columnIndexOfReply);
            final int _tmpType;
            _tmpType = (int)(_stmt.getLong(_columnIndexOfType));
            final boolean _tmpUnlock;
            final int _tmp;
            _tmp = (int)(_stmt.getLong(_columnIndexOfUnLock));
            // unlock is stored as an integer, and any nonzero value means true.
            _tmpUnlock = _tmp != 0;
            final int _tmpPoint;
            _tmpPoint = (int)(_stmt.getLong(_columnIndexOfPoint));
            final int _tmpIntimacy_value;
            _tmpIntimacy_value = (int)(_stmt.getLong(_columnIndexOfIntimacyValue));
            final int _tmpSurplus;
            _tmpSurplus = (int)(_stmt.getLong(_columnIndexOfSurplus));
            final int _tmpRole_id;
            _tmpRole_id = (int)(_stmt.getLong(_columnIndexOfRoleId));
            final int _tmpRole_group_id;
            _tmpRole_group_id = (int)(_stmt.getLong(_columnIndexOfRoleGroupId));
            final int _tmpScenario_id;
            _tmpScenario_id = (int)(_stmt.getLong(_columnIndexOfScenarioId));
            // Arguments follow the constructor's parameter order; swapping two int arguments would
            // still compile but would assign the wrong fields.
            _result = new TalkMessage(_tmpPrimaryId,_tmpId,_tmpCard_id,_tmpBot_id,_tmpQuestion,_tmpReply,_tmpType,_tmpUnlock,_tmpPoint,_tmpIntimacy_value,_tmpSurplus,_tmpRole_id,_tmpRole_group_id,_tmpScenario_id);
         } else {
            _result = null;
         }
         return _result;
      } finally {
         // Runs on success, on a null result and on exceptions alike, so the prepared statement is
         // always released.
         _stmt.close();
      }
   }
}
