/*
 * Requests the device id, bootstrap and tab bar data from YLService. Only the device id request
 * adds handling: on HTTP 409 it retries with an X-UUID header taken from
 * defaultManager.getUUID(true).
 */
package li.yapp.sdk.repository.activity

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

import retrofit2.HttpException

/**
 * ビッグバン、ブートストラップのリモート通信の取得を行うクラスです。
 *
 */
class YLBigBangRemoteDataSource
@Inject
constructor(
        private val service: YLService,
        private val defaultManager: YLDefaultManager
) {
	companion object {
		val TAG = YLBigBangRemoteDataSource::class.java.simpleName
	}

	fun requestApplicationDeviceId(headerMap: Map<String, String>): Observable<YLBigBangJSON> {
		return service.requestBigBang(headerMap)
				.onErrorResumeNext(Function<Throwable, Observable<YLBigBangJSON>> { ex ->
					return@Function if (ex is HttpException) {
						// Non-HTTP errors and any status other than 409 are passed through
						// unchanged.
						if (ex.code() != 409) {
							Observable.error(ex)
						} else {
							// The caller's map is copied, so X-UUID is replaced only for the
							// retry. The retry calls this method again, so another 409 repeats
							// this step.
							val baseMap = headerMap.toMutableMap()
							baseMap["X-UUID"] = defaultManager.getUUID(true)
							requestApplicationDeviceId(baseMap)
						}
					} else {
						Observable.error(ex)
					}
				})
	}

	// Bootstrap and tab bar requests add no retry or mapping of their own.
	fun requestBootstrap(headerMap: Map<String, String>): Observable<YLBootstrapJSON> {
		return service.requestBootstrap(headerMap)
	}

	fun requestTabBar(queryMap: Map<String, String>): Single<YLTabbarJSON> {
		return service.requestTabBar(queryMap)
	}
}
