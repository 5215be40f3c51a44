/*
 * Combines a remote source for notification layouts and tab names with a local source for
 * notification logs and read state. findNotifications is the main path: it clears local logs in a
 * fixed order, drops location- and pull-category entries, and hands the rest to the local source
 * for merging. The other methods each forward one call to a single side.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Single
import li.yapp.sdk.model.gson.fragmented.YLNotificationJSON

/**
 *  お知らせページ構成JSON及び、表示状態管理を行うモジュール.
 *
 *  @property remoteDataSource お知らせページのJSONに関する処理を行う[YLNotificationRemoteDataSource]
 *  @property localDataSource  表示されたお知らせの表示状態やトークン情報管理を行う[YLNotificationLocalDataSource]
 *
 *  @constructor お知らせページ構成JSON及び、表示状態管理のコンストラクタ
 */
class YLNotificationRepository(
        val remoteDataSource: YLNotificationRemoteDataSource,
        private val localDataSource: YLNotificationLocalDataSource
) {

    /**
     * TAG
     */
    companion object {
        private val TAG = YLNotificationRepository::class.java.simpleName
    }

    /**
     * 現在のリポジトリに内包される[YLNotificationRemoteDataSource.requestLayout]を呼び出す.
     *
     * @param url   読み込むURL
     *
     * @return  お知らせページ構成データの[Single]
     */

    fun reloadData(url: String, queryMap: Map<String, String>): Single<YLNotificationJSON.Feed> {
        return remoteDataSource.requestLayout(url, queryMap)
    }

    fun findNotifications(entries: List<YLNotificationJSON.Entry>): Single<List<YLNotificationJSON.Entry>> {
        // The three removal steps run one after another, each starting only after the previous
        // Single emits, and their results are ignored.
        return localDataSource
                .removeNotificationLogOfPush(entries)
                .flatMap { localDataSource.removeNotificationLog(entries) }
                .flatMap { localDataSource.removeExpiredNotificationLog() }
                .map {
                    // geofence / ibeacon / pull のカテゴリを持たないエントリのみを残す
                    arrayListOf<YLNotificationJSON.Entry>().apply {
                        // Filtering works on the entries argument, not on anything the removal
                        // steps returned.
                        entries.forEach {
                            val categories =
                                    it.category?.filter { it._term == "geofence" || it._term == "ibeacon" || it._term == "pull" }
                                            ?: emptyList()
                            // A null category list counts as empty, so that entry is kept; an
                            // entry with terms [info, pull] is dropped while [info] is kept,
                            // because matching is exact and case-sensitive.
                            if (categories.isEmpty()) add(it)
                        }
                    }
                }
                .flatMap { localDataSource.getMergedEntryList(it) }
    }


    /**
     * 対応するURLのタブの名前を取得する.
     */
    fun findTabName(tabUrl: String): Single<String> {
        return remoteDataSource.requestTabName(tabUrl)
    }

    fun isReadNotification(id: String): Single<Boolean> {
        return localDataSource.isReadNotification(id)
    }

    fun setReadNotification(id: String): Single<Boolean> {
        return localDataSource.setReadNotification(id)
    }

}
