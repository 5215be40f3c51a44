package li.yapp.sdk.features.barcode.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase

/**
 * The history screen of the barcode reader: the URLs read so far, newest first; an empty list
 * shows the empty message.
 */
class YLBarcodeReaderHistoryViewModel(
    private val historyUseCase: YLBarcodeReaderHistoryUseCase,
) : ViewModel() {

    private val _historyUrls = MutableStateFlow<List<String>>(emptyList())
    val historyUrls: StateFlow<List<String>> = _historyUrls.asStateFlow()

    fun reload() {
        viewModelScope.launch {
            // A failed read leaves the list as it was.
            historyUseCase.getHistoryUrls().onSuccess { _historyUrls.value = it }
        }
    }
}
