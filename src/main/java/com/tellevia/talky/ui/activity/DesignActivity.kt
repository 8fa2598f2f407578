/*
 * Edits how role and user chat bubbles look, with a live preview of each style shown above a
 * two-tab pager that holds one DesignFragment per side. The activity collects DesignViewModel
 * flows: roleStyle and userStyle repaint the preview bubbles and the level buttons, and showDialog
 * opens a DesignColorDialog for whichever tab is current. Clicks on the five level buttons reach
 * selectLevel through onClick. Reset replaces both styles with new defaults and pushes them back
 * through the flows. Save assigns the view model's talkDesign to AppSettings and finishes with
 * RESULT_OK.
 */
package com.tellevia.talky.ui.activity

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil.load
import com.tellevia.talky.databinding.ActivityDesignBinding
import com.tellevia.talky.helper.RoleDialogueStyle
import com.tellevia.talky.helper.UserDialogueStyle
import com.funnyai.chatplay.R
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AppSettings
import unnamed.BaseActivity
import unnamed.ButtonClickListener
import unnamed.DesignColorDialog
import unnamed.DesignFragment
import unnamed.DesignViewModel
import unnamed.MessageFormatter
import unnamed.DialogueStyle
import unnamed.WindowInsetsHelper2
import unnamed.WindowInsetsHelper2.ThrottledClickListener

class DesignActivity : BaseActivity<ActivityDesignBinding>(), View.OnClickListener {

    val viewModel by viewModels<DesignViewModel>()

    /**
     * Read once, on first access, from the "userBg" intent extra; it is null when the caller
     * passed no such extra.
     */
    private val imageUrl by lazy { intent.getStringExtra("userBg") }
    /**
     * Order matters: index 0 is the role tab and index 1 the user tab, matching the position == 0
     * checks in the pager adapter and the dialog collector. The list size also sets the page
     * count.
     */
    private val tabItems by lazy {
        listOf(
            "Role",
            "User"
        )
    }

    /**
     * Only the five level buttons reach here, through the ButtonClickListener wrappers set in
     * initView; any other view matches no branch and is ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            // The buttons optionIcon1 to optionIcon5 map to ascending levels, 11 to 19 in steps of 2.
            binding.optionIcon1 -> viewModel.selectLevel(11)
            binding.optionIcon2 -> viewModel.selectLevel(13)
            binding.optionIcon3 -> viewModel.selectLevel(15)
            binding.optionIcon4 -> viewModel.selectLevel(17)
            binding.optionIcon5 -> viewModel.selectLevel(19)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.statusBarColor = resources.getColor(R.color.window_background)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false  // Light status bar icons

        // 动态设置状态栏高度
        binding.statusView.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // On API 30 and above the height comes from the current window insets; older versions
            // look up the platform status_bar_height dimen and fall back to 0 when that resource
            // id is not found.
            val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
            } else {
                this@DesignActivity.resources.getIdentifier("status_bar_height", "dimen", "android").takeIf { it > 0 }?.let {
                    this@DesignActivity.resources.getDimensionPixelSize(it)
                } ?: 0
            }
            // The spacer view statusView takes exactly the status bar height, so the content below starts
            // under the bar.
            params.height = statusBarHeight
            layoutParams = params

            WindowInsetsHelper2.applyTopInsetMargin(binding.backButton)
        }

        binding.backButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before the default finish behaviour.
                onBackPressedDispatcher.onBackPressed()
            }
        })


        binding.backgroundImage.load(imageUrl)

        binding.fragmentPager.adapter = DesignPagerAdapter()
        // With only two pages, a limit of 2 keeps both fragments attached, so switching tabs does
        // not rebuild either page.
        binding.fragmentPager.offscreenPageLimit = 2
        binding.tabIndicator.let { tabLayout ->
            TabLayoutMediator(tabLayout, binding.fragmentPager) { tab, position ->
                tab.text = tabItems[position]
            }.attach()
        }

        lifecycleScope.launch {
            // Each collector suspends briefly first, so its collection starts after initView has
            // returned rather than inside it.
            delay(1)
            viewModel.showDialog.collect { _ ->
                val pos = binding.fragmentPager.currentItem
                // The emitted value is ignored; the dialog gets "role" = true only while tab 0 is
                // showing, otherwise false for the user tab.
                val role = pos == 0
                DesignColorDialog().apply {
                    arguments = bundleOf("role" to role)
                }.showSafely(supportFragmentManager)
            }
        }

        lifecycleScope.launch {
            delay(1)
            // Both style collectors call updateLevelSelection, so the level buttons reflect
            // whichever style emitted last, not necessarily the tab on screen.
            viewModel.userStyle.collectLatest { style ->
                updateLevelSelection(style)
                binding.userText.backgroundTintList =
                    ColorStateList.valueOf(MessageFormatter.tintColor(style.backgroundColor, style.backgroundColorAlpha))
                binding.userText.text = MessageFormatter.format("Hello, \u201cPreview text effects\u201d*smile*", style)
            }
        }

        lifecycleScope.launch {
            delay(1)
            viewModel.roleStyle.collectLatest { style ->
                updateLevelSelection(style)
                binding.roleText.backgroundTintList =
                    ColorStateList.valueOf(MessageFormatter.tintColor(style.backgroundColor, style.backgroundColorAlpha))
                binding.roleText.text = MessageFormatter.format(
                    "Hi,\u201cModify the information below to set the font effect\u201d*smile*",
                    style
                )
            }
        }

        // Wrapping this activity in ButtonClickListener sends every level-button click to onClick
        // above.
        binding.optionIcon1.setOnClickListener(ButtonClickListener(this))
        binding.optionIcon2.setOnClickListener(ButtonClickListener(this))
        binding.optionIcon3.setOnClickListener(ButtonClickListener(this))
        binding.optionIcon4.setOnClickListener(ButtonClickListener(this))
        binding.optionIcon5.setOnClickListener(ButtonClickListener(this))
        binding.saveButton.apply {
            setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    // This is the only place in the screen that writes AppSettings, so leaving by
                    // back or after a reset alone does not store anything.
                    AppSettings.talkDesign = viewModel.talkDesign
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
        }

        binding.resetButton.apply {
            setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    // Reset both styles to their defaults
                    viewModel.talkDesign.apply {
                        role = RoleDialogueStyle()
                        user = UserDialogueStyle()
                        viewModel
                            .apply {
                                roleStyle.value = role
                                userStyle.value = user
                                refreshEvent.tryEmit(Unit)
                            }
                    }
                }
            })
        }
    }

    /**
     * The side is passed as the "role" Boolean in the fragment arguments rather than through a
     * constructor, so a fragment that FragmentStateAdapter restores keeps it. Position 0 builds
     * the role page and position 1 the user page.
     */
    inner class DesignPagerAdapter : FragmentStateAdapter(this@DesignActivity) {
        override fun createFragment(position: Int): Fragment {
            val type = position == 0
            return DesignFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("role", type)
                }
            }
        }

        override fun getItemCount(): Int = tabItems.size
    }


    /**
     * Worked example, with ascending thresholds and fontSize exactly equal to threshold 3: option
     * buttons 1 to 3 are selected and markers 1 and 2 light. A marker therefore lights only once
     * the level has moved past it. No fifth marker exists, so threshold 5 affects only
     * optionIcon5.
     */
    fun updateLevelSelection(style: DialogueStyle) {
        // Buttons light when the level reaches their threshold (>=). The markerViews 1 to 4 light
        // only when the level passes the lower threshold (>). Keys 1 to 5 must exist in
        // levelThresholds, or the !! throws.
        binding.optionIcon1.isSelected = style.fontSize >= viewModel.levelThresholds[1]!!
        binding.optionIcon2.isSelected = style.fontSize >= viewModel.levelThresholds[2]!!
        binding.optionIcon3.isSelected = style.fontSize >= viewModel.levelThresholds[3]!!
        binding.optionIcon4.isSelected = style.fontSize >= viewModel.levelThresholds[4]!!
        binding.optionIcon5.isSelected = style.fontSize >= viewModel.levelThresholds[5]!!
        binding.markerView1.isSelected = style.fontSize > viewModel.levelThresholds[1]!!
        binding.markerView2.isSelected = style.fontSize > viewModel.levelThresholds[2]!!
        binding.markerView3.isSelected = style.fontSize > viewModel.levelThresholds[3]!!
        binding.markerView4.isSelected = style.fontSize > viewModel.levelThresholds[4]!!
    }
}
