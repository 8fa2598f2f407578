package unnamed

import com.tellevia.talky.ui.activity.FeedbackActivity

/** The reason labels by their one-based id (FeedbackActivity.selectedId). */
class TypeLabelsFactory(private val activity: FeedbackActivity, private val kind: Int) : () -> Map<Int, String> {
    override fun invoke() = CommentTypesFactory.LABELS.withIndex().associate { (i, label) -> i + 1 to label }
}
