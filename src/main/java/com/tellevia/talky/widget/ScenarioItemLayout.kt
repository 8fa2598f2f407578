/*
 * A collapsible editor card for one scenario: two text fields, a step icon, an expand arrow and a
 * remove button. Data enters through the scenarioData setter, which fills the fields, and leaves
 * through its getter, which rebuilds a ScenarioCreate from the current text and step. Expanding a
 * card collapses every sibling ScenarioItemLayout in the same parent, so expand() leaves only this
 * card open among them. The listeners attached in init receive this layout itself.
 */
package com.tellevia.talky.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.tellevia.talky.bean.ScenarioCreate
import com.tellevia.talky.databinding.LayoutScenarioItemBinding
import com.funnyai.chatplay.R
import unnamed.ScenarioItemClickListener
import unnamed.ScenarioItemRemoveListener
import unnamed.ScenarioItemSupplier
import unnamed.ScenarioItemTextWatcher
import unnamed.ScenarioTextWatcher

class ScenarioItemLayout(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    val binding = LayoutScenarioItemBinding.inflate(LayoutInflater.from(context), this, true)

    // Last data passed to the scenarioData setter
    var scenario: ScenarioCreate? = null

    /**
     * The getter reads live field text, so edits show up without any save call; null text becomes
     * an empty string, and sort comes from step.
     */
    var scenarioData: ScenarioCreate
        get() = ScenarioCreate(
            firstMessage = binding.firstMessage.text?.toString() ?: "",
            scenario = binding.scenario.text?.toString() ?: "",
            sort = step
        )
        set(value) {
            scenario = value
            binding.scenario.setText(value.scenario)
            binding.firstMessage.setText(value.firstMessage)
            // The remove button shows only for a scenario whose scenarioId is 0, and is hidden for
            // any other id.
            setRemovable(value.scenarioId == 0)
        }

    /**
     * The initial value 1 does not run the setter, so the step icon stays as the layout defines it
     * until step is first assigned.
     */
    var step = 1
        set(value) {
            field = value
            setStepImage(value)
        }

    init {
        // Runs once at construction against the still-empty fields, so both counters start at 0;
        // the scenario field gets a limit of 1000 and a minimum of 50, the first message 500 and
        // 2.
        updateCounter(binding.scenario, binding.scenarioCount, 1000, 50)
        updateCounter(binding.firstMessage, binding.firstCount, 500, 2)
        binding.title.setOnClickListener(
            ScenarioItemClickListener(this)
        )
        binding.scenario.addTextChangedListener(
            ScenarioItemTextWatcher(
                this
            )
        )
        binding.firstMessage.addTextChangedListener(
            ScenarioTextWatcher(this)
        )
        binding.remove.setOnClickListener(
            ScenarioItemRemoveListener(
                this
            )
        )
    }

    private fun setStepImage(step: Int) {
        // Steps 1 to 4 each map to their own icon; any other value, such as 0 or 7, falls back to
        // the step 1 icon.
        val drawableId = when (step) {
            1 -> R.drawable.sce1
            2 -> R.drawable.sce2
            3 -> R.drawable.sce3
            4 -> R.drawable.sce4
            else -> R.drawable.sce1
        }
        binding.step.setImageResource(drawableId)
    }

    var onExpandListener: ((ScenarioItemLayout) -> Unit)? = null
    var onRemoveListener: ((ScenarioItemLayout) -> Unit)? = null
    var onContentChangeListener: () -> Unit = ScenarioItemSupplier()

    /**
     * 折叠
     */
    fun collapse() {
        val binding = binding
        // The visibility check keeps a repeated call from replaying the arrow animation.
        if (binding.contentLayout.visibility == View.VISIBLE) {
            binding.contentLayout.visibility = View.GONE
            binding.arrow.animate().rotation(0f).start()
        }
    }

    /**
     * 展开
     */
    fun expand() {
        val binding = binding
        // The listener and the sibling collapse run only on a real change from hidden to shown,
        // not on every call.
        if (binding.contentLayout.visibility != View.VISIBLE) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.arrow.animate().rotation(180f).start()
            onExpandListener?.invoke(this)
            // 折叠所有兄弟项
            (parent as? ViewGroup)?.children?.forEach { view ->
                if (view is ScenarioItemLayout && view !== this) {
                    view.collapse()
                }
            }
        }
    }

    fun updateCounter(editText: EditText, counterTv: TextView, maxCount: Int, minCount: Int) {
        val currentCount = editText.text?.length ?: 0
        // The format string receives the values in the order current length, maximum, minimum.
        val countStr = context.getString(R.string.group_input_min, currentCount, maxCount, minCount)
        counterTv.text = countStr
    }

    fun setRemovable(removable: Boolean) {
        binding.remove.visibility = if (removable) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
