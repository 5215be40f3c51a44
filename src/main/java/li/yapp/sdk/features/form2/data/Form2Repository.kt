package li.yapp.sdk.features.form2.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo

/**
 * Fetches a form and sends its values.
 */
class Form2Repository(
    private val service: YLService,
    private val mapper: FromLayoutInfoMapper,
) {
    suspend fun fetchLayout(url: String): Result<FormLayoutInfo> = runCatching {
        mapper.map(service.requestForm2Layout(url))
    }

    /**
     * Sends the values by key; an HTTP error status is a failure.
     */
    suspend fun sendValues(url: String, values: Map<String, String>): Result<Unit> = runCatching {
        val response = service.sendForm2Values(url, values)
        if (!response.isSuccessful) {
            throw Form2SendException(response.code())
        }
    }

    class Form2SendException(val code: Int) : Exception("form send failed: HTTP $code")
}
