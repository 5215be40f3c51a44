/*
 * Fetches one health care setting by id through the service and wraps the answer with
 * cacheableData for HealthCareUseCase to map.
 */
package li.yapp.sdk.features.healthcare.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.healthcare.data.api.HealthCareJSON

/**
 * Fetches the health care screen's settings from the API.
 */
class ApiDataSource(private val service: YLService) {

    suspend fun requestHealthCare(id: String): Cacheable<HealthCareJSON> =
        service.requestHealthCare(id).cacheableData()
}
