/*
 * Adapts a two-argument Kotlin callback to one of two activity actions, chosen by the kind given
 * at construction. Kind 0 treats the host as an AiImageActivity and stores the picked style's
 * value and weight as its selected style. Any other kind treats it as a FeedbackActivity, records
 * the picked string as its selected type and redraws its list. The second argument is cast to
 * Integer but otherwise only null-checked.
 */
package unnamed;

import com.tellevia.talky.bean.CreateModelStyle;
import com.tellevia.talky.ui.activity.AiImageActivity;
import com.tellevia.talky.ui.activity.FeedbackActivity;

public final class ActivityCallback implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Kind 0 selects the style path; every other value selects the feedback path, so the activity
     * passed in must match it or the cast throws ClassCastException.
     */
    public final int kind;
    public final BaseActivity activity;

    public ActivityCallback(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                AiImageActivity aiImageActivity = (AiImageActivity) baseActivity;
                CreateModelStyle createModelStyle = (CreateModelStyle) obj;
                ((Integer) obj2).getClass();
                int i2 = AiImageActivity.DEFAULT_TAB;
                createModelStyle.getClass();
                aiImageActivity.setSelectedStyle(new kotlin.Pair<>(createModelStyle.getValue(), createModelStyle.getWeight()));
                return kotlin.Unit.INSTANCE;
            default:
                FeedbackActivity feedbackActivity = (FeedbackActivity) baseActivity;
                String str = (String) obj;
                ((Integer) obj2).getClass();
                int i3 = FeedbackActivity.NONE;
                str.getClass();
                feedbackActivity.setSelectedType(str);
                feedbackActivity.getAdapter().notifyDataSetChanged();
                return kotlin.Unit.INSTANCE;
        }
    }
}
