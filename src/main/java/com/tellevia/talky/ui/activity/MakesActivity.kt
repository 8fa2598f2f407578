/*
 * Hosts a two-page pager, personal at index 0 and group at index 1, that changes page only through
 * the album and group buttons or the launching intent. initView wires the back and tab buttons,
 * installs the adapter and then hands the intent to handleIntent. onNewIntent repeats that for
 * each later delivery. handleIntent may post a "public" flag to one of the two companion flows and
 * then calls switchTab, which keeps the button selection, marker icons and current page in step.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tellevia.talky.databinding.ActivityMakesBinding
import unnamed.BaseActivity
import unnamed.MakesPagerFragment
import unnamed.SharedFlows
import unnamed.WindowInsetsHelper2

class MakesActivity : BaseActivity<ActivityMakesBinding>() {
    companion object {
        /**
         * These live in the companion, so both flows are shared by every instance of this
         * activity. The personal flow receives the flag when the intent has no true "group" extra.
         */
        val personalPublic = SharedFlows.create<Boolean>(0, 2)
        val groupPublic = SharedFlows.create<Boolean>(0, 2)
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.top)

        binding.back.setOnClickListener(object : WindowInsetsHelper2.ThrottledClickListener(){
            override fun onThrottledClick(v: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        // Swiping is turned off, so the page moves only through switchTab.
        binding.viewPager2.isUserInputEnabled = false
        binding.viewPager2.adapter = MakesPagerAdapter(this)

        binding.album.setOnClickListener(object : WindowInsetsHelper2.ThrottledClickListener(){
            override fun onThrottledClick(v: View) {
                switchTab(0)
            }
        })
        binding.group.setOnClickListener(object : WindowInsetsHelper2.ThrottledClickListener(){
            override fun onThrottledClick(v: View) {
                switchTab(1)
            }
        })

        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    inner class MakesPagerAdapter(
        activity: FragmentActivity
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment {
            return MakesPagerFragment().apply {
                // Position 1 gets "group" set to true and position 0 gets false. getItemCount
                // fixes the count at two.
                arguments = bundleOf("group" to (position == 1))
            }
        }
    }

    fun handleIntent(intent: Intent){
        if (intent.getBooleanExtra("group", false)){
            // A flag is posted only when the extra is present. If it exists but isn't a boolean,
            // getBooleanExtra falls back to true.
            if (intent.hasExtra("public")){
                intent.getBooleanExtra("public", true).let {
                    groupPublic.post(it)
                }

            }
            switchTab(1)
        }else{
            if (intent.hasExtra("public")){
                intent.getBooleanExtra("public", true).let {
                    personalPublic.post(it)
                }

            }
            switchTab(0)
        }
    }

    fun switchTab(index: Int) {
        // Any index other than 0 or 1 changes nothing.
        if (index == 0) {
            binding.album.isSelected = true
            binding.albumIcon.visibility = View.VISIBLE
            binding.group.isSelected = false
            binding.groupIcon.visibility = View.INVISIBLE
            binding.viewPager2.setCurrentItem(0)
        }
        if (index == 1) {
            binding.album.isSelected = false
            binding.albumIcon.visibility = View.INVISIBLE
            binding.group.isSelected = true
            binding.groupIcon.visibility = View.VISIBLE
            binding.viewPager2.setCurrentItem(1)

        }

    }

}
