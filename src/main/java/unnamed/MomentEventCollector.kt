/*
 * Handles moment events for a MomentCheckNavigator by updating its views, fragments and
 * animations. The activity, binding and view model are read from the delegate on every call, so
 * the current ones are always used. Counts update a badge, generation opens the progress page, and
 * generation state starts or resets the icon spin. Previews and show requests launch
 * ShowMomentsCoroutine once the activity is resumed.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.funnyai.chatplay.R

class MomentEventCollector(val delegate: MomentCheckNavigator) : suspend (MomentEvent) -> Unit {

    override suspend fun invoke(event: MomentEvent) {

        val activity = delegate.activity
        val binding = delegate.binding
        val viewModel = delegate.viewModel
        when (event) {
            is MomentCount -> {
                // Caps the shown text: 150 gives "99+" and 7 gives "7".
                binding.momentCount.text = if (event.count > 99) "99+" else event.count.toString()
                // A count of zero or below hides the badge.
                binding.momentCount.visibility = if (event.count > 0) View.VISIBLE else View.GONE
            }

            is MomentOk -> delegate.refreshSelection(null)

            is MomentGenerate -> activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.bottom_enter, R.anim.alpha_out)
                .replace(
                    android.R.id.content, MomentDoingFragment().apply {
                        arguments = bundleOf(

                                "taskId" to event.taskId,
                                "id" to viewModel.id,
                                "isGroup" to viewModel.isGroup,
                                "moments" to event.messages,

                            )
                    }, "MomentingFragment"
                ).commitAllowingStateLoss()

            is MomentGeneratingState -> {
                if (event.isGenerating) {
                    val icon = binding.momentIcon
                    val current = icon.animator
                    // Starts a new spin only when none is running, so repeated generating events
                    // do not stack animators on the icon.
                    if (current == null || !current.isRunning) {
                        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                            duration = 2000 // 动画持续时间
                            interpolator = LinearInterpolator() // 插值器
                            // Each 0 to 1 pass lasts 2000 ms and restarts without end.
                            repeatCount = ValueAnimator.INFINITE // 重复无限次
                            repeatMode = ValueAnimator.RESTART // 重复模式
                            addUpdateListener(MomentRotationListener(icon)) // 更新监听器
                        }
                        icon.animator = animator
                        animator.start()
                    }
                } else {
                    binding.momentIcon.resetRotation()
                }
            }

            is MomentPreview -> {
                if (viewModel.suppressMoments) {
                    return
                }
                val moments = event.moments
                // An empty list, or a first moment whose taskId is -1, gives -1 and is ignored.
                val taskId = moments.firstOrNull()?.taskId ?: -1
                if (taskId == -1) {
                    return
                }
                // Show the moments of each task only once
                if (!viewModel.momentModel().shownMoments.get(taskId, false)) {
                    // Marked before launching, so a second preview for the same task is skipped
                    // even if the first has not been shown yet.
                    viewModel.momentModel().shownMoments.put(taskId, true)
                    // launchWhenResumed holds the coroutine until the activity is at least
                    // resumed.
                    activity.lifecycleScope.launchWhenResumed(ShowMomentsCoroutine(delegate, moments, null))
                }
            }

            is MomentShow -> activity.lifecycleScope.launchWhenResumed(ShowMomentsCoroutine(delegate, event.moments, null))
        }
    }
}
