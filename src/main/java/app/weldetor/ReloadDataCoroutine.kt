/*
 * Loads the tab's list through the API, wraps the response as cacheable data, and then updates the
 * title and views. A cached result that carries an exception still renders, and it then offers a
 * snackbar whose retry sets firstLoad and reloads. If anything throws, the error is logged and a
 * full error view is shown, with actions to retry or go back.
 */
package app.weldetor

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.weldetor.presentation.view.YLScrollWeldetorFragment

suspend fun loadWeldetorList(fragment: YLScrollWeldetorFragment) {
    try {
        val result =
            cacheableData(fragment.apiService.getWeldeTorList(fragment.tabbarLink.href))
        val jsonObject = result.get()
        fragment.updateNavigationTitle(jsonObject.feed.title)
        fragment.updateViews(jsonObject)
        // Only cached results are checked for an exception, so a fresh result never shows the
        // snackbar.
        if (result.isCache) {
            val error = result.exception
            if (error != null) {
                val errorType = ErrorType.fromNetWorkError(error)
                val activity = fragment.activity
                // Without an attached activity no snackbar is built, so stale data shows with no
                // notice.
                val errorSnackbar = if (activity != null) {
                    val rootView = fragment.requireView()
                    rootView?.let {
                        makeLoadDataErrorSnackbar(activity, it, errorType) {
                            fragment.firstLoad = true
                            fragment.reloadData()
                        }
                    }
                } else {
                    null
                }
                errorSnackbar?.show()
            }
        }
    } catch (e: Throwable) {
        // Catches any Throwable from loading or from updating the views, not only network errors.
        LogInstrumentation.e(YLScrollWeldetorFragment.TAG, "[reloadData] e.getMessage()=${e.message}", e)
        val errorType = ErrorType.fromNetWorkError(e)
        // The first lambda hides the error view and retries; the second goes back through the
        // activity's back-press dispatcher.
        val errorActionType = ErrorActionType.fromErrorType(errorType, {
            fragment.hideErrorView()
            fragment.reloadData()
        }) {
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
        fragment.showErrorView(errorType, errorActionType)
    }
}
