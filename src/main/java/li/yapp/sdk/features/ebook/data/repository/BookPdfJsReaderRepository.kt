package li.yapp.sdk.features.ebook.data.repository

import android.annotation.SuppressLint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.util.Cacheable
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
                // The work runs on Dispatchers.Default, so callers may invoke this from the main
                // thread.
                loadPdfJsData(url)
        }

        /**
         * クエリ文字列を key と value の組に分解する
         */
        private fun generateUtmParam(queryParamer: String): List<Pair<String, String>> {
                val query = mutableListOf<Pair<String, String>>()
                // Every "?" is stripped, not just a leading one, and blank parts are dropped, so
                // "?a=1&&b=2" gives [(a,1),(b,2)].
                queryParamer.replace("?", "").trim().split("&").forEach {
                        if (it.contains("=")) {
                                val keyAndValue = it.split("=")
                                // Pairs with an empty key or value are skipped, and anything after
                                // a second "=" is lost, so "k=a=b" gives (k,a).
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
}
