package li.yapp.sdk.features.ebook.domain.entity

import li.yapp.sdk.model.gson.YLLink

/**
 * 読み終えたときに勧める本
 * @property title 本のタイトル
 * @property imageUrl 表紙画像の URL
 * @property link 本の manifest へのリンク
 */
data class RecommendBook(
    val title: String,
    val imageUrl: String,
    val link: YLLink,
)
