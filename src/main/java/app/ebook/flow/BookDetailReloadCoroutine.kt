/*
 * Rebuilds a YLBookDetailFragment's detail screen from a fresh fetch, running inside
 * with(fragment) so binding, viewModel and the screen fields all belong to that fragment. On
 * success it builds one page per feed entry in a paged horizontal strip, sends screen tracking,
 * and shows a snackbar when the data came from cache. On failure it shows a full error view that
 * offers retry or back.
 */
package app.ebook.flow

import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import kotlin.math.roundToInt
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.databinding.PagerBookBinding
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment

internal suspend fun reloadBookDetail(fragment: YLBookDetailFragment) {
    with(fragment) {
        // Progress is shown before the fetch and hidden again in both the success and the failure
        // branch.
        binding?.progress?.visibility = View.VISIBLE
        val viewModel = viewModel
        viewModel.fetchBookDetailJSON().onSuccess { cacheableJSON ->
            val ymcJSONObj = cacheableJSON.get()
            // ページタイトルの更新
            val title = ymcJSONObj.feed.title
            if (title.isNotEmpty()) {
                updateNavigationTitle(title)
            }

            // Old pages are cleared first so that a reload replaces the strip instead of adding to
            // it.
            binding?.scrollContent?.removeAllViews()

            // Stored on the fragment before the loop; the page width below is divided by this
            // list's size.
            bookEntries = ymcJSONObj.feed.entry
            var i = 0
            val n: Int = ymcJSONObj.feed.entry.size
            while (i < n) {
                val entry = ymcJSONObj.feed.entry[i]
                val contentbinding = PagerBookBinding.inflate(layoutInflater, binding?.scrollContent, false).apply {
                    // 画像の読み込み
                    entry.content?.let { content ->
                        Glide.with(fragment).load(content.src).fitCenter().into(imageView)
                    }
                    // クリックイベントの設定
                    if (entry.link.find { it.rel == "alternate" } != null) {
                        // Only entries that have a link with rel "alternate" get a click handler,
                        // and it redirects from the fragment to that entry.
                        imageView.setOnClickListener { YLRedirectConfig.from(this@with).entry(entry).redirect(requireActivity()) }
                    }
                }
                binding?.scrollContent?.addView(contentbinding.root)
                i += 1
            }
            updateBookDetails(0)
            // ページング設定
            binding?.scrollContent?.setPadding(0, 0, 0, 0)
            binding?.scrollView?.enablePaging(0f)
            binding?.scrollContent?.measure(0, 0)
            val scrollContentWidth = binding?.scrollContent?.measuredWidth ?: 0
            val displayWidth = YLWindowUtil.getDisplayWidth(requireActivity())
            // Page width is the measured strip width split evenly across entries, e.g. 3000 px
            // over 3 entries gives 1000. With no entries the whole strip width is used.
            val width = bookEntries?.takeIf { it.isNotEmpty() }?.let { scrollContentWidth / it.size }?.toFloat() ?: scrollContentWidth.toFloat()
            // Centres one page on screen: with a 1080 px display and 1000 px pages, the padding is
            // (1080 - 1000) / 2 = 40 px on each side.
            val padding = ((displayWidth - width) / 2).roundToInt()
            binding?.scrollContent?.setPadding(padding, 0, padding, 0)

            // The paging step is one page width, which matches the centring padding above.
            binding?.scrollView?.enablePaging(width)

            // スクリーントラッキング
            screenName = ymcJSONObj.feed.title ?: ""
            screenPath = ymcJSONObj.feed.id
            screenName?.let {
                sendScreenTracking(it, screenPath)
            }

            // エラー表示
            if (cacheableJSON.isCache) {
                // For cached results, the stored exception picks the snackbar's error type, or
                // UnknownError if there is none; the snackbar action reloads.
                val exception = cacheableJSON.exception
                val type = exception?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
                val errorType = type
                showReloadDataErrorSnackbar(errorType) { reloadData() }
            }
            binding?.progress?.visibility = View.GONE
        }.onFailure {
            // This branch does not rebuild any pages, so the strip from the last successful load
            // stays under the error view.
            Log.e("YLBookDetailFragment", "[reloadData] e.getMessage()=${it.message}", it)
            // エラー表示
            binding?.progress?.visibility = View.GONE
            val error = it.let { e ->
                ErrorType.fromNetWorkError(e)
            }
            binding?.root?.let { root ->
                showErrorView(
                    error,
                    ErrorActionType.fromErrorType(
                        error,
                        {
                            // Retry first removes the error view from the same root and then
                            // reloads.
                            hideErrorView(rootView = root)
                            reloadData()
                        },
                        { activity?.onBackPressedDispatcher?.onBackPressed() }
                    ),
                    rootView = root
                )
            }
        }
    }
}
