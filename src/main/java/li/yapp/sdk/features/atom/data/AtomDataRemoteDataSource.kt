package li.yapp.sdk.features.atom.data

import javax.inject.Inject
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import retrofit2.HttpException

/**
 * Loads the records of a block's data source from its url, with the run-time values the url takes
 * as query parameters.
 */
class AtomDataRemoteDataSource @Inject constructor(
    private val service: YLService,
) {
    /** The records at [url]. @throws HttpException when the server answers with an error */
    suspend fun getItems(
        url: String,
        runtimeParameters: List<Pair<String, String>>,
    ): List<AtomDataJSON.Data.Embedded> = getData(url, runtimeParameters).items

    /** The whole answer at [url]. @throws HttpException when the server answers with an error */
    suspend fun getData(
        url: String,
        runtimeParameters: List<Pair<String, String>>,
    ): AtomDataJSON {
        val response = service.requestAtomData(url, runtimeParameters.toMap())
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response.body() ?: AtomDataJSON()
    }
}
