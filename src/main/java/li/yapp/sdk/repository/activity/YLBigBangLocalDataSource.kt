/*
 * Reads and writes device identifiers held by YLDefaultManager. Each access is wrapped in an Rx
 * source, so missing values and thrown exceptions arrive as onError. The ADID is stored per SKU,
 * so reading or saving it first needs a non-empty SKU. saveFederatedIds copies one federation id
 * from a bootstrap response into the manager.
 */
package li.yapp.sdk.repository.activity

import android.util.Log

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.model.gson.fragmented.YLFederation

/**
 * ブートストラップ、ビッグバンのローカルデータアクセスに関する処理を定義します。
 *
 */
class YLBigBangLocalDataSource
@Inject
constructor(
        private val defaultManager: YLDefaultManager
) {
	companion object {
		private val TAG = YLBigBangLocalDataSource::class.java.simpleName
	}

	// Emits a single YLBigBangJSON holding the stored ADID and then completes. A null or empty SKU
	// or ADID ends with a NullPointerException instead.
	fun requestApplicationDeviceId(): Observable<YLBigBangJSON> {
		return Observable.create { emitter ->
			try {
				val sku = defaultManager.sku
				if (sku.isNullOrEmpty()) {
					emitter.onError(NullPointerException("SKUがnullまたは空文字列"))
					return@create
				}
				val adid = defaultManager.getADID(sku)
				if (adid.isNullOrEmpty()) {
					emitter.onError(NullPointerException("ADIDがnullまたは空文字列"))
					return@create
				}
				emitter.onNext(YLBigBangJSON(adid))
				emitter.onComplete()
			} catch (ex: Throwable) {
				// Exceptions thrown by the manager go to onError rather than escaping the create
				// block.
				emitter.onError(ex)
			}
		}
	}

	// Stores the given ADID under the current SKU. Nothing is written if the SKU is missing.
	fun saveApplicationDeviceId(bigBangJSON: YLBigBangJSON): Completable {
		return Completable.create { emitter ->
			try {
				val sku = defaultManager.sku
				if (sku.isNullOrEmpty()) {
					emitter.onError(NullPointerException("SKUがnullまたは空文字列"))
					return@create
				}
				defaultManager.setADID(sku, bigBangJSON.adid)
				emitter.onComplete()
			} catch (ex: Throwable) {
				emitter.onError(ex)
			}
		}
	}

	fun saveFederatedIds(bootstrapJson: YLBootstrapJSON): Completable {
		return Completable.create { emitter ->
			try {
				// Example: with two KARTE entries, an error is logged and the first entry's id is
				// saved. With none, karteId is left unchanged and the call still completes.
				val karteFederation = bootstrapJson.federations
						.asSequence()
						.filter { it.name == YLFederation.Name.KARTE.value }
						.toList()
				if (karteFederation.isNotEmpty()) {
					if (karteFederation.size > 1) {
						Log.e(TAG, "KARTE IDが複数存在しています")
					}
					defaultManager.karteId = karteFederation[0].id
				}
				emitter.onComplete()
			} catch (ex: Throwable) {
				emitter.onError(ex)
			}
		}
	}
}
