package li.yapp.sdk.features.ar.data

import li.yapp.sdk.model.remote.json.YLARCoreAugmentedImageJSON

/**
 * ARCoreAugmentedImage Repository
 */
internal class YLARCoreAugmentedImageRepository(
    private val remoteDataSource: YLARCoreAugmentedImageRemoteDataSource
) {
    /**
     * reload augmented image contents
     * @return This is a Result and if success it will have the Feed, otherwise it will have failure information.
     */
    suspend fun reloadData(url: String, queryMap: Map<String, String>): Result<YLARCoreAugmentedImageJSON.Feed> = runCatching {
        // runCatching turns any exception into a failure, including coroutine cancellation, so
        // callers see it as an ordinary error.
        remoteDataSource.requestContents(url, queryMap)
    }

}
