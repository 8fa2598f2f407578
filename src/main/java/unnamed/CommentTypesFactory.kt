package unnamed

import com.tellevia.talky.ui.activity.FeedbackActivity

/** The feedback reasons FeedbackActivity lists; the ninth (position 8) opens the payment report. */
class CommentTypesFactory(private val activity: FeedbackActivity, private val kind: Int) : () -> List<String> {
    override fun invoke() = LABELS

    companion object {
        val LABELS = listOf(
            "Inappropriate content", "Offensive replies", "Wrong character", "Repetitive replies", "Image problem",
            "Translation problem", "Bug", "Other", "Payment problem",
        )
    }
}
