/*
 * Fetches auth content through YLService and stores each received response in authJson before
 * emitting it. authJson therefore holds the latest successful response, or null until one arrives.
 */
package li.yapp.sdk.repository.activity

import io.reactivex.Maybe
import javax.inject.Inject

import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.remote.json.YLAuthJSON

/**
 * 認証の取得を担当します。
 */
class YLAuthRemoteDataSource
@Inject
constructor(private val service: YLService) {

	var authJson: YLAuthJSON? = null

	companion object {
		private val TAG = YLAuthRemoteDataSource::class.simpleName
	}

	// The query map goes to the service unchanged. authJson is set before onSuccess, so
	// subscribers already find it updated.
	fun requestContent(queryMap: Map<String, String>): Maybe<YLAuthJSON> {
		return service.requestAuthContents(queryMap)
				.flatMap { requestAuthJson ->
					Maybe.create<YLAuthJSON> { emitter ->
						authJson?.let {
							authJson = requestAuthJson
							emitter.onSuccess(requestAuthJson)
						} ?: kotlin.run {
							authJson = requestAuthJson
							emitter.onSuccess(requestAuthJson)
						}
					}
				}
	}
}
