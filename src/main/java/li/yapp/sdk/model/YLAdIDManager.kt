package li.yapp.sdk.model

import H7.AdIdEmpty
import H7.AdIdResult
import H7.AdIdSuccess
import a6.a_2
import a6.b_2
import android.content.Context
import ba.c_2
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import ha.d_2
import java.io.IOException
import ma.g_2
import ma.i_2
import ta.e_2

@Instrumented
class YLAdIDManager {

    private val TAG = YLAdIDManager::class.java.simpleName

    private var cacheInfo: a_2? = null
    private var info: AdIdResult? = null

    @Synchronized
    private fun refresh(context: Context) {
        // Ensures the context is non-null before the source is built around it.
        d_2.a(context, "item is null")
        val source = i_2(context)
        val scheduler = e_2.c
        val bufferSize = c_2.a_3
        d_2.a(scheduler, "scheduler is null")
        d_2.b(bufferSize, "bufferSize")
        val observed = g_2(source, scheduler, bufferSize, 1)
        // 広告IDの取得結果を一件目だけ待って受け取る
        info = ma.d_2(observed, { context: Context ->
            val adIdInfo: a_2? = try {
                // I/O failures are logged, reported and mapped to AdIdEmpty, so a failed lookup
                // never throws out of refresh.
                b_2.a(context)
            } catch (e: IOException) {
                LogInstrumentation.e(TAG, "[refresh] e.message=${e.message}", e)
                NewRelic.recordHandledException(
                    e, mapOf("errorNo" to "202311-278"))
                null
            } catch (e: h6.g_2) {
                LogInstrumentation.e(TAG, "[refresh] e.message=${e.message}", e)
                NewRelic.recordHandledException(
                    e, mapOf("errorNo" to "202311-279"))
                null
            }
            // info is non-null after any refresh, even an empty one, so getAndRefreshIfNone never
            // retries a failed lookup.
            if (adIdInfo == null) AdIdEmpty else AdIdSuccess(adIdInfo)
        }, 1).a() as AdIdResult
    }

    @Synchronized
    fun clear() {
        // Clears only the cache; info is kept, so the next getAndRefreshIfNone refills cacheInfo
        // without a new lookup.
        cacheInfo = null
    }

    @Synchronized
    fun getAndRefreshIfNone(context: Context): String {

        if (info == null) {
            // Calling the synchronized refresh from here is fine, because the monitor is
            // reentrant.
            refresh(context)
        }

        // result が成功だった時のみ
        if (info?.isSuccess() == true) {
            // cacheInfoに保存
            cacheInfo = info?.value() as a_2?
        }

        return getFromCache()
    }

    @Synchronized
    fun getFromCache(): String {
        // Returns an empty string when nothing is cached or when flag b is set.
        return cacheInfo?.let { if (it.b) null else it.a }.orEmpty()
    }


}
