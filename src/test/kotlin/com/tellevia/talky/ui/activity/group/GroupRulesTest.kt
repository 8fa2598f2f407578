/*
 * Drives GroupExistActivity under Robolectric to check the create-group form's rules. The confirm
 * button stays disabled while the description is too short or the draft has no image. A confirm
 * click with a role in the draft's firstUser list shows a toast naming that role instead of
 * finishing. A second test checks that the relation dialog refuses an empty pick and a relation
 * whose two ends are the same role, and that the draft keeps no relation. Every test starts from
 * open(), which launches the activity with Aria and Kai as its roles, and calls idle() after each
 * click so that posted work and toasts land before the asserts.
 */
package com.tellevia.talky.ui.activity.group

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.group.GroupRolesDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration
import unnamed.ImageItem
import unnamed.ImageUri
import unnamed.RelationDialogFragment

/** The rules of a group from picked roles (GroupExistActivity), as the form and GroupCreateViewModel apply them. */
@RunWith(RobolectricTestRunner::class)
class GroupRulesTest {
    /**
     * Aria and Kai are both the roles handed to the activity and the ends of the relations the
     * tests build.
     */
    private val aria = GroupRolesDetail(id = 101, name = "Aria")
    private val kai = GroupRolesDetail(id = 102, name = "Kai")

    /**
     * Registers disk stats for the cache directory before building the activity, launches
     * GroupExistActivity with both roles under the "roles" extra, runs it to resumed with setup(),
     * and returns the activity.
     */
    private fun open() = ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().cacheDir, 1000, 500, 500).let {
        // (the image loader sizes its disk cache from the file system, which Robolectric reports as empty)
        Robolectric.buildActivity(GroupExistActivity::class.java, 
        Intent(RuntimeEnvironment.getApplication(), GroupExistActivity::class.java)
            .putParcelableArrayListExtra("roles", arrayListOf(aria, kai))).setup().get()
            // Past the 500 ms in which the app's click listeners drop a first click after start-up.
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    }

    /**
     * Runs 600 ms of main-looper time. That is enough for toasts and dialog transactions, and it
     * is more than the 500 ms click window, so the next click in the same test is not dropped.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    @Test
    fun confirmWaitsForEveryPartAndAGuestNeedsAFirstMessage() {
        val form = open()
        val b = form.binding
        b.nickname.setText("Duo")
        b.desc.setText("Too short")                       // 9 characters: still refused
        b.scene.setText("x".repeat(50))
        // Filling the draft lists directly bypasses the dialogs, so updateSubmitState is called by
        // hand after them.
        form.viewModel.draft.relations.add(ImageItem(aria, kai, "friend"))
        form.viewModel.draft.images.add(ImageUri(9, Uri.parse("http://x/c.png"), 16, 0))
        form.viewModel.draft.firstUser.add(kai)
        form.updateSubmitState()
        assertFalse(b.confirm.isEnabled)
        b.desc.setText("Long enough now.")
        // There is no updateSubmitState call here, because editing the description re-runs the
        // check by itself: 16 characters pass where 9 did not.
        assertTrue(b.confirm.isEnabled)
        // Removing the only image disables the button again, so an image is one of the required
        // parts.
        form.viewModel.draft.images.clear()
        form.updateSubmitState()
        assertFalse(b.confirm.isEnabled)
        // The image is put back without updateSubmitState, so the button may still read as
        // disabled, but performClick calls the click listener regardless of the enabled state.
        form.viewModel.draft.images.add(ImageUri(9, Uri.parse("http://x/c.png"), 16, 0))
        b.confirm.performClick(); idle()
        // The toast names Kai, the role in firstUser, and the activity stays open, so the submit
        // stops there.
        assertEquals(form.getString(R.string.group_par6, "Kai"), ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
    }

    @Test
    fun aRelationNeedsTwoDifferentRolesAndText() {
        val form = open()
        form.binding.createRelation.performClick(); idle()
        // single() fails the test if no relation dialog, or more than one, is attached.
        val dialog = form.supportFragmentManager.fragments.filterIsInstance<RelationDialogFragment>().single()
        dialog.binding.confirmButton.performClick(); idle()
        // Confirming with no roles or text chosen is refused with group_par3.
        assertEquals(form.getString(R.string.group_par3), ShadowToast.getTextOfLatestToast())
        // The dialog is dismissed so that the next lookup with single() finds only the dialog
        // opened below.
        dialog.dismiss()
        // Aria on both sides, as after picking her in both role lists.
        var made: ImageItem? = null
        // Opens the dialog directly with a preset relation whose ends are both Aria; the callback
        // would store the relation it returns in made.
        RelationDialogFragment.show(form, listOf(aria, kai), ImageItem(aria, aria, "")) { made = it }; idle()
        val same = form.supportFragmentManager.fragments.filterIsInstance<RelationDialogFragment>().single()
        same.binding.contentInput.setText("twin")
        same.binding.confirmButton.performClick(); idle()
        assertEquals(form.getString(R.string.relation_same_role), ShadowToast.getTextOfLatestToast())
        // The refused confirm neither ran the callback nor added anything to the draft.
        assertTrue(made == null && form.viewModel.draft.relations.isEmpty())
    }
}
