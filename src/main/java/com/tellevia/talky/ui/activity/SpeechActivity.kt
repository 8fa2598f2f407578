package com.tellevia.talky.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.tellevia.talky.databinding.ActivitySpeechBinding
import com.bravonor.shape.widget.ShapeButton
import kotlinx.coroutines.launch
import unnamed.AppSettings
import unnamed.BaseActivity
import unnamed.BaseAdapterClickListener
import unnamed.SpeechAdapter
import unnamed.SpeechRepository
import unnamed.WindowInsetsHelper2
import unnamed.ClickUtils.ClickListener as ThrottledClickListener

class SpeechActivity : BaseActivity<ActivitySpeechBinding>() {
    /**
     * The adapter is created lazily, on first use in initView.
     */
    private val adapter = lazy {
        SpeechAdapter()
    }
    /**
     * This holds the pending choice, starting from the saved code. It is written back only by the
     * set button, so leaving by back discards it.
     */
    private var language = AppSettings.translateCode

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.backButton)
        binding.indexList.adapter = adapter.value
        binding.backButton.setOnClickListener(object : ThrottledClickListener<ImageView>() {
            override fun onThrottledClick(v: ImageView) {
                onBackPressedDispatcher.onBackPressed()
            }
        })
        adapter.value.clickListener = object : BaseAdapterClickListener<SpeechAdapter.SpeechData> {
            override fun onItemClick(data: SpeechAdapter.SpeechData, view: View, position: Int) {
                language = data.lang
                adapter.value.setTag(language)
                // Every row is rebound, not just the clicked one, so the previously selected row
                // also redraws against the new tag.
                adapter.value.notifyItemRangeChanged(0, adapter.value.itemCount)
            }
        }
        binding.setButton.setOnClickListener(object : ThrottledClickListener<ShapeButton>() {
            override fun onThrottledClick(v: ShapeButton) {
                AppSettings.translateCode = language
                finish()
            }
        })
        // The list loads inside lifecycleScope, so the load is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            adapter.value.submitList(SpeechRepository.loadSpeechList())
        }
    }
}
