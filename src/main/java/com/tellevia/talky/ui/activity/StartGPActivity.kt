/*
 * Runs a screen for choosing roles to start a group, with a tabbed pager of role lists above a
 * horizontal list of chosen roles. The view model's selection events drive the chosen list: each
 * add or remove event updates the adapter, then refreshes the title count, the confirm button and
 * the scroll position. An optional "role" extra is handed to the view model to preselect a role.
 * Confirm sends the view model's selected roles to GroupExistActivity and closes this screen.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.databinding.ActivityStartGpBinding
import com.tellevia.talky.databinding.ItemGpCheckersBinding
import com.tellevia.talky.ui.activity.group.GroupExistActivity
import com.funnyai.chatplay.R
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.BaseItemAdapter
import unnamed.BaseItemAdapter.Companion.addItem
import unnamed.CheckSelectEvent
import unnamed.ClearInputClickListener
import unnamed.ExampleRolesFragment
import unnamed.GroupPlayClickListener
import unnamed.ImageLoadCallback as LoadOption
import unnamed.ImageLoadListener as LoadOptionSet
import unnamed.ImageLoadRequest as LoadRequest
import unnamed.GPMyRolesFragment as MyRolesFragment
import unnamed.RemoveEvent
import unnamed.SearchKeyListener
import unnamed.SearchTextWatcher
import unnamed.StartGpViewModel
import unnamed.TabTitleConfigurator
import unnamed.applyTopInsetMargin
import unnamed.collectFlow
import unnamed.ImageLoaders.loaderFor
import unnamed.enqueue
import unnamed.onClick

class StartGPActivity : BaseActivity<ActivityStartGpBinding>() {

    val viewModel by viewModels<StartGpViewModel>()

    val adapter = GroupCheckerAdapter()

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.applyTopInsetMargin()
        binding.back.onClick {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.list.adapter = adapter
        binding.viewPager.adapter = TabPagerAdapter(this)
        // With only two pages, a limit of 2 keeps both tab fragments alive while switching tabs.
        binding.viewPager.offscreenPageLimit = 2
        TabLayoutMediator(binding.indicator, binding.viewPager, TabTitleConfigurator(this)).attach()
        binding.search.setOnClickListener(GroupPlayClickListener(this))
        binding.clear.setOnClickListener(ClearInputClickListener(this))
        binding.searchView.addTextChangedListener(SearchTextWatcher(this))
        binding.searchView.setOnKeyListener(SearchKeyListener(this))
        lifecycleScope.launch {
            // Suspending here lets the rest of initView, including the preselect and the confirm
            // listener setup, run before collection begins.
            delay(1)
            viewModel.selectionEvents.collectFlow { event ->
                when (event) {
                    is CheckSelectEvent -> adapter.addItem(event.child)
                    is RemoveEvent -> adapter.remove(event.role)
                }
                // The count comes from the adapter, not the view model; with three chosen roles
                // the title ends in "(3/10)".
                binding.title.text = getString(R.string.start_a_group) + "(${adapter.items.size}/10)"
                // Confirm stays disabled until at least two roles are chosen.
                binding.confirm.isEnabled = adapter.items.size > 1
                // Posting defers the scroll until the list has processed the adapter change, so
                // the newest item is shown.
                binding.list.post {
                    binding.list.scrollToPosition(adapter.items.size - 1)
                }
            }
        }
        // The preselected role goes through the view model rather than the adapter, so it reaches
        // the list only as a selection event.
        intent.getParcelableExtra<GroupRolesDetail>("role")?.let { viewModel.selectRole(it) }
        binding.confirm.onClick {
            startActivity(Intent(this@StartGPActivity, GroupExistActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "roles" to ArrayList(viewModel.selectedRoles)
                    )
                )
            })
            // Finishing removes this screen, so back from the next screen does not return here.
            finish()
        }
    }

    inner class TabPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Position 0 shows the example roles and every other position shows the user's own
            // roles.
            return if (position == DEFAULT_INDEX) {
                ExampleRolesFragment()
            } else {
                MyRolesFragment()
            }
        }
    }

    /**
     * Starts with no items; items arrive only through addItem and remove calls from the activity.
     */
    class GroupCheckerAdapter : BaseItemAdapter<GroupRolesDetail, ItemGpCheckersBinding>(null) {

        override fun bindItem(binding: ItemGpCheckersBinding, item: GroupRolesDetail, position: Int) {
            val avatarView = (binding as ItemGpCheckersBinding).avatar
            // Mutating gives this placeholder its own drawable state, so changes to it do not
            // reach other users of the same resource.
            val placeholder = ContextCompat.getDrawable(avatarView.context, R.drawable.collect_avatar_holder)?.mutate()
            val option = LoadOption()
            val loader = loaderFor(option, avatarView, 2, avatarView)
            val builder = LoadRequest.Builder(avatarView.context)
            builder.data = item.avatar
            builder.target(avatarView)
            builder.crossfade(300)
            builder.callback(option)
            builder.placeholder(placeholder)
            // The same option object that serves as the callback also fills all four listener
            // slots.
            builder.listener = LoadOptionSet(option, option, option, option)
            loader.enqueue(builder.build())
        }
    }
}
