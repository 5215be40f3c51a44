package li.yapp.sdk.features.ebook.domain.entity

import li.yapp.sdk.model.gson.YLLink

/**
 * 本棚の 1 冊
 * @property imageUrl 表紙画像の URL。画像がない本は null
 * @property link 本の詳細へのリンク
 */
data class YLBookSeriesCell(
    val title: String,
    val imageUrl: String?,
    val link: YLLink?,
)
