/*
 * Edits a robot's example dialogue as one step of a multi-step creation flow backed by
 * makeViewModel. Text moves from the view model's robot into the editor in onRobotLoaded, and back
 * into robot.chatExample in onEnabled, which the preview and next clicks call before saving or
 * advancing. Clicks are routed through DelegatingClickListener to onClick, and a watcher shows a
 * character count against a limit of 900.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.databinding.FragmentFifthBinding
import com.tellevia.talky.db.MakeRobot
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FifthFragment : BaseCreateFragment<FragmentFifthBinding>(),
    View.OnClickListener {

    override fun setupViews(savedInstanceState: Bundle?) {
        // When isReady() is true, a back callback is registered and the preview button replaces
        // the action area.
        if (isReady()) {
            registerBackCallback()
            binding.preview.visibility = View.VISIBLE
            binding.action.visibility = View.GONE
        }
        binding.back.setOnClickListener(DelegatingClickListener(this))
        binding.next.setOnClickListener(DelegatingClickListener(this))
        binding.preview.setOnClickListener(DelegatingClickListener(this))
        binding.addStyle.setOnClickListener(DelegatingClickListener(this))
        binding.scrollView.setOnClickListener(KeyboardHidingClickListener())
        binding.dialogue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // The count uses the trimmed length, so leading and trailing whitespace is not
                // counted, and it shows 0 for a null editable.
                binding.diaCount.text = "${p0?.trim()?.length ?: 0}/900"
            }
        })
        binding.quickInput.setQuickListener(QuickInputListener(this, 0))
    }

    /**
     * This 27-character template is appended by the add-style button.
     */
    val initialText = """<START>
{{user}}:
{{char}}:"""

    /**
     * Reports unsaved edits by comparing the editor text with the robot's stored chatExample.
     */
    override fun hasChanges(): Boolean {
        return makeViewModel.robot.chatExample != binding.dialogue.text.toString()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.back -> makeViewModel.decrement()
            binding.addStyle -> {
                val editable = binding.dialogue.text ?: SpannableStringBuilder()
                // Nothing is inserted if the separator plus template would pass 900: with 880
                // characters present, 2 + 27 = 29 exceeds the 20 left.
                if (900 - editable.length < (if (editable.isEmpty()) "" else "\n\n").length + initialText.length)
                    return
                val start = editable.length + (if (editable.isEmpty()) "" else "\n\n").length
                editable.insert(editable.length, (if (editable.isEmpty()) "" else "\n\n") + initialText)
                // start is the template's first character, so searching from start + 6 finds the
                // newline right after "<START>", and the caret lands at the end of that line.
                val index = editable.toString().indexOf("\n", start + 6)
                if (index >= 0)
                    binding.dialogue.setSelection(index)
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
                binding.dialogue.post(ScrollAfterInsertRunnable(this))
            }
            binding.preview -> {
                onEnabled()
                // Saving and popping run in the lifecycle scope only after onEnabled has copied
                // the editor text into the robot.
                lifecycleScope.launch {
                    delay(1)
                    MakeViewModel.saveCurrentRobot(makeViewModel)
                    popWithAnimation()
                }
            }
            binding.next -> {
                onEnabled()
                makeViewModel.increment()
            }
        }
    }

    override fun onIndexChanged(index: Int) {
        (binding.space.layoutParams as ViewGroup.MarginLayoutParams).also {
            // The spacer height is the given index minus the action container height; for example,
            // 800 and 200 give 600.
            it.height = index - binding.actionContainer.height
            binding.space.layoutParams = it
        }
        // The quick input row is shown only for a positive index.
        binding.quickInput.visibility = if (index > 0) View.VISIBLE else View.GONE
    }

    override fun onRobotLoaded(robot: MakeRobot) {
        binding.dialogue.setText(robot.chatExample)
    }

    override fun onEnabled() {
        val robot = makeViewModel.robot
        robot.chatExample = binding.dialogue.text.toString()
    }
}
