/*
 * Fills the profile screen from an AppUser: the nickname and id text, a rounded avatar loaded
 * through Coil, and the gender radio choice. It also copies the nickname and the raw gender code
 * into the activity's originalNickname and gender fields.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellevia.talky.account.AppUser;
import com.tellevia.talky.databinding.ActivityProfileBinding;
import com.tellevia.talky.ui.activity.ProfileActivity;

public final class ProfileBinder implements kotlin.jvm.functions.Function1<Object, Object> {
    public final ProfileActivity activity;

    public ProfileBinder(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override // unnamed.Mapper
    public final Object invoke(Object o) {
        AppUser user = (AppUser) o;
        ProfileActivity profileActivity = this.activity;
        TextView nicknameEdit = ((ActivityProfileBinding) profileActivity.getBinding()).etNickname;
        String nickname = user.getName();
        nicknameEdit.setText(nickname);
        profileActivity.originalNickname = nickname;
        ((ActivityProfileBinding) profileActivity.getBinding()).userId.setText(String.valueOf(user.getId()));
        ImageView headAvatar = ((ActivityProfileBinding) profileActivity.getBinding()).headAvatar;
        String avatarUrl = user.getHeadImg();
        // The Coil request loads the head image URL into headAvatar with a 12-pixel radius on each
        // corner and exact size precision. It shows the avatar_holder drawable while loading and
        // again if the load fails.
        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(headAvatar.getContext());
        builder.data(avatarUrl);
        builder.target(headAvatar);
        builder.transformations(new coil.transform.RoundedCornersTransformation(12.0f, 12.0f, 12.0f, 12.0f));
        builder.precision(coil.size.Precision.EXACT);
        builder.placeholder(com.funnyai.chatplay.R.drawable.avatar_holder);
        builder.error(com.funnyai.chatplay.R.drawable.avatar_holder);
        coil.request.ImageRequest request = builder.build();
        Context context = headAvatar.getContext();
        // enqueue runs the load asynchronously, so the avatar may appear after invoke has
        // returned.
        ImageLoaders.get(context).enqueue(request);
        int gender = user.getGender();
        // Code 1 checks male, 2 checks female, and any other value, such as 0 or an unexpected
        // code, checks other.
        if (gender == 1) {
            ((ActivityProfileBinding) profileActivity.getBinding()).male.setChecked(true);
        } else if (gender == 2) {
            ((ActivityProfileBinding) profileActivity.getBinding()).female.setChecked(true);
        } else {
            ((ActivityProfileBinding) profileActivity.getBinding()).other.setChecked(true);
        }
        // The raw code is stored even when it fell through to other; for example, a code of 5 is
        // kept as 5.
        profileActivity.gender = gender;
        return kotlin.Unit.INSTANCE;
    }
}
