package com.tellevia.talky.ui.activity.group

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tellevia.talky.databinding.ActivityGroupFreshBinding
import com.funnyai.chatplay.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.newCoroutineContext
import unnamed.BaseActivity
import unnamed.DeleteGroupConfirm
import unnamed.FreshGroupFragment
import unnamed.GenerateFailRetry
import unnamed.GenerateStatus
import unnamed.GroupCreateViewModel
import unnamed.GroupFreshFragment
import unnamed.SafetyCoroutine
import unnamed.WindowInsetsHelper2
import unnamed.WindowInsetsHelper2.ThrottledClickListener
import unnamed.collectFlow

class FreshGroupActivity : BaseActivity<ActivityGroupFreshBinding>() {

    private val viewModel by viewModels<GroupCreateViewModel>()

    private var currentPosition = DEFAULT_POSITION

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    /**
     * Saves the page so initView can restore it when the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("currentPosition", currentPosition)
        super.onSaveInstanceState(outState)
    }

    /**
     * Page 0 is GroupFreshFragment and page 1 is FreshGroupFragment. Both get viewModel.groupId as
     * "group_id". The count of 2 must match the "/2" in the title.
     */
    inner class PagerAdapter() : FragmentStateAdapter(this@FreshGroupActivity) {
        override fun createFragment(position: Int): Fragment {
            val fragment: Fragment
            fragment = if (position == 0) {
                GroupFreshFragment()
            } else {
                FreshGroupFragment()
            }
            fragment.arguments = bundleOf("group_id" to viewModel.groupId)
            return fragment
        }

        override fun getItemCount(): Int {
            return 2
        }

    }

    private val pagerAdapter: PagerAdapter by lazy { PagerAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewPager.adapter = pagerAdapter
        // With only two pages, a limit of 2 keeps both fragments alive while the other is shown.
        binding.viewPager.offscreenPageLimit = 2

        registerViewMoState(viewModel)

        WindowInsetsHelper2.applyTopInsetMargin(binding.titleBar)

        // Falls back to page 0 on a fresh start. On recreation the saved page comes back.
        selectPage(savedInstanceState?.getInt("currentPosition") ?: 0)

        binding.back.setOnClickListener (object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        // Swiping is off, so pages change only through selectPage.
        binding.viewPager.isUserInputEnabled = false
        // Collect generation events in a SafetyCoroutine bound to the lifecycle scope
        val scope = lifecycleScope
        val job = SafetyCoroutine<Unit>(scope.newCoroutineContext(scope.coroutineContext))
        job.start(CoroutineStart.DEFAULT, job) {
            delay(1)
            collectFlow(viewModel.eventFlow) {
                if (it == GenerateStatus.StepDone) {
                    // Each StepDone moves exactly one page forward from the current one.
                    selectPage(currentPosition + 1)
                } else if (it == GenerateStatus.Finished.Failed) {
                    showAlert(
                        getString(R.string.group_gen_fail),
                        getString(R.string.group_gen_fail_title),
                        rightText = getString(R.string.try_again),
                        singleButton = true,
                        rightCallback = GenerateFailRetry(this@FreshGroupActivity)
                    )
                } else if (it is GenerateStatus.Finished.Created) {
                    val intent = Intent().setClassName(this@FreshGroupActivity, "com.tellevia.talky.ui.activity.MakesActivity")
                    // clear old history
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtras(bundleOf("group" to true, "public" to viewModel.draft.isPublic))
                    startActivity(intent)
                    finish()
                }
            }
        }

        binding.delete.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                val message = buildSpannedString {
                    val boldStyleSpan = StyleSpan(Typeface.BOLD)
                    // The bold span covers the whole appended delete_group text.
                    append(getString(R.string.delete_group), boldStyleSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                showAlert(
                    content = message,
                    singleButton = false,
                    rightCallback = DeleteGroupConfirm(this@FreshGroupActivity)
                )
            }
        })

        // Registered disabled, so it never intercepts back. Back presses, including the title-bar
        // button, are handled normally.
        onBackPressedDispatcher.addCallback(this, false) {
        }
    }

    private fun selectPage(position: Int) {
        currentPosition = position
        // For example, position 0 shows "(1/2)" and position 1 shows "(2/2)".
        binding.title.text = getString(R.string.create_group_chat) + "(${position + 1}/2)"
        binding.viewPager.currentItem = position
    }
}
