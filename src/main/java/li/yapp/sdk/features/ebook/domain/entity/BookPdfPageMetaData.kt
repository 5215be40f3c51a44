package li.yapp.sdk.features.ebook.domain.entity

import li.yapp.sdk.model.gson.YLAnalyticsScreen
import java.util.Date

/**
 * PDF の本の設定
 * @property fileUrl PDF ファイルの URL
 */
data class BookPdfPageMetaData(
    override val id: String,
    override val title: String,
    override val bindingDirection: BindingDirection,
    override val logoTitle: String,
    override val recommendBook: RecommendBook?,
    override val pagingType: PagingType,
    override val scrollDirection: ScrollDirection,
    override val isDetailPageHidden: Boolean,
    override val utmSource: String,
    override val isReadFromBeginning: Boolean,
    override val isDownloadOnStart: Boolean,
    override val isSavePage: Boolean,
    override val updated: Date?,
    override val analytics: YLAnalyticsScreen,
    override val popup: Popup?,
    val fileUrl: String,
) : BookPagesMetaData()
