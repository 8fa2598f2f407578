/*
 * Shows the robot's cards in a reorderable list and routes the screen's buttons to image picking,
 * other screens, saving, previewing or submitting. On setup a coroutine collects card settings
 * that set the adapter's prices and card limit. Preview and next first hand the robot to
 * SaveAction, then run SubmitTask or PreviewTask in a CallbackCoroutine on the fragment's scope,
 * so failures are printed rather than thrown.
 */
@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package unnamed

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.tellevia.talky.bean.MakeInfo
import com.tellevia.talky.databinding.FragmentSixBinding
import com.tellevia.talky.db.MakeDatabase
import com.tellevia.talky.db.MakeRobot
import com.tellevia.talky.ui.activity.AiImageActivity
import com.tellevia.talky.ui.activity.ImageTaskActivity
import com.tellevia.talky.ui.activity.MakePreviewActivity
import com.funnyai.chatplay.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.newCoroutineContext

class MakeFragment : BaseCreateFragment<FragmentSixBinding>(), View.OnClickListener {
    /**
     * Launchers are registered as fields, before the fragment is created, as the activity result
     * API expects.
     */
    val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CropResultCallback(this))
    private val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), FunctionCallback(this, 2))
    /**
     * Computed on first read and then fixed for this fragment instance.
     */
    private val isSubmitted: Boolean by lazy(SubmittedInitializer(this, 1))
    val imageLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), CropImageResultHandler(this))
    val adapter by lazy(AdapterFactory3())

    /**
     * Unsaved changes exist when the adapter's list no longer equals the robot's stored cards.
     */
    override fun hasChanges(): Boolean {
        return makeViewModel.robot.cards != adapter.items
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.adapterListener = CleanupCallback(this, 3)
        // When ready or already submitted, a back callback is registered and the preview button
        // takes the place of the action area.
        if (isReady() || isSubmitted) {
            registerBackCallback()
            binding.preview.visibility = View.VISIBLE
            binding.action.visibility = View.GONE
        }
        if (isSubmitted) {
            binding.preview.text = getString(R.string.submit)
        }

        binding.back.setOnClickListener(ClickListenerWrapper(this))
        binding.locale.setOnClickListener(ClickListenerWrapper(this))
        binding.ai.setOnClickListener(ClickListenerWrapper(this))
        binding.genTask.setOnClickListener(ClickListenerWrapper(this))
        binding.next.setOnClickListener(ClickListenerWrapper(this))
        binding.preview.setOnClickListener(ClickListenerWrapper(this))
        binding.photos.adapter = adapter

        // Failures inside the block are logged by CallbackCoroutine instead of crashing
        val scope = viewLifecycleOwner.lifecycleScope
        // Tied to the view's lifecycle scope, so collecting card settings stops when the view is
        // destroyed, even if the fragment lives on.
        val coroutine = CallbackCoroutine<Unit>(scope.newCoroutineContext(scope.coroutineContext))
        coroutine.start(CoroutineStart.DEFAULT, coroutine) { CollectInfoTask(this@MakeFragment).execute() }

        val touchHelper = ItemTouchHelper(ReorderTouchCallback(this))
        touchHelper.attachToRecyclerView(binding.photos)
    }

    override fun onClick(view: View) {
        if (view == binding.back) {
            makeViewModel.decrement()
        } else if (view == binding.locale) {
            // Picking is allowed only below maxItems; with the limit of 1 used for null settings,
            // one card blocks further picks.
            if (adapter.itemCount < adapter.maxItems) {
                // From Android 10 on, the picker opens directly; older versions first ask for
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    imageLauncher.launch("image/*")
                } else {
                    permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        } else if (view == binding.ai) {
            val aiIntent = Intent(context, AiImageActivity::class.java)
            aiIntent.putExtras(bundleOf())
            startActivity(aiIntent)
        } else if (view == binding.genTask) {
            val taskIntent = Intent(context, ImageTaskActivity::class.java)
            taskIntent.putExtras(bundleOf())
            startActivity(taskIntent)
        } else if (view == binding.preview) {
            onEnabled()
            // Uses the fragment's scope, not the view's, so the task can outlive the view until
            // the fragment itself is destroyed.
            val scope = lifecycleScope
            val coroutine = CallbackCoroutine<Unit>(scope.newCoroutineContext(scope.coroutineContext))
            coroutine.start(CoroutineStart.DEFAULT, coroutine) { SubmitTask(this@MakeFragment).execute() }
        } else if (view == binding.next) {
            onEnabled()
            val scope = lifecycleScope
            val coroutine = CallbackCoroutine<Unit>(scope.newCoroutineContext(scope.coroutineContext))
            coroutine.start(CoroutineStart.DEFAULT, coroutine) { PreviewTask(this@MakeFragment).execute() }
        }
    }

    /**
     * Saves the robot, sets count to 6, then opens MakePreviewActivity with the robot's id as
     * roomId, whose result goes to previewLauncher's handler.
     */
    internal class PreviewTask(private val fragment: MakeFragment) {
        suspend fun execute() {
            // Suspends for 1 ms, so the rest runs in a later main-thread turn rather than inside
            // the click handler.
            delay(1)
            MakeViewModel.saveCurrentRobot(fragment.makeViewModel)
            fragment.makeViewModel.count = 6
            val intent = Intent(fragment.context, MakePreviewActivity::class.java)
            intent.putExtra("roomId", fragment.makeViewModel.robot.id)
            fragment.previewLauncher.launch(intent)
        }
    }

    /**
     * Deletes the room with the robot's id, then finishes the host activity if one is attached.
     */
    internal class ClearRoomTask(private val fragment: MakeFragment) {
        suspend fun execute() {
            delay(1)
            val robotDao = MakeDatabase.getInstance()
            robotDao.deleteRoom(fragment.makeViewModel.robot.id)
            fragment.activity?.finish()
        }
    }

    /**
     * After saving, a submitted robot starts generation; otherwise the fragment pops back with an
     * animation.
     */
    internal class SubmitTask(private val fragment: MakeFragment) {
        suspend fun execute() {
            delay(1)
            MakeViewModel.saveCurrentRobot(fragment.makeViewModel)
            if (fragment.isSubmitted) {
                fragment.makeViewModel.startGeneration()
            } else {
                fragment.popWithAnimation()
            }
        }
    }

    /**
     * Loads the robot's cards into the list and refreshes which buttons are enabled.
     */
    override fun onRobotLoaded(robot: MakeRobot) {
        adapter.setItems(robot.cards)
        updateButtons()
    }

    override fun onEnabled() {
        SaveAction(this)(makeViewModel.robot)
    }

    /**
     * Next and preview stay disabled until the list holds at least one card.
     */
    fun updateButtons() {
        val hasItems = adapter.items.isNotEmpty()
        binding.next.isEnabled = hasItems
        binding.preview.isEnabled = hasItems
    }

    /**
     * catch prints any error from CardConfigFetcher and ends the flow quietly; collectLatest
     * cancels an unfinished ApplyInfoTask when a newer value arrives.
     */
    class CollectInfoTask(private val fragment: MakeFragment) {
        suspend fun execute() {
            delay(1)
            flow<MakeInfo?> { CardConfigFetcher().fetch(this) }
                .catch { it.printStackTrace() }
                .collectLatest { info -> ApplyInfoTask(fragment)(info) }
        }
    }

    /**
     * Null settings fall back to no prices and a limit of one card; notifyDataSetChanged redraws
     * all rows, as no finer change is reported.
     */
    internal class ApplyInfoTask(private val fragment: MakeFragment) {
        suspend operator fun invoke(info: MakeInfo?) {
            fragment.adapter.prices = info?.list ?: emptyList()
            fragment.adapter.maxItems = info?.maxCardNum ?: 1
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
