/*
 * Single Mapper whose kind field picks one of four jobs: refresh an energy screen from a user,
 * load one group profile row by cache id, copy message fields onto a role record, or pass paging
 * append state to an order screen's footer. The target is fixed at construction and the argument
 * arrives with each invoke call; every branch casts both to the types it expects. Branches other
 * than the query return UnitValue.INSTANCE.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.paging.CombinedLoadStates;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.tellevia.talky.account.AppUser;
import com.tellevia.talky.bean.RoleTag;
import com.tellevia.talky.databinding.ActivityEnergyBinding;
import com.tellevia.talky.db.group.GroupProfile;
import com.tellevia.talky.ui.activity.EnergyActivity;
import com.tellevia.talky.ui.activity.EnergyActivity$i;
import com.tellevia.talky.ui.activity.OrderActivity;

import java.util.ArrayList;
import java.util.List;

public final class MultiTaskLambda implements Mapper {
  /**
   * Object the branch works on: an EnergyActivity for kind 0, a cache id String for 1, a Message
   * for 2, an OrderActivity for any other kind.
   */
  public final Object target;
  /**
   * Read by invoke; 0, 1 and 2 pick their own branch and every other value falls to the default
   * branch.
   */
  public final int kind;

  /**
   * Builds a kind-1 query for the given cache id; the DAO argument is accepted but not stored.
   */
  public MultiTaskLambda(String str, GroupProfileDaoImpl impl) {
    this.kind = 1;
    this.target = str;

  }

  /**
   * General constructor; a kind that does not fit the target's type shows up only later, as a
   * ClassCastException inside invoke.
   */
  public MultiTaskLambda(Object obj, int i) {
    this.kind = i;
    this.target = obj;

  }

  @Override
  public final Object invoke(Object p) {
    switch (this.kind) {
      case 0:

        // Kind 0: p is the user whose energy is shown in the balance text after a
        // multiplication-sign prefix.
        final AppUser AppUser = (com.tellevia.talky.account.AppUser) p;
        final EnergyActivity energyActivity = (com.tellevia.talky.ui.activity.EnergyActivity) target;

        ((ActivityEnergyBinding) energyActivity.getBinding()).balanceText.setText("\u00d7" + AppUser.energy);

        ((ActivityEnergyBinding) energyActivity.getBinding()).transactionButton.setVisibility(
            AppUserManager.isAppAvailable() ? View.VISIBLE : View.GONE);
        // The transaction button follows app availability alone; the activity icon is shown only
        // when the app is available and the activity is ready, and hidden in both other cases.
        if (AppUserManager.isAppAvailable()) {
          if (ActivityManager2.isActivityReady()) {
            ((ActivityEnergyBinding) energyActivity.getBinding()).activityIcon.setVisibility(
                View.VISIBLE);
            ActivityManager2.showIcon(((ActivityEnergyBinding) energyActivity.getBinding()).activityIcon);
            // Builds a context from the activity's lifecycle scope and starts a job in it that
            // runs EnergyActivity$i with the activity.
            AsyncScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(energyActivity);
            AsyncContext context = AsyncContexts.newContext(lifecycleScope, lifecycleScope.getCoroutineContext());
            BaseJob job = new StandaloneJob<>(context);
            job.start(StartMode.DEFAULT, job, new EnergyActivity$i(null, energyActivity));
          } else {
            ((ActivityEnergyBinding) energyActivity.getBinding()).activityIcon.setVisibility(View.GONE);
          }
        } else {
          ((ActivityEnergyBinding) energyActivity.getBinding()).activityIcon.setVisibility(View.GONE);
        }

        return UnitValue.INSTANCE;
      case 1:

        // Kind 1: p is an open connection and target the cache id; the result is one GroupProfile
        // or null.
        final SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) p;
        final String cacheId = (java.lang.String) target;

        GroupProfile groupProfile;
        // Selects every column, so each name looked up below must exist in the group_info table.
        final String _sql = "select * from group_info where cache_id=?";
        final SQLiteStatement _stmt = connection.prepare(_sql);
        try {
          // SQLite parameters are numbered from 1, so this fills the single placeholder.
          int _argIndex = 1;
          _stmt.bindText(_argIndex, cacheId);
          // Each index is found by name before reading; a column missing from the result makes
          // getColumnIndexOrThrow throw, and the finally block still closes the statement.
          final int _columnIndexOfCacheId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cache_id");
          final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
          final int _columnIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_name");
          final int _columnIndexOfGroupAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_avatar");
          final int _columnIndexOfDecribe = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "describe");
          final int _columnIndexOfCoverimage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cover_image");
          final int _columnIndexOfCreateType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_type");
          final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
          final int _columnIndexOfIntimacyValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "intimacy_value");
          final int _columnIndexOfCanGetImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "can_get_image");
          final int _columnIndexOfScenario = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scenario");
          final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
          final int _columnIndexOfCardNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "card_num");
          final int _columnIndexOfPersonality = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personality");
          final int _columnIndexOfPoint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "point");
          final int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gender");
          final int _columnIndexOfIsCollect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_collect");
          final int _columnIndexOfCollectNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "collect_num");
          final int _columnIndexOfBackground = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "background");
          final int _columnIndexOfBackgroundImg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "background_img");
          final int _columnIndexOfChatName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chat_name");
          final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_public");
          final int _columnIndexOfChatGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chat_gender");
          final int _columnIndexOfChatDec = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chat_dec");
          final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
          final int _columnIndexOfCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creator_id");
          final int _columnIndexOfCreatorName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creator_name");
          final int _columnIndexOfTagList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tag_list");
          final int _columnIndexOfRolesDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roles_detail");
          final int _columnIndexOfCardList = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "card_list");
          // Only one step is taken, so if several rows share the cache id only the first one
          // returned is read; no row gives null.
          if (_stmt.step()) {
            final String _tmpCacheId;
            _tmpCacheId = _stmt.getText(_columnIndexOfCacheId);
            final String _tmpAvatar;
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
            final String _tmpGroupName;
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName);
            final String _tmpGroupAvatar;
            _tmpGroupAvatar = _stmt.getText(_columnIndexOfGroupAvatar);
            final String _tmpDecribe;
            _tmpDecribe = _stmt.getText(_columnIndexOfDecribe);
            final String _tmpCoverimage;
            _tmpCoverimage = _stmt.getText(_columnIndexOfCoverimage);
            final int _tmpCreateType;
            // Integer columns come back as long and are narrowed by cast, so a stored 4294967297
            // becomes 1.
            _tmpCreateType = (int) (_stmt.getLong(_columnIndexOfCreateType));
            final int _tmpId;
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
            final int _tmpIntimacyValue;
            _tmpIntimacyValue = (int) (_stmt.getLong(_columnIndexOfIntimacyValue));
            final boolean _tmpCanGetImage;
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_columnIndexOfCanGetImage));
            // Stored as an integer flag: 0 is false and any other value, such as 2, is true.
            _tmpCanGetImage = _tmp != 0;
            final String _tmpScenario;
            _tmpScenario = _stmt.getText(_columnIndexOfScenario);
            final String _tmpName;
            _tmpName = _stmt.getText(_columnIndexOfName);
            final int _tmpCardNum;
            _tmpCardNum = (int) (_stmt.getLong(_columnIndexOfCardNum));
            final String _tmpPersonality;
            _tmpPersonality = _stmt.getText(_columnIndexOfPersonality);
            final int _tmpPoint;
            _tmpPoint = (int) (_stmt.getLong(_columnIndexOfPoint));
            final int _tmpGender;
            _tmpGender = (int) (_stmt.getLong(_columnIndexOfGender));
            final int _tmpIsCollect;
            _tmpIsCollect = (int) (_stmt.getLong(_columnIndexOfIsCollect));
            final int _tmpCollectNum;
            _tmpCollectNum = (int) (_stmt.getLong(_columnIndexOfCollectNum));
            final String _tmpBackground;
            _tmpBackground = _stmt.getText(_columnIndexOfBackground);
            final String _tmpBackgroundImg;
            _tmpBackgroundImg = _stmt.getText(_columnIndexOfBackgroundImg);
            final String _tmpChatName;
            _tmpChatName = _stmt.getText(_columnIndexOfChatName);
            final boolean _tmpIsPublic;
            final int _tmp_1;
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsPublic));
            _tmpIsPublic = _tmp_1 != 0;
            final int _tmpChatGender;
            _tmpChatGender = (int) (_stmt.getLong(_columnIndexOfChatGender));
            final String _tmpChatDec;
            _tmpChatDec = _stmt.getText(_columnIndexOfChatDec);
            final int _tmpCategory;
            _tmpCategory = (int) (_stmt.getLong(_columnIndexOfCategory));
            final int _tmpCreatorId;
            _tmpCreatorId = (int) (_stmt.getLong(_columnIndexOfCreatorId));
            final String _tmpCreatorName;
            _tmpCreatorName = _stmt.getText(_columnIndexOfCreatorName);
            final String _tmpTagList;
            _tmpTagList = _stmt.getText(_columnIndexOfTagList);
            final List _tmpRolesDetail;
            final String _tmp_2;
            _tmp_2 = _stmt.getText(_columnIndexOfRolesDetail);
            // roles_detail holds JSON text that RoleJsonKt.fromJson turns into a list.
            _tmpRolesDetail = RoleJsonKt.fromJson(_tmp_2);
            final List _tmpCardList;
            final String _tmp_3;
            _tmp_3 = _stmt.getText(_columnIndexOfCardList);
            // card_list is parsed the same way by CardJsonKt.fromJson.
            _tmpCardList = CardJsonKt.fromJson(_tmp_3);
            // Arguments are positional and must follow the order of the GroupProfile constructor's
            // parameters.
            groupProfile = new com.tellevia.talky.db.group.GroupProfile(_tmpCacheId,_tmpAvatar,_tmpGroupName,_tmpGroupAvatar,_tmpDecribe,_tmpCoverimage,_tmpCreateType,_tmpId,_tmpIntimacyValue,_tmpCanGetImage,_tmpScenario,_tmpName,_tmpCardNum,_tmpPersonality,_tmpPoint,_tmpGender,_tmpIsCollect,_tmpCollectNum,_tmpBackground,_tmpBackgroundImg,_tmpChatName,_tmpIsPublic,_tmpChatGender,_tmpChatDec,_tmpCategory,_tmpCreatorId,_tmpCreatorName,_tmpTagList,_tmpRolesDetail,_tmpCardList);
          } else {
            groupProfile = null;
          }
        } finally {
          // Runs on every path, including exceptions from binding, column lookups or JSON parsing.
          _stmt.close();
        }
        return groupProfile;
      case 2:

        // Kind 2: p is the RoleInfo updated in place and target the Message its values come from;
        // no new object is returned.
        final com.tellevia.talky.db.role.RoleInfo roleInfo = (com.tellevia.talky.db.role.RoleInfo) p;
        final com.tellevia.talky.bean.Message message = (com.tellevia.talky.bean.Message) target;

        // The avatar comes from the nested avatar object, so a null message.avatar raises a
        // NullPointerException here.
        String avatar = message.avatar.url;
        roleInfo.avatar = avatar;
        roleInfo.intimacyValue = message.intimacyValue;
        roleInfo.collectNum = message.collectNum;
        String scenario = message.scenario;
        roleInfo.scenario = scenario;
        String name = message.name;
        roleInfo.name = name;
        roleInfo.cardNum = message.cardNum;
        String personality = message.personality;
        roleInfo.personality = personality;
        roleInfo.point = message.point;
        roleInfo.gender = message.gender;
        // RoleInfo keeps the collect flag as an int: true becomes 1, false 0.
        roleInfo.isCollect = message.isCollect ? 1 : 0;
        String backgroundImg = message.backgroundImg;
        roleInfo.backgroundImg = backgroundImg;
        String chatName = message.chatName;
        roleInfo.chatName = chatName;
        roleInfo.chatGender = message.chatGender;
        String chatDec = message.chatDec;
        roleInfo.chatDec = chatDec;
        // User name and id come from the nested userInfo object.
        String userName = message.userInfo.name;
        roleInfo.userName = userName;
        roleInfo.userId = message.userInfo.id;
        // The tag list is cast to an Iterable of RoleTag; its tagName values are copied in order
        // into a new list sized by CollectionUtils.sizeOrDefault, so an empty source gives an
        // empty list.
        Iterable<RoleTag> tags = (Iterable) message.tagList;
        ArrayList tagNames = new ArrayList(CollectionUtils.sizeOrDefault(tags));
        for (com.tellevia.talky.bean.RoleTag tag : tags) {
          tagNames.add(tag.tagName);
        }
        // Replaces the role's tag list instead of adding to it.
        roleInfo.tagList = tagNames;
        return UnitValue.INSTANCE;
      // Any kind other than 0, 1 or 2 lands here: p is the combined paging load states and target
      // an OrderActivity.
      default:

        final CombinedLoadStates combinedLoadStates = (CombinedLoadStates) p;
        // Only the append state goes to the footer adapter; refresh and prepend states are not
        // used here.
        final OrderActivity orderActivity = (com.tellevia.talky.ui.activity.OrderActivity) target;

        ((FooterLoadStateAdapter) orderActivity.footerAdapter.getValue()).setLoadState(combinedLoadStates.getAppend());
        return UnitValue.INSTANCE;
    }
  }
}
