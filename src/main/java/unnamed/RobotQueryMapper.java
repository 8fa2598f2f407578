/*
 * A one-argument function whose work depends on mode. Mode 0 tells whether an input
 * GroupRolesDetail has the same id as the target. Mode 1 runs a Room raw query on the
 * SQLiteConnection it receives and maps every row to a MakeRobot. Any other mode calls the target
 * as a no-argument function and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.room.RoomRawQuery;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.tellevia.talky.bean.group.GroupRolesDetail;
import com.tellevia.talky.db.MakeRobot;

import java.util.ArrayList;
import java.util.List;

public final class RobotQueryMapper implements Function1<Object, Object> {
   public final int mode;
   public final Object target;

   /**
    * Makes a mode 1 mapper that holds the query as its target.
    */
   public RobotQueryMapper(RoomRawQuery sql, RobotDatabase db) {
      this.mode = 1;
      this.target = sql;
   }

   @Override
   public final Object invoke(Object input) {
      int mode = this.mode;
      RoomRawQuery sql;
      List temp;
      // Mode 0 skips this block and reaches the id comparison at the end.
      if (mode != 0)
         if (mode != 1) {
            ((Function0) this.target).invoke();
            return Unit.INSTANCE;
         } else {
            sql = (RoomRawQuery) this.target;
            SQLiteConnection _connection = (SQLiteConnection) input;
            // Calling getClass throws NullPointerException when the connection is null.
            _connection.getClass();
            final String _sql = sql.getSql();
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            // The query's arguments are bound to the statement before any row is read.
            sql.getBindingFunction().invoke(_stmt);
            try {
               // Every column index is looked up once, before the loop, and a result without one
               // of the 21 named columns throws here.
               final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
               final int _cursorIndexOfNickName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nick_name");
               final int _cursorIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
               final int _cursorIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gender");
               final int _cursorIndexOfNsfw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nsfw");
               final int _cursorIndexOfPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "public");
               final int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
               final int _cursorIndexOfIntroduction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "introduction");
               final int _cursorIndexOfSearchTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "search_tag");
               final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
               final int _cursorIndexOfScenario = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scenario");
               final int _cursorIndexOfFirstMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "first_message");
               final int _cursorIndexOfChatExample = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chat_example");
               final int _cursorIndexOfCardList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "card_list");
               final int _cursorIndexOfCreateId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_id");
               final int _cursorIndexOfBotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bot_id");
               final int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
               final int _cursorIndexOfStatusReply = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statusReply");
               final int _cursorIndexOfHide = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hide");
               final int _cursorIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
               final int _cursorIndexOfScenarioList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scenario_list");
               List _result = new ArrayList();

               // step returns false after the last row, so an empty result gives an empty list.
               while (_stmt.step()) {
                  // Whole numbers are read as long and cast to int, except create_time, which
                  // stays long. The nsfw, public and hide columns become true for any nonzero
                  // value, for example 2. The search_tag, card_list and scenario_list text goes
                  // through its converter into a list.
                  _result.add(new MakeRobot((int) _stmt.getLong(_cursorIndexOfId), _stmt.getText(_cursorIndexOfNickName), _stmt.getText(_cursorIndexOfAvatar), (int) _stmt.getLong(_cursorIndexOfGender), (int) _stmt.getLong(_cursorIndexOfNsfw) != 0, (int) _stmt.getLong(_cursorIndexOfPublic) != 0, (int) _stmt.getLong(_cursorIndexOfCategory), _stmt.getText(_cursorIndexOfIntroduction), SearchTagConverter.toList(_stmt.getText(_cursorIndexOfSearchTag)), _stmt.getText(_cursorIndexOfDescription), _stmt.getText(_cursorIndexOfScenario), _stmt.getText(_cursorIndexOfFirstMessage), _stmt.getText(_cursorIndexOfChatExample), MakeCardListConverter.toList(_stmt.getText(_cursorIndexOfCardList)), (int) _stmt.getLong(_cursorIndexOfCreateId), (int) _stmt.getLong(_cursorIndexOfBotId), (int) _stmt.getLong(_cursorIndexOfStatus), _stmt.getText(_cursorIndexOfStatusReply), (int) _stmt.getLong(_cursorIndexOfHide) != 0, _stmt.getLong(_cursorIndexOfCreateTime), ScenarioListConverter.toList(_stmt.getText(_cursorIndexOfScenarioList))));
               }
               temp = _result;
               return temp;
            } finally {
               // The statement is closed even when mapping throws, and the connection stays open
               // for the caller.
               _stmt.close();
            }
         }

      GroupRolesDetail detail = (GroupRolesDetail) this.target;
      GroupRolesDetail other = (GroupRolesDetail) input;
      // Returns a Boolean that is true only when both ids are equal.
      return other.getId() == detail.getId();
   }

   /**
    * General constructor: mode picks the branch in invoke, and target must be of the type that
    * branch casts to.
    */
   public RobotQueryMapper(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }
}
