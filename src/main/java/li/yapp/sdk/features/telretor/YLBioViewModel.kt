package li.yapp.sdk.features.telretor

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.telretor.bio.reloadDataCoroutine
import app.telretor.bio.saveHistoryCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.telretor.data.YLBioCallback
import li.yapp.sdk.features.telretor.data.YLBioCarouselCell
import li.yapp.sdk.features.telretor.data.YLBioCell
import li.yapp.sdk.features.telretor.data.YLBioData
import li.yapp.sdk.model.gson.YLLink

/**
 * The free-layout page: loads the page of the tab's link (see reloadDataCoroutine), holds its
 * cells, and tells the screen through [CallBack] what to show (loading, title, errors).
 */
class YLBioViewModel(
    application: Application,
    val useCase: YLBioUseCase,
) : AndroidViewModel(application), YLBioCallback {

    /** What the screen shows for the view model. */
    interface CallBack {
        fun showErrorSnackbar(errorType: ErrorType)
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun showErrorScreen(errorType: ErrorType)
        fun sendScreen(title: String, id: String)
        fun updateNavigationBarTitle(title: String)
    }

    private var callBack: CallBack? = null

    private var tabbarLink: YLLink? = null

    private val _cells = MutableStateFlow<List<YLBioCell>?>(null)

    /** The cells of the page; null until the first load starts. */
    val cells: StateFlow<List<YLBioCell>?> = _cells

    /** Whether the next load is a reload of a page already shown. */
    var shouldRefresh = false

    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }

    fun setTabbarLink(link: YLLink) {
        tabbarLink = link
    }

    fun getTabbarLink(): YLLink? = tabbarLink

    fun onResume() {
        shouldRefresh = _cells.value != null
    }

    /** Carousels stop scrolling by themselves while the page is not shown. */
    fun onPause() {
        _cells.value?.filterIsInstance<YLBioCarouselCell>()?.forEach { it.dispose() }
    }

    fun reloadData() {
        viewModelScope.launch(Dispatchers.IO) { reloadDataCoroutine() }
    }

    /** Keeps [searchText] in the history of the search bar of [url]. */
    fun saveSearchHistory(url: String, searchText: String) {
        viewModelScope.launch(Dispatchers.IO) { saveHistoryCoroutine(url, searchText) }
    }

    override suspend fun searchHistory(searchUrl: String): List<String> = useCase.searchHistory(searchUrl)

    /** The first load: no cells yet, the loading indicator shows. */
    fun fetchCells() {
        _cells.value = emptyList()
        callBack?.showLoadingDialog()
    }

    /** Shows a loaded page; a page from the cache comes with a snackbar that it may be old. */
    fun applyData(data: YLBioData, cacheable: Cacheable<YLBioData>) {
        _cells.value = data.cells
        callBack?.updateNavigationBarTitle(data.title)
        callBack?.sendScreen(data.title, data.id)
        if (cacheable.isCache) {
            callBack?.showErrorSnackbar(cacheable.exception?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.ServerError)
        }
    }

    /** A failed load: the error screen when nothing shows yet, else a snackbar over the page. */
    fun showError(error: Throwable) {
        val errorType = ErrorType.fromNetWorkError(error)
        if (_cells.value.isNullOrEmpty()) {
            callBack?.showErrorScreen(errorType)
        } else {
            callBack?.showErrorSnackbar(errorType)
        }
    }

    fun resetState() {
        shouldRefresh = false
        callBack?.hideLoadingDialog()
    }

    companion object {
        const val TAG = "YLBioViewModel"
    }
}
