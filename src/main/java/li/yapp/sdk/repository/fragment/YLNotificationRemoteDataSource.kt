/*
 * Fetches notification page data through YLService and unwraps it, keeping only the feed for a
 * layout and only the feed's title for a tab name.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Single
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLNotificationJSON

/**
 *  お知らせページのJSONリソースに関する処理を行うモジュール.
 *
 *  @property service YLServiceオブジェクト
 */
class YLNotificationRemoteDataSource(private val service: YLService) {

    /**
     * TAG
     */
    companion object {
        private val TAG = YLNotificationRemoteDataSource::class.java.simpleName
    }

    /**
     * URLを指定してお知らせページの構成データに関する[YLNotificationJSON.Feed]を取得する.
     *
     * @param url     アクセスするURL
     *
     * @return  データ取得の[Single]
     */
    fun requestLayout(url: String, queryMap: Map<String, String>): Single<YLNotificationJSON.Feed> {
        // The query map is passed through unchanged, and the Single emits once with the unwrapped
        // feed.
        return service.requestNotificationLayout(url, queryMap).map { it.feed }
    }

    /**
     * タブの名称を取得する
     */
    fun requestTabName(tabUrl: String): Single<String> {
        return service.requestNotificationName(tabUrl).map { it.feed.title }
    }

}
