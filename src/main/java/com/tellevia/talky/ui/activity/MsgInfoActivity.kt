/*
 * Shows one message's detail from the Parcelable "detail" extra. Title, reply and time go in as
 * plain text, and the body goes in as HTML. Bracketed http or https URLs in the body become blue
 * anchors, and CRLF pairs become line breaks. The parsed text then gets a link movement method so
 * the anchors can be tapped. Finally a detail request for the message id is launched on a
 * background scope.
 */
package com.tellevia.talky.ui.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import com.tellevia.talky.bean.CenterMsg
import com.tellevia.talky.databinding.ActivityMsgInfoBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ApiClients
import unnamed.BaseActivity
import unnamed.CoroutineUtils
import unnamed.WindowInsetsHelper2

/**
 * 消息详情
 */
class MsgInfoActivity : BaseActivity<ActivityMsgInfoBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.back)
        binding.back.setOnClickListener(object : WindowInsetsHelper2.ThrottledClickListener(){
            override fun onThrottledClick(v: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        // API 33 and up reads with the typed getParcelableExtra; older releases use the untyped one, key
        // "detail". A null detail leaves the views unset and sends no request.
        val detail: CenterMsg? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("detail", CenterMsg::class.java)
        } else {
            intent.getParcelableExtra<CenterMsg>("detail")
        }

        detail?.let {
            binding.title.text = it.title
            binding.response.text = it.feedbackDetail
            binding.time.text = it.cTime
            var content = it.content
            //正则表达式，用于匹配字符串中的 [链接地址]
            val linePattern = "\\[(https?://[\\w./-]+)]".toRegex()
            var lineMatch: MatchResult? = linePattern.find(content)

            if (lineMatch != null) {
                val length = content.length
                //用于构建新的字符串。
                val sb = StringBuilder(length)
                //标记处理到 sb 的索引位置。
                var lastEnd = 0
                // For example, a match spanning indexes 4..20 copies indexes 0..3, appends the
                // anchor, sets lastEnd to 21 and moves to the next match. Once matches run out,
                // the tail is copied after the loop.
                while (lastEnd < length && lineMatch != null) {
                    // 处理上一个匹配项之前的部分
                    sb.append(content, lastEnd, lineMatch.range.first)
                    var url = lineMatch.groupValues[0]

                    val startMark = "["
                    val endMark = "]"
                    // The regex guarantees both brackets are there, so this strips exactly one
                    // from each end. The href and the link text are then the bare URL.
                    if (url.length >= startMark.length + endMark.length &&
                        url.startsWith(startMark) &&
                        url.endsWith(endMark)) {
                        url = url.substring(startMark.length, url.length - endMark.length)
                    }

                    sb.append("<a href=\"$url\" style=\"color:#0000FF;\">$url</a>")
                    lastEnd = lineMatch.range.last + 1
                    lineMatch = lineMatch.next()
                }

                if (lastEnd < length) {
                    sb.append(content, lastEnd, length)
                }

                content = sb.toString()
            }

            // This runs after linking, so the inserted anchors are untouched. A lone "\n" stays as
            // it is, and the HTML parser treats it as whitespace.
            content = content.replace("\r\n", "<br>")

            val str = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)

            binding.content.text = str
            // Without this movement method the anchors still render but don't respond to taps.
            binding.content.movementMethod = LinkMovementMethod.getInstance()

            CoroutineUtils.backgroundScope.launch {
                delay(1)
                ApiClients.primaryApi.getMessageDetail(it.id)
            }
        }
    }

}
