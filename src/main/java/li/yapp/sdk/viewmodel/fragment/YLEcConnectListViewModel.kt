/*
 * Holds the state of a product list screen. It runs searches and page loads through the use case
 * on a computation thread and delivers the results on the main thread, either through LiveData
 * fields or through Callback calls. The search parameters start from the constructor URI and are
 * replaced by startSearchItemList. searchItemList reloads page 1 and replaces the list, while
 * addSearchList appends the next page. reloadData fetches the search-screen parameters and the
 * favorites, and cellCallback lets each cell toggle a favorite and roll the change back on
 * failure. The cart URL, search parameters and page number are kept between calls for the click
 * handlers and for paging.
 */
package li.yapp.sdk.viewmodel.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.InvocationTargetException

import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.model.data.YLEcConnectCell
import li.yapp.sdk.model.data.YLEcConnectListData
import li.yapp.sdk.model.data.YLEcConnectSearchParamData
import li.yapp.sdk.usecase.fragment.YLEcConnectListUseCase

import timber.log.Timber

/**
 * 商品一覧画面管理ViewModel.
 *
 * @property uri 検索用URI
 * @property contentName コンテンツ名
 * @property useCase 商品一覧画面管理UseCase
 * @property callback 商品一覧画面管理ViewModelコンストラクタ用のコールバック
 */
class YLEcConnectListViewModel(
    private val uri: Uri,
    private val contentName: String,
    private val useCase: YLEcConnectListUseCase,
    private val callback: YLEcConnectListViewModel.Callback
) : ViewModel() {
    companion object {
        private val TAG: String = YLEcConnectListViewModel::class.java.simpleName
    }

    /**
     * 検索画面リクエスト用のパラメータ.
     */
    private var paramData: QueryParamInfo? = null

    /** カートのURL. */
    private var cartUrl: String = ""

    /** ページ数. */
    private var page: Long = 1

    /**
     * Set while a request is running. Only addSearchList checks it, so it blocks overlapping
     * next-page loads; searchItemList and reloadData set and clear it without checking it first.
     */
    private var isLoading: Boolean = false

    /** 商品一覧画面を表示した後の検索パラメータ. */
    private var nowSearchParam: YLEcConnectSearchParamData =  YLEcConnectSearchParamData()

    /**
     * This runs after nowSearchParam's initializer because Kotlin runs initializers and init
     * blocks in declaration order, so the default parameters are filled from the constructor URI
     * before any search.
     */
    init {
        nowSearchParam.setUri(uri)
    }

    /** 商品一覧データ. */
    val productListData: MutableLiveData<YLEcConnectListData> = MutableLiveData()
    /** 総商品数. */
    val totalCountView: MutableLiveData<String> = MutableLiveData()
    /** お気に入り商品ID. */
    val favoriteSet: MutableLiveData<MutableSet<String>> = MutableLiveData()

    /** スワイプリフレッシュ. */
    val refreshListener: SwipeRefreshLayout.OnRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        // A pull-to-refresh reruns the current search from page 1, and searchItemList closes the
        // refresh icon when it finishes.
        searchItemList()
    }

    private val cellCallback: YLEcConnectCell.Callback = object : YLEcConnectCell.Callback {
        override fun changeFavoriteStatus(favoriteId: String) {
            // Toggles every loaded item whose favoriteId matches, each one from its own current
            // isFavorite. If no list has loaded yet, the value is null and nothing happens. The
            // new state is stored on the item only after the use case succeeds.
            productListData.value?.itemList?.forEach { itemList ->
                if (itemList.favoriteId == favoriteId) {
                    // isFavoriteを反転
                    val changeFavoriteStatus: Boolean = !itemList.isFavorite

                    if (changeFavoriteStatus) {
                        // お気に入り追加
                        useCase.addFavorite(itemList.favoriteId)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                itemList.isFavorite = true
                            }, { error ->
                                Timber.tag(TAG).e(error, "[changeFavorite][error] error.message=${error.message}")
                                // When an add fails, the item is marked as not a favorite, its
                                // switch is turned back off, and a delete is sent with false as
                                // its second argument without waiting for its result; then the
                                // favorite error snackbar is shown.
                                itemList.isFavorite = false
                                itemList.favoriteView?.changeSwitchStatus(false)
                                useCase.deleteFavorite(itemList.favoriteId, false)
                                    .subscribeOn(Schedulers.computation())
                                    .subscribe()
                                callback.showFavoriteErrorSnackbar()
                            })
                    } else {
                        // お気に入り削除
                        useCase.deleteFavorite(itemList.favoriteId)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                itemList.isFavorite = false
                            }, { error ->
                                Timber.tag(TAG).e(error, "[changeFavorite][error] error.message=${error.message}")
                                // This mirrors the add failure: the item and its switch go back to
                                // favorite, and an add is sent with false before the snackbar is
                                // shown.
                                itemList.isFavorite = true
                                itemList.favoriteView?.changeSwitchStatus(true)
                                useCase.addFavorite(itemList.favoriteId, false)
                                    .subscribeOn(Schedulers.computation())
                                    .subscribe()
                                callback.showFavoriteErrorSnackbar()
                            })
                    }
                }
            }
        }

        override fun openEcConnectLiteDetail(url: String) {
            callback.openEcConnectLiteDetail(url)
        }

        override fun openEcConnectDetail(view: View, detailArgs: Bundle) {
            callback.openEcConnectDetail(view, detailArgs)
        }
    }

    /**
     * 商品一覧画面管理ViewModelコンストラクタ用のコールバック.
     */
    interface Callback {
        /** リフレッシュアイコンを閉じる. */
        fun closeRefreshIcon()
        /** エラー用Snackbarを表示する. */
        fun showErrorSnackbar()
        /** お気に入りエラー用Snackbarを表示する. */
        fun showFavoriteErrorSnackbar()
        /** 画面のViewの押下可否を切り替える. */
        fun controlViewEnable(isEnable: Boolean)
        /** カートWebViewを開く. */
        fun openCartWeb(cartUrl: String)
        /** 検索画面を開く. */
        fun openEcConnectSearch(searchItemData: YLEcConnectSearchParamData, paramData: QueryParamInfo?)
        /** ecConnect内のLite版を開く. */
        fun openEcConnectLiteDetail(offerWallItemId: String)
        /** 商品詳細画面を開く. */
        fun openEcConnectDetail(view: View, detailArgs: Bundle)
        /** スクリーン表示を計測する. */
        fun sendScreen(title: String, screenNameId: String)
        /** 一番上までスクロールする. */
        fun scrollToTop()
        /** 追加分の商品一覧データを画面更新する. */
        fun addSearchItemList(searchItemList: List<YLEcConnectCell>)
    }

    /**
     * NewInstanceFactoryを作成するFactory.
     *
     * @property uri 検索用URI
     * @property contentName コンテンツ名
     * @property useCase 商品一覧画面管理UseCase
     * @property callback 商品一覧画面管理ViewModelコンストラクタ用のコールバック
     */
    class Factory(
        private val uri: Uri,
        private val contentName: String,
        private val useCase: YLEcConnectListUseCase,
        private val callback: Callback
    ) : ViewModelProvider.NewInstanceFactory() {
        companion object {
            val TAG: String = Factory::class.java.simpleName
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass must have a public (Uri, String, YLEcConnectListUseCase, Callback)
            // constructor. Reflection failures are rethrown as RuntimeException with the cause
            // kept, and classes that are not assignable go to NewInstanceFactory.
            if (YLEcConnectListViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(
                        Uri::class.java,
                        String::class.java,
                        YLEcConnectListUseCase::class.java,
                        YLEcConnectListViewModel.Callback::class.java
                    )
                        .newInstance(uri, contentName, useCase, callback)
                } catch (e: NoSuchMethodException) {
                    throw java.lang.RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw java.lang.RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw java.lang.RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw java.lang.RuntimeException("Cannot create an instance of $modelClass", e)
                }
            }
            return super.create(modelClass)
        }
    }

    /**
     * 次ページの商品一覧を取得し、商品一覧画面を更新する.
     */
    @SuppressLint("CheckResult")
    fun addSearchList() {
        // After a search, page is 1; this call raises it to 2 and requests page 2. On failure page
        // drops back to 1, so the next call asks for page 2 again. A call made while isLoading is
        // set is dropped.
        if (isLoading) {
            return
        }
        isLoading = true
        page++

        val paramMap = nowSearchParam.generateParams()
        // Sets the "page" entry on the map built from the current search parameters, so the next
        // page uses the same conditions.
        paramMap["page"] = page.toString()

        useCase.addSearchGoodsList(
            uri,
            paramMap,
            cellCallback
        )
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ searchItemList ->
                callback.addSearchItemList(searchItemList)
                // The added cells go only to the callback; productListData keeps the result of the
                // last full search.
                isLoading = false
            }, { error ->
                Timber.tag(TAG).e(error, "[addSearchList][error] error.message=${error.message}")
                page--
                isLoading = false
                callback.showErrorSnackbar()
            })
    }

    /**
     * ecConnect APIから予め必要な情報を取得する.
     * * 検索画面リクエスト用のパラメータ
     */
    @SuppressLint("CheckResult")
    fun reloadData() {
        // 検索パラメーターデータ取得API
        isLoading = true
        // loadFavoriteSet below runs at the same time and does not wait for this request. Views
        // are enabled only on success. On failure, paramData keeps its previous value, which is
        // null before the first success, and onClickSearch passes that value on.
        useCase.requestSearchParam()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ searchParamData ->
                isLoading = false

                paramData = searchParamData.queryparams
                callback.controlViewEnable(true)
            }, { error ->
                Timber.tag(TAG).e(error, "[reloadData][error] error.message=${error.message}")
                isLoading = false
                callback.showErrorSnackbar()
            })

        // お気に入り取得
        loadFavoriteSet()
    }

    /**
     * ecConnectから商品一覧を取得し、商品一覧画面を更新する.
     */
    @SuppressLint("CheckResult")
    fun searchItemList() {
        // A new search always restarts paging at page 1 and does not check isLoading, so it can
        // start while a next-page load is still pending.
        isLoading = true
        page = 1

        val paramMap = nowSearchParam.generateParams()
        paramMap["page"] = page.toString()

        useCase.searchGoodsList(uri, paramMap, cellCallback)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after both success and error, so the refresh icon is always
                // closed.
                callback.closeRefreshIcon()
            }
            .subscribe({ productListData ->
                isLoading = false

                // 流入タグ付与
                val screenName = "${contentName}- (${nowSearchParam.generateAnalyticsParam()})"
                // The screen name joins contentName and the analytics string; for example, "Shoes"
                // and "x" give "Shoes- (x)". It is sent with the screen ID from the response.
                val id = productListData.screenNameId
                callback.sendScreen(screenName, id)

                /** 商品一覧データLiveDataの更新. */
                this.productListData.value = productListData
                /** 商品数LiveDataの更新. */
                this.totalCountView.value = productListData.countText
                // カートのURL更新
                cartUrl = productListData.cartUrl
                // cartUrl, which onClickCart reads, changes only on a successful search, and the
                // list scrolls to the top only after the new data is published.
                callback.scrollToTop()
            }, { error ->
                Timber.tag(TAG).e(error, "[searchItemList][error] error.message=${error.message}")
                isLoading = false
                // On failure, the previous list, count and cart URL stay as they were, and only
                // the error snackbar is shown.
                callback.showErrorSnackbar()
            })
    }

    /**
     * 商品一覧データの読み込みを開始する.
     *
     * @param param 検索パラメータ
     */
    fun startSearchItemList(param: YLEcConnectSearchParamData) {
        // The stored parameters are replaced before the search, so later next-page loads and
        // onClickSearch use the new conditions even if this search fails.
        this.nowSearchParam = param
        searchItemList()
    }

    /**
     * カートを開く.
     */
    fun onClickCart() = callback.openCartWeb(cartUrl)

    /**
     * 検索画面を開く.
     */
    fun onClickSearch() = callback.openEcConnectSearch(nowSearchParam, paramData)

    /**
     * 一番上までスクロールする.
     */
    fun onClickUpwardArrow() = callback.scrollToTop()

    /**
     * お気に入り商品情報の取得.
     */
    fun loadFavoriteSet() {
        // Errors are only logged, so favoriteSet keeps its previous value, or stays unset, when
        // the request fails.
        useCase.getFavoriteList()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ favoriteSet ->
                this.favoriteSet.value = favoriteSet
            }, { error ->
                Timber.tag(TAG).e(error, "[getFavoriteSet][error] error.message=${error.message}")
            })
    }
}
