/*
 * Runs a search screen where a keyword can come from the launching intent, a new intent, the saved
 * history chips, the hot-search list or the text field, and every one of these paths ends in
 * doSearch. doSearch records a new keyword in the in-memory history and persists it, hands the
 * query to SearchViewModel, and shows the result area. A single collector then feeds each new
 * PagingData into the result adapter, and the swipe-refresh spinner stops when pages update. While
 * results are visible, Back hides them and returns to the history view instead of closing the
 * screen.
 */
package com.tellevia.talky.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import com.tellevia.talky.databinding.ActivitySearchBinding
import com.funnyai.chatplay.R
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ApiClients
import unnamed.AppSettings
import unnamed.BaseActivity
import unnamed.HotSearchAdapter
import unnamed.PagingAdapter
import unnamed.SearchTermsSupplier
import unnamed.SearchHistoryAdapter
import unnamed.SearchViewModel
import unnamed.SuggestAdapter
import unnamed.WindowInsetsHelper2
import unnamed.bindStateLayout

class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    @Suppress("UNCHECKED_CAST")
    val searchHistory: MutableList<String> by lazy { SearchTermsSupplier(0).invoke() as MutableList<String> }
    val initialKeyword: String? by lazy { intent.getStringExtra("search_key") }
    var historyOnly = false
    private var searchJob: Job? = null
    val searchViewModel: SearchViewModel by viewModels()
    val historyAdapter by lazy { SearchHistoryAdapter(searchHistory) }
    val suggestAdapter by lazy { SuggestAdapter() }
    val resultAdapter: PagingAdapter by lazy { PagingAdapter() }
    /**
     * Results come before suggestions in the combined list; pagingAdapter resolves to
     * resultAdapter through the getter below.
     */
    val concatAdapter: ConcatAdapter by lazy { ConcatAdapter(pagingAdapter, suggestAdapter) }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("search_key")) {
            val key = intent.getStringExtra("search_key") ?: ""
            // A blank extra is ignored, so a bare re-launch keeps the current screen. The spinner
            // is switched on here and switched off by the pages-updated listener once results
            // arrive.
            if (key.isNotEmpty()) {
                binding.et.setText(key)
                binding.et.clearFocus()
                WindowInsetsHelper2.hideKeyboard(this)
                binding.srlRefresh.isRefreshing = true
                doSearch()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.back)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The first Back press only hides the results. The callback then disables itself
                // and dispatches again, so the next handler in line (normally finishing the
                // activity) runs instead of this one.
                if (binding.srlRefresh.visibility == View.VISIBLE) {
                    binding.srlRefresh.visibility = View.GONE
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
        binding.back.setOnClickListener(object : WindowInsetsHelper2.ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })
        binding.listHis.layoutManager = FlexboxLayoutManager(this)
        binding.listHis.adapter = historyAdapter.apply {
            onItemClick = { key ->
                binding.et.setText(key)
                doSearch()
            }
        }
        // Every page update, whether from a new search, pull-to-refresh or the empty-state button,
        // clears the spinner here.
        pagingAdapter.addOnPagesUpdatedListener {
            binding.srlRefresh.isRefreshing = false
        }
        // With no saved keywords, the history section stays hidden until doSearch adds the first
        // one.
        if (searchHistory.isEmpty()) {
            binding.hisGroup.visibility = View.GONE
        }
        // Without a usable starting keyword, the field gets focus and the keyboard so the user can
        // type; otherwise the search starts at once.
        if (initialKeyword.isNullOrBlank()) {
            binding.et.requestFocus()
            WindowInsetsHelper2.showKeyboard(this)
        } else {
            binding.et.setText(initialKeyword)
            doSearch()
        }
        binding.list.adapter = concatAdapter
        binding.srlRefresh.setColorSchemeColors(Color.parseColor("#FF9732E9"))
        // Pull-to-refresh reloads pages for the query already stored in the view model; it does
        // not reread the text field.
        binding.srlRefresh.setOnRefreshListener { pagingAdapter.refresh() }
        binding.stateLayout.setEmptyBtnText(getString(R.string.research))
        binding.stateLayout.setEmptyText(getString(R.string.empty_search))
        binding.stateLayout.setEmptyIcon(R.drawable.normal_empty)
        binding.stateLayout.setErrorIcon(R.drawable.error_network)
        binding.stateLayout.setEmptyClick { pagingAdapter.refresh() }
        pagingAdapter.bindStateLayout(binding.stateLayout)
        binding.delete.setOnClickListener(object : WindowInsetsHelper2.ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                val message = getString(R.string.entire_his)
                // Only the confirming button empties both the in-memory list and the persisted
                // string, then hides the history section.
                showAlert(message, singleButton = false, rightCallback = {
                    searchHistory.clear()
                    AppSettings.searchHistory = ""
                    binding.hisGroup.visibility = View.GONE
                })
            }
        })
        binding.search.setOnClickListener(object : WindowInsetsHelper2.ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                doSearch()
            }
        })
        binding.et.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                true
            } else {
                false
            }
        }// 监听搜索键盘
        lifecycleScope.launch {
            delay(1)
            searchViewModel.pageFlow.collectLatest {
                pagingAdapter
            }
        }
        lifecycleScope.launch {
            delay(1)
            val response = ApiClients.primaryApi.getHotSearch()
            // If the request returns no response or no data, the popular list keeps no adapter and
            // shows nothing.
            response?.data?.let { data ->
                binding.listPopular.adapter = HotSearchAdapter(null).apply {
                    items = data.list
                    itemClickListener = { key, _ ->
                        binding.et.setText(key)
                        doSearch()
                    }
                }
            }
        }
    }

    val pagingAdapter: PagingAdapter
        get() = resultAdapter

    fun doSearch() {
        // Empty input does nothing: there is no history entry, no query and no change to the
        // result area.
        if (binding.et.text.isNullOrEmpty()) {
            return
        }
        val key = binding.et.text.toString()
        // A keyword already in the history is not added again and keeps its place. For example,
        // history ["a"] plus the search "b" becomes ["a","b"] and is stored as "a`b".
        if (key !in searchHistory) {
            searchHistory.add(key)
            AppSettings.searchHistory = searchHistory.joinToString("`")
            historyAdapter.items = searchHistory
            // The adapter's display items are rebuilt from the updated list and historyOnly before
            // the full redraw, so the chips match the stored history.
            historyAdapter.historyOnly = historyOnly
            historyAdapter.displayItems = historyAdapter.buildDisplayItems()
            historyAdapter.notifyDataSetChanged()
            binding.hisGroup.visibility = View.VISIBLE
        }
        // The query is set before loadResults starts so that the load uses the new keyword; the
        // load runs in the view model's scope rather than the activity's.
        searchViewModel.query = binding.et.text.toString()
        searchViewModel.viewModelScope.launch {
            searchViewModel.loadResults()
        }
        binding.et.clearFocus()
        WindowInsetsHelper2.hideKeyboard(this)
        binding.srlRefresh.visibility = View.VISIBLE
        // One collector follows the flow for every search, so later searches reuse the first.
        if (searchJob == null) searchJob = lifecycleScope.launch {
            delay(1)
            searchViewModel.pagingDataFlow.collectLatest {
                // collectLatest drops the submission of an older PagingData as soon as a newer one
                // is emitted.
                pagingAdapter.submitData(it)
            }
        }
    }
}
