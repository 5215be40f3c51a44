/*
 * Fetches photo frame layouts and emits a feed only when it differs from the last one this
 * instance saw. Each requestLayout response goes through checkUpdate, which compares signature()
 * against cachedJson, so the cache lasts only as long as this object.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Maybe
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.remote.json.YLPhotoFrameJSON

/**
 *  フォトフレームページを読み込むデータ管理.
 *
 *  フォトフレームに用いる[YLPhotoFrameJSON]の保持を行う.
 *  ここでのメモリ保持に関しては、アプリ終了までのメモリ保持のみのみ実装している。
 *  (ストレージ保持は現状しない)
 *
 *  本リポジトリの初回呼び出しを行った時点では、メモリ保持は「空」である為、取得は常に行う
 *  また、画像更新などがあり、前回と異なるデータを持っていたと判断した場合、
 *  上書きした上で戻り値に「差分あり」として通知を行う.
 *  シグネチャによって前回メモリと一致した上で、データ取得の必要はないと判断された場合は、呼び出し元通知時は空(データなし)とする.
 *
 *
 *  @property cachedJson 前回取得した[YLPhotoFrameJSON]
 */
class YLPhotoFrameRemoteDataSource(private val service: YLService) {

    /**
     * TAG
     */
    companion object {
        private val TAG = javaClass.simpleName
    }

    /**
     * [YLPhotoFrameJSON]のキャッシュ保持.
     */
    private var cachedJson: YLPhotoFrameJSON? = null

    /**
     * [YLPhotoFrameJSON]をキャッシュしているデータがあるかどうか判定する.
     *
     * @param json  返却された[YLPhotoFrameJSON]
     *
     * @return  写真の差し替えがあった場合(もしくは初回通信の場合)は[YLPhotoFrameJSON.Feed]を持つMaybe、写真は同一の場合は空のMaybe
     */
    private fun checkUpdate(json: YLPhotoFrameJSON): Maybe<YLPhotoFrameJSON.Feed> {
        return Maybe.create {
            // A null cache means this is the first response, which is stored and emitted; after
            // that, an equal signature completes the Maybe empty and leaves the cache as it is.
            cachedJson?.let { cache ->
                if (cache.signature() != json.signature()) {
                    cachedJson = json
                    it.onSuccess(json.feed)
                } else {
                    it.onComplete()
                }
            } ?: kotlin.run {
                cachedJson = json
                it.onSuccess(json.feed)
            }
        }


    }

    /**
     * URLを指定してフォトフレームページの構成データを取得する.
     *
     * @param url   アクセスするURL
     *
     * @return  データ取得の[Maybe]
     */
    fun requestLayout(url: String, queryMap: Map<String, String>): Maybe<YLPhotoFrameJSON.Feed> {
        // flatMapMaybe turns the single service result into a Maybe, and a fetch error passes
        // through without touching the cache.
        return service.requestPhotoFrameLayout(url, queryMap)
                .flatMapMaybe { checkUpdate(it) }
    }

}
