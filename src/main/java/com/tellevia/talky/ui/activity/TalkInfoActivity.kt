/*
 * Shows and edits a talk's name, intro and a type chosen among male, female and other, all read
 * from the launching intent, and saves through saveTalkInfo on a throttled click. Intent extras
 * are read lazily, so each is resolved on first access. The name field's watcher is attached
 * before the name is set, so the counter already reflects the initial text. On inset changes, a
 * spacer's height is computed from the keyboard inset, the system bar inset, the save button's
 * height and a 10dp offset.
 */
package com.tellevia.talky.ui.activity

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.databinding.ActivityTalkInfoBinding
import unnamed.BaseActivity
import unnamed.LaunchUtils
import unnamed.saveTalkInfo
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ThrottledClickListener
import unnamed.applyTopInsetMargin

class TalkInfoActivity : BaseActivity<ActivityTalkInfoBinding>() {
    private object Splits {
        /**
         * Zero serves as the default for missing int extras and as the length shown when the name
         * text is null.
         */
        const val NONE = 0X00
    }

    val talkId by lazy { intent.getIntExtra(ExtraKeys.TALK_ID, Splits.NONE) }
    val type by lazy { intent.getIntExtra(ExtraKeys.TYPE, Splits.NONE) }
    private val name by lazy { intent.getStringExtra(ExtraKeys.NAME).orEmpty() }
    private val intro by lazy { intent.getStringExtra(ExtraKeys.INTRO).orEmpty() }
    private val avatar by lazy { intent.getParcelableExtra<android.graphics.Rect>(ExtraKeys.AVATAR) }
    /**
     * Seeded once from the GROUP extra, defaulting to false when absent.
     */
    val isGroupFlow by lazy { MutableStateFlow(intent.getBooleanExtra(ExtraKeys.GROUP, false)) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.top.applyTopInsetMargin()
        binding.back.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        // 保存修改
        binding.save.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                LaunchUtils.launchSafely(
                    this@TalkInfoActivity,
                    lifecycleScope,
                ) { saveTalkInfo(this@TalkInfoActivity) }
            }
        })

        // 介绍
        binding.desc.setText(intro)
        binding.nickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over a fixed 18, e.g. "5/18"; a null Editable shows
                // "0/18".
                binding.nameCount.text = "${s?.length ?: Splits.NONE}/${18}"
            }
        })
        // Set after the watcher is attached so the counter updates for the initial name.
        binding.nickname.setText(name)

        // 男女
        binding.male.isChecked = type == 1
        binding.female.isChecked = type == 2
        // Type 3 or a missing type (0) selects other; any value outside 0 to 3 leaves all three
        // unchecked.
        binding.other.isChecked = type == 3 || type == Splits.NONE
    }

    override fun applyBottomInsets(view: View, windowInsets: WindowInsetsCompat) {
        super.applyBottomInsets(view, windowInsets)
        val systemBars = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        val imeBottom = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom

        // Converts 10dp to pixels with rounding, e.g. density 2.75 gives 27.5 + 0.5 = 28.
        val offsetDp = (10.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val layoutParams = binding.space.layoutParams as ViewGroup.MarginLayoutParams
        // Example: keyboard 900, system bar 60, save button 150, offset 28 gives 900 - 60 - 150 -
        // 28 = 662 px.
        layoutParams.height = imeBottom - systemBars.bottom - binding.save.height - offsetDp
        binding.space.setLayoutParams(layoutParams)

        // Only the bottom padding takes the system bar inset; the other paddings are kept.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            systemBars.bottom
        )
    }
}
