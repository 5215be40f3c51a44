package li.yapp.sdk.features.ar.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.model.remote.json.YLARCoreAugmentedImageJSON

/**
 * Remote data source for ARCore augmented image contents
 */
internal class YLARCoreAugmentedImageRemoteDataSource(
    private val service: YLService
) {
    /**
     * get augmented image contents feed
     * @throws Exception
     */
    suspend fun requestContents(url: String, queryMap: Map<String, String>): YLARCoreAugmentedImageJSON.Feed {
        // Exceptions from the service call are not caught here; the repository turns them into a
        // failed Result.
        val json = service.requestARCoreAugmentedImageContents(url, queryMap)
        return json.feed
    }

    companion object
}
