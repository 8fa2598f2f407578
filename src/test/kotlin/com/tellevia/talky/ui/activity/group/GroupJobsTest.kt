/*
 * Robolectric tests of the two ways to create a group chat, run from the app's launch against a
 * stub server that starts signed out. Before each test, the phone launches, runs the shared guest
 * steps and taps create, so every test starts from the creation entry. Steps are given to
 * phone.run as text commands: tap, type, swipe and wait. Dialogs are driven through their
 * bindings, and a picked image is delivered as a "result" fragment result. Each test ends by
 * reading the server's group list or checking the confirm button's state.
 */
package com.tellevia.talky.ui.activity.group

import android.graphics.Bitmap
import unnamed.stubServerSignedOut
import unnamed.newGuestSteps
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.funnyai.chatplay.R
import com.tellevia.talky.ui.activity.GroupInfoActivity
import com.tellevia.talky.ui.activity.MakesActivity
import com.tellevia.talky.ui.activity.StartGPActivity
import com.tellevia.talky.ui.activity.TalkActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import phone.Phone
import stubserver.StubServer
import unnamed.ApiServiceHolder2
import unnamed.ImageResult
import unnamed.CreateRoleDialogFragment
import unnamed.FreshGroupFragment
import unnamed.PickerResults
import unnamed.RelationDialogFragment
import java.io.File

/** Groups from picked roles and generated groups, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class GroupJobsTest {
    private lateinit var server: StubServer
    /**
     * JUnit creates a new test instance for every test, so each test gets its own Phone.
     */
    private val phone = Phone {}

    @Before
    fun start() {
        server = stubServerSignedOut()
        phone.launch()
        (newGuestSteps + "tap create")
            .forEach { phone.run(it) }
    }

    @After
    fun stop() = server.stop()

    private fun run(vararg lines: String) = lines.forEach { phone.run(it) }

    /**
     * getChildAt counts laid-out children, not adapter positions, so i refers to the visible rows
     * only.
     */
    private fun RecyclerView.tapRow(i: Int) {
        getChildAt(i).performClick(); phone.run("wait 500")
    }

    /** A picture as the picker hands it over after the crop: a file path and its size. */
    private fun pickedPicture(name: String = "cover.png"): ImageResult {
        // Writes a 90 by 160 PNG into the app's cache directory. ImageResult then carries its path
        // with the same width and height.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return ImageResult(file.path, 90, 160)
    }

    @Test
    fun aGroupOfThreeSeededRolesReachesTheServerAndMyGroups() {
        run("tap start_group", "wait 2000", "tap item#1", "tap item#2", "type searchView Selene", "tap search", "wait 500", "tap item#1", "wait 300")
        run("tap confirm", "wait 1000")
        val form = phone.top as GroupExistActivity
        // The draft keeps the three picked roles in this order.
        assertEquals(listOf("Aria", "Kai", "Selene"), form.viewModel.draft.groupRoles.map { it.name })
        run("type nickname Trio", "type desc Three old friends.", "type scene " + "A rainy night in the harbour town, the three meet again. ".repeat(2))
        run("tap createRelation", "wait 500", "type t3#1 friend", "tap confirm#1", "wait 500")
        assertEquals("friend", form.viewModel.draft.relations.single().text)
        // Tapping the guest row opens GuestActivity; its second visible row is then picked.
        form.binding.guestRoles.tapRow(0)
        (phone.top as GuestActivity).binding.list.tapRow(1)
        run("tap confirm", "wait 500")
        // The confirmed guest is stored as the draft's single firstUser.
        assertEquals("Kai", form.viewModel.draft.firstUser.single().name)
        run("swipe scrollView up", "type guest_content Hello, everyone!") // the form's lower part
        run("swipe scrollView down", "tap upload", "wait 300")
        // The picked image reaches the form the way the picker returns it, as a fragment result
        // under "result".
        form.supportFragmentManager.setFragmentResult("result", PickerResults.bundle(pickedPicture())); phone.run("wait 300")
        // The confirm button turns on only once every field, the cover included, has been filled
        // in.
        assertTrue(form.binding.confirm.isEnabled)
        run("tap confirm", "wait 4000")
        assertTrue((phone.top as MakesActivity).binding.group.isSelected)  // My creations, on its group tab
        // The group list is read from the server's first page of 20, under the role_group_list
        // key.
        val mine = runBlocking { ApiServiceHolder2.chatApi.getMyGroupList(mapOf("page" to 1, "size" to 20)) }!!.data!!["role_group_list"]!!
        val group = mine.single { it.name == "Trio" }
        assertEquals(listOf("Aria", "Kai", "Selene"), group.rolesDetail.map { it.name })
        assertEquals("Hello, everyone!", group.openingGuests.single().firstMessage)
        // Its row opens the group's profile, whose chat button opens the group chat.
        val row = phone.visibleViews().first { it is TextView && it.text.toString() == "Trio" }
        // Walks up from the name's TextView to the view whose parent is the RecyclerView, which is
        // the whole row, and clicks that row. If no such ancestor exists, first throws.
        generateSequence(row) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        run("wait 1000")
        assertTrue(phone.top is GroupInfoActivity)
        run("tap chat", "wait 1000")
        val chat = (phone.top as TalkActivity).chatViewModel
        assertTrue(chat.isGroup)
        // The chat opens with the group's id as its chat id.
        assertEquals(group.roleGroupId, chat.chatId)
    }

    @Test
    fun aGeneratedGroupOfTwoNewRolesReachesTheServerAndMyGroups() {
        run("tap create_group", "wait 1000", "type nickname#1 Night Shift", "type desc Three strangers on the late shift.", "tap confirm#1", "wait 1000")
        val screen = phone.top as FreshGroupActivity
        val page = screen.supportFragmentManager.fragments.filterIsInstance<FreshGroupFragment>().single()
        // Sending the name and description moves the pager on to page 1.
        assertEquals(1, screen.binding.viewPager.currentItem)
        for (name in listOf("Mara", "Jun", "Ike")) {
            // Child 0 of the roles list is the add item, so each round opens a new empty role
            // dialog.
            page.binding.roles.tapRow(0)
            val dialog = page.childFragmentManager.fragments.filterIsInstance<CreateRoleDialogFragment>().single()
            dialog.binding.avatar.performClick(); phone.run("wait 300")
            // The avatar result is set on the dialog's own childFragmentManager, where the picker
            // delivers it.
            dialog.childFragmentManager.setFragmentResult("result", PickerResults.bundle(pickedPicture()))
            dialog.binding.nickname.setText(name)
            dialog.binding.descContent.setText("$name works nights at the harbour and knows every ship that comes in. ".repeat(2))
            dialog.binding.saveButton.performClick(); phone.run("wait 500")
        }
        // The row shows the add item and each character (a view type of its own in the shared-type ConcatAdapter).
        val roles = page.binding.roles
        // Only name views whose parent is a direct child of the roles list are kept, so names
        // shown elsewhere are left out.
        fun shownNames() = phone.visibleViews().filter { it.id == R.id.name && roles.indexOfChild(it.parent as View) >= 0 }
            .map { (it as TextView).text.toString() }
        assertEquals(listOf("Mara", "Jun", "Ike"), shownNames())
        run("swipe roles left", "swipe roles right")
        // Children run add item, Mara, Jun, Ike, so child 3 is Ike. Removing it leaves 2 of 10.
        roles.getChildAt(3)!!.findViewById<View>(R.id.remove)!!.performClick(); phone.run("wait 500")
        assertEquals("Group chat characters(2/10)", page.binding.allRoles.text.toString())
        // After the removal, child 2 is Jun, which opens for editing.
        roles.tapRow(2)  // Jun opens for editing
        page.childFragmentManager.fragments.filterIsInstance<CreateRoleDialogFragment>().single().binding.run {
            nickname.setText("Juno"); saveButton.performClick()
        }
        phone.run("wait 500")
        assertEquals(listOf("Mara", "Juno"), shownNames())
        page.binding.createRelation.performClick(); phone.run("wait 500")
        page.childFragmentManager.fragments.filterIsInstance<RelationDialogFragment>().single().binding.run {
            contentInput.setText("rival"); confirmButton.performClick()
        }
        phone.run("wait 500")
        page.binding.guestRoles.tapRow(0)
        (phone.top as GuestActivity).binding.list.tapRow(0)
        run("tap confirm", "wait 500", "swipe guestRoles left")
        // The picked guest shows in the guest row, with its remove button.
        assertTrue(phone.visibleViews().any { it.id == R.id.remove && page.binding.guestRoles.indexOfChild(it.parent as View) >= 0 })
        page.binding.guestContent.setText("Quiet night, isn't it?")
        page.binding.scene.setText("The harbour office at 3 a.m., rain on the windows, two night workers and one ringing phone.")
        page.binding.upload.performClick(); phone.run("wait 300")
        page.childFragmentManager.setFragmentResult("result", PickerResults.bundle(pickedPicture())); phone.run("wait 300")
        // Two more covers; then the first and the last are taken out through their own rows.
        for (name in listOf("cover2.png", "cover3.png")) {
            phone.run("wait 1000"); page.binding.upload.performClick(); phone.run("wait 300")
            page.childFragmentManager.setFragmentResult("result", PickerResults.bundle(pickedPicture(name))); phone.run("wait 300")
        }
        for (row in listOf(0, 1)) {
            // With three covers, removing child 0 takes the first. The rest shift down, so child 1
            // is then the last, leaving one cover, 1/50.
            page.binding.covers.getChildAt(row)!!.findViewById<View>(R.id.remove)!!.performClick(); phone.run("wait 500")
        }
        assertEquals(page.getString(R.string.chat_cover) + "(1/50)", page.binding.t7.text.toString())
        assertTrue(page.binding.confirm.isEnabled)
        page.binding.confirm.performClick(); phone.run("wait 4000")
        assertTrue((phone.top as MakesActivity).binding.group.isSelected)  // My creations, on its group tab
        val mine = runBlocking { ApiServiceHolder2.chatApi.getMyGroupList(mapOf("page" to 1, "size" to 20)) }!!.data!!["role_group_list"]!!
        val group = mine.single { it.name == "Night Shift" }
        assertEquals(1, group.createType)
        assertEquals(listOf("Mara", "Juno"), group.rolesDetail.map { it.name })
        // Each role's avatar on the server is an http address rather than the local path the
        // picker gave.
        assertTrue(group.rolesDetail.all { it.avatar.startsWith("http") })
        assertEquals("Quiet night, isn't it?", group.openingGuests.single().firstMessage)
    }

    @Test
    fun aSingleRoleCannotStartAGroup() {
        run("tap start_group", "wait 2000")
        val screen = phone.top as StartGPActivity
        run("tap item#1", "wait 300")
        // Tapping one role selects it, but one role is not enough to confirm.
        assertEquals(1, screen.viewModel.selectedRoles.size)
        assertFalse(screen.binding.confirm.isEnabled)
        run("tap item#2", "wait 300")
        assertTrue(screen.binding.confirm.isEnabled)
        // A second tap on the same row deselects it, and confirm turns off again.
        run("tap item#2", "wait 300")
        assertFalse(screen.binding.confirm.isEnabled)
    }
}
