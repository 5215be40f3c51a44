/*
 * Fetches a book manifest through the remote data source and repackages it as PdfJsData for a
 * PDF.js viewer. requestBookDataForPdfJs moves the work onto Dispatchers.Default and calls
 * loadPdfJsData. loadPdfJsData reads a query-string term from the feed's categories, takes the src
 * of the first text/html entry, and splits the term into key/value pairs with generateUtmParam. A
 * manifest with no usable src ends in DataNotFoundException.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.annotation.SuppressLint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.exception.DataNotFoundException
import li.yapp.sdk.features.ebook.data.datasource.BookPreviewRemoteDataSource
import li.yapp.sdk.features.ebook.domain.entity.PdfJsData

/**
 * PDF.JS表示の準備を行う Repository
 */
class BookPdfJsReaderRepository(
        private val dataSource: BookPreviewRemoteDataSource
) {

        /**
         * PDF.JS表示用のデータを取得する
         *
         * @param url Manifestファイルが格納されたURL
         * @return Manifestから解析されたデータ
         */
        @SuppressLint("CheckResult")
        suspend fun requestBookDataForPdfJs(url: String): Cacheable<PdfJsData> = withContext(Dispatchers.Default) {
                loadPdfJsData(url)
        }

        /**
         * クエリ文字列を key と value の組に分解する
         */
        private fun generateUtmParam(queryParamer: String): List<Pair<String, String>> {
                val query = mutableListOf<Pair<String, String>>()
                // Every "?" is removed, not only a leading one, and the rest is split on "&", so
                // "?utm_source=app&utm_medium=book" gives two pieces; an empty string gives one
                // empty piece that is then skipped.
                queryParamer.replace("?", "").trim().split("&").forEach {
                        if (it.contains("=")) {
                                // The split on "=" has no limit, so "a=b=c" becomes ["a", "b",
                                // "c"] and only "b" is kept as the value.
                                val keyAndValue = it.split("=")
                                // Pieces with an empty key or value, such as "=x" or "k=", are
                                // dropped, and the list may end up empty.
                                if (keyAndValue.size >= 2 && keyAndValue[0].isNotEmpty() && keyAndValue[1].isNotEmpty()) {
                                        query.add(
                                                Pair(
                                                        keyAndValue[0],
                                                        keyAndValue[1]
                                                )
                                        )
                                }
                        }
                }

                return query
        }

        /**
         * Manifest を取得し、PDF.JS 表示用のデータに詰め替える
         */
        private suspend fun loadPdfJsData(url: String): Cacheable<PdfJsData> =
                dataSource.requestBookData(url).map { skuJson ->
                        val feed = skuJson.feed

                        // Takes the term of the first category whose scheme ends, after trailing
                        // slashes are ignored, in exactly the segment "book?utm"; with no match
                        // the term is "", which turns into an empty utmParam list.
                        val skuId = feed.category.firstOrNull {
                          val parts = it.scheme.split("\\/".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                          parts[parts.size - 1] == "book?utm"
                        }?.term.orEmpty()

                        // Entries with null content are passed over, and only the first text/html
                        // one counts.
                        val src = feed.entry.map { it.content }.firstOrNull { it?.type == "text/html" }?.src

                        if (src.isNullOrEmpty()) throw DataNotFoundException()

                        // skuId in the result comes from feed.id; the category term found above
                        // only feeds utmParam.
                        PdfJsData(
                          skuId = feed.id,
                          skuTitle = feed.title,
                          src = src,
                          utmParam = generateUtmParam(skuId)
                        )
                }
}
