/*
 * Backs a search screen. The user's text is substituted into the configured url and the use case
 * fetches result cells, while focusing the field loads search history instead. Progress goes out
 * through the state LiveData and results through cells and resultCount. Cells call back into this
 * ViewModel when tapped, and actions it cannot perform itself go to the screen through the nested
 * Callback. With no url set, focusing leaves state at HistoryLoading and searching ends in Error.
 */
package li.yapp.sdk.viewmodel.activity

import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.InvocationTargetException
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.model.data.YLPrSearchCell
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.usecase.activity.YLPrSearchUseCase
import li.yapp.sdk.util.YLColorUtil

class YLPrSearchViewModel /* Constructor Injection */ constructor(
        application: YLApplication,
        private val useCase: YLPrSearchUseCase
) : AndroidViewModel(application),
    YLPrSearchCell.Callback
{

    companion object {
        private val TAG = YLPrSearchViewModel::class.java.simpleName
    }

    // Holds only the latest search subscription, so a new search can cancel a pending one and
    // onCleared can dispose it. History loads are not kept here.
    private var disposable : Disposable? = null
    var callback: Callback? = null
    // Request template: reloadData fills each query parameter left empty here with the search
    // text. It is also the key under which history is saved and reloaded.
    var url: String? = null

    val state = MutableLiveData<State>(State.Ready)
    val resultCount = MutableLiveData<String>("")

    val cells = MutableLiveData<List<YLPrSearchCell>>()
    val searchText = MutableLiveData<String>()

    val backgroundColor = MutableLiveData<Int>(0)
    val searchBarIconColor = MutableLiveData<Int>(0)
    val cancelButtonTextColor = MutableLiveData<Int>(0)
    val resultCountTextColor = MutableLiveData<Int>(0)

    init {
        // Colors are read from the application's named keys once, at construction. The search bar
        // icon uses the cell text color passed through changeAlpha with 0.4f.
        backgroundColor.value = application.getColor("tableview-background-color")
        searchBarIconColor.value = YLColorUtil.changeAlpha(application.getColor("tableviewcell-text-color"), 0.4f)
        cancelButtonTextColor.value = application.getColor("tableviewcell-detailtext-color")
        resultCountTextColor.value = application.getColor("tableviewcell-detailtext-color")
    }

    fun onCancelClick() {
        callback?.onCancelClick()
    }

    override fun onCleared() {
        super.onCleared()

        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    fun onFocusChanged(hasFocus: Boolean) {
        // Losing focus does nothing; gaining focus replaces whatever cells are shown with history.
        if (hasFocus) {
            state.value = State.HistoryLoading
            url?.let {
                useCase.reloadHistory(it, this@YLPrSearchViewModel)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(
                               { cells ->
                                   Log.d(TAG, "[reloadHistory][success] cells=$cells")
                                   // Cells are wired to this ViewModel before being published, so
                                   // taps on them reach redirect.
                                   cells.forEach { it.setCallback(this@YLPrSearchViewModel) }

                                   this@YLPrSearchViewModel.cells.value = cells
                                   state.value = State.HistoryLoaded
                               },
                               { error ->
                                   Log.e(TAG, "[reloadData][error] error.message=${error.message}", error)
                                   state.value = State.Error
                               }
                       )
            }
        }
    }

    fun onResultCountClick() {
        callback?.onResultCountClick()
    }

    // Only IME_ACTION_SEARCH is consumed. Returning false for other actions leaves them to the
    // editor's default handling.
    fun onSearchAction(actionId: Int, event: KeyEvent?): Boolean {
        Log.d(TAG, "[onSearchAction] actionId=$actionId, event=$event")

        val ret = when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> true
            else -> false
        }

        if (ret) {
            callback?.hideSoftwareKeyboard()
            reloadData()
        }
        return ret
    }

    // Called when a cell is tapped. A tap with a title is saved to history under url first. A cell
    // with a link navigates through the callback; a cell without one puts its title into the
    // search text and reruns the search.
    override fun redirect(imageUrl: String, title: String?, link: YLLink?) {
        Log.d(TAG, "[redirect] link=$link")

        url?.let {
            if (it.isNotEmpty() && !title.isNullOrEmpty()) {
                useCase.saveHistory(it, title, imageUrl, link)
            }
        }

        if (link != null) {
            callback?.redirect(link)
        } else {
            searchText.value = title
            reloadData()
        }
    }

    fun reloadData() {
        state.value = State.ResultLoading
        // Disposing the previous request keeps an older, slower response from overwriting newer
        // results.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        url.let {
            // A null or empty url or search text ends in Error without sending any request.
            if (it.isNullOrEmpty() || searchText.value.isNullOrEmpty()) {
                state.value = State.Error
                return
            }

            val uri = Uri.parse(url)
            val queryKeys = uri.queryParameterNames
            val builder = uri.buildUpon().clearQuery()

            // Each query key is rebuilt in order, and empty values become the search text. For
            // example, "search?q=&page=1" with the text "tea" becomes "search?q=tea&page=1".
            // Because queryParameterNames is a set, a repeated key keeps only its first value.
            queryKeys.forEach {
                var value = uri.getQueryParameter(it)
                if (value.isNullOrEmpty()) {
                    value = searchText.value
                }
                builder.appendQueryParameter(it, value)
            }

            disposable = useCase.reloadData(builder.toString(), this@YLPrSearchViewModel)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        { data ->
                                            Log.d(TAG, "[reloadHistory][success] data=$data")
                                            cells.value = data.cells

                                            // A non-empty result saves the search text to history,
                                            // together with the first cell's imageUrl.
                                            cells.value?.let {
                                                url?.let { url ->
                                                    searchText.value?.let { value ->
                                                        if (it.isNotEmpty() && url.isNotEmpty() && value.isNotEmpty()) {
                                                            useCase.saveHistory(url, value, it[0].imageUrl)
                                                        }
                                                    }
                                                }
                                            }

                                            // The count of returned cells, as text; for example,
                                            // 12 cells gives "12".
                                            resultCount.value = "${data.cells.size}"
                                            state.value = State.ResultLoaded

                                            callback?.hideSoftwareKeyboard()
                                        },
                                        { error ->
                                            Log.e(TAG, "[reloadData][error] error.message=${error.message}", error)
                                            state.value = State.Error
                                        }
                                )
        }
    }

    // Implemented by the screen for work that needs the view or navigation. Every call is skipped
    // while callback is null.
    interface Callback {
        fun hideSoftwareKeyboard()
        fun onCancelClick()
        fun onResultCountClick()
        fun redirect(link: YLLink)
    }

    class Factory /* Constructor Injection */ constructor(
            private val application: YLApplication,
            private val useCase: YLPrSearchUseCase
    ) : ViewModelProvider.NewInstanceFactory() {

        companion object {
            private val TAG = Factory::class.simpleName
        }

        override fun <T: ViewModel?> create(modelClass: Class<T>): T {
            Log.d(TAG, "[create] modelClass=$modelClass")
            // Mirrors the main factory: YLPrSearchViewModel and its subclasses need a public
            // constructor taking (YLApplication, YLPrSearchUseCase), and reflection failures are
            // rethrown as RuntimeException.
            if (YLPrSearchViewModel::class.java.isAssignableFrom(modelClass)) {
                @Suppress("UNCHECKED_CAST")
                try {
                    return modelClass.getConstructor(YLApplication::class.java, YLPrSearchUseCase::class.java)
                                      .newInstance(application, useCase)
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

            return super.create(modelClass)
        }
    }

    // The Loading values are set on the calling thread before a request starts. The Loaded values
    // and Error are set on the main thread when it finishes, or at once on invalid input.
    enum class State {
        Ready,
        HistoryLoading,
        HistoryLoaded,
        ResultLoading,
        ResultLoaded,
        Error
    }
}
