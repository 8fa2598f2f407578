/*
 * Shows an author's page: a header and a paged role list in one RecyclerView through
 * ConcatAdapter, with pull-to-refresh and an empty or error state layout. The title from
 * ViewProvider fills the nickname until AuthorViewModel's authorInfoFlow emits. Each emission then
 * replaces the nickname, the adapter's author name, the avatar and the role count. A second
 * coroutine feeds pagingFlow into the paging adapter and stops the refresh spinner.
 */
package com.tellevia.talky.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import coil.load
import com.tellevia.talky.databinding.ActivityAuthorBinding
import com.funnyai.chatplay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AuthorHeaderAdapter
import unnamed.AuthorPagingAdapter
import unnamed.AuthorViewModel
import unnamed.BaseActivity
import unnamed.ViewProvider
import unnamed.WindowInsetsHelper2
import unnamed.bindStateLayout

class AuthorActivity : BaseActivity<ActivityAuthorBinding>() {

    private val authorViewModel by viewModels<AuthorViewModel>()

    private val title by lazy {
        ViewProvider(this, 0).invoke() as String
    }

    val pagingAdapter by lazy {
        // The intent name stands in as the author name until author info arrives and replaces it.
        AuthorPagingAdapter(title ?: "")
    }

    private val headerAdapter by lazy {
        AuthorHeaderAdapter()
    }

    /**
     * The header comes first, so it always sits above the paged roles in the list.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(headerAdapter, pagingAdapter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowInsetsHelper2.applyTopInsetMargin(binding.topLayout)

        binding.backButton.setOnClickListener(object : WindowInsetsHelper2.ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        binding.rolesList.adapter = concatAdapter

        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#FF9732E9"))
        binding.refreshLayout.setOnRefreshListener {
            // refresh reloads paging from the first page, while the error click below uses retry
            // to repeat only the failed load.
            pagingAdapter.refresh()
        }

        binding.stateLayout.setEmptyText(getString(R.string.author_empty_role))
        binding.stateLayout.setEmptyClick {
            pagingAdapter.refresh()
        }
        binding.stateLayout.setEmptyIcon(R.drawable.normal_empty)
        binding.stateLayout.setErrorIcon(R.drawable.error_network)
        binding.stateLayout.setErrorClick {
            pagingAdapter.retry()
        }
        pagingAdapter.bindStateLayout(binding.stateLayout)

        binding.nicknameText.text = title

        lifecycleScope.launch {
            delay(1)
            // collectLatest drops work for an older value when a newer one arrives, and null
            // emissions are skipped, so the intent title stays until real info comes.
            authorViewModel.authorInfoFlow.collectLatest { authorInfo ->
                authorInfo ?: return@collectLatest
                val authorName = authorInfo.name
                // This keeps the list items in step with the fetched name instead of the intent
                // title.
                pagingAdapter.authorName = authorName
                binding.avatarView.load(authorInfo.headImg) {
                    placeholder(R.drawable.collect_avatar_holder)
                    error(R.drawable.collect_avatar_holder)
                    crossfade(300)
                }
                binding.nicknameText.text = authorName
                // The bot count is formatted into the create_roles string, for example 3 roles.
                binding.countText.text = getString(R.string.create_roles, authorInfo.botCount)
            }
        }

        lifecycleScope.launch {
            delay(1)
            authorViewModel.pagingFlow.collectLatest {
                // Each new PagingData clears the spinner, including the one a pull refresh
                // triggers, and collectLatest cancels a pending submitData when newer data
                // arrives.
                binding.refreshLayout.isRefreshing = false
                pagingAdapter.submitData(it)
            }
        }
    }
}
