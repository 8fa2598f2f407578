/*
 * Four fragments fill the main screen's tabs: a chat-list host that swaps child pages, a Home host
 * whose pager follows the role class tabs, a profile that routes taps to other screens, and a
 * Create tab with four entry buttons. Each extends BaseBindingFragment and wires its views in
 * init. Home reads its tab list from the activity-scoped CenterViewModel, so the pager is rebuilt
 * whenever a new list is emitted, and the first load starts only on a fresh creation. The profile
 * refreshes name, id and unread badge in onResume, while balance and avatar follow
 * AppUserManager's user updates.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import coil.load
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.commit
import com.funnyai.chatplay.R
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.tellevia.talky.ui.activity.LightCardActivity
import com.tellevia.talky.ui.activity.SearchActivity
import com.tellevia.talky.databinding.FragmentCenterBinding
import com.tellevia.talky.databinding.FragmentChatBinding
import com.tellevia.talky.databinding.FragmentCreateBinding
import com.tellevia.talky.databinding.FragmentMineBinding
import com.tellevia.talky.ui.activity.AiImageActivity
import com.tellevia.talky.ui.activity.ChatDownloadActivity
import com.tellevia.talky.ui.activity.EnergyActivity
import com.tellevia.talky.ui.activity.FeedbackActivity
import com.tellevia.talky.ui.activity.ImageTaskActivity
import com.tellevia.talky.ui.activity.InviteActivity
import com.tellevia.talky.ui.activity.LifeActivity
import com.tellevia.talky.ui.activity.MsgActivity
import com.tellevia.talky.ui.activity.OrderActivity
import com.tellevia.talky.ui.activity.ProfileActivity
import com.tellevia.talky.ui.activity.SetActivity
import com.tellevia.talky.ui.activity.TaskActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.tellevia.talky.ui.activity.CreateBotActivity
import com.tellevia.talky.ui.activity.MakesActivity
import com.tellevia.talky.ui.activity.StartGPActivity
import com.tellevia.talky.ui.activity.group.FreshGroupActivity

/** Tab 0: the chat list host: conversations (`message`), group chats (`group`), favourites (`collect`). */
class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {
    /**
     * The order here must match the button order message, group, collect used in init and show, so
     * index 0 is the conversation list; each class is instantiated by the fragment manager on
     * replace.
     */
    private val pages = listOf(MessageFragment::class.java, GroupMessageFragment::class.java, CollectFragment::class.java)

    override fun init(savedInstanceState: Bundle?) {
        // A button's position in this list is the page index it opens; reordering this list
        // without reordering pages would open the wrong page.
        binding.apply { listOf(message, group, collect).forEachIndexed { i, v -> v.setOnClickListener { show(i) } } }
        // A page is added only when the container is empty; after recreation the fragment manager
        // restores the last replaced child, and calling show(0) here would throw that choice away.
        if (childFragmentManager.findFragmentById(R.id.fragments) == null) show(0)
    }

    private fun show(index: Int) {
        // replace removes whatever child is in the container, so only one of the three pages
        // exists at a time and switching back creates it anew.
        childFragmentManager.commit { replace(R.id.fragments, pages[index], null) }
        // Exactly one button ends up selected, the one whose index equals the page shown; show(2)
        // selects collect and clears message and group.
        binding.apply { listOf(message, group, collect).forEachIndexed { i, v -> v.isSelected = i == index } }
    }
}

/** Tab 1 (default): the Home host; one CenterChildFragment page per role class tab. */
class HomeFragment : BaseBindingFragment<FragmentCenterBinding>() {
    /**
     * Scoped to the activity, so any fragment of the same activity asking for CenterViewModel gets
     * this instance, and it outlives this fragment's view.
     */
    private val centerViewModel by activityViewModels<CenterViewModel>()

    override fun init(savedInstanceState: Bundle?) {
        binding.search.setOnClickListener { startActivity(Intent(requireContext(), SearchActivity::class.java)) }
        // The small search view forwards its tap to the big one, so both open SearchActivity
        // through a single listener.
        binding.searchSmall.setOnClickListener { binding.search.performClick() }
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))
        binding.balance.setOnClickListener { startActivity(Intent(requireContext(), EnergyActivity::class.java)) }
        binding.lifeIcon.setOnClickListener { startActivity(Intent(requireContext(), LifeActivity::class.java)) }
        // The activity icon and the drag view both open the same dialog, shown in the child
        // fragment manager.
        listOf(binding.activityIcon, binding.dragView).forEach { it.setOnClickListener { FunnyActivityDialog().showSafely(childFragmentManager) } }
        // The balance follows the signed-in user; the promotion icon shows once its animation is on disk.
        AppUserManager.observeUserDataChanged(viewLifecycleOwner) {
            binding.balance.text = it.point.toString()
            launchSafety(viewLifecycleOwner.lifecycleScope) {
                delay(1)
                // With no icon task the join is skipped and the icon is shown at once; otherwise
                // showIcon waits until that task has finished.
                ActivityManager2.getIconTask()?.join()
                ActivityManager2.showIcon(binding.activityIcon)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older list when a newer one arrives; each
            // list gets a fresh adapter and a new mediator, so every page is rebuilt.
            centerViewModel.secondaryEvents.collectLatest { tabs ->
                binding.viewPager.adapter = object : FragmentStateAdapter(this@HomeFragment) {
                    override fun getItemCount() = tabs.size
                    // Each page receives its tab's id under "id"; with tabs holding ids 5 and 8,
                    // position 1 creates a CenterChildFragment whose arguments hold 8.
                    override fun createFragment(position: Int) = CenterChildFragment().apply { arguments = bundleOf("id" to tabs[position].id) }
                }
                // Labels tab i with tabs[i].roleName and keeps tab selection and pager position in
                // step.
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i -> tab.text = tabs[i].roleName }.attach()
            }
        }
        // The load starts only on a fresh creation; the coroutine runs in the fragment's lifecycle
        // scope, not the view's, so it is not cancelled when the view alone is destroyed.
        if (savedInstanceState == null) SafeCoroutine<Unit>(lifecycleScope.coroutineContext).let {
            // DEFAULT start launches immediately, with the SafeCoroutine itself as receiver and
            // CenterTabsCoroutine holding the view model as the body.
            it.start(CoroutineStart.DEFAULT, it, CenterTabsCoroutine(centerViewModel))
        }
    }
}

/** Tab 2: the profile; its entries open the screens of the other areas. */
class ProfileFragment : BaseBindingFragment<FragmentMineBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        binding.apply {
            myRole.setOnClickListener { startActivity(Intent(requireContext(), MakesActivity::class.java)) }
            myLight.setOnClickListener { startActivity(Intent(requireContext(), LightCardActivity::class.java)) }
            // Each pair maps a view to the screen it opens: taskContainer and dailyBenefits both
            // open TaskActivity, message and ic_msg open MsgActivity, and editName, headAvatar and
            // edit_info open ProfileActivity.
            listOf(myEnergy to EnergyActivity::class.java, referral to InviteActivity::class.java,
                imageGeneration to AiImageActivity::class.java, generateTasks to ImageTaskActivity::class.java,
                lifeIcon to LifeActivity::class.java, chatDownload to ChatDownloadActivity::class.java,
                setting to SetActivity::class.java, taskContainer to TaskActivity::class.java,
                dailyBenefits to TaskActivity::class.java, message to MsgActivity::class.java,
                editName to ProfileActivity::class.java, headAvatar to ProfileActivity::class.java,
                root.findViewById<View>(R.id.edit_info)!! to ProfileActivity::class.java, root.findViewById<View>(R.id.ic_msg)!! to MsgActivity::class.java,
                transaction to OrderActivity::class.java, feedback to FeedbackActivity::class.java).forEach { (view, cls) ->
                view.setOnClickListener { startActivity(Intent(requireContext(), cls)) }
            }
            // Opens the server-configured contact page; with no url configured the tap does
            // nothing.
            contact.setOnClickListener { ContactUsCallback(requireActivity()).invoke() }
            copyId.setOnClickListener {
                // Copies the signed-in user's id as plain text labelled "id"; the toast is shown
                // whether or not a user is stored.
                requireContext().getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("id", AppSettings.appUser?.id?.toString()))
                showToast(getString(R.string.copy_to_clipboard))
            }
            AppUserManager.observeUserDataChanged(viewLifecycleOwner) {
                // Balance and avatar follow every user update while the view lives; a missing or
                // failing avatar image shows avatar_holder, as does the loading state.
                root.findViewById<TextView>(R.id.ent)!!.text = it.point.toString()
                headAvatar.load(it.headImg) { placeholder(R.drawable.avatar_holder); error(R.drawable.avatar_holder) }
            }
            // Rating from the profile claims the "evaluation" points with the stars given (RateDialog posts "rate").
            rateUs.setOnClickListener { RateDialog().showSafely(childFragmentManager) }
            // Listens on the child fragment manager, the one RateDialog is shown in, so a result
            // posted there under "rate" arrives here with its star count.
            childFragmentManager.setFragmentResultListener("rate", this@ProfileFragment) { _, result ->
                launchSafety(lifecycleScope) { ratePoint(result.getInt("rate")) }
            }
        }
    }

    override fun onResume() {
        // Name, id and unread badge are read again on every resume, so returning from another
        // screen shows the current values.
        super.onResume()
        // The signed-in user as stored at login and after each sync.
        AppSettings.appUser?.let { binding.name.text = it.name; binding.userId.text = "ID: ${it.id}" }
        // The "new" badge shows while the message centre has unread messages.
        launchSafety(viewLifecycleOwner.lifecycleScope) {
            // A missing response or count is treated as zero and hides the badge; a count of 3
            // shows it.
            binding.newNotify.isVisible = (ApiClients.primaryApi.getUnreadCount()?.data?.num ?: 0) > 0
        }
    }
}

/** Tab 3: Create - a role, an image, a group, or a group chat. */
class LargePhotoFragment : BaseBindingFragment<FragmentCreateBinding>() {
    /**
     * Each of the four buttons opens one creation screen; this tab loads no data of its own.
     */
    override fun init(savedInstanceState: Bundle?) {
        binding.apply {
            createRole.setOnClickListener { startActivity(Intent(requireContext(), CreateBotActivity::class.java)) }
            createImage.setOnClickListener { startActivity(Intent(requireContext(), AiImageActivity::class.java)) }
            createGroup.setOnClickListener { startActivity(Intent(requireContext(), FreshGroupActivity::class.java)) }
            startGroup.setOnClickListener { startActivity(Intent(requireContext(), StartGPActivity::class.java)) }
        }
    }
}
