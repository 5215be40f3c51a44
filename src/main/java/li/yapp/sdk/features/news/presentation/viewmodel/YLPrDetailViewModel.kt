package li.yapp.sdk.features.news.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.news.domain.entity.YLPrDetailData
import li.yapp.sdk.features.news.domain.usecase.YLPrDetailUseCase
import li.yapp.sdk.features.telretor.data.YLBioCallback
import li.yapp.sdk.features.telretor.data.YLBioCell
import li.yapp.sdk.features.telretor.data.YLBioLikeCell
import li.yapp.sdk.model.gson.YLLink

/**
 * News detail screen state: the page's cells, which end with its like button, and the likes sent
 * from it.
 */
class YLPrDetailViewModel(private val useCase: YLPrDetailUseCase) : ViewModel() {

    sealed interface Status {
        data object Loading : Status
        data class Success(val detailData: YLPrDetailData) : Status
        data class Error(val errorType: ErrorType) : Status
    }

    private val _status = MutableStateFlow<Status>(Status.Loading)
    val status: StateFlow<Status> = _status.asStateFlow()

    /** Loads the page of [link]; a failed load shows as an error. */
    fun reloadData(link: YLLink, callback: YLBioCallback) {
        _status.value = Status.Loading
        viewModelScope.launch {
            useCase.reloadData(link, callback).fold(
                onSuccess = { cacheable -> _status.value = Status.Success(withLikeCell(cacheable.get())) },
                onFailure = { _status.value = Status.Error(ErrorType.fromNetWorkError(it)) },
            )
        }
    }

    /**
     * Likes the page of [cell], or takes the like back when the cell is liked; the cell changes
     * only when the server took the request.
     */
    suspend fun toggleLike(tabbarId: String, cell: YLBioLikeCell): Result<Unit> {
        val like = !cell.isLiked
        return useCase.setLike(tabbarId, cell.entryId, like).onSuccess {
            cell.isLiked = like
            cell.likeCount += if (like) 1 else -1
        }
    }

    /** Keeps [keyword] in the history of the search bar of [url]. */
    fun saveSearchHistory(url: String, keyword: String) {
        viewModelScope.launch { useCase.historySave(url, keyword) }
    }

    class Factory(private val useCase: YLPrDetailUseCase) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = YLPrDetailViewModel(useCase) as T
    }

    companion object {
        /** A page without an id has nothing to like: no like button. */
        fun withLikeCell(data: YLPrDetailData): YLPrDetailData =
            if (data.id.isEmpty()) {
                data
            } else {
                data.copy(cells = data.cells + YLBioLikeCell(1f, YLBioCell.Appearance(), null, data.id, false, 0))
            }

        /** The tab a news page belongs to: the id after the kind in "api/tab/pr/<tab>/...". */
        fun tabbarId(link: YLLink): String =
            Uri.parse(link.href).pathSegments.let { segments ->
                val index = segments.indexOf("pr")
                if (index < 0) "" else segments.getOrNull(index + 1).orEmpty()
            }
    }
}
