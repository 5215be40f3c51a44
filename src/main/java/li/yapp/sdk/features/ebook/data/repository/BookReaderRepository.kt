package li.yapp.sdk.features.ebook.data.repository

import android.annotation.SuppressLint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.datasource.BookPreviewRemoteDataSource
import li.yapp.sdk.features.ebook.domain.entity.BookContentType
import li.yapp.sdk.features.ebook.domain.entity.BookPagesMetaData
import li.yapp.sdk.model.gson.YLCategoryList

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
                // Only the first matching category counts, so when several schemes end in the same
                // value, the earlier one in the list wins.
                return categories.firstOrNull { element ->
                        val values = element.scheme.split("/".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        // Trailing empty segments are dropped first, so "a/b/" and "a/b" both
                        // match "b".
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
                // Runs on Dispatchers.Default so that parsing the manifest stays off the caller's
                // thread.
                loadBookMetaData(url,contentType)
        }
}
