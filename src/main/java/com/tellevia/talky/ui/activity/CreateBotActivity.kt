/*
 * Hosts a six-step bot editor in a pager that the user cannot swipe, and the MakeViewModel's
 * counter flow alone chooses which page is shown. On start the activity may copy a draft id from
 * the intent into the view model's robot, loads the robot, and runs a progress animation after
 * each page change. The delete action notifies the view model, saves and closes the screen.
 * Keyboard height changes are forwarded to the view model's errors channel.
 */
package com.tellevia.talky.ui.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.tellevia.talky.databinding.ActivityCreateBotBinding
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.EnergyRechargeDialog
import unnamed.FirstFragment
import unnamed.MakeFragment
import unnamed.MakeViewModel
import unnamed.PageProgressUpdateListener
import unnamed.FifthFragment as RobotDescriptionFragment
import unnamed.RobotSettingsFragment
import unnamed.ScenarioEditFragment
import unnamed.ThirdFragment
import unnamed.WindowInsetsHelper2
import unnamed.ClickUtils.ClickListener as ThrottledClickListener
import unnamed.collectFlow

class CreateBotActivity : BaseActivity<ActivityCreateBotBinding>() {
    val viewModel by viewModels<MakeViewModel>()

    private val initialStep by lazy { intent.getIntExtra(ROBOT_INITIAL_STEP_ID, INITIAL_PAGE) }

    private var pageAnimator: ValueAnimator? = null
    /**
     * Target progress for each pager position, so it holds one entry for each of the six pages;
     * the last value is slightly above 1.
     */
    private val pageProgress = listOf(0.13f, 0.31266f, 0.4947f, 0.67678f, 0.8588f, 1.0169f)

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.backButton)
        // A passed id such as 42 replaces the robot's id before loadRobot runs in the coroutine
        // below, while an id of exactly 0 is treated as absent.
        if (initialStep != INITIAL_PAGE) viewModel.robot.id = initialStep
        viewModel.run {
            viewModelScope.launch {
                loadRobot()
            }
            // Any "roomId" extra sets count to 6, even one whose value is 0.
            if (intent.hasExtra("roomId")) {
                count = 6
            }
        }
        binding.viewPager.adapter = PageAdapter(this)
        // A limit of 6 keeps every page of the six-page adapter alive once it has been created.
        binding.viewPager.offscreenPageLimit = 6
        // Swiping is off, so pages change only through setCurrentItem from the counter flow below.
        binding.viewPager.isUserInputEnabled = false
        binding.backButton.setOnClickListener(object : ThrottledClickListener<ImageView>() {
            override fun onThrottledClick(view: ImageView) {
                onBackPressedDispatcher.onBackPressed()
            }
        })
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val targetProgress = pageProgress[position]
                // Reading the running animator's value before cancelling it lets the bar start
                // from where it stands instead of jumping. If it is at 0.2 when page 3 is
                // selected, the new animation runs from 0.2 to 0.67678. The first page change
                // starts from 0.
                val startProgress = (pageAnimator?.animatedValue as? Float) ?: 0f
                pageAnimator?.removeAllListeners()
                pageAnimator?.cancel()
                val animator = ValueAnimator.ofFloat(startProgress.toFloat(), targetProgress.toFloat())
                animator.addUpdateListener(PageProgressUpdateListener(this@CreateBotActivity))
                pageAnimator = animator
                animator.start()
            }
        })
        lifecycleScope.launch {
            // The delay suspends this coroutine, so collection begins only after initView has
            // returned.
            delay(1)
            viewModel.counter.collectFlow {
                binding.viewPager.setCurrentItem(it)
            }
        }

        binding.deleteButton.setOnClickListener(object : ThrottledClickListener<ImageView>() {
            override fun onThrottledClick(view: ImageView) {
                showAlert(
                    content = getString(R.string.make_delete)
                ) {
                    lifecycleScope.launch {
                        // In this coroutine the view model is notified and saveRobot is awaited
                        // before finish closes the activity.
                        viewModel.messages.post(true)
                        viewModel.saveRobot(hide = false)
                        finish()
                    }
                }
            }
        })

        onBackPressedDispatcher.addCallback(this) {
        }
    }

    private inner class PageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 6

        override fun createFragment(position: Int): Fragment {
            // Position 0, and any index outside 1 to 5, gives FirstFragment.
            return when (position) {
                1 -> RobotSettingsFragment()
                2 -> ThirdFragment()
                3 -> ScenarioEditFragment()
                4 -> RobotDescriptionFragment()
                5 -> MakeFragment()
                else -> FirstFragment()
            }
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
        /** The draft to go on with (its MakeRobot id). */
        const val ROBOT_INITIAL_STEP_ID = "roomId"
    }

    override fun startEnergyActivity() {
        EnergyRechargeDialog().apply {
            // Shows the recharge dialog instead of opening a new screen, with id 0 in its
            // arguments.
            arguments = bundleOf("id" to 0)
        }.showSafely(supportFragmentManager)
    }


    override fun applyBottomInsets(v: View, insets: WindowInsetsCompat) {
        super.applyBottomInsets(v, insets)
        // Posts the keyboard inset minus the navigation bar inset. A keyboard inset of 900 with a
        // bar of 120 gives 780. With no keyboard the value is 0 minus 120, which is -120.
        val height = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val keyBoardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        viewModel.errors.post(keyBoardHeight - height)
    }
}
