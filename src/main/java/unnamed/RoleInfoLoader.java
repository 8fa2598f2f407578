/*
 * A Kotlin callback that does one of two jobs, chosen by which constructor built it. Built from a
 * RoleRequestModel it handles errors: the Throwable's message, or an empty string, is emitted as
 * an ErrorEvent. Built from a cache id it runs a query on the SQLiteConnection passed in, reading
 * the first RoleInfo row with that cache_id and mapping it column by column into a RoleInfo, or
 * returning null when no row matches.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.tellevia.talky.db.role.RoleInfo;

import java.util.List;

public final class RoleInfoLoader implements Function1<Object, Object> {

    /**
     * 0 selects the error handler and 1 the query; invoke runs the query for any value other than
     * 0.
     */
    public final int mode;
    /**
     * Holds either the RoleRequestModel or the cache id String, matching mode, and invoke casts it
     * accordingly.
     */
    public final Object cacheId;

    /**
     * Error-handler form: invoke then expects a Throwable and returns Unit.
     */
    public RoleInfoLoader(RoleRequestModel model) {
        mode = 0;
        cacheId = model;
    }

    /**
     * Query form: invoke then expects an SQLiteConnection and returns a RoleInfo or null.
     */
    public RoleInfoLoader( String roleInfoCacheId, RoleInfoDao_Impl roleInfoDao) {
        mode =1;
        cacheId = roleInfoCacheId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch(mode) {
            case 0 ->  {
                RoleRequestModel owner = (RoleRequestModel) cacheId;
                Throwable it = (Throwable) obj;
                // Null check only: a null Throwable throws NullPointerException before anything is
                // emitted.
                it.getClass();
                String message = it.getMessage();
                // A Throwable without a message still emits an event, with empty text.
                if (message == null) {
                    message = "";
                }
                owner.errorEvents.emit(new ErrorEvent(message));
                return Unit.INSTANCE;
            }

            default -> {
               // The cache id given at construction is the only query parameter.
               String doc = (String) cacheId;
               SQLiteConnection connection = (SQLiteConnection) obj;
               String _sql = "select * from RoleInfo where cache_id=?";
               // A null connection throws NullPointerException before the statement is prepared.
               connection.getClass();
               SQLiteStatement statement = connection.prepare(_sql);
               try {

                   statement.bindText(1, doc);
                   // Column positions are looked up by name once, before any row is read, so the
                   // mapping does not depend on the table's column order; a column that is missing
                   // from the result throws instead of being skipped.
                   int _columnIndexOfCacheId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cache_id");
                   int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "avatar");
                   int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                   int _columnIndexOfIntimacyValue = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "intimacy_value");
                   int _columnIndexOfCollectNum = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "collect_num");
                   int _columnIndexOfCanGetImage = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "can_get_image");
                   int _columnIndexOfScenario = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scenario");
                   int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                   int _columnIndexOfCardNum = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "card_num");
                   int _columnIndexOfPersonality = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "personality");
                   int _columnIndexOfPoint = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "point");
                   int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gender");
                   int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_collect");
                   int _columnIndexOfBackgroundImg = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "background_img");
                   int _columnIndexOfChatMode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chat_mode");
                   int _columnIndexOfChatName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chat_name");
                   int _columnIndexOfChatGender = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chat_gender");
                   int _columnIndexOfChatDec = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chat_dec");
                   int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_name");
                   int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_id");
                   int _columnIndexOfTagList = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tag_list");
                   int _columnIndexOfCardList = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "card_list");
                   int _columnIndexOfScenarioList = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scenario_list");
                   final RoleInfo _result;
                   // Only one step is taken, so only the first matching row is mapped and any
                   // further rows with the same cache_id are ignored; no row at all gives null
                   // instead of an exception.
                   if (statement.step()) {
                       final String _tmpCacheId;
                       _tmpCacheId = statement.getText(_columnIndexOfCacheId);
                       final String _tmpAvatar;
                       _tmpAvatar = statement.getText(_columnIndexOfAvatar);
                       final int _tmpId;
                       // Integer columns are read as long and narrowed to int, so values past int
                       // range wrap; e.g. 4294967297 becomes 1.
                       _tmpId = (int) (statement.getLong(_columnIndexOfId));
                       final int _tmpIntimacyValue;
                       _tmpIntimacyValue = (int) (statement.getLong(_columnIndexOfIntimacyValue));
                       final int _tmpCollectNum;
                       _tmpCollectNum = (int) (statement.getLong(_columnIndexOfCollectNum));
                       final boolean _tmpCanGetImage;
                       final int _tmp;
                       _tmp = (int) (statement.getLong(_columnIndexOfCanGetImage));
                       // Booleans are stored as integers: 0 is false and any other value, such as
                       // 2 or -1, is true.
                       _tmpCanGetImage = _tmp != 0;
                       final String _tmpScenario;
                       _tmpScenario = statement.getText(_columnIndexOfScenario);
                       final String _tmpName;
                       _tmpName = statement.getText(_columnIndexOfName);
                       final int _tmpCardNum;
                       _tmpCardNum = (int) (statement.getLong(_columnIndexOfCardNum));
                       final String _tmpPersonality;
                       _tmpPersonality = statement.getText(_columnIndexOfPersonality);
                       final int _tmpPoint;
                       _tmpPoint = (int) (statement.getLong(_columnIndexOfPoint));
                       final int _tmpGender;
                       _tmpGender = (int) (statement.getLong(_columnIndexOfGender));
                       final int _tmpIsCollect;
                       _tmpIsCollect = (int) (statement.getLong(_columnIndexOfIsCollect));
                       final String _tmpBackgroundImg;
                       _tmpBackgroundImg = statement.getText(_columnIndexOfBackgroundImg);
                       final boolean _tmpChatMode;
                       final int _tmp_1;
                       _tmp_1 = (int) (statement.getLong(_columnIndexOfChatMode));
                       // chat_mode follows the same zero-or-not rule as can_get_image.
                       _tmpChatMode = _tmp_1 != 0;
                       final String _tmpChatName;
                       _tmpChatName = statement.getText(_columnIndexOfChatName);
                       final int _tmpChatGender;
                       _tmpChatGender = (int) (statement.getLong(_columnIndexOfChatGender));
                       final String _tmpChatDec;
                       _tmpChatDec = statement.getText(_columnIndexOfChatDec);
                       final String _tmpUserName;
                       _tmpUserName = statement.getText(_columnIndexOfUserName);
                       final int _tmpUserId;
                       _tmpUserId = (int) (statement.getLong(_columnIndexOfUserId));
                       final List _tmpTagList;
                       final String _tmp_2;
                       _tmp_2 = statement.getText(_columnIndexOfTagList);
                       // The three list columns are stored as text and each goes through its own
                       // parser, two parseList helpers and one card JSON parser; each parser has
                       // to accept exactly the format its column holds.
                       _tmpTagList = TimeSource2.parseList(_tmp_2);
                       final List _tmpCardList;
                       final String _tmp_3;
                       _tmp_3 = statement.getText(_columnIndexOfCardList);
                       _tmpCardList = CardJsonKtKt.carsFromJson(_tmp_3);
                       final List _tmpScenarioList;
                       final String _tmp_4;
                       _tmp_4 = statement.getText(_columnIndexOfScenarioList);
                       _tmpScenarioList = CommonUtils.parseList(_tmp_4);
                       // The argument order has to match RoleInfo's constructor; a new column
                       // needs its index looked up above, its value read here, and its argument
                       // placed at the matching position.
                       _result = new RoleInfo(_tmpCacheId,_tmpAvatar,_tmpId,_tmpIntimacyValue,_tmpCollectNum,_tmpCanGetImage,_tmpScenario,_tmpName,_tmpCardNum,_tmpPersonality,_tmpPoint,_tmpGender,_tmpIsCollect,_tmpBackgroundImg,_tmpChatMode,_tmpChatName,_tmpChatGender,_tmpChatDec,_tmpUserName,_tmpUserId,_tmpTagList,_tmpCardList,_tmpScenarioList);
                   } else {
                       _result = null;
                   }
                   return _result;
               } finally {
                   // Closing in finally releases the statement on every exit, including the normal
                   // return of _result and any failure while reading a column.
                   statement.close();
               }
           }
         }
    }


}
