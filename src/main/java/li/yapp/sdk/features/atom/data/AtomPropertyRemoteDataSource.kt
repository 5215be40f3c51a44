package li.yapp.sdk.features.atom.data

import javax.inject.Inject
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import retrofit2.HttpException

/**
 * Loads the properties (the appearance settings of every part) of an atom page from the API.
 */
class AtomPropertyRemoteDataSource @Inject constructor(
    private val service: YLService,
) {
    /** @throws HttpException when the server answers with an error */
    suspend fun getProperty(url: String): AtomPropertyJSON {
        val response = service.requestAtomProperty(url)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response.body() ?: AtomPropertyJSON()
    }
}
