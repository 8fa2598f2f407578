package com.tellevia.talky.ui.activity

import android.os.Bundle
import android.webkit.WebViewClient
import com.tellevia.talky.databinding.ActivityPolicyBinding
import unnamed.BaseActivity

/** A web page inside the app (terms, privacy, contact): extras `tt` = title, `u` = URL. */
class PolicyActivity : BaseActivity<ActivityPolicyBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.title.text = intent.getStringExtra("tt").orEmpty()
        binding.back.setOnClickListener { finish() }
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(intent.getStringExtra("u").orEmpty())
    }
}
