/*
 * Edits up to four scenario items held in `scenarioLayout`. `onRobotLoaded` builds the item views
 * from `makeViewModel.robot`, and `onEnabled` copies them back into the robot, which back, next
 * and preview rely on before moving on. Every added item re-checks its step count and whether next
 * and preview are enabled. `hasChanges` compares the robot's stored list with the views as they
 * are now.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.bean.ScenarioCreate
import com.tellevia.talky.databinding.FragmentFourthBinding
import com.tellevia.talky.db.MakeRobot
import com.tellevia.talky.widget.ScenarioItemLayout
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScenarioEditFragment : BaseCreateFragment<FragmentFourthBinding>(), View.OnClickListener {

    /**
     * -1 means each added item expands and collapses the others. Any other value expands only the
     * item whose step equals it. It is read from the arguments and reset to -1 once a loaded robot
     * has been rendered.
     */
    @JvmField
    var scenarioStep = -1

    override fun setupViews(savedInstanceState: Bundle?) {
        // When `isReady()` is true, the back callback is registered, preview is shown and the
        // action view is hidden.
        if (isReady()) {
            registerBackCallback()
            binding.preview.visibility = View.VISIBLE
            binding.action.visibility = View.GONE
        }
        // Missing arguments or a missing key both give -1.
        scenarioStep = arguments?.getInt("scenario_step", -1) ?: -1
        binding.root.setOnClickListener(HideKeyboardClickListener())
        binding.back.setOnClickListener(ButtonClickListener(this))
        binding.preview.setOnClickListener(ButtonClickListener(this))
        binding.next.setOnClickListener(ButtonClickListener(this))
        binding.quickInput.setQuickListener(QuickInputListener(this, 0))
        updateStepCount()
        binding.addScene.setOnClickListener(AddSceneClickListener(this))
    }

    override fun hasChanges(): Boolean {
        // List equality is element by element, so a difference in count, order or any mapped item
        // reports a change.
        return makeViewModel.robot.scenarioList != binding.scenarioLayout.children.map(ScenarioCreateMapper(false)).toList()
    }

    override fun onClick(v: View?) {
        if (v != null) {
            // Every click first hides the keyboard. API 30 and up use the window insets
            // controller; older versions use `InputMethodManager`, and any exception there is
            // ignored.
            v.setTag(R.id.keyboard_tag, false)
            if (Build.VERSION.SDK_INT >= 30) {
                v.windowInsetsController?.hide(WindowInsets.Type.ime())
            } else {
                try {
                    val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(v.windowToken, 0)
                } catch (e: Exception) {
                    // 隐藏键盘失败时忽略
                }
            }
        }
        if (v == binding.back) {
            makeViewModel.decrement()
        } else if (v == binding.preview) {
            // Copies the current items into makeViewModel.robot first, so the save below stores the
            // edited list.
            onEnabled()
            // Runs in `lifecycleScope` after a 1 ms delay, so the save and pop are cancelled if
            // the fragment's lifecycle ends first.
            lifecycleScope.launch {
                delay(1L)
                makeViewModel.saveCurrentRobot()
                popWithAnimation()
            }
        } else if (v == binding.next) {
            // Copies the edited items into the robot before advancing.
            onEnabled()
            makeViewModel.increment()
        }
    }

    override fun onIndexChanged(maxIndex: Int) {
        // The spacer height is `maxIndex` minus the action container's height: 800 and 200 give
        // 600.
        binding.space.layoutParams =
            (binding.space.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = maxIndex - binding.actionContainer.height
            }
        // Quick input shows only while `maxIndex` is positive.
        if (maxIndex > 0){
            binding.quickInput.visibility = View.VISIBLE
        }else{
            binding.quickInput.visibility = View.GONE
        }
    }

    override fun onRobotLoaded(robot: MakeRobot) {
        // Cleared first so a reload does not append to views from an earlier load. `scenarioStep`
        // still holds the argument value while the items are added.
        binding.scenarioLayout.removeAllViews()
        for (data in robot.scenarioList) {
            addScenarioItem(data)
        }
        scenarioStep = -1
        updateStepCount()
    }

    override fun onEnabled() {
        makeViewModel.robot.scenarioList = ArrayList(binding.scenarioLayout.children
            .map(ScenarioCreateMapper(true))
            .toList())
    }

    fun addScenarioItem(defaultData: ScenarioCreate?) {
        val scenarioItem = ScenarioItemLayout(requireContext(), null)
        // The step is the 1-based position at the moment of adding: a third item gets 3. Nothing
        // here renumbers items after one is removed.
        scenarioItem.step = binding.scenarioLayout.childCount + 1
        scenarioItem.onRemoveListener = ScenarioRemoveListener(this)
        scenarioItem.onContentChangeListener = ReceiverRefreshFunction(this)
        if (scenarioStep == -1) {
            scenarioItem.expand()
            for (view in binding.scenarioLayout.children) {
                if (view is ScenarioItemLayout) {
                    view.collapse()
                }
            }
        } else if (scenarioItem.step == scenarioStep) {
            for (view in binding.scenarioLayout.children) {
                if (view is ScenarioItemLayout) {
                    view.collapse()
                }
            }
            scenarioItem.expand()
        }
        // With null data, the item keeps the layout's own initial field values.
        if (defaultData != null) {
            scenarioItem.scenarioData = defaultData
        }
        binding.scenarioLayout.addView(scenarioItem)
        updateStepCount()
        updateSaveButtons()
    }

    fun updateSaveButtons() {
        // 遍历所有剧情选项，检查是否满足发布条件
        var scenarioValid = true
        // An empty list disables both buttons. Otherwise every item needs a trimmed scenario of at
        // least 50 characters and a trimmed first message of at least 2. For example, 49
        // characters of scenario text in one item disables both buttons.
        if (binding.scenarioLayout.childCount == 0) {
            scenarioValid = false
        } else {
            binding.scenarioLayout.children.forEach { scenario ->
                if (scenario is ScenarioItemLayout) {
                    val scenarioBinding = scenario.binding

                    // 检查剧情描述是否不少于50字
                    val scenarioText = scenarioBinding.scenario.text?.toString() ?: ""
                    val scenarioValidLength = scenarioText.trim().length >= 50

                    // 检查第一个对话是否不少于2个字
                    val messageText = scenarioBinding.firstMessage.text?.toString() ?: ""
                    val messageValidLength = messageText.trim().length >= 2

                    // 如果此项不满足条件，则总体不满足
                    if (!scenarioValidLength || !messageValidLength) {
                        scenarioValid = false
                    }
                }
            }
        }

        binding.next.isEnabled = scenarioValid
        binding.preview.isEnabled = scenarioValid
    }

    fun updateStepCount() {
        // The title ends with "(n/4)", and adding is disabled once there are 4 items.
        binding.sceneTitle.text =
            "${getString(R.string.scenario_amp_prologue)}(${binding.scenarioLayout.childCount}/4)"
        binding.addScene.isEnabled = binding.scenarioLayout.childCount < 4
    }

}
