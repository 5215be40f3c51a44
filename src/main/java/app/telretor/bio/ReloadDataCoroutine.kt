/*
 * Reloads the bio screen's data through the view model's use case, applies the data on success or
 * shows the error on failure, then resets the view model's state.
 */
package app.telretor.bio

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.telretor.YLBioViewModel
import li.yapp.sdk.features.telretor.data.YLBioData

internal suspend fun YLBioViewModel.reloadDataCoroutine() {
    LogInstrumentation.v(YLBioViewModel.TAG, "[reloadData]")
    val tabbarLink = this.getTabbarLink()
    // Without a tabbar link nothing is loaded and resetState is not called.
    if (tabbarLink == null) {
        return
    }
    // Cells are fetched on the main thread first only when none are loaded yet.
    if (cells.value == null) {
        withContext(Dispatchers.Main) {
            fetchCells()
        }
    }
    val result = useCase.reloadData(tabbarLink, shouldRefresh, this@reloadDataCoroutine)
    if (result.isSuccess) {
        val cacheable: Cacheable<YLBioData> = result.getOrThrow()
        val data = cacheable.get()
        LogInstrumentation.d(
            YLBioViewModel.TAG,
            "[reloadData][success] cells=${data.cells} brightness=${data.brightness}"
        )
        withContext(Dispatchers.Main) {
            applyData(data, cacheable)
        }
    }
    // The success and failure branches never both run, since a Result holds either a value or an
    // exception.
    result.exceptionOrNull()?.let { error ->
        LogInstrumentation.e(
            YLBioViewModel.TAG,
            "[reloadData][error] error.message=${error.message}",
            error
        )
        withContext(Dispatchers.Main) {
            showError(error)
        }
    }
    withContext(Dispatchers.Main) {
        resetState()
    }
}
