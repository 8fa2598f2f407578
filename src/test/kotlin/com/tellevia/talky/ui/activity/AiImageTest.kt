/*
 * Each test starts a stub server, points the REST clients at it, signs in by email and stores the
 * user from the server. Tests drive AiImageActivity, ImageTaskActivity and DownloadAiActivity by
 * clicks, and read the server's task list through tasks() to check the outcome. Clicks are
 * throttled, so idle calls between clicks advance the main looper's clock past the throttle
 * window. waitFor polls while background requests finish.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import unnamed.signIn
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.funnyai.chatplay.R
import com.tellevia.talky.bean.CreateImageTask
import com.tellevia.talky.bean.SignInRequest
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import unnamed.ApiClients
import unnamed.ApiServiceHolder
import unnamed.AppSettings
import unnamed.CreateImageDialog
import unnamed.AlertDialogFragment
import unnamed.ImageTaskFragment
import unnamed.ImageTaskUploader
import unnamed.RestProvider

/** AI images against the stub server: generate a task, follow it to done, save its images; the energy checks. */
@RunWith(RobolectricTestRunner::class)
class AiImageTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.shadows.ShadowStatFs.registerStats(app.cacheDir, 1_000_000, 500_000, 500_000) // for the image cache, as the phone does
        server = StubServer.start(0)
        RestProvider.baseUrl = server.baseUrl()
        signIn {
            ApiClients.primaryApi.login(SignInRequest(email = "painter@test.example", password = "secret1"))!!.data!!.token
        }
        // Gives the form's energy check a stored balance to compare against.
        AppSettings.appUser = runBlocking { ApiClients.primaryApi.getUserInfo(true)!!.data }
    }

    @After
    fun stop() = server.stop()

    /**
     * Advances the main looper's clock by ms and runs every task that falls due, delayed ones
     * included.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(condition: () -> Boolean) {
        // Up to 300 rounds of 100 ms looper time plus 20 ms real sleep; it returns without failing
        // when the condition never holds.
        repeat(300) { if (!condition()) { idle(100); Thread.sleep(20) } }
    }

    /**
     * Reads tasks straight from the API, independent of any screen; missing data becomes an empty
     * list.
     */
    private fun tasks() = runBlocking { ApiServiceHolder.api.fetchTasks(1, 20, null).data.orEmpty() }

    /** The form, loaded from the server's options and past the click throttle. */
    private fun openForm(): AiImageActivity {
        val form = Robolectric.buildActivity(AiImageActivity::class.java).setup().get()
        // A non-null imageInit marks the options as loaded from the server.
        waitFor { form.imageInit != null }
        idle(2000)
        return form
    }

    /**
     * Null when no activity was started.
     */
    private fun started(activity: FragmentActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun generatedTaskAppearsInTheTaskListAndEndsDone() {
        val form = openForm()
        // The style list is filled from the server's options.
        assertTrue(form.styleAdapter.itemCount > 0)
        form.binding.plus.performClick() // two pictures
        assertEquals("2", form.binding.number.text.toString())
        form.binding.submit.performClick()
        // The dialog appears only after the request returns.
        waitFor { form.supportFragmentManager.fragments.any { it is CreateImageDialog } }
        val dialog = form.supportFragmentManager.fragments.filterIsInstance<CreateImageDialog>().single()
        // Waits past the throttle before tapping the dialog's button.
        idle(2000)
        dialog.binding.taskButton.performClick()
        idle(100)
        // The task button opens the task list and finishes the form.
        val next = shadowOf(form).nextStartedActivity
        assertEquals(ImageTaskActivity::class.java.name, next.component!!.className)
        assertTrue(form.isFinishing)
        assertEquals(1, tasks().single().status) // in progress

        val list = Robolectric.buildActivity(ImageTaskActivity::class.java, next).setup().get()
        val all = { list.supportFragmentManager.fragments.filterIsInstance<ImageTaskFragment>().first() }
        waitFor { all().adapter.itemCount > 0 }
        // Real time, not looper time, has to pass for the server's task to be done by the refresh
        // below.
        Thread.sleep(3200)
        // refresh reloads the paged adapter; snapshot gives the items loaded so far.
        all().adapter.refresh()
        waitFor { all().adapter.snapshot().firstOrNull()?.status == 0 }
        assertEquals(0, all().adapter.snapshot().first()!!.status) // done
        // aws_result holds one entry per requested image: two, from the plus press.
        assertEquals(2, runBlocking { ApiServiceHolder.api.asTask(tasks().first().taskId).data as Map<*, *> }["aws_result"].let { (it as List<*>).size })
        // edit again from the list, then delete the task
        val row = { all().binding.list.findViewHolderForAdapterPosition(0)!!.itemView }
        row().findViewById<android.view.View>(R.id.edit)!!.performClick()
        assertEquals(AiImageActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        // Delete first asks for confirmation in an AlertDialogFragment; rightButton confirms it.
        row().findViewById<android.view.View>(R.id.delete)!!.performClick()
        idle(100)
        assertEquals(1, tasks().size) // only once the delete is confirmed
        list.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single().binding.rightButton.performClick()
        waitFor { all().adapter.itemCount == 0 }
        assertTrue(tasks().isEmpty())
    }

    @Test
    fun tooLittleEnergyLeadsToTheEnergyScreen() {
        // the form's own check: the stored balance is below count x cost
        AppSettings.appUser = AppSettings.appUser!!.copy(point = 1)
        val form = openForm()
        // Balance 1 is below count × cost, so the form opens the energy screen and sends nothing.
        form.binding.submit.performClick()
        assertEquals(EnergyActivity::class.java.name, started(form))
        assertEquals(form.getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast())
        assertTrue(tasks().isEmpty())

        // the server's answer -1: the stored balance is stale, the server's is spent
        repeat(3) { runBlocking { ImageTaskUploader().postJsonRequest(linkedMapOf("num" to 4)) } }
        AppSettings.appUser = AppSettings.appUser!!.copy(point = 100)
        val again = openForm()
        again.binding.submit.performClick()
        var next: String? = null
        // nextStartedActivity removes the intent it returns, so the first non-null answer is kept
        // in next.
        waitFor { started(again)?.also { next = it } != null }
        assertEquals(EnergyActivity::class.java.name, next)
        // Only the three direct tasks exist; the refused attempt added none.
        assertEquals(3, tasks().size)
    }

    @Test
    fun formRefusesWhatTheCodeRefusesAndSendsTheFacePhotoThroughTheBaseUrl() {
        val form = openForm()
        // the text tab needs a description of at least 30 characters
        form.binding.tvText.performClick()
        // Nine characters, below the 30 the text tab needs.
        form.binding.etIntroduce.setText("too short")
        form.binding.submit.performClick()
        assertEquals(form.getString(R.string.introduce_length_error), ShadowToast.getTextOfLatestToast())
        // Waits past the click throttle before the next tap.
        idle(1000)
        form.binding.tvKeyword.performClick()
        // the face switch needs a cropped photo
        form.binding.switchFace.performClick()
        idle(1000)
        form.binding.submit.performClick()
        assertEquals(form.getString(R.string.select_avatar_prompt), ShadowToast.getTextOfLatestToast())
        assertTrue(tasks().isEmpty())
        // a picked photo goes to the 1:1 crop; the crop's output becomes the face photo
        form.binding.avatar.performClick()
        // Tapping the avatar starts a picker for a result; its intent is needed to answer it.
        val pick = shadowOf(form).nextStartedActivityForResult.intent
        val photo = android.net.Uri.fromFile(java.io.File(form.cacheDir, "photo.png").apply { writeBytes(ByteArray(64) { it.toByte() }) })
        // Delivering the picked file makes the form start the crop screen.
        shadowOf(form).receiveResult(pick, android.app.Activity.RESULT_OK, Intent().setData(photo))
        val crop = shadowOf(form).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)
        // The OutputUri extra names where the crop is to write its result.
        val output = crop.getParcelableExtra<android.net.Uri>("com.yalantis.ucrop.OutputUri")!!
        java.io.File(output.path!!).writeBytes(ByteArray(64) { it.toByte() }) // as the crop screen writes it
        shadowOf(form).receiveResult(crop, android.app.Activity.RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", output))
        // The crop's output path becomes the face photo.
        assertEquals(output.path, form.faceImagePath)
        // with it, the task goes up as a multipart post to the base URL's task/post_image_task
        idle(1000)
        form.binding.submit.performClick()
        waitFor { tasks().isNotEmpty() }
        assertTrue(tasks().single().img.isNotEmpty()) // the face photo reached the server
    }

    @Test
    fun doneTaskImagesAreSavedAndTheTaskCanBeEditedAgain() {
        // Creates the task directly through the uploader, bypassing the form.
        runBlocking { ImageTaskUploader().postJsonRequest(linkedMapOf("workflow_type" to "text_to_image", "num" to 2)) }
        Thread.sleep(3200)
        val task: CreateImageTask = tasks().first()
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), DownloadAiActivity::class.java)
            .putExtras(bundleOf("task" to task))
        val screen = Robolectric.buildActivity(DownloadAiActivity::class.java, intent).setup().get()
        // Two images, matching num 2.
        waitFor { screen.adapterHolder.itemCount == 2 }
        // Measure and layout give the list a size, so view holders exist to look up.
        screen.binding.listView.measure(0, 0); screen.binding.listView.layout(0, 0, 1080, 1920)
        idle(2000)
        // Tapping an image selects it, which enables download.
        screen.binding.listView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.image)!!.performClick()
        assertTrue(screen.binding.downloadButton.isEnabled)
        idle(2000)
        screen.binding.downloadButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.download_successfully) }
        assertEquals(screen.getString(R.string.download_successfully), ShadowToast.getTextOfLatestToast())
        val saved = screen.contentResolver.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)
        // The gallery count shows that exactly one image was saved.
        assertEquals(1, saved!!.use { it.count }) // the one selected image is in the gallery

        idle(2000)
        screen.binding.editButton.performClick()
        val edit = shadowOf(screen).nextStartedActivity
        assertEquals(AiImageActivity::class.java.name, edit.component!!.className)
        // The edit intent carries the task under "task_detail".
        assertEquals(task.taskId, edit.getParcelableExtra<CreateImageTask>("task_detail")!!.taskId)
        val form = Robolectric.buildActivity(AiImageActivity::class.java, edit).setup().get()
        waitFor { form.imageInit != null }
        assertEquals("2", form.binding.number.text.toString()) // the task's own image count comes back
    }
}
