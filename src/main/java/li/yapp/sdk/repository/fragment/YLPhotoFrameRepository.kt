/*
 * Passes photo frame layout requests straight to its remote source, so the signature check and
 * cache there decide whether the returned Maybe emits a feed or completes empty.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Maybe
import li.yapp.sdk.model.remote.json.YLPhotoFrameJSON

/**
 *  フォトフレームページ構成JSONの管理.
 *
 *  @property remoteDataSource フォトフレームページのJSONに関する処理を行う[YLPhotoFrameRemoteDataSource]
 *
 *  @constructor フォトフレームページ構成のコンストラクタ
 */
class YLPhotoFrameRepository(
        private val remoteDataSource: YLPhotoFrameRemoteDataSource
) {

    /**
     * TAG
     */
    companion object {
        private val TAG = javaClass.simpleName
    }

    /**
     * 現在のリポジトリに内包される[YLPhotoFrameRemoteDataSource.requestLayout]を呼び出す.
     *
     * @param url   読み込むURL
     *
     * @return  更新処理の[Maybe]
     */
    fun reloadData(url: String, queryMap: Map<String, String>): Maybe<YLPhotoFrameJSON.Feed> {
        // An empty result means the signature matched the previous response.
        return remoteDataSource.requestLayout(url, queryMap)
    }

}
