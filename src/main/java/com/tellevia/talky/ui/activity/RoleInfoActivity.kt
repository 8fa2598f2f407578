/*
 * Shows one character's profile screen: avatars, name, personality, intimacy, popularity, tags,
 * gender icon, a discount badge, and a pager switching between a detail page and a moment page.
 * initView connects the buttons, pager and tag list, then starts two long-lived subscriptions in
 * lifecycleScope. One collects card pricing for the discount badge. The other refills every
 * profile view each time the role's profile changes. onClick handles the buttons by view identity:
 * going back, buying all cards, opening chat, report or the author's page, and toggling collect.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil.imageLoader
import coil.request.ImageRequest
import com.tellevia.talky.databinding.ActivityRoleInfoBinding
import com.tellevia.talky.db.role.ProfileManager
import com.funnyai.chatplay.R
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import unnamed.AppUserManager
import unnamed.BaseActivity
import unnamed.CoroutineJob
import unnamed.EditTextShapeHelper
import unnamed.PercentFormatter
import unnamed.PostInitRunnable
import unnamed.RoleInfoDetailFragment
import unnamed.RoleInfoMomentFragment
import unnamed.RoleViewModel
import unnamed.TagAdapter
import unnamed.ThrottledClickListener
import unnamed.WindowInsetsHelper2
import unnamed.WrappedClickListener
import unnamed.collectFlow
import kotlinx.coroutines.newCoroutineContext

class RoleInfoActivity : BaseActivity<ActivityRoleInfoBinding>() ,View.OnClickListener {

    /**
     * Read lazily from the launching intent and 0 when the extra is absent. Only the chat and
     * report intents use it; the pager fragments and the profile subscription use viewModel.roleId
     * instead.
     */
    val roleId by lazy { intent.getIntExtra(KEY_CHARACTER_ROLE_ID, DEFAULT_VALUE) }
    private val viewModel by viewModels<RoleViewModel>()
    private val tagAdapter by lazy { TagAdapter<String>() }
    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetPadding(binding.titleHolder)
        WindowInsetsHelper2.applyTopInsetPadding(binding.toolbarBg)
        // All six buttons share this activity's onClick, which compares the clicked view against
        // the binding fields to decide what to do.
        binding.back.setOnClickListener(WrappedClickListener(this))
        binding.unlockAll.setOnClickListener(WrappedClickListener(this))
        binding.chat.setOnClickListener(WrappedClickListener(this))
        binding.collect.setOnClickListener(WrappedClickListener(this))
        binding.creator.setOnClickListener(WrappedClickListener(this))
        binding.report.setOnClickListener(WrappedClickListener(this))
        binding.tags.adapter = tagAdapter
        binding.viewpager2.adapter = FragmentAdapter()
        // Swiping is off, so pages change only through the character and moment tabs below.
        binding.viewpager2.isUserInputEnabled = false
        // Hides top under the same condition that makes getItemCount return 1, so the moment page
        // does not exist then.
        binding.top.isGone = !AppUserManager.isAppAvailable()
        binding.moment.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                // Index 1 is the moment fragment in FragmentAdapter.createFragment; index 0 is the
                // detail fragment.
                binding.viewpager2.setCurrentItem(1)
                binding.momentIcon.isVisible = true
                binding.characterIcon.isVisible = false
                binding.character.isSelected = false
                binding.moment.isSelected = true
            }
        })
        binding.character.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                binding.viewpager2.setCurrentItem(0)
                binding.momentIcon.isVisible = false
                binding.characterIcon.isVisible = true
                binding.character.isSelected = true
                binding.moment.isSelected = false
            }
        })
        binding.tags.layoutManager =
            FlexboxLayoutManager(this)
        binding.appbar.post(PostInitRunnable(this))
        val scope = lifecycleScope
        val job = CoroutineJob(scope.newCoroutineContext(scope.coroutineContext))
        // The job lives in lifecycleScope, so the collection stops when the activity is destroyed.
        job.start(CoroutineStart.DEFAULT, job) {
            delay(1)
            viewModel.cardFlow.collectFlow {
                binding.discountGroup.isVisible = it.discount > 0
                // The badge shows the percentage saved, e.g. a discount of 0.3 passes (1 - 0.3) *
                // 100 = 70 to PercentFormatter, giving "<formatted 70> %Off".
                binding.discount.text = "${PercentFormatter.format((1 - it.discount) * 100)} %Off"
            }
        }
        // Runs the block for the profile of viewModel.roleId on each change, so every assignment
        // below must be safe to repeat.
        ProfileManager.observerProfileChanged(
            lifecycleScope,
            viewModel.roleId
        ) { character ->
            val avatarImage = binding.avatar
            // Both avatars load the same image; the one placeholder drawable covers both loading
            // and failure.
            avatarImage.context.imageLoader.enqueue(
                ImageRequest.Builder(avatarImage.context)
                    .data(character.avatar)
                    .target(avatarImage)
                    .placeholder(R.drawable.collect_avatar_holder)
                    .error(R.drawable.collect_avatar_holder)
                    .crossfade(300)
                    .build()
            )
            val titleAvatar = binding.titleAvatar
            titleAvatar.context.imageLoader.enqueue(
                ImageRequest.Builder(titleAvatar.context)
                    .data(character.avatar)
                    .target(titleAvatar)
                    .placeholder(R.drawable.collect_avatar_holder)
                    .error(R.drawable.collect_avatar_holder)
                    .crossfade(300)
                    .build()
            )
            binding.name.text = character.name
            binding.titleName.text = character.name
            binding.personTxt.setContent(character.personality)
            binding.intimacy.text = character.intimacyValue.toString()
            val collectNum = character.collectNum
            // Integer division truncates: 999 shows "999", 1500 shows "1K", 999999 shows "999K",
            // 2500000 shows "2M".
            binding.hot.text = if (collectNum < 1000) {
                collectNum.toString()
            } else if (collectNum < 1000000) {
                "${collectNum / 1000}K"
            } else {
                "${collectNum / 1000000}M"
            }
            binding.collect.isSelected = character.isCollect == 1
            // The ">>" suffix marks the creator as tappable only when userId is positive.
            binding.creator.text =
                if (character.userId > 0) "@" + character.userName + " >>" else "@" + character.userName
            // onClick reads this id and name back, because the click handler has no other access
            // to the character.
            binding.creator.tag = Pair(character.userId, character.userName)
            tagAdapter.submit(character.roleTag)
            binding.tags.isVisible = character.roleTag.isNotEmpty()
            val shapeHelper = binding.name.getHelper()
            // 1 = male, 2 = female, anything else = other
            var genderDrawable = AppCompatResources.getDrawable(
                this,
                when (character.gender) {
                    1 -> R.drawable.male
                    2 -> R.drawable.female
                    else -> R.drawable.other_gen
                }
            )
            if (genderDrawable != null) {
                // Bounds must be set explicitly before the drawable is handed to the helper,
                // otherwise it has zero size.
                genderDrawable.setBounds(0, 0, genderDrawable.intrinsicWidth, genderDrawable.intrinsicHeight)
            }
            val drawableTint = shapeHelper.drawableTint
            // A tint value of 0 means no tint, and the drawable is left as loaded.
            if (drawableTint != 0 && genderDrawable != null) {
                genderDrawable = EditTextShapeHelper.tintDrawable(genderDrawable, drawableTint)
            }
            shapeHelper.drawable = genderDrawable
            // The helper stores the drawable every time but applies it only when enabled;
            // updateDrawables runs in both cases.
            if (shapeHelper.isDrawableEnabled()) {
                shapeHelper.applyDrawable(genderDrawable)
            }
            shapeHelper.updateDrawables()
            // One page for every ten cards plus one: 0 cards gives 1, 10 gives 2, 25 gives 3.
            viewModel.pageCount = if (character.cards.isEmpty()) 1 else {
                (character.cards.size / 10) + 1
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.back -> {
                onBackPressedDispatcher.onBackPressed()
            }

            binding.unlockAll -> {
                val scope = lifecycleScope
                val job = CoroutineJob(scope.newCoroutineContext(scope.coroutineContext))
                job.start(CoroutineStart.DEFAULT, job) {
                    delay(1)
                    // Card info is fetched on first use behind a loading indicator; if it is still
                    // null afterwards, the job ends without feedback.
                    if (viewModel.cardInfo == null) {
                        showLoading()
                        viewModel.loadCardInfo()
                    }
                    val cardInfo = viewModel.cardInfo ?: return@start
                    // When every card is already unlocked, only a toast is shown. Otherwise a
                    // confirmation shows unlockAllPrice, and buyAll runs only from the right-hand
                    // button.
                    if (cardInfo.unlockCardNum >= cardInfo.allCardNum) {
                        showToast(getString(R.string.no_more_photos))
                        return@start
                    }
                    showAlert(
                        getString(R.string.buy_all, cardInfo.unlockAllPrice),
                        rightCallback = {
                            viewModel.buyAll()
                        }
                    )
                }
                // Dismissal is hooked to the job's finalListeners, not placed inside the block, so
                // it is tied to the job ending, including the early returns.
                job.finalListeners.add { dismissLoading() }
            }

            binding.chat -> {
                val intent = Intent(this, TalkActivity::class.java)
                // With CLEAR_TOP and SINGLE_TOP, an existing TalkActivity in the task is brought
                // forward and the activities above it are finished, instead of a second one being
                // stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtras(
                    bundleOf(
                        "id" to roleId
                    )
                )
                startActivity(intent)
            }

            binding.report -> {
                val intent = Intent(this, FeedbackActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "botId" to roleId
                    )
                )
                startActivity(intent)
            }

            binding.creator -> {
                // The tag is null until the first profile emission, so taps before that do
                // nothing.
                val data = (binding.creator.tag as? Pair<Int, String>) ?: return
                val (id, name) = data
                // Author id 0 has no author page to open.
                if (id == 0) {
                    return
                }
                val intent = Intent(this, AuthorActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtras(bundleOf("authorId" to id, "name" to name))
                startActivity(intent)
            }

            binding.collect -> {
                // The selection flips immediately; the next profile emission sets it again from
                // isCollect.
                v.isSelected = !v.isSelected
                viewModel.collect()
            }
        }
    }

    /**
     * Pages are created on demand; each gets its own role id argument, under different keys.
     */
    inner class FragmentAdapter : FragmentStateAdapter(this@RoleInfoActivity) {

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                1 -> RoleInfoMomentFragment().apply {
                    // The moment fragment expects the key "botId", while the detail fragment below
                    // expects "id".
                    this.arguments = bundleOf("botId" to viewModel.roleId)
                }

                else -> RoleInfoDetailFragment().apply {
                    this.arguments = bundleOf("id" to viewModel.roleId)
                }
            }
        }

        /**
         * Evaluated on each query, so the page count follows the current availability and not the
         * value at creation.
         */
        override fun getItemCount() =
            if (AppUserManager.isAppAvailable()) 2 else 1

    }

    companion object {
        private const val DEFAULT_VALUE = 0
        /**
         * Same key as the "id" extra passed to TalkActivity.
         */
        const val KEY_CHARACTER_ROLE_ID = "id"
    }
}
