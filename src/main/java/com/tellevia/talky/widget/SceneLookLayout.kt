/*
 * A read-only view of one scenario that shows its text, its opening message and a step icon. Step
 * changes go through updateStepImage, which sets the same icon on two image views.
 */
package com.tellevia.talky.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tellevia.talky.bean.ScenarioCreate
import com.tellevia.talky.databinding.LayoutScenarioLookBinding
import com.funnyai.chatplay.R

class SceneLookLayout(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    val binding = LayoutScenarioLookBinding.inflate(LayoutInflater.from(context), this, true)

    var step = 1
        set(value) {
            field = value
            updateStepImage(value)
        }


    init {
        // The step property starts at 1 without running its setter, so the icon is set here
        // directly.
        updateStepImage(1)
    }

    /**
     * 更新步骤图标
     */
    fun updateStepImage(step: Int) {
        val drawableId = when (step) {
            1 -> R.drawable.sce1
            2 -> R.drawable.sce2
            3 -> R.drawable.sce3
            4 -> R.drawable.sce4
            else -> R.drawable.sce1
        }

        // Both image views always show the same icon.
        binding.step1.setImageResource(drawableId)
        binding.step2.setImageResource(drawableId)
    }

    fun setScenarioData(scenarioData: ScenarioCreate) {
        binding.scenario.text = scenarioData.scenario
        binding.firstMsg.text = scenarioData.firstMessage
    }

}
