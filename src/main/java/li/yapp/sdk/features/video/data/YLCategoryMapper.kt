package li.yapp.sdk.features.video.data

import li.yapp.sdk.model.gson.YLCategory
import li.yapp.sdk.model.gson.YLCategoryList

/**
 * Turns the categories of a video feed into the list the video screen reads (feed order kept;
 * categories without a scheme carry no setting and are dropped).
 */
internal object YLCategoryMapper {
    fun map(categories: YLCategoryList): List<YLCategory> =
        categories.filter { it.scheme.isNotEmpty() }
}
