package li.yapp.sdk.features.news.data.api

/**
 * Body of the like and dislike requests of a news item: the tab it belongs to and its id.
 */
data class LikeRequestBody(
    val tabbarId: String,
    val id: String,
)
