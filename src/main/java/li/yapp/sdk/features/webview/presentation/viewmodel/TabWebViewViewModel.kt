package li.yapp.sdk.features.webview.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

/**
 * Holds whether the web view of the tab can go back or forward, so the tab bar recomposes from
 * these states.
 */
@HiltViewModel
class TabWebViewViewModel @Inject constructor() : ViewModel() {

    private val _canGoBack = MutableStateFlow(false)
    val canGoBack: StateFlow<Boolean> = _canGoBack.asStateFlow()

    private val _canGoForward = MutableStateFlow(false)
    val canGoForward: StateFlow<Boolean> = _canGoForward.asStateFlow()

    fun updateCanGoBack(canGoBack: Boolean) {
        _canGoBack.value = canGoBack
    }

    fun updateCanGoForward(canGoForward: Boolean) {
        _canGoForward.value = canGoForward
    }
}
