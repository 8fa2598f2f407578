/*
 * Hosts the preview screen for a robot draft, filling the view model from the launch intent and
 * opening an editor fragment over the preview when one of its rows is tapped. Intent extras set
 * the draft id on viewModel.robot, may trigger a role card request and switch the done button
 * between opening MakeFragment and starting generation. Editor fragments are reused through their
 * class-name tag, so findOrCreateFragment and showFragment must agree on that tag. The nsfw and
 * public toggles save the robot as soon as they change, and deleting removes the draft remotely
 * and locally before returning a "delete" result to the caller.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.databinding.ActivityMakePreviewBinding
import com.tellevia.talky.db.MakeDatabase
import com.funnyai.chatplay.R
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ApiClients
import unnamed.AppUserManager as App
import unnamed.BaseActivity
import unnamed.FirstFragment
import unnamed.MakeFragment
import unnamed.MakeLoadingDialog
import unnamed.MakePreviewCardAdapter
import unnamed.MakePreviewStepListAdapter
import unnamed.MakeViewModel
import unnamed.PreviewFragmentLifecycleCallbacks
import unnamed.FifthFragment as RobotDescriptionFragment
import unnamed.RobotSettingsFragment
import unnamed.ThirdFragment
import unnamed.ThrottledClickListener
import unnamed.isPublic
import unnamed.WindowInsetsHelper2
import unnamed.initPageConfig
import unnamed.makePreviewInitPageConfig

/**
 * Activity responsible for managing the robot creation process, including setting up UI components,
 * Fragments, and the ViewModel state.
 * Manages Fragment transitions and coordinates data requests.
 */
class MakePreviewActivity : BaseActivity<ActivityMakePreviewBinding>(), View.OnClickListener {

    /**
     * Holds the dialog currently on screen, or null; showLoading and dismissLoading keep at most
     * one tracked at a time.
     */
    private var loadingDialog2: MakeLoadingDialog? = null

    val viewModel: MakeViewModel by viewModels()
    private val reviewStep: Int by lazy { intent.getIntExtra("roomId", -1) }
    private val submitId: Int by lazy { intent.getIntExtra("serverId", -1) }
    /**
     * When true, the done button opens MakeFragment in its "smart" mode instead of starting
     * generation, and the photo row is hidden.
     */
    private val next: Boolean by lazy { intent.getBooleanExtra("smart", false) }
    val stepListAdapter: MakePreviewStepListAdapter by lazy { MakePreviewStepListAdapter(this) }
    val robotAdapter: MakePreviewCardAdapter by lazy { MakePreviewCardAdapter(this) }

    private var isBusy = false

    /**
     * Any exception from dismiss is swallowed, and the field is cleared either way so the next
     * showLoading starts fresh.
     */
    override fun dismissLoading() {
        if (loadingDialog2?.isAdded == true) {
            runCatching { loadingDialog2?.dismiss() }
        }
        loadingDialog2 = null
    }

    /**
     * Any dialog still added is dismissed first; each new dialog gets a timestamp tag so it never
     * clashes with the tag of one being removed.
     */
    override fun showLoading() {
        if (loadingDialog2?.isAdded == true) {
            runCatching {
                loadingDialog2?.dismiss()
                loadingDialog2 = null
            }
        }
        val dialog = MakeLoadingDialog()
        dialog.show(supportFragmentManager, "${System.currentTimeMillis()}")
        loadingDialog2 = dialog
    }

    /**
     * Every branch here is reached through ThrottledClickListener, which forwards to this method;
     * each editor row opens its fragment with "edit" set to true.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.back -> onBackPressedDispatcher.onBackPressed()

            binding.avatar, binding.nameContainer, binding.genderContainer -> findOrCreateFragment(FirstFragment::class.java).also {
                it.arguments = bundleOf("edit" to true)
                showFragment(it)
            }

            binding.typeContainer, binding.introContainer, binding.keywordContainer -> findOrCreateFragment(RobotSettingsFragment::class.java).also {
                it.arguments = bundleOf("edit" to true)
                showFragment(it)
            }

            binding.charContainer -> findOrCreateFragment(ThirdFragment::class.java).also {
                it.arguments = bundleOf("edit" to true)
                showFragment(it)
            }

            binding.dialogueContainer -> findOrCreateFragment(RobotDescriptionFragment::class.java).also {
                it.arguments = bundleOf("edit" to true)
                showFragment(it)
            }

            binding.photoContainer -> findOrCreateFragment(MakeFragment::class.java).also {
                it.arguments = bundleOf("edit" to true)
                showFragment(it)
            }

            // Deleting runs only when the alert's right button calls back, inside lifecycleScope
            // so it stops if the activity is destroyed.
            binding.delete -> showAlert(
                getString(R.string.make_delete),
                rightCallback = { lifecycleScope.launch { deleteDraft() } }
            )

            binding.nsfw -> {
                // The view's new selected state is the value written to the robot; it is read
                // again after the one-millisecond delay, when the coroutine resumes on a later
                // dispatch.
                v.isSelected = !v.isSelected
                lifecycleScope.launch {
                    delay(1)
                    viewModel.robot.nsfw = v.isSelected
                    viewModel.saveCurrentRobot()
                }
            }

            binding.makePublic -> {
                v.isSelected = !v.isSelected
                lifecycleScope.launch {
                    delay(1)
                    viewModel.robot.isPublic = v.isSelected
                    viewModel.saveCurrentRobot()
                }
            }

            binding.done -> {
                // With next set, done leads to MakeFragment with both "edit" and "smart" flags,
                // while the photo row that normally opens it is hidden.
                if (next) findOrCreateFragment(MakeFragment::class.java).also {
                    it.arguments = bundleOf("edit" to true, "smart" to true)
                    showFragment(it)
                }
                else viewModel.startGeneration()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.top)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        // The id is -1 when the intent has no "roomId" extra (the callers send the draft as roomId, the server id as serverId).
        viewModel.robot.id = reviewStep
        // Role cards are requested only when the intent carried a "serverId" of 0 or more; -1
        // means the extra was absent.
        if (submitId > -1) viewModel.getRoleCards(submitId)
        if (next) {
            binding.done.text = getString(R.string.next)
            binding.photoContainer.visibility = View.GONE
        }

        // Passing true also reports lifecycle events of fragments nested inside the ones added
        // here.
        supportFragmentManager.registerFragmentLifecycleCallbacks(PreviewFragmentLifecycleCallbacks(this), true)
        // Fragments are never put on a back stack, so back closes the whole activity rather than
        // an open editor.
        onBackPressedDispatcher.addCallback(this) { finish() }
        // Both page setup calls wait for a one-millisecond delay, so they run after initView
        // returns and the rest of this setup is done.
        lifecycleScope.launch {
            delay(1)
            initPageConfig(this@MakePreviewActivity)
        }
        lifecycleScope.launch {
            delay(1)
            makePreviewInitPageConfig(this@MakePreviewActivity)
        }
        binding.keywords.adapter = stepListAdapter
        binding.photos.adapter = robotAdapter
        binding.photos.layoutManager = FlexboxLayoutManager(this)
        // The nsfw row is shown only when App.isAppAvailable() returns true.
        binding.nsfwContainer.isVisible = App.isAppAvailable()
        binding.back.setOnClickListener(ThrottledClickListener(this))
        binding.delete.setOnClickListener(ThrottledClickListener(this))
        binding.done.setOnClickListener(ThrottledClickListener(this))
        binding.avatar.setOnClickListener(ThrottledClickListener(this))
        binding.nameContainer.setOnClickListener(ThrottledClickListener(this))
        binding.genderContainer.setOnClickListener(ThrottledClickListener(this))
        binding.typeContainer.setOnClickListener(ThrottledClickListener(this))
        binding.introContainer.setOnClickListener(ThrottledClickListener(this))
        binding.keywordContainer.setOnClickListener(ThrottledClickListener(this))
        binding.charContainer.setOnClickListener(ThrottledClickListener(this))
        binding.dialogueContainer.setOnClickListener(ThrottledClickListener(this))
        binding.photoContainer.setOnClickListener(ThrottledClickListener(this))
        binding.nsfw.setOnClickListener(ThrottledClickListener(this))
        binding.makePublic.setOnClickListener(ThrottledClickListener(this))
    }

    /**
     * For example, with a 900 px keyboard inset and a 48 px navigation bar, 852 is posted; with
     * the keyboard closed the value is -48.
     */
    override fun applyBottomInsets(view: View, insetsController: WindowInsetsCompat) {
        super.applyBottomInsets(view, insetsController)
        val height = insetsController.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val keyboardHeight = insetsController.getInsets(WindowInsetsCompat.Type.ime()).bottom
        viewModel.errors.post(keyboardHeight - height)
    }

    /**
     * Finds a previously added fragment by its class name or instantiates a new one.
     */
    fun findOrCreateFragment(c: Class<out Fragment>): Fragment {
        // The tag matches the one showFragment adds with, so an editor opened before is found
        // again; a new one needs a public no-argument constructor.
        return supportFragmentManager.findFragmentByTag(c.name) ?: c.newInstance()
    }

    fun showFragment(fragment: Fragment) {
        with(supportFragmentManager.beginTransaction()) {
            setCustomAnimations(R.anim.make_right_enter, R.anim.make_left_exit)
            // An already added fragment is shown again instead of being added a second time.
            if (fragment.isAdded) show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            else add(R.id.fragmentHolder, fragment, fragment.javaClass.name)
            // Because state loss is allowed, a commit after the activity saved its state may not
            // be restored later.
            commitAllowingStateLoss()
        }
    }

    /**
     * Delete the current draft from the remote server and local database.
     */
    private suspend fun deleteDraft() {
        // The remote call runs only for a draft that has a server id (createId above -1); if it
        // throws, the local delete, result and finish below are skipped.
        delay(1)
        if (viewModel.robot.createId > -1) {
            ApiClients.primaryApi.deleteUserRoles(
                mapOf("draft_id_list" to viewModel.robot.createId.toString())
            )
            MakeViewModel.events.emit(true)
        }
        // The local row is removed by the id from the intent, the same value initView copied into
        // viewModel.robot.id.
        MakeDatabase.getInstance().deleteRoom(reviewStep)
        val intent = Intent()
        intent.putExtra("delete", true)
        // The caller reads the "delete" extra from this RESULT_OK result to learn that the draft
        // is gone.
        setResult(RESULT_OK, intent)
        finish()
    }

}
