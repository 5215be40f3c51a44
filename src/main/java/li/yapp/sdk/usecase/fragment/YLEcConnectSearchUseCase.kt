/*
 * Supplies the search screen with its saved keyword history as cells, stores new keywords and
 * loads the query parameter definitions. Each history cell receives the caller's callback, and
 * history entries with a null keyword are skipped.
 */
package li.yapp.sdk.usecase.fragment

import io.reactivex.Single
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.model.data.YLEcConnectSearchData
import li.yapp.sdk.model.data.YLEcConnectSearchHistoryCell
import li.yapp.sdk.repository.fragment.YLEcConnectRepository
import li.yapp.sdk.repository.fragment.YLEcConnectSearchRepository

class YLEcConnectSearchUseCase(
    val searchRepository: YLEcConnectSearchRepository,
    val repository: YLEcConnectRepository
) {

    companion object{
        val TAG: String = YLEcConnectSearchUseCase::class.java.simpleName
    }

    fun reloadData(callback: YLEcConnectSearchHistoryCell.Callback): Single<YLEcConnectSearchData>{
        return searchRepository.findAllKeywordHistory().map {
            YLEcConnectSearchData(
                keywords = it.mapNotNull { history ->
                    history.keyword?.let { keyword ->
                        YLEcConnectSearchHistoryCell(
                            history = keyword,
                            callback = callback
                        )
                    }
                }
            )
        }
    }

    /**
     * Returns nothing, so the caller cannot observe when saving finishes or whether it failed.
     */
    fun saveKeyword(keyword: String){
        searchRepository.saveSearchKeyword(keyword)
    }

    /**
     * Uses the same findQueryParams request as the list use case but keeps only its queryparams
     * part.
     */
    fun getParamData(): Single<QueryParamInfo>{
        return repository.findQueryParams()
            .map { it.queryparams }
    }

}
