/*
 * Acts as one adapter for many callback interfaces: the integer kind picks which branch of each
 * method runs, and target is cast to the type that branch needs. Most methods either forward to
 * target or write into it. Window insets set view margins and padding, image-reader callbacks
 * count or close frames, and completers are stored on futures. Listeners receive player events or
 * stats updates, and storage tasks run SQL inside transactions. send posts a gzip-compressed JSON
 * body over HTTP and turns failures and responses into a status result. If kind does not match the
 * real type of target, the cast throws a ClassCastException.
 */
package app.network.internal

import B.F_2
import B.e0_2
import D.A_2
import D.P_2
import D.Y_2
import D.Z_2
import D2.H_2
import D2.K_2
import D2.U_2
import D2.i0_2
import F1.j_2
import G2.i_2
import I6.A0_2
import I6.g0_2
import I6.l7_2
import K2.C_2
import L.l_2
import Ma.n_2
import Q2.x_2
import Q2.y_2
import R.r_2
import T2.o_2
import T2.t_2
import V5.f_2
import V5.k
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import android.view.ViewGroup
import ui.view.traversal.k0_2
import ui.view.traversal.p_2
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import li.yapp.sdk.databinding.FragmentArcoreAugmentedImageBinding
import li.yapp.sdk.databinding.FragmentMypageTwoViewBinding
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment
import li.yapp.sdk.features.barcode.presentation.view.CodeAnalyzer
import m8.e_2
import n4.g_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Objects
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * kind によって処理を切り替える共通ハンドラ。target は各処理で使う対象オブジェクト。
 */
class DelegatingHandler(val target: Any?, val kind: Int) :
    F_2, Y_2, p_2, i_2<Any?>, j_2<Any?>, G.a_2<Any?, Any?>, r.a_2<Any?, Any?>, x_2<Any?>, W5.b_2<Any?> {

    /**
     * Only loadData is kept, tagged with kind 16, so that invoke later copies its field a into the
     * listener's v; the other arguments are not stored.
     */
    constructor(analytics: L2.a_2, loadInfo: o_2, loadData: t_2, error: IOException, wasCanceled: Boolean) :
        this(loadData, 16)

    /**
     * The analytics argument is not stored; target and kind are passed through unchanged.
     */
    constructor(analytics: L2.a_2, target: Any?, kind: Int) : this(target, kind)

    /**
     * The function is stored as an Na.o_2 with kind 5, the type dispose casts target back to.
     */
    constructor(function: n_2<*, *>) : this(function as Na.o_2<*>, 5)

    /**
     * apply and transform both invoke target as a D1.d_2 and differ only in the type the result is
     * cast to.
     */
    override fun apply(input: Any?): L7.b_2<Any?> {
        return (target as D1.d_2).invoke(input) as L7.b_2<Any?>
    }

    fun transform(input: Any?): Any? {
        return (target as D1.d_2).invoke(input) as Q.d_2
    }

    /**
     * Kind 6 adjusts the close button of the augmented-image fragment, and every other kind treats
     * target as the two-view binding. Both branches return the constant k0_2.b rather than the
     * incoming insets.
     */
    override fun C(view: View, insets: k0_2): k0_2 {
        when (kind) {
            6 -> {
                // Field b of the inset for type 1 becomes the top margin; for example, a value of
                // 48 gives the close button a 48-pixel top margin.
                val top = insets.a.g(1).b
                val binding: FragmentArcoreAugmentedImageBinding =
                    (target as YLARCoreAugmentedImageFragment).binding!!
                val closeButton: View = binding.closeButton
                val params = closeButton.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = top
                // Assigning layoutParams back is what makes the view pick up the changed margin.
                closeButton.layoutParams = params
                return k0_2.b
            }
            else -> {
                val systemBars: U1.b_2 = insets.a.g(7)
                val statusBarSpacer: View = (target as FragmentMypageTwoViewBinding).statusBarSpacer
                val layoutParams = statusBarSpacer.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                // The spacer's height takes field b of the type 7 inset, and the view's left,
                // right and bottom padding take fields a, c and d while its top padding is kept.
                layoutParams.height = systemBars.b
                statusBarSpacer.layoutParams = layoutParams
                view.setPadding(systemBars.a, view.paddingTop, systemBars.c, systemBars.d)
                return k0_2.b
            }
        }
    }

    override fun a(imageReader: Z_2) {
        // Kind 3 increments reader.Z under the lock reader.X before passing the image reader to
        // reader.d; other kinds close any image they can fetch.
        when (kind) {
            3 -> {
                val reader = target as e0_2
                synchronized(reader.X) {
                    reader.Z++
                }
                reader.d(imageReader)
            }
            else -> {
                // 取得されてしまった画像があれば破棄する
                try {
                    // An IllegalStateException from fetching or closing the image is swallowed, so
                    // this callback does not fail on it.
                    val image: AutoCloseable? = imageReader.f()
                    if (image != null) {
                        A0_2.a()
                        Objects.toString(image)
                        g0_2.c(5, "CaptureNode")
                        image.close()
                    }
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    override fun analyze(image: B.Z_2) {
        (target as CodeAnalyzer).analyze(image)
    }

    /**
     * Returns 1 when the codec's MIME type b equals either the format's j0 or y_2.b(format) and
     * info.c(format, false) also holds, else 0; a matching MIME type with c returning false still
     * yields 0.
     */
    override fun b(codecInfo: Any?): Int {
        val info = codecInfo as Q2.o_2
        val format = target as D2.t_2
        val sampleMimeType = format.j0
        val mimeType = info.b
        val mimeMatches = mimeType == sampleMimeType || mimeType == y_2.b(format)
        return if (mimeMatches && info.c(format, false)) 1 else 0
    }

    /**
     * Posts the encoded body to sendRequest.a and maps the outcome to an A_2 of status, redirect
     * URL and next-request wait in milliseconds; write failures become 500 or 400 results instead
     * of exceptions.
     */
    fun send(request: Any?): A_2 {
        val sendRequest = request as M5.b_2
        val backend = target as M5.c_2
        val url = sendRequest.a
        val tag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(tag, 4)) {
            LogInstrumentation.i(tag, String.format("Making request to: %s", url))
        }
        val connection = URLConnectionInstrumentation.openConnection(sendRequest.a.openConnection()) as HttpURLConnection
        // Connecting may wait 30 seconds, while the read timeout comes from backend.g; redirects
        // are not followed, so 3xx responses reach the redirect check below.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.g
        connection.doOutput = true
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = sendRequest.c
        // The API key header is only sent when the request carries a key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            connection.outputStream.use { output ->
                GZIPOutputStream(output).use { stream ->
                    val encoderHolder: androidx.recyclerview.widget.k0_2 = backend.a
                    val body = sendRequest.b
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoderHolder.X as m8.d_2
                    val encoder = e_2(writer, config.a, config.b, config.c, config.d)
                    encoder.f(body)
                    encoder.h()
                    // The flush happens inside the gzip block, so buffered text reaches the
                    // compressor before the stream closes.
                    encoder.b.flush()
                }
            }
        } catch (e: ConnectException) {
            l7_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return A_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            l7_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return A_2(500, null, 0L)
        } catch (e: k8.b_2) {
            l7_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return A_2(400, null, 0L)
        } catch (e: IOException) {
            l7_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return A_2(400, null, 0L)
        }
        // Reading the status code is outside the try, so an IOException here propagates to the
        // caller.
        val responseCode = connection.responseCode
        if (Log.isLoggable(tag, 4)) {
            LogInstrumentation.i(tag, String.format("Status Code: %d", responseCode))
        }
        l7_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        l7_2.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // For 301, 302 and 307, the Location header is returned as the URL with a zero wait.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = connection.getHeaderField("Location")
            return A_2(responseCode, URL(location), 0L)
        }
        // Any other non-200 status, such as 404 or 503, is returned with no URL and a zero wait.
        if (responseCode != 200) {
            return A_2(responseCode, null, 0L)
        }
        return connection.inputStream.use { inputStream ->
            val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            stream.use {
                // Field a of the parsed response becomes the wait in the result, paired with
                // status 200.
                val nextRequestWaitMillis = N5.m_2.a(BufferedReader(InputStreamReader(it))).a
                A_2(responseCode, null, nextRequestWaitMillis)
            }
        }
    }

    /**
     * F0.o_2.g is replaced under the lock F0.o_2.b, so concurrent callers cannot lose each other's
     * update; the new value comes from ya.o_2.S applied to the old list and this observer.
     */
    fun dispose() {
        val observer = target as Na.o_2<*>
        synchronized(F0.o_2.b) {
            F0.o_2.g = ya.o_2.S(F0.o_2.g as List<*>, observer)
        }
    }

    /**
     * Each kind stores the completer where its target keeps it and returns a text label for the
     * completer.
     */
    override fun e(completer: F1.i_2<Any?>): Any? {
        when (kind) {
            13 -> {
                val future = target as L.j_2
                future.p = completer
                return "SettableFuture hashCode: " + future.hashCode()
            }
            14 -> {
                (target as l_2).i0 = completer
                return "SurfaceOutputImpl close future complete"
            }
            else -> {
                (target as r_2).k.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            26 -> {
                val store = target as k
                // The builder's fields are reset before the query result is gathered into it
                // together with map.
                val builder = g_2()
                builder.X_3 = null
                builder.Y = ArrayList<Any?>()
                builder.Z_3 = null
                builder.b0 = ""
                val map = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.a()
                // setTransactionSuccessful is reached only if the query and k.k complete;
                // otherwise endTransaction in finally rolls the transaction back.
                database.beginTransaction()
                val metrics: R5.a_2
                try {
                    metrics = k.k(
                        SQLiteInstrumentation.rawQuery(
                            database,
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        P_2(store, map, builder, 9)
                    ) as R5.a_2
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            27 -> {
                val store = target as k
                // The cutoff is store.Y.c() minus store.b0.d; for example, 10,000 minus 3,000
                // gives 7,000, which is passed to f_2 together with the store.
                val cutoff = store.Y.c() - store.b0.d
                return store.c(f_2(0, cutoff, store)) as Int
            }
            28 -> {
                val store = (target as U5.i_2).i as k
                val database: SQLiteDatabase = store.a()
                database.beginTransaction()
                // Both statements run in one transaction, so clearing the dropped-event rows and
                // recording the upload time commit together or not at all.
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.Y.c())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val scheduler = target as U5.k
                // Each event the store returns for L2.d_2(25) is passed to scheduler.c.a with
                // arguments 1 and false.
                for (event in (scheduler.b as k).c(L2.d_2(25)) as Iterable<O5.j_2>) {
                    scheduler.c.a(event, 1, false)
                }
                return null
            }
        }
    }

    override fun invoke(listener: Any?) {
        // Kinds 7 to 12 forward target to the matching listener callback, while kind 15, kind 16
        // and the default branch write fields of an L2.k listener.
        when (kind) {
            7 -> (listener as U_2).onMediaMetadataChanged(target as H_2)
            8 -> (listener as U_2).onTrackSelectionParametersChanged(target as i0_2)
            9 -> (listener as U_2).onCues(target as F2.c_2)
            10 -> (listener as U_2).onMediaMetadataChanged((target as C_2).X.O)
            11 -> (listener as U_2).onMetadata(target as K_2)
            12 -> (listener as U_2).onDeviceInfoChanged(target as D2.n_2)
            15 -> {
                (listener as L2.k).n = target as K2.k
            }
            16 -> {
                val stats = listener as L2.k
                stats.v = (target as t_2).a
            }
            else -> {
                val stats = listener as L2.k
                val counts = target as K2.e_2
                // The default branch adds counts.g to x and counts.e to y, so an x of 2 with a g
                // of 3 becomes 5.
                stats.x = stats.x + counts.g
                stats.y += counts.e
            }
        }
    }
}
