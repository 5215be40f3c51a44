/*
 * Queues analytics records for a remote service and uploads them in the background. Each event or
 * screen view is turned into JSON, stamped with the current time and stored in a local table. A
 * shared mutex then lets one caller at a time check whether a worker with this tag is still
 * pending, and a new worker that needs a network is enqueued only when none is. The worker purges
 * old rows, uploads up to 50, deletes each one that is sent, and asks for a retry at the first
 * failure.
 */
package li.yapp.sdk.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.api.service.YLAnalyticsService
import li.yapp.sdk.core.extension.getPackageInfo
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.model.YLAdIDManager
import li.yapp.sdk.model.database.YappliAnalyticsData
import li.yapp.sdk.model.database.YappliAnalyticsDataDao
import li.yapp.sdk.model.gson.YLAnalyticsRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.suspendCoroutine

/**
 * YappliDataHubに対してデータ送信を行うためのクラス
 * データはYappliAnalyticsDataDaoを使ってDBに格納される
 * また、データ送信はworkerを利用して非同期で行われる
 */
class YappliDataHubProxy(
    private val appContext: Context,
    private val gson: Gson,
    private val defaultManager: YLDefaultManager,
    private val yappliAnalyticsDataDao: YappliAnalyticsDataDao
) {

    /**
     * Because these live in the companion object, all instances share one lock and one formatter.
     */
    companion object {
        // ログ取得時に利用するログタグ
        private val logTag: String = YappliDataHubProxy::class.java.simpleName

        /**
         * 非同期処理を1つに制限するために利用するミューテックスオブジェクト
         */
        private val mutex = Mutex()

        /**
         * yyyy-MM-dd'T'HH:mm:ss+09:00 の形式の文字列を取得するための
         * フォーマットオブジェクト
         * オフセットは端末のタイムゾーンに従う、yyの代わりにYYをつかうと年末周辺の月曜始まりで値が狂う
         */
        @SuppressLint("SimpleDateFormat")
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
    }
    /**
     * 前画面のスクリーン名
     */
    var prevScreenName: String? = null

    /**
     * 前画面のスクリーnID
     */
    var prevScreenNameId: String? = null

    /**
     * イベントトラッキングデータを送信
     *
     * @param category カテゴリ
     * @param action アクション
     * @param label ラベル
     * @param value なんらかの数値
     */
    suspend fun sendEventTracking(
        category: String?,
        action: String?,
        label: String? = null,
        value: Long? = null)
    {
        // A missing label is stored as an empty string, while a null value stays null.
        val data = YLAnalyticsRequest.Data(
            category = category,
            action = action,
            label = label ?: "",
            value = value,
            effectiveInfo = this.defaultManager.externalMemberId)
        sendRequest(data)
    }

    /**
     * スクリーントラッキングデータを送信
     *
     * @param name 画面名
     * @param screenNameId 画面名のid
     */
    suspend fun sendScreenTracking(
        name : String?,
        screenNameId : String?
    ){
        val data = YLAnalyticsRequest.Data(
            screenName = name ?: "",
            screenNameId = screenNameId ?: "",
            prevScreenName = this.prevScreenName,
            prevScreenNameId = this.prevScreenNameId,
            effectiveInfo = this.defaultManager.externalMemberId )

        // The previous screen is read into the record before it is replaced, so each screen record
        // carries the screen shown before it.
        sendRequest(data)

        // Null names are stored as empty strings, the same way clearPrevScreenData resets them.
        this.prevScreenNameId = screenNameId ?: ""
        this.prevScreenName = name ?: ""
    }

    /**
     * 前画面のデータをクリアする
     */
    fun clearPrevScreenData() {
        this.prevScreenName = ""
        this.prevScreenNameId = ""
    }

    /**
     * データをDBに格納し、データの送信要求をworkerに対して行う
     * ただしすでに送信要求の処理中の場合はworkerの登録を行わない
     *
     * @param data 送信するデータ
     */
    private suspend fun sendRequest(data: YLAnalyticsRequest.Data){
        LogInstrumentation.d(logTag, "[sendRequest] data=$data")
        val dataJson = gson.toJson(data)
        val timestamp = dateFormat.format(Date())
        val entry = YappliAnalyticsData(dataJson = dataJson, timestamp = timestamp)

        // The row is stored before the lock is tried, so a call that finds the lock held still
        // leaves its event in the table for a worker to read.
        yappliAnalyticsDataDao.insert(entry)
        // tryLock does not wait: a concurrent caller returns at once and leaves scheduling to
        // whoever holds the lock.
        if (!mutex.tryLock()) {
            return
        }

        try {
            val workManager = WorkManager.getInstance(this.appContext)

            // 登録済みのworkがないか、すべて完了している場合にtrue
            val isAllWorkFinished = withContext(Dispatchers.Main)
            {
                // observeForever must be called on the main thread, which is why the Main
                // dispatcher is used; the coroutine stays suspended until the observer delivers
                // its first list.
                val suspendCoroutine = suspendCoroutine<Boolean> { coroutine ->
                    val workInfos : LiveData<List<WorkInfo>>
                            = workManager.getWorkInfosByTagLiveData(Worker::class.java.name)
                    workInfos
                        .observeForever(PendingWorkObserver(coroutine, workInfos))
                }
                suspendCoroutine
            }

            // Any work with this tag that is not finished (enqueued, running or blocked) stops a
            // new request, so a pending worker is not duplicated.
            if (isAllWorkFinished) {
                val builder = OneTimeWorkRequest.Builder(Worker::class.java)
                // This tag is the same name the LiveData query above uses, which is how later
                // calls find this request.
                builder.addTag(Worker::class.java.name)
                // ネットワークに接続されているときのみ送信する
                val workConstrains: Constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                builder.setConstraints(workConstrains)
                workManager.enqueue(builder.build())
            }
        }
        finally {
            // Unlocking in finally frees the mutex even if the wait or the enqueue throws;
            // otherwise every later call would return early and never schedule work.
            mutex.unlock()
        }

    }

    /**
     * workerクラス
     * サーバに対してrequestする
     */
    class Worker
    /**
     * The constructor takes more than Context and WorkerParameters, so WorkManager's default
     * reflective construction cannot create this worker; it needs a factory that supplies the
     * other arguments.
     */
    constructor(
        private val appContext : Context,
        params: WorkerParameters,
        private val defaultManager: YLDefaultManager,
        private val activationCodeManager: ActivationManager,
        private val dao: YappliAnalyticsDataDao,
        private val api: YLAnalyticsService,
        private val adIdManager: YLAdIDManager
    ): CoroutineWorker(appContext, params) {

        companion object {
            // ログ取得時に利用するログタグ
            private val logTag: String = YappliDataHubProxy::class.java.simpleName
        }

        private val appVersionName = appContext.getPackageInfo().versionName ?: ""

        override suspend fun doWork(): Result {
            LogInstrumentation.d(logTag, "[doWork]")

            // 2日より前のデータは削除する
            val twoDaysAgoTimestamp = dateFormat.format(Date().apply { time -= 48 * 3600 * 1000 })
            // 48 * 3600 * 1000 = 172,800,000 ms, which fits in an Int; the cutoff string uses the
            // same format as the stored timestamps.
            dao.deleteDataBefore(timestamp = twoDaysAgoTimestamp)

            // daoから最大50件取ってきて順に送信する
            val analyticsDataSet = dao.getData(50)

            // ネットワーク通信エラーかどうかのフラグ trueならWorkManagerによるリトライ
            var isError = false
            // Rows are sent one request each, in the order getData returns them, and the device
            // and activation values are read again for each row.
            for (analytics in analyticsDataSet) {
                val udid: String = defaultManager.udid
                val sku = defaultManager.sku
                val activationCode = activationCodeManager.activationCode ?: ""
                val dataJson = analytics.dataJson
                val timestamp = analytics.timestamp
                val deviceInfoData = Build.VERSION.RELEASE
                val deviceType = "Android"

                // AdIDの取得、なければ生成する
                val adId = adIdManager
                    .getAndRefreshIfNone(context = appContext)

                val request = YLAnalyticsRequest(udid = udid,
                    sku = sku,
                    activationCode = activationCode,
                    dataJson = dataJson,
                    timestamp = timestamp,
                    deviceType = deviceType,
                    deviceInfoData = deviceInfoData,
                    appVersionName = appVersionName,
                    adId = adId)
                // A failure stops the loop and leaves the failed row and the rest in the table;
                // rows already sent have been deleted, so a retry resends only what remains.
                try {
                    // 端末IDやアクティベーションコードはログに出さない
                    LogInstrumentation.d(logTag, "sendRequest:timestamp=$timestamp, dataJson=$dataJson")
                    api.sendTrankingInfo(request)
                    dao.delete(analytics)
                } catch (e: Exception) {
                    // リトライ
                    isError = true
                    // ループ脱出
                    break
                }
            }
            // An empty table or a full run of sends gives success; rows beyond the first 50 wait
            // until a later sendRequest enqueues another worker.
            if(isError){
                return Result.retry()
            }
            return Result.success()
        }
    }
}
