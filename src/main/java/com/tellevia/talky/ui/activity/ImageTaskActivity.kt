/*
 * Shows a four-tab task screen in which each tab is a ViewPager2 page holding an
 * ImageTaskFragment, with tab titles taken from items by position. initView wires the back button,
 * the pager and its TabLayoutMediator, then the note's close button and a page-change callback
 * that decides whether the note is visible. The page count, the status mapping in PagerAdapter and
 * the tab indexes checked for the note all depend on the four entries of items staying in this
 * order.
 */
package com.tellevia.talky.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.tellevia.talky.databinding.ActivityImageTaskBinding
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.BaseActivity
import unnamed.ImageTaskFragment
import unnamed.WindowInsetsHelper2

class ImageTaskActivity : BaseActivity<ActivityImageTaskBinding>() {
    companion object{
        /**
         * Held in the companion object, so a dismissal outlives this activity instance and keeps
         * the note hidden in later instances for as long as the process lives.
         */
        private var tipDismissed = false
    }
    private val items by lazy {
        listOf(
            "All Tasks",
            "In Progress",
            "Pending Acceptance",
            "History"
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.back)

        binding.back.setOnClickListener(object : WindowInsetsHelper2.ViewClickListener() {
            override fun onViewClick(view: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        // A limit of 4 keeps the neighbours of every page alive, so switching tabs does not
        // recreate fragments. Swiping is turned off, so pages change only through tab taps.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = PagerAdapter()
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = items[position]
        }.attach()

        binding.closeNote.setOnClickListener(object : WindowInsetsHelper2.ViewClickListener() {
            override fun onViewClick(view: View) {
                binding.noteLayout.isVisible = false
                tipDismissed = true
            }
        })

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The note is only shown on the first and the last tab until it is dismissed
                binding.noteLayout.isVisible = (binding.viewPager.currentItem == 0
                        || binding.viewPager.currentItem == 3) && !tipDismissed
            }
        })
    }

    inner class PagerAdapter : FragmentStateAdapter(this@ImageTaskActivity) {
        override fun createFragment(position: Int): Fragment {
            return ImageTaskFragment().apply {
                // Position 0 gets no arguments at all. Positions 1, 2 and 3 get status 1, 0 and
                // -1, and any position added later would also fall into -1.
                if (position > 0) {
                    arguments = bundleOf("status" to when (position) {
                        1 -> 1
                        2 -> 0
                        else -> -1
                    })
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }
}
