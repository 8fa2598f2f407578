/*
 * On a throttled click, finds the first role in the draft whose first message is empty, shows that
 * role's details, refreshes the guest role list, scrolls to the guest input and shakes it. The
 * view model is then asked to confirm in every case.
 */
package unnamed

import android.content.res.Resources

import android.animation.ObjectAnimator
import android.view.View
import com.tellevia.talky.databinding.FragmentFreshGroup2Binding

class SelectFirstEmptyRoleListener(
    private val fragment: FreshGroupFragment
) : WindowInsetsHelper2.ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        // First role that still has no first message, or -1
        val index = fragment.viewModel.draft.firstUser.indexOfFirst { role ->
            role.firstMessage.isEmpty()
        }
        if (index > -1) {
            fragment.fillRoleDetail(
                fragment.viewModel.draft.firstUser[index]
            )

            fragment.guestRoleBinder.notifyDataSetChanged()

            (fragment.binding as FragmentFreshGroup2Binding).guestInputLayout.isSelected = true
            (fragment.binding as FragmentFreshGroup2Binding).scrollView.requestFocus()
            (fragment.binding as FragmentFreshGroup2Binding).scrollView.smoothScrollTo(
                0,
                (fragment.binding as FragmentFreshGroup2Binding).guestParent.top
            )

            // Shake the guest input sideways to point the user at it
            val guestInputLayout = (fragment.binding as FragmentFreshGroup2Binding).guestInputLayout
            // Each offset is 7 density-independent pixels turned into pixels and rounded up by
            // 0.5. At density 2 this is 14.5, so the view moves 0, 14.5, 0, -14.5, 0, 14.5, 0.
            val animator = ObjectAnimator.ofFloat(
                guestInputLayout,
                "translationX",
                0f,
                Resources.getSystem().displayMetrics.density * 7f + 0.5f,
                0f,
                -(Resources.getSystem().displayMetrics.density * 7f + 0.5f),
                0f,
                7f * Resources.getSystem().displayMetrics.density + 0.5f,
                0f,
            )
            animator.duration = 250L
            animator.start()

        }

        // This also runs when every role already has a first message and nothing was highlighted.
        fragment.viewModel.confirm(true)
    }
}
