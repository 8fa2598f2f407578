/*
 * One-argument function whose kind picks among three jobs on the stored target: building an
 * AuthorViewModel whose saved state holds the activity's authorId extra, loading one GroupProfile
 * by cache id through a SQLite connection, or setting a SearchActivity's refresh indicator. The
 * constructor taking a String always selects the query kind and stores the string as target; the
 * other constructor stores an activity with a caller-given kind. For the query, invoke receives
 * the connection, prepares and binds the statement, looks up every column index, maps the first
 * result row into a GroupProfile, and closes the statement whether that succeeds or throws.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.tellevia.talky.databinding.ActivitySearchBinding;
import com.tellevia.talky.db.group.GroupProfile;
import com.tellevia.talky.ui.activity.AuthorActivity;
import com.tellevia.talky.ui.activity.SearchActivity;

import java.util.List;

public final class WrappedLambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 builds the view model, 1 runs the query, and any other value updates the refresh
     * indicator.
     */
    public final int kind;
    public final Object target;

    public WrappedLambda(String str, GroupProfileDaoImpl groupProfileDaoImpl) {
        this.kind = 1;
        this.target = str;
    }

    /**
     * A kind of 1 here would make invoke cast the activity to String and throw ClassCastException,
     * so callers pass 0 or a value other than 1.
     */
    public WrappedLambda(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        GroupProfile groupProfile;
        switch (this.kind) {
            case 0:
                AuthorActivity activity = (AuthorActivity) this.target;
                CreationExtras extras = (CreationExtras) obj;
                // getIntExtra gives 0 when "authorId" is missing, so the handle then holds 0; the
                // map passed in has exactly that one entry.
                return new AuthorViewModel(new SavedStateHandle(java.util.Collections.singletonMap("authorId", activity.getIntent().getIntExtra("authorId", 0))));
            case 1:
                String cacheId = (String) this.target;
                SQLiteConnection it = (SQLiteConnection) obj;
                // One positional parameter; rows are matched on cache_id alone.
                final String _sql = "select * from group_info where cache_id=?";
                // prepare runs outside the try, so if it throws there is no statement to close;
                // once prepared, the finally block closes it on every path, including a null
                // result or an exception while mapping.
                SQLiteStatement _stmt = it.prepare(_sql);
                try {
                    int _argIndex = 1;
                    // SQLite parameter indices start at 1, so the single placeholder is index 1,
                    // bound as text.
                    _stmt.bindText(_argIndex, cacheId);
                    // Every column index is resolved by name before stepping, and
                    // getColumnIndexOrThrow throws when the result has no such column, so a table
                    // lacking any of these columns fails before a row is read.
                    int _columnIndexOfCacheId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cache_id");
                    int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
                    int _columnIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_name");
                    int _columnIndexOfGroupAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_avatar");
                    int _columnIndexOfDescribe = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "describe");
                    int _columnIndexOfCoverImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover_image");
                    int _columnIndexOfCreateType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_type");
                    int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _columnIndexOfIntimacyValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "intimacy_value");
                    int _columnIndexOfCanGetImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "can_get_image");
                    int _columnIndexOfScenario = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scenario");
                    int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    int _columnIndexOfCardNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "card_num");
                    int _columnIndexOfPersonality = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personality");
                    int _columnIndexOfPoint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "point");
                    int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gender");
                    int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_collect");
                    int _columnIndexOfCollectNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "collect_num");
                    int _columnIndexOfBackground = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "background");
                    int _columnIndexOfBackgroundImg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "background_img");
                    int _columnIndexOfChatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chat_name");
                    int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_public");
                    int _columnIndexOfChatGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chat_gender");
                    int _columnIndexOfChatDec = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chat_dec");
                    int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                    int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creator_id");
                    int _columnIndexOfCreatorName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creator_name");
                    int _columnIndexOfTagList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag_list");
                    int _columnIndexOfRolesDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles_detail");
                    int _columnIndexOfCardList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "card_list");
                    // Stays null when no row matches, and null is what the caller then receives.
                    groupProfile = null;
                    // step is called once, so only the first matching row is mapped even if
                    // several rows share the cache id.
                    if (_stmt.step()) {
                        String _tmpCacheId = _stmt.getText(_columnIndexOfCacheId);
                        String _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
                        String _tmpGroupName = _stmt.getText(_columnIndexOfGroupName);
                        String _tmpGroupAvatar = _stmt.getText(_columnIndexOfGroupAvatar);
                        String _tmpDescribe = _stmt.getText(_columnIndexOfDescribe);
                        String _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage);
                        // Integer columns are read as long and narrowed with (int), keeping only
                        // the low 32 bits; a stored 4294967297 becomes 1.
                        int _tmpCreateType = (int) _stmt.getLong(_columnIndexOfCreateType);
                        int _tmpId = (int) _stmt.getLong(_columnIndexOfId);
                        int _tmpIntimacyValue = (int) _stmt.getLong(_columnIndexOfIntimacyValue);
                        // Flags are stored as integers and are true for any non-zero value after
                        // narrowing: 1 gives true, while 4294967296 narrows to 0 and gives false.
                        boolean _tmpCanGetImage = ((int) _stmt.getLong(_columnIndexOfCanGetImage)) != 0;
                        String _tmpScenario = _stmt.getText(_columnIndexOfScenario);
                        String _tmpName = _stmt.getText(_columnIndexOfName);
                        int _tmpCardNum = (int) _stmt.getLong(_columnIndexOfCardNum);
                        String _tmpPersonality = _stmt.getText(_columnIndexOfPersonality);
                        int _tmpPoint = (int) _stmt.getLong(_columnIndexOfPoint);
                        int _tmpGender = (int) _stmt.getLong(_columnIndexOfGender);
                        int _tmpIsCollect = (int) _stmt.getLong(_columnIndexOfIsCollect);
                        int _tmpCollectNum = (int) _stmt.getLong(_columnIndexOfCollectNum);
                        String _tmpBackground = _stmt.getText(_columnIndexOfBackground);
                        String _tmpBackgroundImg = _stmt.getText(_columnIndexOfBackgroundImg);
                        String _tmpChatName = _stmt.getText(_columnIndexOfChatName);
                        boolean _tmpIsPublic = ((int) _stmt.getLong(_columnIndexOfIsPublic)) != 0;
                        int _tmpChatGender = (int) _stmt.getLong(_columnIndexOfChatGender);
                        String _tmpChatDec = _stmt.getText(_columnIndexOfChatDec);
                        int _tmpCategory = (int) _stmt.getLong(_columnIndexOfCategory);
                        int _tmpCreatorId = (int) _stmt.getLong(_columnIndexOfCreatorId);
                        String _tmpCreatorName = _stmt.getText(_columnIndexOfCreatorName);
                        String _tmpTagList = _stmt.getText(_columnIndexOfTagList);
                        // roles_detail and card_list hold JSON text, which
                        // RoleDetailJsonKt.fromJson and CardJsonKtKt.carsFromJson turn into lists.
                        String rolesDetailJson = _stmt.getText(_columnIndexOfRolesDetail);
                        List _tmpRolesDetail = RoleDetailJsonKt.fromJson(rolesDetailJson);
                        String cardListJson = _stmt.getText(_columnIndexOfCardList);
                        List _tmpCardList = CardJsonKtKt.carsFromJson(cardListJson);
                        // Argument order must follow the GroupProfile constructor exactly; many
                        // neighbouring parameters share a type (String or int), so a swap would
                        // still compile and put values in the wrong fields.
                        groupProfile = new GroupProfile(_tmpCacheId, _tmpAvatar, _tmpGroupName, _tmpGroupAvatar, _tmpDescribe, _tmpCoverImage, _tmpCreateType, _tmpId, _tmpIntimacyValue, _tmpCanGetImage, _tmpScenario, _tmpName, _tmpCardNum, _tmpPersonality, _tmpPoint, _tmpGender, _tmpIsCollect, _tmpCollectNum, _tmpBackground, _tmpBackgroundImg, _tmpChatName, _tmpIsPublic, _tmpChatGender, _tmpChatDec, _tmpCategory, _tmpCreatorId, _tmpCreatorName, _tmpTagList, _tmpRolesDetail, _tmpCardList);
                    }
                    return groupProfile;
                } finally {
                    // Only the statement is closed; the connection passed in stays open for the
                    // caller.
                    _stmt.close();
                }
            default:
                SearchActivity searchActivity = (SearchActivity) this.target;
                // obj must be a non-null Boolean; null throws NullPointerException on
                // booleanValue() and any other type fails the cast.
                boolean refreshing = ((Boolean) obj).booleanValue();
                ((ActivitySearchBinding) searchActivity.getBinding()).srlRefresh.setRefreshing(refreshing);
                // Only the indicator change matters here, so the branch returns kotlin.Unit rather
                // than a built object.
                return kotlin.Unit.INSTANCE;
        }
    }
}
