/*
 * Shows the invite screen with four numbered lines of instructions built as styled text, a back
 * button and an invite button that opens a share-code dialog. The text is built once in initView.
 * Each numbered block appends a bold, coloured label, then the text of one string resource, then a
 * line break, except after the fourth block.
 */
package com.tellevia.talky.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.tellevia.talky.databinding.ActivityInviteBinding
import com.funnyai.chatplay.R
import unnamed.BaseActivity
import unnamed.ShareCodeDialog
import unnamed.WindowInsetsHelper2

class InviteActivity : BaseActivity<ActivityInviteBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.content.text = SpannableStringBuilder().apply {
            var color: Int
            var start: Int
            var colorSpan: ForegroundColorSpan
            var styleSpan: StyleSpan
            var length: Int

            color = Color.parseColor("#FFE2BEFF")
            colorSpan = ForegroundColorSpan(color)
            // start and length both hold the end of the text before the label is appended, so the
            // bold and colour spans cover exactly the two label characters. For the first block
            // that is 0 to 2, and if invite2 were 10 characters long the second label would span
            // 13 to 15.
            start = this.length
            styleSpan = StyleSpan(Typeface.BOLD)
            length = this.length
            append("1.")
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. Text appended right after the label,
            // such as the string resource, therefore does not take on the bold style or the
            // colour.
            setSpan(styleSpan, length, this.length, 17)
            setSpan(colorSpan, start, this.length, 17)
            append(getString(R.string.invite2))
            append('\n')

            color = Color.parseColor("#FFE2BEFF")
            colorSpan = ForegroundColorSpan(color)
            start = this.length
            styleSpan = StyleSpan(Typeface.BOLD)
            length = this.length
            append("2.")
            setSpan(styleSpan, length, this.length, 17)
            setSpan(colorSpan, start, this.length, 17)
            append(getString(R.string.invite3))
            append('\n')

            color = Color.parseColor("#FFE2BEFF")
            colorSpan = ForegroundColorSpan(color)
            start = this.length
            styleSpan = StyleSpan(Typeface.BOLD)
            length = this.length
            append("3.")
            setSpan(styleSpan, length, this.length, 17)
            setSpan(colorSpan, start, this.length, 17)
            append(getString(R.string.invite4))
            append('\n')

            color = Color.parseColor("#FFE2BEFF")
            colorSpan = ForegroundColorSpan(color)
            start = this.length
            styleSpan = StyleSpan(Typeface.BOLD)
            length = this.length
            append("4.")
            setSpan(styleSpan, length, this.length, 17)
            setSpan(colorSpan, start, this.length, 17)
            append(getString(R.string.invite6))
        }.let { SpannedString.valueOf(it) }
        WindowInsetsHelper2.applyTopInsetMargin(binding.image)

        binding.back.setOnClickListener(object : WindowInsetsHelper2.ViewClickListener() {
            override fun onViewClick(view: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        binding.invite.setOnClickListener(object : WindowInsetsHelper2.ViewClickListener() {
            override fun onViewClick(view: View) {
                ShareCodeDialog().showSafely(supportFragmentManager)
            }
        })
    }
}
