/*
 * Shows a bot's album in a pager under a back button and a title read from the launching intent.
 * Page 0 holds AlbumRoleFragment and any later page AlbumImageFragment, each given the same bot id
 * under "botId". During server maintenance the pager has one page and the tab strip is hidden.
 * TabLayoutMediator ties the indicator tabs to the pager through AlbumTabConfigurator.
 */
package com.tellevia.talky.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tellevia.talky.databinding.ActivityAlbumBinding
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.AlbumImageFragment
import unnamed.AlbumRoleFragment
import unnamed.AlbumTabConfigurator
import unnamed.AppUserManager
import unnamed.BaseActivity
import unnamed.WindowInsetsHelper2

class AlbumActivity : BaseActivity<ActivityAlbumBinding>() {

    /**
     * Defaults to 0 when the intent has no "bot_id" extra; both tab fragments receive this value.
     */
    private val botId by lazy {
        intent.getIntExtra("bot_id", 0)
    }

    /**
     * Null when the intent has no "name" extra, which leaves the title text empty.
     */
    private val title by lazy {
        intent.getStringExtra("name")
    }
    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.backlayout)
        binding.back.setOnClickListener(object : WindowInsetsHelper2.ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                finish()
            }
        })
        binding.name.text = title
        // This pairs with getItemCount returning 1 below, so only the role page stays reachable.
        if (AppUserManager.isServerMaintenance()) {
            binding.tab.isVisible = false
        }
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Each call builds a new fragment, and the adapter recreates pages by position as
                // needed.
                return if (position == 0) {
                    AlbumRoleFragment().apply {
                        arguments = bundleOf("botId" to botId)
                    }
                } else {
                    AlbumImageFragment().apply {
                        arguments = bundleOf("botId" to botId)
                    }
                }
            }

            override fun getItemCount(): Int {
                return if (AppUserManager.isServerMaintenance()) 1 else 2
            }
        }

        // attach() needs the pager adapter to be set already, so this must stay after the adapter
        // assignment.
        TabLayoutMediator(
            binding.indicator,
            binding.viewPager2,
            AlbumTabConfigurator(this)
        ).attach()
    }
}
