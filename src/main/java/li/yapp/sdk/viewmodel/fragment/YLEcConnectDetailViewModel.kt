/*
 * Drives an EC product detail screen: it loads a product through the use case, publishes display
 * values through LiveData and passes view updates and analytics events to the Callback. reloadData
 * stores favoriteId, cartUrl and cartAddUrl, and the favorite listener, onClickBuyButton and
 * openCartWeb all read them. Those actions therefore only act on real data once a load has
 * succeeded. Adding to the cart loads cartAddUrl in a WebView built in code. nowCartStatus blocks
 * a second add while one is still loading.
 */
package li.yapp.sdk.viewmodel.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.InvocationTargetException

import li.yapp.sdk.features.ecconnect.domain.entity.appearance.DetailAppearanceInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductDetailInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductSummaryInfo
import li.yapp.sdk.model.data.YLEcConnectVariationCell
import li.yapp.sdk.usecase.fragment.YLEcConnectDetailUseCase
import li.yapp.sdk.util.YLAPIUtil
import li.yapp.sdk.features.ecconnect.presentation.view.dialog.YLCartDialog

class YLEcConnectDetailViewModel internal constructor(
    private val contentName: String,
    private val useCase: YLEcConnectDetailUseCase,
    private val callBack: Callback
) : ViewModel(), YLEcConnectVariationCell.Callback, YLCartDialog.Callback {

    //表示用のデータ
    val itemData = MutableLiveData<ProductDetailInfo?>()
    /**
     * Holds the sale price text only when the product is on sale and has a sale price, and the
     * regular price text otherwise.
     */
    val itemPrice = MutableLiveData<String?>()
    val priceColor = MutableLiveData<Int?>()
    val isFavorite = MutableLiveData<Boolean>()
    val cautionMessage = MutableLiveData<String?>()
    //現在の商品に関するデータ
    private var favoriteId = ""
    /**
     * These start empty and are filled by each successful reloadData, so an empty cartAddUrl or
     * cartUrl turns the buy button and openCartWeb into no-ops.
     */
    private var cartUrl = ""
    private var cartAddUrl = ""
    /**
     * BEFORE allows a new add to cart, and ADDING lasts while the WebView loads; both the finish
     * path and the failure path set it back to BEFORE.
     */
    var nowCartStatus = CartStatus.BEFORE

    /**
     * Favorites are toggled on the server first, and the LiveData only flips on success. On
     * failure the opposite call is sent with a false second argument to restore the earlier server
     * state, and the error snackbar is shown.
     */
    val favoriteClickListener = View.OnClickListener {
        when (isFavorite.value) {
            true -> {
                useCase.deleteFavorite(favoriteId)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        isFavorite.value = false
                    }, {e ->
                        Log.e(TAG, "[changeFavoriteStatus][error] error.message=" + e.message, e)
                        // 失敗したのでお気に入りの状態を元に戻す
                        useCase.addFavorite(favoriteId, false)
                            .subscribeOn(Schedulers.computation())
                            .doOnComplete {
                                // postValue is needed because this chain has no observeOn, so
                                // doOnComplete runs on a computation thread, where setting value
                                // directly is not allowed.
                                isFavorite.postValue(true)
                            }.subscribe()
                        callBack.showFavoriteErrorSnackbar()
                    })
            }
            false -> {
                useCase.addFavorite(favoriteId)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        isFavorite.value = true
                    }, {e ->
                        Log.e(TAG, "[changeFavoriteStatus][error] error.message=" + e.message, e)
                        // 失敗したのでお気に入りの状態を元に戻す
                        useCase.deleteFavorite(favoriteId, false)
                            .subscribeOn(Schedulers.computation())
                            .doOnComplete {
                                isFavorite.postValue(false)
                            }.subscribe()
                        callBack.showFavoriteErrorSnackbar()
                    })
            }
            // Null means getFavoriteStatus has not answered yet, so a click before then is
            // ignored.
            null -> Unit
        }
    }

    // 再読み込み
    @SuppressLint("CheckResult")
    fun reloadData(id: String) {
        //商品データを取得
        useCase.reloadData(id, this)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                callBack.sendScreen(contentName + "- " + data.product.name + "：" + data.product.id, data.favoriteId)
                val isSale = data.product.status.isSale
                itemData.value = data.product
                // For example, a product whose status says it is on sale but which has a null
                // salePrice still shows price.text.
                itemPrice.value = if (isSale && (data.product.salePrice != null)) {
                    data.product.salePrice.text
                } else {
                    data.product.price.text
                }
                // The colour follows isSale alone, even when itemPrice fell back to the regular
                // price.
                priceColor.value = if (isSale) {
                    Color.parseColor("#FF4E64")
                } else {
                    Color.parseColor("#555555")
                }
                // This must be stored before the status request below and before any favorite
                // click, because both use this id.
                favoriteId = data.favoriteId

                //お気に入りの状態を読み込み
                useCase.getFavoriteStatus(favoriteId)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ favorite ->
                        isFavorite.value = favorite
                    }, { e  ->
                        Log.e(TAG, "[getFavoriteStatus][error] error.message=" + e.message, e)
                        // A failed lookup counts as not a favorite, so isFavorite leaves null and
                        // the click listener starts working.
                        isFavorite.value = false
                    })

                cartUrl = data.cartUrl
                cartAddUrl = data.cartAddUrl

                //画像データを表示順に並び替え
                val sortedList = data.product.images.sortedBy { it.priority }
                cautionMessage.value = data.product.comment
                callBack.refreshView(
                    data.product,
                    data.taxText,
                    sortedList,
                    data.colorVariationList,
                    data.sizeVariationList,
                    data.variationList,
                    data.appearanceData
                )
            }, { e ->
                Log.e(TAG, "[reloadData][error] error.message=" + e.message, e)
                // On a failed load, the earlier LiveData values and stored URLs stay as they were.
                callBack.showErrorSnackbar()
            })
    }

    /**
     * Called by a variation cell: it logs the colour or size analytics event and then reloads the
     * whole screen, using the chosen variation's id as the product id.
     */
    override fun changeVariation(type: YLEcConnectVariationCell.Companion.VariationType, variation: ProductInfo.Variation) {
        when (type) {
            YLEcConnectVariationCell.Companion.VariationType.COLOR -> callBack.sendEventForColorChange(contentName, "カラー", variation.id)
            YLEcConnectVariationCell.Companion.VariationType.SIZE -> callBack.sendEventForSizeChange(contentName, "サイズ", variation.id)
        }
        reloadData(variation.id)
    }

    fun onClickBuyButton(view: View) {
        // The add only starts when no add is in progress and the last load gave an add URL, so a
        // repeated tap during ADDING does nothing.
        if(nowCartStatus == CartStatus.BEFORE && cartAddUrl.isNotEmpty()) {
            nowCartStatus = CartStatus.ADDING
            callBack.changeCartButton(nowCartStatus)
            callBack.sendEventForAddCart(contentName, "カートに追加", "${itemData.value?.id}-${itemData.value?.name}")
            // カート追加
            val webView = WebView(view.context).apply {
                // The app's own user agent is appended to the default, so the cart server sees
                // both.
                settings.userAgentString = "${settings.userAgentString} ${YLAPIUtil.getUserAgent(view.context)}"
                webViewClient = object : WebViewClient() {
                    // A WebView can still call onPageFinished after an error. This flag stops that
                    // call from reporting success and opening the cart dialog once the failure
                    // path has already run.
                    var isError = false
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        if(!isError) {
                            nowCartStatus = CartStatus.BEFORE
                            callBack.changeCartButton(nowCartStatus)
                            callBack.openCartDialog()
                            this@apply.destroy()
                        }
                    }

                    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                        super.onReceivedError(view, request, error)
                        // Errors from subresources such as images are ignored, and only a failure
                        // of the main page counts as a failed add.
                        if (!request.isForMainFrame) return
                        isError = true
                        handleAddCartFailure()
                    }

                    // The flag is set before calling super, whose default handling cancels the
                    // load, so a later onPageFinished is treated as a failure.
                    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                        isError = true
                        super.onReceivedSslError(view, handler, error)
                        handleAddCartFailure()
                    }

                    // Shows the error, makes the buy button usable again and destroys the
                    // temporary WebView.
                    private fun handleAddCartFailure() {
                        callBack.showAddCartErrorSnackbar()
                        nowCartStatus = CartStatus.BEFORE
                        callBack.changeCartButton(nowCartStatus)
                        this@apply.destroy()
                    }
                }
            }
            webView.loadUrl(cartAddUrl)
        }
    }

    /**
     * Runs from the cart dialog's callback and opens the cart page. It logs and navigates only
     * when a load has supplied a cart URL.
     */
    override fun openCartWeb() {
        if(cartUrl.isNotEmpty()) {
            callBack.sendEventForMoveCart(contentName, "購入手続きへ", "${itemData.value?.id}-${itemData.value?.name}")
            callBack.openCartWeb(cartUrl)
        }
    }

    /**
     * The fragment implements this to receive the loaded data, snackbar requests, cart button
     * states, navigation and analytics events.
     */
    interface Callback {
        //商品情報の取得が完了した
        fun refreshView(productDetail: ProductDetailInfo,
                        taxText: String,
                        imageList: List<ProductInfo.Image>,
                        colorList: List<YLEcConnectVariationCell>,
                        sizeList: List<YLEcConnectVariationCell>,
                        relatedList: List<ProductSummaryInfo>,
                        appearanceInfo: DetailAppearanceInfo)
        //タイトルをセット
        fun sendScreen(title: String, screenNameId: String)
        //通信エラー
        fun showErrorSnackbar()
        //お気に入りの変更時にエラーが起きた
        fun showFavoriteErrorSnackbar()
        //カートに追加時にエラーが起きた
        fun showAddCartErrorSnackbar()
        //カート追加ボタンの状態を変更
        fun changeCartButton(status: CartStatus)
        //カート追加完了のダイアログを開く
        fun openCartDialog()
        //カートページを開く
        fun openCartWeb(url: String)
        //カラーバリエーションが変更された
        fun sendEventForColorChange(category: String, action: String, label: String)
        //サイズが変更された
        fun sendEventForSizeChange(category: String, action: String, label: String)
        //「カートに追加」ボタンが押された
        fun sendEventForAddCart(category: String, action: String, label: String)
        //「購入手続きへ」ボタンが押された
        fun sendEventForMoveCart(category: String, action: String, label: String)
    }

    /**
     * Builds the ViewModel by reflection with the three values given to it, so the view model
     * provider can create it with constructor arguments.
     */
    class Factory internal constructor(
        private val contentName: String,
        private val useCase: YLEcConnectDetailUseCase,
        private val callBack: Callback
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (YLEcConnectDetailViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    // Looks for a constructor taking exactly String, the use case and Callback, in
                    // that order. Any reflection failure becomes a RuntimeException that names the
                    // class.
                    return modelClass.getConstructor(
                        String::class.java,
                        YLEcConnectDetailUseCase::class.java,
                        Callback::class.java
                    ).newInstance(contentName, useCase, callBack)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass",e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            }
            // Classes that are not this ViewModel are left to the default no-argument creation.
            return super.create(modelClass)
        }

        companion object {
            private val TAG = Factory::class.java.simpleName
        }
    }

    companion object {
        /**
         * This tag labels every error log in the reload and favorite paths.
         */
        private val TAG = YLEcConnectDetailViewModel::class.java.simpleName

        /**
         * There are only two states, so no separate state marks success or failure. Both outcomes
         * return to BEFORE, and the Callback tells the difference through openCartDialog or the
         * error snackbar.
         */
        enum class CartStatus {
            BEFORE,
            ADDING
        }
    }
}
