/*
 * Shows three pages in a ViewPager2 with tabs, and turns off swiping so pages change only through
 * the tabs or a MakesActivity flow. A lazily read privacyFlag picks which flow is followed. It
 * also picks whether the adapter builds the Privacy* fragment classes or the plain ones. In both
 * cases page 2 is a room fragment, and pages 0 and 1 are list fragments that differ only in the
 * "privacy" argument.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.funnyai.chatplay.R
import com.tellevia.talky.databinding.FragmentMakesBinding
import com.tellevia.talky.ui.activity.MakesActivity
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MakesPagerFragment : BaseBindingFragment<FragmentMakesBinding>() {
    
    /**
     * The "group" argument MakesActivity gives (the group tab); missing means false.
     */
    private val privacyFlag by lazy {
        // Evaluated once, on first use by the adapter or the coroutine.
        FragmentAction(this, 2).invoke() as Boolean
    }
    /**
     * Its size (3) is the adapter's item count.
     */
    val roleList by lazy {
        listOf(getString(R.string.public_class), getString(R.string.private_class), getString(R.string.draft))
    }
    
    override fun init(savedInstanceState: Bundle?) {
        binding.viewPager.run {
            // With three pages, a limit of 3 keeps every page created and retained.
            offscreenPageLimit = 3
            isUserInputEnabled = false
            adapter = MakesPagerAdapter()
            
            TabLayoutMediator(binding.tabs, binding.viewPager, TabRewardListener(this@MakesPagerFragment)).attach()
            
            // lifecycleScope runs this body at once until it suspends. The delay pushes the first
            // page switch past the end of init.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1L)
                // the selected flow decides whether the first or the second page is shown
                if (privacyFlag) {
                    // Each emission replaces the previous handler: true selects page 0, false
                    // selects page 1. Page 2 is never chosen here.
                    MakesActivity.groupPublic.collectLatest { bool ->
                        if (bool) binding.viewPager.setCurrentItem(0)
                        else binding.viewPager.setCurrentItem(1)
                    }
                } else {
                    MakesActivity.personalPublic.collectLatest { bool ->
                        if (bool) binding.viewPager.setCurrentItem(0)
                        else binding.viewPager.setCurrentItem(1)
                    }
                }
            }
        }
    }
    
    private inner class MakesPagerAdapter : FragmentStateAdapter(this@MakesPagerFragment) {
        /**
         * With privacyFlag true, position 1 gives a PrivacyMakesListFragment with privacy=true.
         * Position 2 gives a PrivacyMakesRoomFragment with privacy=false and room=true.
         */
        override fun createFragment(position: Int): Fragment = (if(privacyFlag) when(position) {
            2 -> {
                PrivacyMakesRoomFragment().apply {
                    arguments = bundleOf(Pair("privacy", false), Pair("room", true))
                }
            }
            else -> {
                PrivacyMakesListFragment().apply {
                    arguments = bundleOf("privacy" to (position == 1))
                }
            }
        } else when(position) {
            2 -> {
                MakesRoomFragment().apply {
                    arguments = bundleOf(Pair("privacy", false), Pair("room", true))
                }
            }
            else -> {
                MakesListFragment().apply {
                    arguments = bundleOf("privacy" to (position == 1))
                }
            }
        })
        
        override fun getItemCount() = roleList.size
    }
}
