/*
 * Backs the EC Connect search screen: it loads search data and input parameters through
 * YLEcConnectSearchUseCase and publishes them in LiveData. Button and focus events are forwarded
 * to Callback for the host to act on. Loads run on the io scheduler and deliver on the main
 * thread, where the LiveData values are set, and any load error shows a toast and closes the
 * screen. hasKeywords, set by reloadData, decides whether gaining focus calls focusOn, and
 * searchStarted makes the search button act only once.
 */
package li.yapp.sdk.viewmodel.fragment

import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.InvocationTargetException

import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.model.data.YLEcConnectSearchData
import li.yapp.sdk.model.data.YLEcConnectSearchHistoryCell
import li.yapp.sdk.usecase.fragment.YLEcConnectSearchUseCase

/**
 * EC Connect検索画面のViewModelクラス
 */
class YLEcConnectSearchViewModel @JvmOverloads constructor(
    private val useCase: YLEcConnectSearchUseCase,
    private val callback: Callback
) : ViewModel(), YLEcConnectSearchHistoryCell.Callback {

    interface Callback {
        /**
         * 検索フォーカスON時の処理
         */
        fun focusOn()

        /**
         * 検索フォーカスOFF時の処理
         */
        fun focusOff()

        /**
         * エラートーストを表示する
         */
        fun showErrorToast()

        /**
         * 絞り込み検索処理
         */
        fun startSearch()

        /**
         * 検索画面を閉じる処理
         */
        fun closeSearchView()

        /**
         * 検索画面の履歴配列を設定する
         */
        fun setKeywordHistory(history: List<YLEcConnectSearchHistoryCell>)

        /**
         * キーワードを入力する
         */
        fun inputKeyword(history: String)

        /**
         * 検索ボタンアニメーション
         */
        fun boundAnimation(view: View)

        /**
         * 全条件をクリアする
         */
        fun clearSearchData()
    }

    val searchData = MutableLiveData<YLEcConnectSearchData>()

    val paramData = MutableLiveData<QueryParamInfo>()

    val keyword = MutableLiveData<String>()

    /**
     * Stays false until reloadData succeeds with a non-empty keyword list.
     */
    private var hasKeywords = false

    /**
     * フォーカス変更のリスナー
     */
    val onFocusChangeListener = View.OnFocusChangeListener { _, b ->
        when {
            // Gaining focus calls focusOn only when keywords were loaded; otherwise nothing
            // happens. Losing focus always calls focusOff.
            b && hasKeywords -> callback.focusOn()
            !b -> callback.focusOff()
        }
    }

    /**
     * 検索履歴の押下
     */
    override fun inputSearchHistory(history: String) {
        callback.inputKeyword(history)
    }

    /**
     * 検索ボタン押下
     */
    fun onClickSearch(view: View) {
        callback.focusOff()
        // Focus is dropped even on repeated taps, but the rest runs only for the first tap, since
        // searchStarted is never reset.
        if(searchStarted) return
        searchStarted = true
        callback.boundAnimation(view)
        // A null or empty keyword is not saved, and the search starts either way after the
        // animation.
        keyword.value?.apply {
            if(isNotEmpty()) useCase.saveKeyword(keyword.value!!)
        }
        callback.startSearch()
    }
    private var searchStarted = false

    /**
     * 破棄ボタン押下
     */
    fun onClickCancelLink() {
        callback.focusOff()
        callback.closeSearchView()
    }

    /**
     * クリアボタン押下
     */
    fun onClickClear(view: View) {
        callback.focusOff()
        callback.boundAnimation(view)
        callback.clearSearchData()
    }

    /**
     * バツボタン（キーワードクリア）押下
     */
    fun onClickKeywordClear() {
        callback.focusOff()
        // postValue sets the empty keyword later on the main thread, so observers see it only
        // after this call returns.
        keyword.postValue("")
    }

    /**
     * YLEcConnectSearchに表示する情報の再読み込みを実行
     */
    fun reloadData() {
        // Passes this view model, which serves as the history cell callback, to the use case. The
        // work runs on io and the result is set on the main thread.
        useCase.reloadData(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Recomputed on every successful reload, so a later empty keyword list stops
                // focusOn again.
                hasKeywords = !it.keywords.isNullOrEmpty()
                searchData.value = it
            }, { error: Throwable ->
                Log.e(logTag, "[reloadData][error] error.message=${error.message}", error)
                // トーストを表示
                callback.showErrorToast()
                // The screen is closed after any load failure, so the toast is the only sign of
                // the error.
                callback.closeSearchView()
            })
    }

    /**
     * 入力情報の取得
     */
    fun loadParamData() {
        // Uses the same threading and error handling as reloadData and publishes the result in
        // paramData.
        useCase.getParamData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                paramData.value = it
            }, { error: Throwable ->
                Log.e(logTag, "[getParamData][error] error.message=${error.message}", error)
                // トーストを表示
                callback.showErrorToast()
                callback.closeSearchView()
            })
    }

    companion object {
        private val logTag = YLEcConnectSearchViewModel::class.java.simpleName
    }

    /**
     * [YLEcConnectSearchViewModel]を生成するFactoryクラス
     */
    class Factory(
        private val useCase: YLEcConnectSearchUseCase,
        private val callback: Callback
    ) : ViewModelProvider.NewInstanceFactory() {

        companion object {
            private val logTag = Factory::class.java.simpleName
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if(YLEcConnectSearchViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    // Only a public constructor taking exactly the use case and Callback is
                    // accepted. Reflection failures are rethrown unchecked with their cause.
                    val constructor = modelClass.getConstructor(
                        YLEcConnectSearchUseCase::class.java, Callback::class.java)
                    return constructor.newInstance(useCase, callback)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            }
            // Classes that are not this view model fall back to NewInstanceFactory's no-argument
            // construction.
            return super.create(modelClass)
        }
    }
}
