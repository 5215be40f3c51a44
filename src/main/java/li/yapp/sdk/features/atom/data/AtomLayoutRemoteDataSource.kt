package li.yapp.sdk.features.atom.data

import javax.inject.Inject
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import retrofit2.HttpException

/**
 * Loads the layout of an atom page (its spaces, groups, blocks and items) from the API.
 */
class AtomLayoutRemoteDataSource @Inject constructor(
    private val service: YLService,
) {
    /** @throws HttpException when the server answers with an error */
    suspend fun getLayout(url: String): AtomLayoutJSON {
        val response = service.requestAtomLayout(url)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response.body() ?: AtomLayoutJSON()
    }
}
