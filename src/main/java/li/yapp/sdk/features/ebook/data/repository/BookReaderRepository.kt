/*
 * Fetches a book manifest and turns it into page metadata for either a PDF reader or an image-list
 * reader. requestBookMetaData moves onto Dispatchers.Default and calls loadBookMetaData.
 * loadBookMetaData reads reader settings from feed categories through bookCategoryValue and picks
 * the logo and recommendation from feed links. It then builds BookPdfPageMetaData or
 * BookImageListPageMetaData according to the content type the caller passes. A missing setting
 * falls back to a default, while a PDF manifest without the expected HTML entry or its file
 * parameter raises FileNotFoundException.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.annotation.SuppressLint
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.datasource.BookPreviewRemoteDataSource
import li.yapp.sdk.features.ebook.domain.entity.BindingDirection
import li.yapp.sdk.features.ebook.domain.entity.BookContentType
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.PagingType
import li.yapp.sdk.features.ebook.domain.entity.RecommendBook
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.model.gson.YLCategoryList
import java.io.FileNotFoundException

class BookReaderRepository(
        private val dataSource: BookPreviewRemoteDataSource
) {

        /**
         * scheme の末尾の値が category と一致する Category の term を返す
         *
         * @param categories 検索対象の Category 一覧
         * @param category scheme の末尾と比較する値
         * @return 一致した Category の term、なければ null
         */
        private fun bookCategoryValue(categories: YLCategoryList, category: String): String? {
                // The first category whose match holds wins. With no match the result is null,
                // which the callers below turn into defaults.
                return categories.firstOrNull { element ->
                        val values = element.scheme.split("/".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        // Compares only the last "/"-separated segment of the scheme after
                        // trailing empty segments are dropped, so a scheme ending in
                        // "book?binding" or "book?binding/" both match "book?binding".
                        values.lastOrNull() == category
                }?.term
        }

        /**
         * BOOKの manifest を取得する
         *
         * @param url Manifestが格納されたURL
         */
        @SuppressLint("CheckResult")
        suspend fun requestBookMetaData(url: String, contentType: BookContentType) : Cacheable<out BookPagesMetaData> = withContext(Dispatchers.Default) {
                loadBookMetaData(url,contentType)
        }

        /**
         * manifest を取得し、本の形式 (PDF / 画像) に応じたメタデータに詰め替える
         */
        private suspend fun loadBookMetaData(url: String, contentType: BookContentType): Cacheable<out BookPagesMetaData> =
                dataSource.requestBookData(url).map { response ->
                        val bindingDirection = when (bookCategoryValue(response.feed.category, "book?binding")) {
                            "1" -> BindingDirection.Left
                            else -> BindingDirection.Right
                        }
                        // The logo title comes from the first "via" link; a missing link or title
                        // gives "".
                        val logo = response.feed.link.firstOrNull { it.rel == "via" }
                        val logoTitle = logo?.title ?: ""
                        // A recommendation needs both a related JPEG link, for its image, and a
                        // related JSON link, for its title and the link itself.
                        val recommendImageLink = response.feed.link.firstOrNull { it.rel == "related" && it.type == "image/jpeg" }
                        val recommendLink = response.feed.link.firstOrNull { it.rel == "related" && it.type == "application/json" }
                        // If either of the two related links is missing, recommendData is null and
                        // no recommendation is shown.
                        val recommendData =
                            if (recommendImageLink != null && recommendLink != null) {
                                RecommendBook(recommendLink.title, recommendImageLink.href, recommendLink)
                            } else {
                                null
                            }
                        // Anything other than "vertical", including no category at all, gives
                        // Horizontal.
                        val scrollDirection = when (bookCategoryValue(response.feed.category, "book?scroll")) {
                            "vertical" -> ScrollDirection.Vertical
                            "horizontal" -> ScrollDirection.Horizontal
                            else -> ScrollDirection.Horizontal
                        }
                        // Any value except "thumbnail" gives Slider.
                        val pagingType = when (bookCategoryValue(response.feed.category, "book?paging_type")) {
                            "slider" -> PagingType.Slider
                            "thumbnail" -> PagingType.Thumbnails
                            else -> PagingType.Slider
                        }
                        // This and isDownloadOnStart both read the "book?download" category, so
                        // they always hold the same value.
                        val isDetailPageHidden = bookCategoryValue(response.feed.category, "book?download") == "1"
                        // The value is "" when the category is absent.
                        val utmSource = bookCategoryValue(response.feed.category, "book?utm_source") ?: ""
                        // These flags are true only for the exact term "1"; values such as "true"
                        // or "0" give false.
                        val isReadFromBeginning = bookCategoryValue(response.feed.category, "book?read-from-beginning") == "1"
                        val isDownloadOnStart = bookCategoryValue(response.feed.category, "book?download") == "1"
                        val isSavePage = bookCategoryValue(response.feed.category, "book?save_restart_position") == "1"

                        when (contentType) {
                            BookContentType.PDF -> {
                                // The PDF case looks only at the second entry (index 1).
                                // FileNotFoundException is thrown if the feed has fewer than two
                                // entries or that entry isn't text/html, even when another entry
                                // is HTML.
                                val htmlEntry = response.feed.entry
                                    .getOrNull(1)
                                    ?.takeIf { it.content?.type == "text/html" }
                                    ?: throw FileNotFoundException()

                                // The PDF location is the decoded "file" query parameter of that
                                // entry's src, so "viewer.html?file=book.pdf" gives "book.pdf". A
                                // missing src parses as "" with no parameter and throws.
                                val fileUrl = Uri.parse(htmlEntry.content?.src ?: "")
                                    .getQueryParameter("file")
                                    ?: throw FileNotFoundException()

                                BookPdfPageMetaData(
                                    id = response.feed.id,
                                    title = response.feed.title,
                                    bindingDirection = bindingDirection,
                                    logoTitle = logoTitle,
                                    recommendBook = recommendData,
                                    pagingType = pagingType,
                                    scrollDirection = scrollDirection,
                                    isDetailPageHidden = isDetailPageHidden,
                                    utmSource = utmSource,
                                    isReadFromBeginning = isReadFromBeginning,
                                    isDownloadOnStart = isDownloadOnStart,
                                    isSavePage = isSavePage,
                                    updated = response.feed.updated,
                                    analytics = response.feed.analytics,
                                    popup = response.feed.popup,
                                    fileUrl = fileUrl
                                )
                            }
                            BookContentType.IMAGE -> {
                                // Every entry that has a content src becomes a page URL, in feed
                                // order. Entries without one are skipped, and an empty list is not
                                // treated as an error.
                                BookImageListPageMetaData(
                                    id = response.feed.id,
                                    title = response.feed.title,
                                    bindingDirection = bindingDirection,
                                    logoTitle = logoTitle,
                                    recommendBook = recommendData,
                                    pagingType = pagingType,
                                    scrollDirection = scrollDirection,
                                    isDetailPageHidden = isDetailPageHidden,
                                    utmSource = utmSource,
                                    isReadFromBeginning = isReadFromBeginning,
                                    isDownloadOnStart = isDownloadOnStart,
                                    isSavePage = isSavePage,
                                    updated = response.feed.updated,
                                    analytics = response.feed.analytics,
                                    popup = response.feed.popup,
                                    imageUrlList = response.feed.entry.mapNotNull { it.content?.src }
                                )
                            }
                        }
                }
}
