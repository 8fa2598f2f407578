/*
 * Fills a group-member popup from a GroupRolesDetail. The name goes into tvName. tvIntro gets a
 * bold, coloured intro label followed by the plain description, built as styled text.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.tellevia.talky.bean.group.GroupRolesDetail;
import com.tellevia.talky.databinding.PopupWindowGroupMemberBinding;
import com.tellevia.talky.ui.activity.GroupInfoActivity;

public final class GroupRoleDetailBinder implements kotlin.jvm.functions.Function1<Object, Object> {
    public final PopupWindowGroupMemberBinding binding;
    public final GroupInfoActivity activity;

    public GroupRoleDetailBinder(PopupWindowGroupMemberBinding binding, GroupInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        GroupRolesDetail it = (GroupRolesDetail)value;
        int defaultIndex = GroupInfoActivity.DEFAULT_INDEX;
        // Throws NullPointerException at once if the detail is null.
        it.getClass();
        PopupWindowGroupMemberBinding popupBinding = binding;
        popupBinding.tvName.setText(it.getName());
        TextView introView = popupBinding.tvIntro;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        StyleSpan boldSpan = new StyleSpan(1);
        // Both start offsets are taken before the label is appended, and both spans are set before
        // the description is added. The spans therefore cover just the label's range.
        int boldStart = builder.length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#8B56FB"));
        int colorStart = builder.length();
        builder.append(this.activity.getString(com.funnyai.chatplay.R.string.intro_dot));
        builder.setSpan(colorSpan, colorStart, builder.length(), 17);
        builder.setSpan(boldSpan, boldStart, builder.length(), 17);
        builder.append(it.getDescription());
        // Copied into an immutable SpannedString before display, so later changes to the builder
        // do not reach the view.
        introView.setText(new SpannedString((CharSequence)builder));
        // Returns Unit, as a Kotlin Function1 callback must.
        return kotlin.Unit.INSTANCE;
    }
}
