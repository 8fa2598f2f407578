/*
 * Shows a bottom sheet of up to four scenarios for the current bot and lets the user pick, unlock
 * and switch to one. setupViews binds the adapter, then collects the shared TalkViewModel state
 * and resets the highlight to the scene in use on each emission. Row taps and the save button work
 * on the highlighted currentScenario. A locked scenario opens an unlock confirmation, and an
 * unlocked one opens a switch confirmation. switchScene saves the bot-to-scenario pair through the
 * scene DAO, tells the view model, and closes the dialog.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tellevia.talky.bean.Scenario
import com.tellevia.talky.databinding.DialogScenarioBinding
import com.tellevia.talky.databinding.ItemScenarioBinding
import com.tellevia.talky.db.scene.SceneDatabase
import com.tellevia.talky.db.scene.SceneEntity
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ScenarioDialog : BaseDialogFragment<DialogScenarioBinding>() {
    /**
     * Scoped to the host activity, so this dialog shares state with the screen that opened it.
     */
    private val viewModel by activityViewModels<TalkViewModel>()
    /**
     * Read once on first use, so a scene switched later is not seen by this dialog.
     */
    private val currentSceneId by lazy { getSceneIdAt(viewModel.botId) }
    private val sceneAdapter = SceneAdapter()
    /**
     * The scenario highlighted in the list, which the save button acts on. It can differ from
     * currentSceneId, the one in use.
     */
    private var currentScenario: Scenario? = null
    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun isBottomSheet(): Boolean = true

    override fun setupViews() {
        binding.recyclerView.adapter = sceneAdapter
        binding.closeImage.setThrottledClickListener {
            dismiss()
        }
        // Tapping the area outside the content closes the dialog.
        binding.rootView.setThrottledClickListener {
            dismiss()
        }
        binding.contentLayout.setThrottledClickListener {
            // Consumes the click so that tapping the content does not dismiss the dialog
        }
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1)
            // collectLatest drops the work for an older state once a newer one arrives, and
            // collection stops with the view lifecycle.
            viewModel.uiStateFlow.collectLatest { state ->
                val scenes = state.scenes
                sceneAdapter.setItems(scenes)
                // Each emitted state replaces any pick made in the list with the scene in use. If
                // that id is not among the scenes, nothing is highlighted.
                val currentScenario = scenes.firstOrNull { it.id == currentSceneId }
                updateSelectedScenario(currentScenario)
            }
        }
        binding.saveButton.setThrottledClickListener {
            // Nothing happens while no scenario is highlighted. A locked scenario asks to unlock
            // first, and an unlocked one asks to switch.
            val current = currentScenario ?: return@setThrottledClickListener
            if (!current.isUnlock) {
                showUnlockDialog(current, ScenarioLaunchAction(this@ScenarioDialog, current))
                return@setThrottledClickListener
            }
            showSwitchDialog(current)
        }
    }

    /**
     * Rebinds every row because each row's highlight and text colour are compared against
     * currentScenario. disableView shows only when the highlight is the scene already in use.
     */
    private fun updateSelectedScenario(scenario: Scenario?) {
        currentScenario = scenario
        sceneAdapter.notifyDataSetChanged()
        binding.disableView.visibility =
            if (scenario != null && scenario.id == currentSceneId) View.VISIBLE else View.GONE
    }


    private fun showUnlockDialog(scenario: Scenario, onUnlock: () -> Unit) {

        // The unlock message is formatted with the scenario's point cost.
        val message = getString(
            R.string.unlock_scene,
            scenario.point
        )
        AlertDialogFragment.AlertDialogLauncher.show(
            this,
            message,
            getString(R.string.unlock)
        ) {
            onUnlock()
        }
    }

    private fun showSwitchDialog(scenario: Scenario) {
        AlertDialogFragment.AlertDialogLauncher.show(
            this,
            getString(R.string.switch_scene),
            getString(R.string.switch_text),
        ) {
            switchScene(scenario)
        }
    }

    private fun switchScene(scenario: Scenario) {
        // Runs on the fragment's lifecycleScope. dismissAllowingStateLoss lets the dialog close
        // even if the save finishes after the fragment's state has been saved.
        lifecycleScope.launch {
            delay(1)
            val dao = SceneDatabase.getInstance().sceneDao()
            // Stores which scenario id belongs to the chat's role.
            val entity = SceneEntity(viewModel.botId, scenario.id)
            dao.saveScene(entity)
            viewModel.switchScene(scenario)
            dismissAllowingStateLoss()
        }
    }

    inner class SceneAdapter : BaseItemAdapter<Scenario, ItemScenarioBinding>(null) {
        /**
         * Position of the row whose text is expanded, or NO_POSITION. It is separate from the
         * highlighted currentScenario.
         */
        var selectedPosition = RecyclerView.NO_POSITION
        /**
         * Shows at most four rows, so with 6 scenarios only the first 4 appear.
         */
        override fun getItemCount(): Int {
            val count = items.size
            return if (count > 4) {
                4
            } else {
                count
            }
        }

        override fun bindItem(
            binding: ItemScenarioBinding,
            item: Scenario,
            position: Int
        ) {
            val scenario: Scenario = item
            val button = binding.button
            val expandTextView = binding.expandTextView
            // Rows are recycled, so the text is collapsed before this row's expand state is set.
            expandTextView.collapse()
            binding.parent.isSelected = (scenario == currentScenario)
            expandTextView.setExpand(position == selectedPosition)
            // Falls back to the first message when the scenario text is empty.
            expandTextView.setContent(scenario.scenario.ifEmpty { scenario.firstMessage })
            expandTextView.setTextColor(if (scenario == currentScenario) Color.WHITE else Color.parseColor("#999999"))
            button.setOnClickListener {
                // Taps are checked against the highlight at click time, not at bind time.
                // Re-tapping the highlighted row does nothing, and an unlocked row replaces a
                // non-null highlight. A locked row opens the unlock dialog and, on confirm,
                // highlights itself and launches UnlockCoroutine. An unlocked row tapped while
                // nothing is highlighted changes nothing.
                val currentScenario = currentScenario
                if (currentScenario?.id == item.id && scenario == currentScenario) {
                    return@setOnClickListener
                }
                if (currentScenario != null && (scenario != currentScenario && scenario.isUnlock)) {
                    updateSelectedScenario(scenario)
                } else {
                    if (!scenario.isUnlock) {
                        showUnlockDialog(scenario) {
                            updateSelectedScenario(scenario)
                            LaunchUtils.launch(this@ScenarioDialog,viewLifecycleOwner.lifecycleScope,UnlockCoroutine(this@ScenarioDialog,scenario))
                        }
                    }
                }

            }

            // The in-use label takes precedence over the unlock state, so only other rows show as
            // unlocked or locked.
            if (scenario.id == currentSceneId) {
                button.text = getString(R.string.in_use)
                button.isSelected = false
                button.getHelper().selectedDrawable = context?.getDrawable(R.drawable.scene_current)
                button.getHelper().normalDrawable = context?.getDrawable(R.drawable.scene_current)
            } else if (scenario.isUnlock) {
                button.text = getString(R.string.unlocked)
                button.isSelected = true
                button.getHelper().selectedDrawable = context?.getDrawable(R.drawable.scene_unlcok)
                button.getHelper().normalDrawable = context?.getDrawable(R.drawable.scene_unlcok)
            } else {
                val builder = SpannableStringBuilder()
                builder.append(getString(R.string.locked))
                builder.append('\n')
                // Converts 10sp into pixels with rounding: at scaledDensity 3.0, 10 × 3 + 0.5 =
                // 30.5, which gives 30 px. The false argument marks the size as pixels.
                val scaledFontSize = 10f
                val absoluteSizeSpan = AbsoluteSizeSpan(
                    (scaledFontSize * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt(),
                    false
                )
                val start = builder.length
                builder.append("(${scenario.point} ${getString(R.string.energy)})")
                val end = builder.length
                // Only the bracketed cost line gets the smaller size, and the locked label keeps
                // the button's default size.
                builder.setSpan(absoluteSizeSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                button.text = SpannedString(builder)
                button.isSelected = true
                button.getHelper().selectedDrawable = context?.getDrawable(R.drawable.scene_lock)
                button.getHelper().normalDrawable = context?.getDrawable(R.drawable.scene_lock)
            }
            expandTextView.updateLayout()
            // Tapping a row toggles its expansion. With row 2 expanded, tapping 2 sets NO_POSITION
            // and rebinds 2, while tapping 3 rebinds 2 and 3 and expands 3.
            binding.rootView.setOnClickListener {
                val currentSelected = selectedPosition
                // The bound check skips NO_POSITION (-1) and positions past the end of the list.
                if (currentSelected >= 0 && currentSelected < items.size) {
                    notifyItemChanged(currentSelected)
                }
                val newSelected = position.takeIf { it != currentSelected } ?: RecyclerView.NO_POSITION
                selectedPosition = newSelected
                if (newSelected != RecyclerView.NO_POSITION) {
                    notifyItemChanged(newSelected)
                }
            }
            // Keeps selectedPosition in step when the text view expands or collapses by itself,
            // then rebinds the row.
            expandTextView.setOnExpandChangeListener { isExpand ->
                if (isExpand) {
                    if (position != selectedPosition) {
                        selectedPosition = position
                    }
                } else {
                    if (position == selectedPosition) {
                        selectedPosition =RecyclerView.NO_POSITION
                    }
                }
                notifyItemChanged(position)
            }
        }
    }
}
