/*
 * Hosts a DesignFragment and a DesignColorDialog in a plain AppCompatActivity and reads the
 * results from the activity-scoped DesignViewModel that both of them write to. The first test
 * checks that the italic toggle flips both the role style and the button state, that selectLevel
 * sets one font size for both sides, and that nothing reaches AppSettings. The second checks that
 * saving the colour sheet keeps an alpha set before the sheet opened.
 */
package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.funnyai.chatplay.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A bubble design page (the role's) inside a host activity, as DesignActivity's pager adds it. */
@RunWith(RobolectricTestRunner::class)
class DesignFragmentTest {
    @Test
    fun italicToggleAndFontLevelChangeTheEditedDesignOnly() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Sets an AppCompat theme for the fragment's views.
        host.setTheme(R.style.Theme_AppCompat)
        // The role flag makes the page edit the role's side of the design.
        val page = DesignFragment().apply { arguments = Bundle().apply { putBoolean("role", true) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val viewModel = ViewModelProvider(host)[DesignViewModel::class.java]
        // Reads the starting value, so the test works with whatever default the model has.
        val before = viewModel.talkDesign.role.dialogueItalic

        page.binding.talkItalic.performClick()
        ShadowLooper.idleMainLooper()
        // roleStyle is read after the looper has run the click's updates.
        assertEquals(!before, viewModel.roleStyle.value.dialogueItalic)
        assertEquals(!before, page.binding.talkItalic.isSelected)

        // One level sets the font size of both sides, here 19.
        viewModel.selectLevel(19)
        assertEquals(19 to 19, viewModel.talkDesign.role.fontSize to viewModel.talkDesign.user.fontSize)
        // Nothing is stored before DesignActivity's save button.
        assertTrue(AppSettings.talkDesign == null)
    }

    @Test
    fun colourSheetSavedWithoutTheSliderKeepsTheTransparency() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.Theme_AppCompat)
        val viewModel = ViewModelProvider(host)[DesignViewModel::class.java]
        // Set before the sheet opens, so the sheet starts from alpha 40 and must keep it when the
        // slider is never moved.
        viewModel.talkDesign.role.backgroundColorAlpha = 40
        val sheet = DesignColorDialog().apply { arguments = Bundle().apply { putBoolean("role", true) } }
        sheet.show(host.supportFragmentManager, null)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // past the click throttle
        sheet.binding.save.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(40, viewModel.roleStyle.value.backgroundColorAlpha)
    }
}
