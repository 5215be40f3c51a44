/*
 * BookPdfPageMetaData adds fileUrl and BookImageListPageMetaData adds imageUrlList on top of these
 * fields, so a when over the subclasses finds where each book's content lies.
 */
package li.yapp.sdk.features.ebook.domain.entity

import li.yapp.sdk.model.gson.YLAnalyticsScreen
import java.util.Date

/**
 * manifest から読み取った本の設定。ページの中身は形式 (PDF / 画像) ごとのサブクラスが持つ
 */
sealed class BookPagesMetaData {
    abstract val id: String
    abstract val title: String
    abstract val bindingDirection: BindingDirection
    abstract val logoTitle: String
    abstract val recommendBook: RecommendBook?
    abstract val pagingType: PagingType
    abstract val scrollDirection: ScrollDirection
    abstract val isDetailPageHidden: Boolean
    abstract val utmSource: String
    abstract val isReadFromBeginning: Boolean
    abstract val isDownloadOnStart: Boolean
    abstract val isSavePage: Boolean
    abstract val updated: Date?
    abstract val analytics: YLAnalyticsScreen
    abstract val popup: Popup?
}
