/*
 * Lets the user pick a translation language from a list and save the choice.
 * AppSettings.translateCode seeds both the language field and the adapter's selectedText. A tap on
 * a row changes only the local field, and the set button alone writes it back to AppSettings and
 * then finishes the activity.
 */
package com.tellevia.talky.ui.activity

import android.os.Bundle
import android.widget.ImageView
import com.tellevia.talky.databinding.ActivitySpeechBinding
import com.bravonor.shape.widget.ShapeButton
import unnamed.AppSettings
import unnamed.BaseActivity
import unnamed.SpeechAdapter
import unnamed.WindowInsetsHelper2
import unnamed.ClickUtils.ClickListener as ThrottledClickListener

class SpeechActivity : BaseActivity<ActivitySpeechBinding>() {
    private val adapter = lazy {
        SpeechAdapter()
    }
    /**
     * Read once when the activity is constructed, this field holds the pending choice until set is
     * tapped.
     */
    internal var language = AppSettings.translateCode

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.back)
        binding.list.adapter = adapter.value
        binding.back.setOnClickListener(object : ThrottledClickListener<ImageView>() {
            override fun onThrottledClick(v: ImageView) {
                onBackPressedDispatcher.onBackPressed()
            }
        })
        // The adapter marks the picked row and rebinds every row itself.
        adapter.value.clickListener = { speech -> language = speech.code }
        binding.set.setOnClickListener(object : ThrottledClickListener<ShapeButton>() {
            override fun onThrottledClick(v: ShapeButton) {
                AppSettings.translateCode = language
                finish()
            }
        })
        // The adapter loads the language list (the speech.txt asset) itself.
        adapter.value.selectedText = language
    }
}
