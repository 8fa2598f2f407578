/*
 * Edits a robot's category, introduction and keywords as one step of a creation flow backed by
 * makeViewModel. setupViews wires the click handlers, text watchers and view-model flow
 * collectors. onRobotLoaded copies the robot into the views, and onEnabled copies the views back
 * into makeViewModel.robot. hasChanges compares the views with the robot. onEnabled runs before
 * moving forward, opening the cost dialog or previewing, but not before going back. A successful
 * generation saves the robot and starts the preview activity for a result.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.databinding.FragmentSecondBinding
import com.tellevia.talky.db.MakeRobot
import com.tellevia.talky.ui.activity.MakePreviewActivity
import com.funnyai.chatplay.R
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RobotSettingsFragment : BaseCreateFragment<FragmentSecondBinding>(), View.OnClickListener {

    val keywordAdapterLazy = LazyValue(KeywordAdapterFactory())
    /**
     * Registered in a property initializer because the Activity Result API needs registration
     * before the fragment is created; results go to ActivityResultFinisher.
     */
    val previewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultFinisher(this)
    )

    /**
     * Casts the lazily built adapter on every access, so a factory result that is not a
     * KeywordBinder fails here.
     */
    val keywordAdapter: KeywordBinder
        get() = keywordAdapterLazy.value as KeywordBinder

    override fun setupViews(savedInstanceState: Bundle?) {
        val isEdit = isReady()
        // When isReady() holds, Preview replaces the action area and a back callback is
        // registered.
        if (isEdit) {
            registerBackCallback()
            binding.preview.visibility = View.VISIBLE
            binding.action.visibility = View.GONE
        }

        binding.back.setOnClickListener(ButtonClickListener(this@RobotSettingsFragment))
        binding.scrollView.setOnClickListener(ButtonClickListener(this@RobotSettingsFragment))
        binding.preview.setOnClickListener(ButtonClickListener(this@RobotSettingsFragment))

        binding.keywords.apply {
            layoutManager = FlexboxLayoutManager(requireContext())
            adapter = keywordAdapter
        }
        binding.nameCount.text = "0/200".plus(getString(R.string.min_limit, 30))
        binding.intro.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The counter uses the trimmed length, so "  hello  " shows 5/200 followed by the
                // minimum-limit text.
                binding.nameCount.text =
                    (s?.trim()?.length ?: 0).toString().plus("/200")
                        .plus(getString(R.string.min_limit, 30))
                // Six controls need at least 30 non-blank-edged characters; 29 trimmed characters
                // disables them all again.
                val valid = (binding.intro.text?.trim()?.length ?: 0) >= 30
                binding.apply {
                    next.isEnabled = valid
                    preview.isEnabled = valid
                    smartNew.isEnabled = valid
                    smartLayout.isEnabled = valid
                    smart.isEnabled = valid
                    smartPrice.isEnabled = valid
                }
            }
        })
        keywordAdapter.itemCallback = KeywordCallback(this@RobotSettingsFragment, 2)
        binding.keyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Counts untrimmed characters, so two spaces enable the button; the click handler
                // below still rejects blank text.
                val valid = (s?.length ?: 0) > 1
                binding.addKeyword.isEnabled = valid
            }
        })
        binding.addKeyword.setOnClickListener(object : ClickListeners.ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                val edit = binding.keyword.text
                if (edit?.isNotBlank() == true && edit.length >= 2) {
                    with(BaseItemAdapter) { keywordAdapter.addItem(edit.toString()) }
                    edit.clear()
                    binding.keyTitle.text =
                        getString(R.string.keywords).plus("(${keywordAdapter.items.size}/5)")
                    // Adding the fifth keyword shows (5/5), hides the add button and locks the
                    // input; nothing here re-enables them.
                    binding.addKeyword.visibility =
                        if (keywordAdapter.items.size < 5) View.VISIBLE else View.GONE
                    binding.keyword.isEnabled = keywordAdapter.items.size < 5
                }
            }
        })

        binding.next.setOnClickListener(ButtonClickListener(this@RobotSettingsFragment))
        binding.smartLayout.setOnClickListener(ButtonClickListener(this@RobotSettingsFragment))

        viewLifecycleOwner.lifecycleScope.launch {
            // lifecycleScope runs on Main.immediate, so this delay suspends the coroutine and lets
            // setupViews finish before collection starts.
            delay(1L)
            makeViewModel.avatarIndex.collectFlow { value ->
                value.takeIf { it != -1 }?.let {
                    binding.smartPrice.text = getString(R.string.smart_gems, it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            delay(1L)
            makeViewModel.generateResults.collectFlow { result ->
                if (result.not()) {
                    SmartRetryDialog().showSafely(childFragmentManager)
                } else {
                    makeViewModel.saveRobot(false)
                    val intent = Intent(requireContext(), MakePreviewActivity::class.java)
                    intent.putExtra("roomId", makeViewModel.robot.id)
                    intent.putExtra("smart", true)
                    previewLauncher.launch(intent)
                }
            }
        }

        // Listens on childFragmentManager, the manager the cost and retry dialogs are shown with.
        childFragmentManager.setFragmentResultListener(
            "continue",
            this@RobotSettingsFragment,
            FragmentResultHandler2(this@RobotSettingsFragment, 1)
        )
        childFragmentManager.setFragmentResultListener(
            "termination",
            this@RobotSettingsFragment,
            TerminationResultListener(this)
        )
    }

    override fun hasChanges(): Boolean {
        val robot = makeViewModel.robot
        // Only fantasy maps to 1, so having neither option checked counts as category 2.
        val model = if (binding.fantasy.isChecked) 1 else 2

        // Compares the untrimmed introduction and the whole keyword list, so reordering keywords
        // counts as a change.
        return robot.category != model
                || robot.introduction != binding.intro.text.toString()
                || keywordAdapter.items != robot.keywords
    }

    override fun onClick(v: View?) {
        // Hides the soft keyboard before any action. From API 30 it uses the window insets
        // controller; below that it uses InputMethodManager and ignores any exception.
        v?.apply {
            setTag(R.id.keyboard_tag, false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowInsetsController?.hide(WindowInsets.Type.ime())
            } else {
                try {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                        windowToken,
                        0
                    )
                } catch (e: Exception) {
                }
            }
        }
        // Back only steps the view model back, without copying the edited fields into the robot.
        if (v == binding.back) {
            makeViewModel.decrement()
        } else if (v == binding.smartLayout) {
            // When makeViewModel.last holds, the retry dialog opens instead of the cost dialog,
            // and the edits are not copied.
            if (makeViewModel.last) {
                SmartRetryDialog().showSafely(childFragmentManager)
            } else {
                onEnabled()
                val costFragment = CostFragment()
                // Passes selectedIndex to the cost dialog under the key "cost".
                costFragment.arguments = bundleOf("cost" to makeViewModel.selectedIndex)
                costFragment.showSafely(childFragmentManager)
            }
        } else if (v == binding.next) {
            onEnabled()
            makeViewModel.increment()
        } else if (v == binding.preview) {
            onEnabled()
            // Uses the fragment's own scope, not the view lifecycle's, so the save and pop are
            // tied to the fragment.
            lifecycleScope.launch {
                delay(1L)
                makeViewModel.saveCurrentRobot()
                popWithAnimation()
            }
        }
    }

    override fun onIndexChanged(index: Int) {
        binding.space.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The spacer fills the space above the action bar; for example, index 800 with a
            // 200-pixel container gives a height of 600.
            height = index - binding.actionContainer.height
        }
    }

    override fun onRobotLoaded(robot: MakeRobot) {
        // A category other than 1 or 2 leaves both options unchecked.
        binding.real.isChecked = robot.category == 2
        binding.fantasy.isChecked = robot.category == 1
        binding.intro.setText(robot.introduction)
        // Places the cursor after the loaded text.
        binding.intro.setSelection(robot.introduction.length)
        keywordAdapter.setItems(robot.keywords)
        binding.keyTitle.text =
            getString(R.string.keywords).plus("(${keywordAdapter.items.size}/5)")
        binding.addKeyword.visibility =
            if (keywordAdapter.items.size < 5) View.VISIBLE else View.GONE
        binding.keyword.isEnabled = keywordAdapter.items.size < 5
    }

    override fun onEnabled() {
        val robot = makeViewModel.robot
        val model = if (binding.fantasy.isChecked) 1 else 2
        robot.category = model
        robot.introduction = binding.intro.text.toString()
        // Writes the same three fields that hasChanges compares.
        robot.keywords = keywordAdapter.items
    }
}
