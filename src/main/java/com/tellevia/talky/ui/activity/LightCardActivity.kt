/*
 * Hosts a two-page ViewPager2 switched by a pair of tabs: album maps to page 0 and group to page
 * 1. Each tab click shows its own icon, hides the other one, and sets both tabs' selected flags so
 * that exactly one tab is selected.
 */
package com.tellevia.talky.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tellevia.talky.databinding.ActivityLightCardBinding
import unnamed.BaseActivity
import unnamed.GroupCardsFragment
import unnamed.LightAlbumFragment
import unnamed.applyTopInsetMargin
import unnamed.throttleClicks

class LightCardActivity : BaseActivity<ActivityLightCardBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.backLayout.applyTopInsetMargin()
        binding.back.throttleClicks {
            finish()
        }
        binding.viewPager2.adapter = CardPagerAdapter(this)
        binding.group.throttleClicks {
            binding.groupIcon.visibility = View.VISIBLE
            binding.albumIcon.visibility = View.INVISIBLE
            binding.group.isSelected = true
            binding.album.isSelected = false
            // Index 1 must match the position that createFragment turns into GroupCardsFragment.
            binding.viewPager2.setCurrentItem(1)
        }
        binding.album.throttleClicks {
            binding.groupIcon.visibility = View.INVISIBLE
            binding.albumIcon.visibility = View.VISIBLE
            binding.group.isSelected = false
            binding.album.isSelected = true
            binding.viewPager2.setCurrentItem(0)
        }
    }

    class CardPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * Position 1 yields the group page; every other position, in practice 0, yields the album
         * page.
         */
        override fun createFragment(position: Int): Fragment {
            // 返回对应的 Fragment
            return if (position == 1) {
                GroupCardsFragment()
            } else {
                LightAlbumFragment()
            }
        }

        /**
         * This count limits the positions createFragment receives to 0 and 1.
         */
        override fun getItemCount(): Int {
            return 2 // 总共两个页面
        }
    }
}
