/*
 * Edits one side's bubble style through the DesignViewModel it shares with its activity. Colour
 * rows and the preview background ask that view model to open the colour dialog. Italic buttons
 * flip a flag on the current style object and post it back. The posted style comes out of the flow
 * again, and a collector repaints the swatches, the alpha label and the italic states.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.databinding.DesignFragmentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** One page of DesignActivity: the colours and italics of the role's ("role" true) or the user's bubble. */
class DesignFragment : BaseBindingFragment<DesignFragmentBinding>() {
    /**
     * Scoped to the activity, so both pages and the colour dialog edit the same talkDesign copy.
     */
    private val viewModel: DesignViewModel by activityViewModels()
    /**
     * Lazy, because arguments are only read after attach; a missing "role" key gives false, the
     * user side.
     */
    private val isRole by lazy { requireArguments().getBoolean("role") }
    /**
     * A getter, so each use reads the side's flow again.
     */
    private val styleFlow get() = if (isRole) viewModel.roleStyle else viewModel.userStyle

    override fun init(savedInstanceState: Bundle?) {
        // showDialog buffers one event and drops the oldest, so tryEmit never blocks; quick
        // repeated taps collapse to one dialog request.
        val openColors = View.OnClickListener { viewModel.showDialog.tryEmit(Unit) }
        binding.llTalkColor.setOnClickListener(openColors)
        binding.llDescColor.setOnClickListener(openColors)
        binding.llOtherColor.setOnClickListener(openColors)
        binding.background.setOnClickListener(openColors)
        // apply changes the object in talkDesign itself, so the design saved later already holds
        // the flip; post only makes the flow emit it again.
        binding.talkItalic.setOnClickListener { styleFlow.post(styleFlow.value.apply { dialogueItalic = !dialogueItalic }) }
        binding.descItalic.setOnClickListener { styleFlow.post(styleFlow.value.apply { descItalic = !descItalic }) }
        binding.otherItalic.setOnClickListener { styleFlow.post(styleFlow.value.apply { otherItalic = !otherItalic }) }
        // Tied to the view lifecycle, so collection stops before binding goes away.
        viewLifecycleOwner.lifecycleScope.launch {
            // The flow replays its last style, so the page paints the current values as soon as it
            // starts collecting.
            styleFlow.collectLatest { style ->
                binding.talkColor.getHelper().setSolidColor(style.dialogueColor)
                binding.descColor.getHelper().setSolidColor(style.descColor)
                binding.otherColor.getHelper().setSolidColor(style.otherColor)
                binding.popColor.getHelper().setSolidColor(style.backgroundColor)
                // The alpha is shown as a plain percentage, e.g. 80 becomes "80%".
                binding.popPercent.text = "${style.backgroundColorAlpha}%"
                binding.talkItalic.isSelected = style.dialogueItalic
                binding.descItalic.isSelected = style.descItalic
                binding.otherItalic.isSelected = style.otherItalic
            }
        }
    }
}
