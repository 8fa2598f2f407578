/*
 * Runs a feedback screen where the user picks one comment type from a wrapping list of labels,
 * writes comments and submits. The adapter redraws each label against selectedType, marking the
 * match with a selector icon, a stroke and white text, and sets a FeedbackOptionClickListener on
 * each row. The submit button checks that a type and an id are set and that the comment box has
 * text, then passes SubmitFeedbackCoroutine and the lifecycle scope to LaunchUtils.launch.
 * applyBottomInsets sizes a spacer from the keyboard inset.
 */
package com.tellevia.talky.ui.activity

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.databinding.ActivityFeedbackBinding
import com.tellevia.talky.databinding.ItemCommentTypeBinding
import com.funnyai.chatplay.R
import com.google.android.flexbox.FlexboxLayoutManager
import unnamed.ActivityCallback
import unnamed.BaseActivity
import unnamed.BaseItemAdapter
import unnamed.CommentTypesFactory
import unnamed.FeedbackOptionClickListener
import unnamed.LaunchUtils
import com.tellevia.talky.ui.activity.SubmitFeedbackCoroutine
import unnamed.TaskFactory
import unnamed.TypeLabelsFactory
import unnamed.WindowInsetsHelper2

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {
    /**
     * Each factory is a lazy initializer that runs on the first read of value, and initView reads
     * commentTypes to fill the list.
     */
    val commentTypes = lazy(CommentTypesFactory(this, 0))
    val typeLabels = lazy(TypeLabelsFactory(this, 0))
    val commentOptions = lazy(TaskFactory(this, 1))
    /**
     * An empty string and zero mean nothing is chosen. The submit check rejects either one, and
     * bindItem highlights only the label equal to selectedType.
     */
    var selectedType = ""
    var selectedId = 0
    val adapter =
        object : BaseItemAdapter<String, ItemCommentTypeBinding>(null) {
            override fun bindItem(
                binding: ItemCommentTypeBinding,
                label: String,
                position: Int,
            ) {
                val item = binding.rootView
                val type = binding.type
                type.text = label
                // Only the selected label shows its selector.
                binding.icSelector.visibility = if (selectedType == label) View.VISIBLE else View.GONE
                item.isSelected = selectedType == label
                if (selectedType == label) {
                    item.getHelper().apply {
                        // This is one dp rounded to whole pixels. At density 2.75 it gives 2.75 +
                        // 0.5 = 3.25, which truncates to 3 px.
                        strokeWidth = (1.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                        updateDrawable()
                        updateStateDrawable()
                        applyToView()
                    }
                    // In ARGB, -1 is 0xFFFFFFFF, which is opaque white.
                    type.setTextColor(-1)
                } else {
                    item.getHelper().apply {
                        // A zero stroke here clears the highlight left on a recycled row that was
                        // bound to the selected label.
                        strokeWidth = 0
                        updateDrawable()
                        updateStateDrawable()
                        applyToView()
                    }
                    type.setTextColor(Color.parseColor("#868686"))
                }
                // A new listener is set on every bind and carries this row's position and label.
                item.setOnClickListener(FeedbackOptionClickListener(position, this@FeedbackActivity, this, label))
            }
        }

    companion object {
        const val NONE: Int = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsControllerCompat(this.getWindow(), this.getWindow().getDecorView()).setAppearanceLightStatusBars(false)
        WindowInsetsHelper2.applyTopInsetMargin(binding.back)
        binding.back.setOnClickListener(
            object : WindowInsetsHelper2.ThrottledClickListener() {
                override fun onThrottledClick(view: View) {
                    onBackPressedDispatcher.onBackPressed()
                }
            },
        )
        val layoutManager =
            FlexboxLayoutManager(
                this,
                0,
            )
        // These constants make labels wrap onto new rows left to right, packed at the start and
        // centred on the cross axis, so they flow like tags.
        layoutManager.flexWrap = 1
        layoutManager.flexDirection = 0
        layoutManager.justifyContent = 0
        layoutManager.alignItems = 2
        binding.listType.layoutManager = layoutManager
        binding.listType.adapter = adapter
        @Suppress("UNCHECKED_CAST")
        adapter.setItems(commentTypes.value as List<String>)
        @Suppress("UNCHECKED_CAST")
        adapter.itemClickListener = ActivityCallback(this, 1) as (String, Int) -> Unit
        binding.submit.setOnClickListener(
            object : WindowInsetsHelper2.ThrottledClickListener() {
                override fun onThrottledClick(view: View) {
                    // Both parts of the selection must be set. An empty type or an id of 0 shows a
                    // toast and stops here.
                    if (selectedType.isEmpty() || selectedId == 0) {
                        showToast(getString(R.string.empty_comment_type))
                        return
                    }
                    val text = binding.comments.getText()
                    // A null or empty comment box is rejected with its own message.
                    if (text == null || text.length == 0) {
                        showToast(getString(R.string.empty_comments))
                        return
                    }
                    // This is reached only after every check passes.
                    LaunchUtils.launch(
                        this@FeedbackActivity,
                        this@FeedbackActivity.lifecycleScope,
                        SubmitFeedbackCoroutine(this@FeedbackActivity, null),
                    )
                }
            },
        )
    }

    override fun applyBottomInsets(
        v: View,
        windowInsetsCompat: WindowInsetsCompat,
    ) {
        super.applyBottomInsets(v, windowInsetsCompat)
        // The spacer takes the keyboard height, less the submit button and the navigation bar.
        binding.space.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // For example, an IME inset of 900, a submit height of 150 and a navigation bar of 100
            // give a spacer height of 650 px.
            height =
                windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom -
                binding.submit.getHeight() -
                windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        }
    }
}
