package li.yapp.sdk.features.ebook.domain.entity

/**
 * リーダーで開く本
 * @property url 本の manifest の URL
 * @property contentType 本の形式 (PDF / 画像)
 */
data class YLBookData(
    val url: String,
    val contentType: BookContentType,
)
