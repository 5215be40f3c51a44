/*
 * Builds a point card block whose appearance is fixed when it is mapped but whose contents are
 * fetched later. mapToBlock returns the block at once with a data-flow builder. When the screen
 * supplies run-time values, dataFlow requests the records for them from the remote data source,
 * and mapToData turns the first record into a PointCardBlock.Data. Mapping a "login" record also
 * writes its cookies to the shared CookieManager through setCookies. A failed request becomes a
 * failure item in the flow, and the flow keeps running.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import android.webkit.CookieManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.Cookie
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.ImageMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock

/**
 * Builds a PointCardBlock. The card's contents come from the block's data source url each time
 * the run-time values change: the record's "status" says what to show ("login", "nologin",
 * "maintenance" or "error"), and a signed-in record may hand over "cookies" (a JSON list of
 * [Cookie]) that are set in the app's cookie store.
 */
class PointCardBlockMapper @Inject constructor(
    private val gson: Gson,
    private val cookieManager: CookieManager,
    private val appearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
    private val imageMapper: ImageMapper,
    private val dataRemoteDataSource: AtomDataRemoteDataSource,
) {
    /**
     * The block's own properties come first in the appearance list, then its item's. A missing
     * entry gives an empty map. The builder lambda makes no request until it is invoked with the
     * run-time values.
     */
    fun mapToBlock(
        pageId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        propertyMap: Map<String, AtomPropertyJSON.Property>,
    ): PointCardBlock = PointCardBlock(
        id = block.id,
        appearance = appearanceMapper.mapToAppearance(
            appearanceList = arrayOf(
                propertyMap[block.id]?.appearance ?: emptyMap(),
                propertyMap[block.item.id]?.appearance ?: emptyMap(),
            ),
            appearanceType = PointCardItemAppearance::class,
        ),
        dataFlowBuilder = { runtimeValues -> dataFlow(pageId, block, runtimeValues) },
    )

    /**
     * Loading first; then, for every set of run-time values, the card's state, or the failure of
     * its request. A block without a url shows nothing.
     */
    private fun dataFlow(
        pageId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        runtimeValues: Flow<Set<PointCardBlock.Data.DataSource.Item>>,
    ): Flow<Result<Cacheable<PointCardBlock.Data>>> = flow {
        // With no url, the flow emits None once and ends without ever collecting runtimeValues.
        if (block.datasource.url.isEmpty()) {
            emit(Result.success(Cacheable.valueOf(PointCardBlock.Data.None)))
            return@flow
        }
        // Loading is emitted once, before the first request only; later sets of values replace the
        // shown state without another Loading.
        emit(Result.success(Cacheable.valueOf(PointCardBlock.Data.Loading)))
        // Each new set of values starts a new request. The next set is not handled until this
        // request and its emit have finished.
        runtimeValues.collect { items ->
            val result = try {
                // Every run-time item is sent as a (name, value) query pair.
                val json = dataRemoteDataSource.getData(block.datasource.url, items.map { it.name to it.value })
                // Only the first record is used; a response with no records gives null, which
                // mapToData maps to None.
                Result.success(Cacheable.valueOf(mapToData(pageId, block.id, json.items.firstOrNull()?.item)))
            } catch (e: Exception) {
                // Cancellation must pass through so that cancelling the collector stops the flow
                // instead of emitting it as a failure.
                if (e is kotlinx.coroutines.CancellationException) throw e
                Result.failure(e)
            }
            // The emit sits outside the try so that an exception thrown by the downstream
            // collector is not caught and wrapped as a request failure.
            emit(result)
        }
    }

    private fun mapToData(pageId: String, blockId: String, values: Map<String, String>?): PointCardBlock.Data {
        if (values == null) {
            return PointCardBlock.Data.None
        }
        // For example, page "home" and block "b1" give "Atom:home:b1", shared by every event of
        // this card.
        val eventTargetId = "Atom:$pageId:$blockId"
        // A missing or unknown status gives None. The error and maintenance states take their
        // message from the "nologin.text1.text" key.
        return when (values["status"]) {
            "error" -> PointCardBlock.Data.Error.ServerError(values["nologin.text1.text"] ?: "")
            "maintenance" -> PointCardBlock.Data.Error.Maintenance(values["nologin.text1.text"] ?: "")
            "login" -> {
                // Cookies are written before the Login state is built, on every login record, so
                // each refresh sets them again.
                setCookies(values["cookies"])
                PointCardBlock.Data.Login(
                    pointText = values["login.pointText.text"] ?: "",
                    unitText = values["login.pointText.unitText"] ?: "",
                    barcodeText = values["login.barcode.text"] ?: "",
                    barcodeType = values["login.barcode.type"] ?: "",
                    text1 = values["login.text1.text"] ?: "",
                    text2 = values["login.text2.text"] ?: "",
                    text3 = values["login.text3.text"] ?: "",
                    text4 = values["login.text4.text"] ?: "",
                    text5 = values["login.text5.text"] ?: "",
                    action = actionMapper.mapToAction(values, "login"),
                    analytics = EventAnalytics(eventTargetId, values["login.action.url"] ?: "", "link"),
                )
            }
            "nologin" -> PointCardBlock.Data.NoLogin(
                image = imageMapper.mapToImage(values, "nologin.image1.image", "nologin.image1.alt"),
                action = actionMapper.mapToAction(values, "nologin.image1"),
                analytics = EventAnalytics(eventTargetId, values["nologin.image1.action.url"] ?: "", "link"),
                // "width:height"; none gives 9:7.
                aspectRatio = values["nologin.image1.aspectRatio"]?.takeIf { it.isNotEmpty() }?.let { ratio ->
                    val parts = ratio.split(":")
                    // For example, "16:9" gives Ratio(16f, 9f). An exception here, as anywhere in
                    // mapToData, reaches dataFlow's catch and is emitted as a failure.
                    Ratio(parts[0].toFloat(), parts[1].toFloat())
                } ?: Ratio(9f, 7f),
                text1 = values["nologin.text1.text"] ?: "",
                button1Text = values["nologin.button1.text"] ?: "",
                button1Action = actionMapper.mapToAction(values, "nologin.button1"),
                button1Analytics = EventAnalytics(eventTargetId, values["nologin.button1.action.url"] ?: "", "link"),
                button2Text = values["nologin.button2.text"] ?: "",
                button2Action = actionMapper.mapToAction(values, "nologin.button2"),
                button2Analytics = EventAnalytics(eventTargetId, values["nologin.button2.action.url"] ?: "", "link"),
            )
            else -> PointCardBlock.Data.None
        }
    }

    /** Sets the cookies of a signed-in record; unreadable cookies count as none. */
    private fun setCookies(cookiesJson: String?) {
        // A record without cookies leaves the cookie store untouched.
        if (cookiesJson.isNullOrEmpty()) {
            return
        }
        // Malformed JSON counts as no cookies, so it cannot turn a login record into a failure. A
        // JSON "null" parses to null and also ends up as an empty list.
        val cookies = try {
            gson.fromJson(cookiesJson, Array<Cookie>::class.java)?.asList().orEmpty()
        } catch (e: JsonParseException) {
            emptyList()
        }
        // Each cookie is set under its own uri. flush writes the store to persistent storage, and
        // it runs only when at least one cookie was set.
        if (cookies.isNotEmpty()) {
            cookies.forEach { cookieManager.setCookie(it.uri, it.value) }
            cookieManager.flush()
        }
    }

    companion object {
        const val TAG = "PointCardBlockMapper"
    }
}
