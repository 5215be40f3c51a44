/*
 * Keeps the tab bar feed loaded from the server and a state describing how the latest load attempt
 * went. Loaded feeds go into a shared flow that replays the last one, and observe() returns that
 * flow. When no feed has arrived yet, observe() first starts a background fetch. Each fetch sets
 * the state to fresh remote data, cached data or no data. The state depends on whether the replay
 * cache already holds a feed, so the feed flow acts as the local cache.
 */
package li.yapp.sdk.core.data

import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.di.DefaultDispatcher
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class TabBarSettingsRepository @Inject constructor(
    private val apiService: Lazy<YLService>,
    @ApplicationCoroutineScope
    private val coroutineScope: CoroutineScope,
    @DefaultDispatcher
    private val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * The state stays Initial until the first fetch finishes, and only fetchNewDataFromServer
     * changes it.
     */
    private val mutableDataState = MutableStateFlow<DataState>(DataState.Initial)

    sealed class DataState {
        data class NoData(val exception: Exception): DataState()
        data class LocalCacheData(val exception: Exception): DataState()
        data object LatestRemoteData: DataState()

        data object Initial: DataState()
    }

    /**
     * With replay = 1, a new collector gets the last feed at once, and a non-empty replayCache is
     * the test for whether any feed was ever loaded.
     */
    private val feedFlow = MutableSharedFlow<YLTabbarJSON.Feed>(replay = 1)


    /**
     * runCatching turns every thrown exception into a failed Result, so callers receive a Result
     * and never a thrown error.
     */
    suspend fun fetchNewDataFromServer(): Result<YLTabbarJSON.Feed> {
        return runCatching {
            try {
                apiService.get().requestTabBar()
            } catch (e: Exception) {
                // The request itself threw: the state becomes LocalCacheData if an earlier feed
                // exists, otherwise NoData, with the exception attached.
                if (feedFlow.replayCache.isNotEmpty()) {
                    mutableDataState.value = DataState.LocalCacheData(e)
                } else {
                    mutableDataState.value = DataState.NoData(e)
                }
                // Rethrown so that runCatching returns it as the failure.
                throw e
            }.let { response ->
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    feedFlow.emit(body.feed)
                    // MEMO: ネットワーク自体に失敗するとCacheのCall Objectが返ってくる
                    // この時に先頭のバイトコードが読めるとCacheとして機能しており、Catchの場合は読めずに例外を返すことがわかったので、以下のように分岐させている
                    if(response.raw().body == null) {
                        mutableDataState.value = DataState.LocalCacheData(exception = IOException())
                    } else {
                        mutableDataState.value = DataState.LatestRemoteData
                    }
                    body.feed
                } else {
                    // The exception stored in the state is an IOException when the raw body is
                    // null, otherwise an HttpException. The exception thrown below is always
                    // HttpException(response).
                    val exception:Exception = if(response.raw().body == null) {
                        IOException()
                    } else {
                        HttpException(response)
                    }

                    //サーバーからデータが取れなかった場合には LocalCacheでデータが返っている場合、通信が失敗したらCacheを読み込む
                    //まだ一度も読み込まれていないケースかつ通信失敗したケースでは NoData を発行させる
                    if(feedFlow.replayCache.isNotEmpty()){
                        mutableDataState.value = DataState.LocalCacheData(exception)
                    } else {
                        mutableDataState.value = DataState.NoData(exception)
                    }
                    throw HttpException(response)
                }
            }
        }
    }

    /**
     * As a StateFlow, this hands each new collector the current state at once.
     */
    val latestDataState: Flow<DataState> = mutableDataState.asStateFlow()

    /**
     * Each call made while the cache is still empty launches another fetch, so several early calls
     * can start several requests.
     */
    fun observe(): Flow<YLTabbarJSON.Feed> {
        //まだローカルのキャッシュが存在しないなら更新を試みる
        if (feedFlow.replayCache.isEmpty()) {
            // Launched in the application scope on the default dispatcher, so the fetch outlives
            // the caller. Its Result is dropped, and the outcome is seen only through the feed and
            // state flows.
            coroutineScope.launch(defaultDispatcher) {
                fetchNewDataFromServer()
            }
        }

        return feedFlow.asSharedFlow()
    }
}
