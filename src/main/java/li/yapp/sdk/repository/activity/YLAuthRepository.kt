/*
 * Gives callers access to auth loading by delegating to YLAuthRemoteDataSource, with no caching or
 * mapping at this level.
 */
package li.yapp.sdk.repository.activity

import io.reactivex.Maybe
import javax.inject.Inject

import li.yapp.sdk.model.remote.json.YLAuthJSON

/**
 * Authを取得を行うリポジトリです。
 */
class YLAuthRepository
@Inject
constructor(
        private val remoteDataSource: YLAuthRemoteDataSource
) {

	companion object {
		private val TAG = YLAuthRepository::class.simpleName
	}

	// Each call starts a new remote request with the given query map.
	fun reloadData(queryMap: Map<String, String>): Maybe<YLAuthJSON> {
		return remoteDataSource.requestContent(queryMap)
	}
}
