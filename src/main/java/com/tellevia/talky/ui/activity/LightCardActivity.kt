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
        binding.header.applyTopInsetMargin()
        binding.backButton.throttleClicks {
            finish()
        }
        // Page 0 is the album and page 1 the group cards; both tab handlers depend on this order.
        binding.pager.adapter = CardPagerAdapter(this)
        binding.groupTab.throttleClicks {
            binding.groupIndicator.visibility = View.VISIBLE
            binding.albumIndicator.visibility = View.INVISIBLE
            binding.groupTab.isSelected = true
            binding.albumTab.isSelected = false
            binding.pager.setCurrentItem(1)
        }
        binding.albumTab.throttleClicks {
            binding.groupIndicator.visibility = View.INVISIBLE
            binding.albumIndicator.visibility = View.VISIBLE
            binding.groupTab.isSelected = false
            binding.albumTab.isSelected = true
            binding.pager.setCurrentItem(0)
        }
    }

    class CardPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * Any position other than 1 yields the album page.
         */
        override fun createFragment(position: Int): Fragment {
            // 返回对应的 Fragment
            return if (position == 1) {
                GroupCardsFragment()
            } else {
                LightAlbumFragment()
            }
        }

        override fun getItemCount(): Int {
            // This count must match the positions used by createFragment and by the tab handlers.
            return 2 // 总共两个页面
        }
    }
}
