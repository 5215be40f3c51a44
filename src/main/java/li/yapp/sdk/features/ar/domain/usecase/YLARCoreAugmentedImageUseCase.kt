package li.yapp.sdk.features.ar.domain.usecase

import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRepository
import li.yapp.sdk.model.data.YLARCoreAugmentedImageContent
import li.yapp.sdk.model.data.YLARCoreAugmentedImageData
import li.yapp.sdk.model.remote.json.YLARCoreAugmentedImageJSON

/**
 * Loads the AR screen's contents: the images to recognise and what each one leads to.
 */
class YLARCoreAugmentedImageUseCase internal constructor(
    private val repository: YLARCoreAugmentedImageRepository
) {
    /**
     * The contents of the feed at [url]. An entry without an image to recognise is left out.
     */
    suspend fun reloadData(url: String): Result<YLARCoreAugmentedImageData> =
        repository.reloadData(url, emptyMap()).map { feed -> toData(feed) }

    companion object {
        /**
         * Each entry's image content is the picture to recognise; its "enclosure" link is the
         * content shown over a recognised image, and its page link is where a tap on it leads.
         */
        fun toData(feed: YLARCoreAugmentedImageJSON.Feed): YLARCoreAugmentedImageData =
            YLARCoreAugmentedImageData(
                id = feed.id.ifEmpty { null },
                screenName = feed.analytics.screenName.ifEmpty { null },
                contents = feed.entry.mapNotNull { entry ->
                    val imageUrl = entry.contentImageUrl ?: return@mapNotNull null
                    YLARCoreAugmentedImageContent(
                        imageUrl = imageUrl,
                        contentUrl = entry.link.firstOrNull { it._rel == "enclosure" },
                        transitionUrl = entry.link.firstOrNull { it._rel != "enclosure" }?._href.orEmpty(),
                        analytics = entry.analytics,
                    )
                },
            )
    }
}
