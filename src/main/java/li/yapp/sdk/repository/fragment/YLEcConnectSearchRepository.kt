/*
 * Passes search-history reads and saves straight to the local data source. Because that save runs
 * asynchronously, saveSearchKeyword can return before the row is written.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Single
import li.yapp.sdk.model.database.YLEcConnectSearchHistory

class YLEcConnectSearchRepository(private val localDataSource: YLEcConnectSearchLocalDataSource) {

    companion object {
        private val TAG = YLEcConnectSearchRepository::class.java.simpleName
    }

    fun findAllKeywordHistory(): Single<List<YLEcConnectSearchHistory>> {
        return localDataSource.findAll()
    }

    fun saveSearchKeyword(keyword: String) {
        localDataSource.save(keyword)
    }

}
