/*
 * Holds the state of a product detail screen and relays item and toolbar events to an outer
 * Callback. reloadData fills listItems either from a JSON array in the arguments or from the
 * tab-bar entry as a single item, and sets enablePaging to match. When an item gains focus, the
 * view model stores it as entry and derives shareUrl from its cart link. onClickShare later passes
 * both to the share dialog, so it does nothing until a focus event has arrived. Loading an item
 * replaces the navigation title, which starts from the saved state.
 */
package li.yapp.sdk.features.catalog.presentation.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.model.data.YLProductDetailToolbarCell
import li.yapp.sdk.features.catalog.domain.usecase.CatalogDesignSettingsUseCase
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailItemDelegate
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink

@Instrumented
class YLProductDetailViewModel(
    savedStateHandle: SavedStateHandle,
    catalogDesignSettingsUseCase: CatalogDesignSettingsUseCase
) : ViewModel(), YLProductDetailItemDelegate, YLProductDetailToolbarCell.Callback  {
    companion object {
        const val TAG = "YLProductDetailViewModel"

        /**
         * link() treats a link as the cart link when its title equals either of these two labels.
         */
        const val CART_ICON_LABEL = "80-shopping-cart.png"
        const val CART_TEXT_LABEL = "購入する"
    }

    /**
     * Implemented by the screen host. Each event below is forwarded to it unchanged, and openTel
     * is the only one that needs a Context.
     */
    interface Callback {
        fun openMail(link: YLLink, label: String)
        fun openTel(context: Context, link: YLLink, label: String)
        fun openWeb(link: YLLink, label: String)

        fun changeInfoView()

        fun productDetailItemDidFocus(entry: CatalogDetailJSON.Entry, detailItemCount: Int)
        fun productDetailItemDidLoad(urlString: String?, entries: List<CatalogDetailJSON.Entry>?)
        fun productDetailItemDidClick(entry: CatalogDetailJSON.Entry)

        fun openShareDialog(shareUrl: String, entry: CatalogDetailJSON.Entry)
    }

    /**
     * Starts as the value saved under NAVIGATION_TITLE, or null when that key is absent. Each
     * productDetailItemDidLoad then replaces it.
     */
    private val navigationTitle = MutableStateFlow<String?>(savedStateHandle["NAVIGATION_TITLE"])
    fun getNavigationTitle(): Flow<String?> = navigationTitle.asStateFlow()

    val designSettings = catalogDesignSettingsUseCase.observeCatalogDetailDesignSettings()

    /**
     * 選択された商品のCatalogDetailJSON.Entry.
     */
    var entry: CatalogDetailJSON.Entry? = null
        private set
    /**
     * Empty until the first focus event. It stays empty when the focused entry has no cart link.
     */
    var shareUrl: String = ""
        private set

    /**
     * Replaced as a whole on each reloadData. listItem exposes it as read-only.
     */
    private val listItems = MutableStateFlow<List<CatalogDetailJSON.Entry>>(emptyList())
    val listItem = listItems.asStateFlow()

    /**
     * True only when the list came from list_items. The single-item fallback from the tab-bar
     * entry sets it to false.
     */
    var enablePaging: Boolean  = false
    /**
     * Every relay uses a safe call, so events that arrive while this is null are dropped.
     */
    var callback: Callback? = null

    /**
     * 商品詳細のInformationボタンをクリックしたときにcallbackを呼び出す.
     */
    fun onClickInfo() {
        LogInstrumentation.d(TAG, "[onClickInfo]")
        callback?.changeInfoView()
    }

    /**
     * 商品詳細のShareボタンをクリックしたときにcallbackを呼び出す.
     */
    fun onClickShare() {
        LogInstrumentation.d(TAG, "[onClickShare]")
        // Only entry is checked here. shareUrl may still be an empty string when the focused entry
        // has no cart link.
        entry?.let { entry ->
            callback?.openShareDialog(shareUrl, entry)
        }
    }

    /**
     * ProductDetailItemDelegateに適合.<br/>
     * callbackのopenMailを呼び出す.
     */
    override fun openMail(link: YLLink, label: String) {
        LogInstrumentation.d(TAG, "[openMail] link=$link, label=$label")
        callback?.openMail(link, label)
    }

    /**
     * ProductDetailItemDelegateに適合.<br/>
     * callbackのopenTelを呼び出す.
     */
    override fun openTel(context: Context, link: YLLink, label: String) {
        LogInstrumentation.d(TAG, "[openTel] context=$context, link=$link, label=$label")
        callback?.openTel(context, link, label)
    }

    /**
     * ProductDetailItemDelegateに適合.<br/>
     * callbackのopenWebを呼び出す.
     */
    override fun openWeb(link: YLLink, label: String) {
        LogInstrumentation.d(TAG, "[openWeb] link=$link, label=$label")
        callback?.openWeb(link, label)
    }

    /**
     * ProductDetailItemDelegateに適合.<br/>
     * 選択された商品とシェアURLを保持し、callbackを呼び出す.
     */
    override fun productDetailItemDidFocus(entry: CatalogDetailJSON.Entry, detailItemCount: Int) {
        LogInstrumentation.d(TAG, "[productDetailItemDidFocus] entry=$entry, detailItemCount=$detailItemCount")

        // entry and shareUrl are stored before the callback runs, so a callback that calls
        // onClickShare already sees the new item.
        this.entry = entry
        shareUrl = link(entry)
        callback?.productDetailItemDidFocus(entry, detailItemCount)
    }

    /**
     * ProductDetailItemDelegateに適合.<br/>
     * ナビゲーションタイトルを更新し、callbackを呼び出す.
     */
    override fun productDetailItemDidLoad(title: String, urString: String, entries: List<CatalogDetailJSON.Entry>) {
        LogInstrumentation.d(TAG, "[productDetailItemDidLoad] urString=$urString, entries=$entries")

        navigationTitle.value = title
        callback?.productDetailItemDidLoad(urString, entries)
    }

    /**
     * ProductDetailItemDelegateに適合.<br/>
     * callbackのproductDetailItemDidClickを呼び出す.
     */
    override fun productDetailItemDidClick(entry: CatalogDetailJSON.Entry) {
        LogInstrumentation.d(TAG, "[productDetailItemDidClick] entry=$entry")
        callback?.productDetailItemDidClick(entry)
    }

    /**
     * argsのlist_itemsから商品情報を読み込む.<br/>
     * list_itemsがない場合はtabbarEntryから商品情報を作成する.
     */
    fun reloadData(args: Bundle, tabbarEntry: YLEntry) {
        LogInstrumentation.d(TAG, "[reloadData] args=$args, tabbarEntry=$tabbarEntry")

        // A missing key yields the default empty string, so a missing key and an empty value both
        // take the fallback branch.
        val jsonList = args.getString("list_items", "")!!
        val entries = if(jsonList.isEmpty()) {
            // データがない場合
            enablePaging = false
            // Serializes tabbarEntry to JSON and parses it back as CatalogDetailJSON.Entry, which
            // copies the fields whose JSON names match. The !! throws if parsing returns null.
            listOf(
                YLGsonUtil.gson().fromJson(YLGsonUtil.gson().toJson(tabbarEntry), CatalogDetailJSON.Entry::class.java)!!
            )
        } else {
            // データがある場合
            val jsonArrayType = object : TypeToken<List<CatalogDetailJSON.Entry>>() {}.type
            // Malformed JSON makes Gson throw here, before enablePaging or listItems change.
            val jsonEntries = YLGsonUtil.gson().fromJson<List<CatalogDetailJSON.Entry>>(jsonList, jsonArrayType)
            enablePaging = true
            jsonEntries
        }
        // toList gives the flow its own new list, separate from the one Gson returned.
        listItems.value = entries.toList()
    }

    /**
     * Returns the href of the first cart link. For example, with links titled "Web" and
     * "80-shopping-cart.png", it returns the second link's href. It returns an empty string when
     * the link list is null, has no match, or the matching link has no href.
     */
    private fun link(entity: CatalogDetailJSON.Entry) : String {
        val cartLink = entity.link?.firstOrNull {
            it.title == CART_ICON_LABEL || it.title == CART_TEXT_LABEL
        }

        return cartLink?.href ?: ""
    }
}
