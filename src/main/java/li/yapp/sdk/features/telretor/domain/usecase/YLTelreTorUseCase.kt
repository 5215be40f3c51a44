/*
 * Records a search keyword for a URL by logging the pair and then handing it to the search history
 * repository.
 */
package li.yapp.sdk.features.telretor.domain.usecase

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository
import javax.inject.Inject

class YLTelreTorUseCase @Inject constructor(
    val searchBarHistoryRepository: SearchBarHistoryRepository
) {
    companion object {
        private const val TAG = "YLTelreTorUseCase"
    }

    /**
     * Logs the url and keyword in plain text before saving.
     */
    suspend fun saveHistory(url: String, keyword: String) {
        LogInstrumentation.d(TAG, "[saveHistory] url=$url, keyword=$keyword")
        searchBarHistoryRepository.save(url, keyword)
    }
}
