/*
 * Loads a book's page images through Coil so that they land in its caches. downloadImages suspends
 * until the first page's request reports success or error. On success it launches storePages on a
 * separate IO scope and resumes the caller at once, while storePages fetches the remaining pages
 * in the background. Every request is built the same way: the image URL is both the data and the
 * memory cache key, the page's width and height set the size, RGB565 is allowed and network
 * caching is enabled.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.content.Context
import coil3.ImageLoader
import coil3.request.CachePolicy
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowRgb565
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Book のプレビュー用イメージの取得の状態を表す Repository */
class BookRemoteImageRepository(
    private val context: Context,
    private val imageLoader: ImageLoader,
) {

    companion object {
        private const val TAG: String = "BookRemoteImageRepository"
    }

    /**
     * ページのイメージを Coil を使って取得します
     *
     * @param pageDataList イメージを取得するためのデータ
     */
    suspend fun downloadImages(pageDataList: List<BookImageListPagesData.PageData>): Result<Unit> = suspendCoroutine {

        // 取得するイメージが存在しなければ復帰
        if (pageDataList.isEmpty()) {
            // With nothing to load, the call succeeds at once and builds no request.
            it.resume(Result.success(Unit))
            return@suspendCoroutine
        }

        /**
         * プレビュー画像の取得をするための scope
         */
        val localScope = CoroutineScope(context = SupervisorJob() + Dispatchers.IO)

        /**
         * 先頭の画像の取得とキャッシュ
         */
        val imageRequest = pageDataList.first().run {
            ImageRequest.Builder(context = context)
                .data(data = imageUrl)
                .size(width = width, height = height)
                .allowRgb565(true)
                .memoryCacheKey(key = imageUrl)
                .networkCachePolicy(policy = CachePolicy.ENABLED)
                .listener(object : ImageRequest.Listener {
                    override fun onCancel(request: ImageRequest) {}

                    // A failure on the first page fails the whole call with Coil's throwable, and
                    // storePages never runs.
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        // 取得に失敗した場合は失敗として復帰
                        it.resume(Result.failure(result.throwable))
                    }

                    override fun onStart(request: ImageRequest) {}

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        // Success is reported once the first page loads; errors in the later pages
                        // never reach the caller. An exception while launching or resuming is
                        // logged, not rethrown.
                        try {
                            // Dispatchers でキャッシュしながらサムネイルの作成
                            localScope.launch { storePages(pageDataList = pageDataList) }
                            // 復帰
                            it.resume(Result.success(Unit))
                        } catch (e: Exception) {
                            LogInstrumentation.e(TAG, "[downloadImages] e.message=${e.message}", e)
                        }
                    }
                })
                .build()
        }

        // 先頭の画像の取得を開始
        CoroutineScope(SupervisorJob()).launch { imageLoader.execute(imageRequest) }
    }

    /**
     * 残りのページのイメージを順に取得してキャッシュに入れる
     */
    private suspend fun storePages(pageDataList: List<BookImageListPagesData.PageData>) {
        // Skips the first page, which downloadImages already loaded. The pages are fetched one at
        // a time, and each execute is awaited before the next starts.
        pageDataList.drop(1).forEach { pageData ->
            val request = ImageRequest.Builder(context = context)
                .data(data = pageData.imageUrl)
                .size(width = pageData.width, height = pageData.height)
                .allowRgb565(true)
                .memoryCacheKey(key = pageData.imageUrl)
                .networkCachePolicy(policy = CachePolicy.ENABLED)
                .build()
            // The result is not checked, so a failed page is simply not cached and the loop moves
            // on.
            imageLoader.execute(request)
        }
    }
}
