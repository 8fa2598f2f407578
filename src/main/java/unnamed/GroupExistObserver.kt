/*
 * Turns group-creation states into updates on the hosting activity. A loaded state fills every
 * form field, item states edit the relation list, a generation failure shows a retry alert, and a
 * finished state returns to the makes screen. bindLoaded reads the view model's card list to
 * decide whether the header and public toggle are shown. Each branch that changes relations ends
 * with updateSubmitState, so the submit state reflects the new content.
 */
package unnamed

import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.tellevia.talky.ui.activity.MakesActivity
import com.tellevia.talky.ui.activity.group.GroupExistActivity
import com.funnyai.chatplay.R

class GroupExistObserver(private val activity: GroupExistActivity) {
    fun onState(state: GroupCreateState) {
        when (state) {
            is GroupCreateState.Loaded -> {
                bindLoaded(state.data)
            }

            is GroupCreateState.ItemSet -> {
                // Replaces one relation in place, so the list size stays the same.
                activity.relationAdapter.setItemAt(state.item, state.index)
                activity.updateSubmitState()
            }

            is GroupCreateState.Success -> {
                // Appends the new relation and shows the list, because bindLoaded hides it when it
                // is empty.
                activity.relationAdapter.addItem(state.item)
                activity.binding.relations.visibility = View.VISIBLE
                activity.updateSubmitState()
            }

            is GroupCreateState.Failure.Generation -> {
                showAlert(
                    activity,
                    message = activity.getString(R.string.group_gen_fail),
                    title = activity.getString(R.string.group_gen_fail_title),
                    confirmText = activity.getString(R.string.try_again),
                    onConfirm = { activity.retryGeneration() }
                )
            }

            is GroupCreateState.Failure.Finished -> {
                // Clear-top with single-top reuses a MakesActivity already in the stack and drops
                // the screens above it. The extras mark the result as a group and carry the public
                // flag.
                activity.startActivity(Intent(activity, MakesActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }.putExtras(
                    bundleOf(
                        "group" to true,
                        "public" to activity.viewModel.uiState.isPublic,
                    )
                ))
                activity.finish()
            }

            else -> Unit
        }
    }

    private fun bindLoaded(data: GroupCreationData) {
        with(activity.binding) {
            val context = avatar.context
            // mutate gives this screen its own drawable state, so changes to it do not reach other
            // uses of the shared resource.
            val placeholder = ContextCompat.getDrawable(context, R.drawable.create_avatar)?.mutate()

            val anim = vx2()
            anim.a(
                ux2.a()
                    .b()
                    .d()
                    .e()
                    .c()
                    .a()
            )

            avatar.setLayerType(View.LAYER_TYPE_HARDWARE, Paint())

            anim.callback = avatar

            val imageLoader = ImageLoaderProvider.getImageLoader(context)
            val request = n91.a(context).apply {
                c = data.coverUri
                i(avatar)
                d(300)
                h(placeholder)
                f(placeholder)
                e_3 = ImageTransformations(
                    anim,
                    anim,
                    anim,
                    anim
                )
            }.b()
            imageLoader.createSource(request)

            nickname.setText(data.groupName)
            // Category 2 selects real and 1 selects fantasy; any other value leaves both
            // unselected.
            real.isSelected = data.category == 2
            fantasy.isSelected = data.category == 1
            desc.setText(data.describe)
            scene.setText(data.scenario)
            nsfw.isSelected = data.nsfw == 1
            activity.relationAdapter.setItems(data.relations)
            relations.visibility = if (data.relations.isNotEmpty()) View.VISIBLE else View.GONE
            activity.coverAdapter.setItems(data.images)

            activity.updateTitle()


            activity.guestAdapter.setItems(data.groupRoles)
            activity.guestAdapter.selectedDetail = data.groupRoles.firstOrNull()
            guestContent.setText(data.groupRoles.firstOrNull()?.firstMessage ?: "")
            // Puts the cursor after the prefilled first message.
            guestContent.setSelection(activity.binding.guestContent.text.length)
            val size = data.groupRoles.size
            val allSize = activity.viewModel.uiState.cards
            // The header is dropped once the roles cover every card except those with id -1. For
            // example, 3 roles and card ids 5, 7, -1 give 3 >= 2, so the header goes.
            if ((size >= allSize.filter { it.id != -1 }.size)) {
                activity.concatAdapter.removeAdapter(activity.headerAdapter)
            }

            val hasCard = allSize.any { it.status == 0 }

            // Any card with status 0 forces the public toggle off and shows openDisable.
            pub.isSelected = data.isPublic && !hasCard
            openDisable.visibility = if (hasCard) View.VISIBLE else View.GONE

            activity.updateSubmitState()
        }
    }
}
