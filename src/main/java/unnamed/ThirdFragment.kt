/*
 * One step of robot creation that edits the robot's description and enables next and preview only
 * at 200 or more trimmed characters. onRobotLoaded fills the text, and onEnabled copies it back
 * into makeViewModel.robot before moving on or previewing. hasChanges compares the field against
 * that stored description. Every click hides the keyboard; back and next then call decrement or
 * increment on the view model, while preview saves the robot and pops the screen.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.databinding.FragmentThirdBinding
import com.tellevia.talky.db.MakeRobot
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThirdFragment : BaseCreateFragment<FragmentThirdBinding>(), View.OnClickListener {

    override fun setupViews(savedInstanceState: Bundle?) {
        // In the ready state a back callback is registered and the preview button replaces the
        // action area.
        if (isReady()) {
            registerBackCallback()
            binding.preview.visibility = View.VISIBLE
            binding.action.visibility = View.GONE
        }


        binding.preview.setOnClickListener(ButtonClickListener(this))
        binding.back.setOnClickListener(ButtonClickListener(this))
        binding.next.setOnClickListener(ButtonClickListener(this))
        binding.rootView.setOnClickListener(HideKeyboardClickListener())
        // Starts the counter at 0 of 5000, followed by the minimum-length hint, before any text is
        // entered.
        binding.nameCount.text = "0/5000${getString(R.string.min_limit, 200)}"
        binding.content.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Also fires when onRobotLoaded sets the text. The counter and both buttons use
                // the trimmed length, so 199 characters plus spaces stay disabled while exactly
                // 200 enable both.
                binding.nameCount.text = "${s?.trim()?.length?:0}/5000${getString(R.string.min_limit, 200)}"
                binding.next.isEnabled = binding.content.text?.trim()?.length?:0 >= 200
                binding.preview.isEnabled = binding.content.text?.trim()?.length?:0 >= 200
            }

        })
        binding.quickInput.setQuickListener(QuickInputListener(this, 2))
    }

    override fun hasChanges(): Boolean {
        val data = makeViewModel.robot
        // The untrimmed text is compared, so adding only spaces counts as a change.
        return data.description != binding.content.text.toString()
    }


    override fun onClick(v: View?) {
        v?.let {
            // Hides the keyboard for any clicked view, in the same way as
            // HideKeyboardClickListener.
            it.setTag(R.id.keyboard_tag, false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                it.windowInsetsController?.hide(WindowInsets.Type.ime())
            } else {
                try {
                    val inputMethodManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0)
                } catch (e: Exception) {
                }
            }
        }
        if (v == binding.back) {
            makeViewModel.decrement()
        } else if (v == binding.next) {
            // Copies the text into the robot before the step changes, so the next step sees it.
            onEnabled()
            makeViewModel.increment()
        } else if (v == binding.preview) {
            onEnabled()
            lifecycleScope.launch {
                // The short delay moves the save and pop to a later dispatch, after onClick has
                // returned.
                delay(1L)
                makeViewModel.saveCurrentRobot()
                popWithAnimation()
            }
        }
    }

    override fun onIndexChanged(current: Int) {
        binding.space.let {
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            // The spacer height is the given value minus the action container height; for example,
            // 800 with a container of 120 gives 680.
            layoutParams.height = current - binding.actionContainer.height
            it.layoutParams = layoutParams
        }
        // A positive value shows the quick input row, and zero or less hides it.
        binding.quickInput.visibility = if (current > 0) View.VISIBLE else View.GONE
    }


    override fun onRobotLoaded(robot: MakeRobot) {

        binding.content.setText(robot.description)
    }


    override fun onEnabled() {
        val data = makeViewModel.robot
        // Stores the raw text, untrimmed, which is also what hasChanges compares against.
        data.description = binding.content.text.toString()
    }
}
