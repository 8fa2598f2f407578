/*
 * Shows the cards passed in by intent in a swipeable pager. The user can set the visible card as a
 * bot or group background, or save it to the gallery, and a locked card is bought first.
 * Navigator.start packs the position, the group and moment flags and the card list into extras,
 * which the lazy properties read back. position follows the visible page and decides which card
 * the download and setPaper clicks act on. Setting a background emits true on resultFlow, updates
 * the local profile and returns to TalkActivity.
 */
package com.tellevia.talky.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.tellevia.talky.databinding.ActivityPhotoLargeBinding
import com.tellevia.talky.db.group.GroupProfileManager
import com.tellevia.talky.db.role.ProfileManager
import com.funnyai.chatplay.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import unnamed.ApiClients
import unnamed.ApiServiceHolder2
import unnamed.AppSettings
import unnamed.GroupProfileMapper
import unnamed.AppUserManager
import unnamed.BaseActivity
import unnamed.CachePhotoTask
import unnamed.ClickListenerWrapper
import unnamed.DownloadFileJob
import unnamed.LargeCard
import unnamed.LaunchUtils
import unnamed.PhotoFileTask
import unnamed.PhotoPagerAdapter
import unnamed.RetryListener
import unnamed.SaveFinishedTask
import unnamed.applyTopInsetMargin
import unnamed.onClick

class LargePhotoActivity : BaseActivity<ActivityPhotoLargeBinding>(), View.OnClickListener {
    /**
     * Starts from the "position" extra, and onPageSelected rewrites it on every swipe.
     */
    private var position: Int = 0
    private val adapter: PhotoPagerAdapter by lazy { PhotoPagerAdapter() }
    private val isGroup: Boolean by lazy { intent.getBooleanExtra("group", false) }
    /**
     * Defaults to true when the extra is absent; it picks the 1 or 0 sent to updateBotCard.
     */
    private val isMoment: Boolean by lazy { intent.getBooleanExtra("moment", true) }
    /**
     * A missing extra gives an empty list, so every getOrNull below returns null and its handler
     * stops early.
     */
    private val datas: List<LargeCard> by lazy { intent.getParcelableArrayListExtra("datas") ?: mutableListOf() }

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.applyTopInsetMargin()
        position = intent.getIntExtra("position", 0)
        // getOrNull keeps an out-of-range position from throwing; the title is then left unset.
        binding.name.text = datas.getOrNull(position)?.name
        binding.back.setOnClickListener(ClickListenerWrapper(this))
        binding.pager.adapter = adapter
        adapter.submit(datas)
        // The list is submitted first so the pager has pages to jump to; false skips the scroll
        // animation.
        binding.pager.setCurrentItem(position, false)
        binding.download.setOnClickListener(ClickListenerWrapper(this))
        binding.setPaper.setOnClickListener(ClickListenerWrapper(this))
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Qualified because the callback parameter shadows the field.
                this@LargePhotoActivity.position = position
                val data = datas.getOrNull(position)
                binding.name.text = data?.name.orEmpty()
            }
        })
        // The swipe tip is shown only once
        if (AppSettings.needShowCardTip) {
            // The flag is cleared before the tip shows, so later launches skip it.
            AppSettings.needShowCardTip = false
            binding.tipSwipeLayout.visibility = View.VISIBLE
        }
        // Empty handlers make the tip overlays clickable, so taps on them are consumed.
        binding.tipSwipeLayout.onClick {
        }
        binding.tipZoomLayout.onClick {
        }
        // The swipe tip's OK button chains to the zoom tip.
        binding.okSwipe.onClick {
            binding.tipSwipeLayout.visibility = View.GONE
            binding.tipZoomLayout.visibility = View.VISIBLE
        }
        binding.okZoom.onClick {
            binding.tipZoomLayout.visibility = View.GONE
        }
        // Tapping any page dismisses both tips.
        adapter.onItemClick = {
            binding.tipSwipeLayout.visibility = View.GONE
            binding.tipZoomLayout.visibility = View.GONE
        }
        binding.report.onClick {
            val intent = Intent(this@LargePhotoActivity, FeedbackActivity::class.java)
            intent.putExtras(bundleOf())
            this@LargePhotoActivity.startActivity(intent)
        }
    }

    /**
     * Waits 800 ms, buys the card through the group or primary API, then marks the card at index
     * unlocked and redraws that page.
     */
    private class UnlockCoroutine(private val activity: LargePhotoActivity, private val card: LargeCard, private val index: Int) {
        suspend fun run() {
            val botId = card.botId
            val id = card.id
            kotlinx.coroutines.delay(800L)
            val resp = if (activity.isGroup) ApiServiceHolder2.chatApi.buyCard(id) else ApiClients.primaryApi.buyCard(id)
            activity.datas[index].locked = false
            activity.adapter.notifyItemChanged(index)
            // Energy and profile are only updated when the response carries data.
            resp?.data?.run {
                AppUserManager.updateUserEnergy(this.surplus)
                if (activity.isGroup) GroupProfileManager.updateProfileWith(botId, id)
                else ProfileManager.updateProfileField(botId, id)
            }
            // RESULT_OK tells the caller that a card was bought.
            activity.setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Runs the purchase in lifecycleScope; on failure the job's RetryListener receives the same
     * index and card.
     */
    private fun unlock(card: LargeCard, index: Int) {
        val job = LaunchUtils.launch(this, lifecycleScope) {
            UnlockCoroutine(this@LargePhotoActivity, card, index).run()
        }
        job.errorListeners.add(RetryListener(this@LargePhotoActivity, index, card))
    }

    /**
     * Views are matched by identity against the binding; each one is wired through
     * ClickListenerWrapper.
     */
    override fun onClick(v: View) {
        when {
            v == binding.back -> onBackPressedDispatcher.onBackPressed()
            v == binding.download -> {
                LaunchUtils.launch(this, lifecycleScope) {
                    // Below Android 10 saving needs the storage permission first
                    if (Build.VERSION.SDK_INT < 29) {
                        // The coroutine ends here, and saving resumes only from the permission
                        // callback when access is granted.
                        storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        return@launch
                    }
                    savePhoto()
                }
            }
            v == binding.setPaper -> {
                LaunchUtils.launch(this, lifecycleScope) {
                    // A locked card is only unlocked here, so a second tap is needed to apply it.
                    val card = datas.getOrNull(position) ?: return@launch
                    val id = card.id
                    val botId = card.botId
                    if (card.locked) {
                        unlock(card, position)
                        return@launch
                    }
                    if (!isGroup) {
                        ApiClients.primaryApi.updateBotCard(botId, id, if (isMoment) 1 else 0)
                    } else {
                        // Groups take the background through chat info keys rather than a bot card
                        // update.
                        ApiServiceHolder2.chatApi.setChatInfo(mapOf("role_group_id" to botId, "bg_card_id" to id))
                    }
                    delay(1000L)
                    showToast(getString(R.string.update_successfully))
                    // resultFlow has no replay or buffer, so with no collector the value is
                    // dropped, and otherwise emit suspends until each collector takes it.
                    resultFlow.emit(true)
                    if (isGroup) {
                        GroupProfileManager.updateProfile(card.botId) { it.backgroundImage = card.cardUrl }
                    } else {
                        ProfileManager.updateProfile(card.botId, GroupProfileMapper(card, 1))
                    }
                    val intent = Intent(this@LargePhotoActivity, TalkActivity::class.java)
                    // With CLEAR_TOP and SINGLE_TOP, an existing TalkActivity in the task is
                    // reused and the activities above it are cleared.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtra("id", card.botId)
                    intent.putExtra("is_group", isGroup)
                    startActivity(intent)
                    finish()
                }
            }

        }
    }

    suspend fun cacheImage(url: String) = saveImageToGallery(url)

    object Navigator {
        @JvmStatic
        fun start(context: Activity, position: Int, data: List<LargeCard>, isGroup: Boolean, isMoment: Boolean) {
            val intent = Intent(context, LargePhotoActivity::class.java)
            intent.putExtras(bundleOf("position" to position, "group" to isGroup, "datas" to data, "moment" to isMoment))
            context.startActivity(intent)
        }
    }

    /**
     * 存储图片
     */
    private suspend fun savePhoto() {
        // Uses the same locked check as setPaper: a locked card is bought instead of saved.
        val data = datas.getOrNull(position) ?: return
        if (data.locked) {
            unlock(data, position)
            return
        }
        // CachePhotoTask runs on IO and completes before SaveFinishedTask runs on Main.
        withContext(Dispatchers.IO, CachePhotoTask(this@LargePhotoActivity, data))
        withContext(Dispatchers.Main, SaveFinishedTask(this@LargePhotoActivity))
    }

    /**
     * Runs savePhoto once the storage permission has been granted.
     */
    private class StoragePermissionCoroutine(private val activity: LargePhotoActivity) {
        suspend fun run() {
            activity.savePhoto()
        }
    }

    companion object {
        /**
         * Lives in the companion, so every instance emits into the same flow.
         */
        val resultFlow = MutableSharedFlow<Boolean>()
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                LaunchUtils.launch(this, lifecycleScope) {
                    StoragePermissionCoroutine(this@LargePhotoActivity).run()
                }
            }
        }
}

/** Downloads a picture to the cache, then copies it to the gallery (PhotoFileTask). */
suspend fun Context.saveImageToGallery(url: String) {
    // The name drops the query and keeps the last path segment, so "a/b/c.png?v=2" becomes
    // "c.png"; URLs that share a name reuse the same cache file.
    val file = File(cacheDir, url.substringBefore("?").substringAfterLast('/'))
    withContext(Dispatchers.IO) {
        // Download and gallery copy run in sequence on the IO dispatcher.
        DownloadFileJob(url, file.absolutePath).run()
        PhotoFileTask(file).invoke(this)
    }
}
