package li.yapp.sdk.features.news.presentation.viewmodel

import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.features.news.domain.entity.YLPrSearchCell
import li.yapp.sdk.features.news.domain.usecase.YLPrSearchUseCase
import li.yapp.sdk.model.gson.YLLink

/**
 * News search screen state: focus shows the history, the search action or a history tap runs a
 * query built from the configured url.
 */
class YLPrSearchViewModel(
    application: BaseApplication,
    private val useCase: YLPrSearchUseCase,
) : AndroidViewModel(application), YLPrSearchCell.Callback {

    interface Callback {
        fun hideSoftwareKeyboard()
        fun redirect(link: YLLink)
    }

    var callback: Callback? = null
    var url: String? = null

    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText.asStateFlow()

    private val _isProgress = MutableStateFlow(false)
    val isProgress: StateFlow<Boolean> = _isProgress.asStateFlow()

    private val _historyData = MutableStateFlow<List<YLPrSearchCell>?>(null)
    val historyData: StateFlow<List<YLPrSearchCell>?> = _historyData.asStateFlow()

    private val _resultData = MutableStateFlow<List<YLPrSearchCell>?>(null)
    val resultData: StateFlow<List<YLPrSearchCell>?> = _resultData.asStateFlow()

    // Only the latest query runs; a new one cancels the one still running so stale results never
    // overwrite newer ones.
    private var searchJob: Job? = null

    fun setSearchText(text: String) {
        _searchText.value = text
    }

    fun onFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) return
        reloadHistory()
    }

    fun reloadHistory() {
        val url = url ?: return
        viewModelScope.launch {
            useCase.reloadHistory(url, this@YLPrSearchViewModel)
                .onSuccess { _historyData.value = it }
                .onFailure { Log.e(TAG, "[reloadHistory][error] error.message=${it.message}", it) }
        }
    }

    fun deleteHistory(title: String) {
        val url = url ?: return
        viewModelScope.launch {
            useCase.deleteHistory(url, title)
            reloadHistory()
        }
    }

    fun onSearchAction(actionId: Int, event: KeyEvent?): Boolean {
        Log.d(TAG, "[onSearchAction] actionId=$actionId, event=$event")
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        callback?.hideSoftwareKeyboard()
        reloadData()
        return true
    }

    override fun redirect(imageUrl: String, title: String?, link: YLLink?) {
        Log.d(TAG, "[redirect] link=$link")
        val url = url
        // History is saved only with both a url and a title; the link may be null.
        if (!url.isNullOrEmpty() && !title.isNullOrEmpty()) {
            viewModelScope.launch { useCase.saveHistory(url, title, imageUrl, link) }
        }
        if (link != null) {
            callback?.redirect(link)
        } else {
            // A history entry without a link is a past query: search it again.
            _searchText.value = title.orEmpty()
            reloadData()
        }
    }

    fun reloadData() {
        searchJob?.cancel()
        val url = url
        val text = _searchText.value
        // Either a missing url or empty search text ends without any request.
        if (url.isNullOrEmpty() || text.isEmpty()) {
            _isProgress.value = false
            return
        }
        _isProgress.value = true
        searchJob = viewModelScope.launch {
            useCase.reloadData(buildSearchUrl(url, text), this@YLPrSearchViewModel)
                .onSuccess { cells ->
                    _resultData.value = cells
                    // The query is saved to history with the first result's image, and only when
                    // there is at least one result.
                    cells.firstOrNull()?.let { useCase.saveHistory(url, text, it.imageUrl) }
                    callback?.hideSoftwareKeyboard()
                }
                .onFailure { Log.e(TAG, "[reloadData][error] error.message=${it.message}", it) }
            _isProgress.value = false
        }
    }

    /**
     * Every query parameter that is empty in the configured url is filled with the search text;
     * filled ones keep their value: "a?q=&lang=ja" with "tea" becomes "a?q=tea&lang=ja".
     */
    private fun buildSearchUrl(url: String, text: String): String {
        val uri = Uri.parse(url)
        val builder = uri.buildUpon().clearQuery()
        uri.queryParameterNames.forEach { key ->
            val value = uri.getQueryParameter(key)
            builder.appendQueryParameter(key, if (value.isNullOrEmpty()) text else value)
        }
        return builder.toString()
    }

    companion object {
        private const val TAG = "YLPrSearchViewModel"
    }
}
