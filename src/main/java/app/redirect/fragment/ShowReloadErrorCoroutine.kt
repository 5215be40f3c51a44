/*
 * Shows an error view on the redirect fragment whose actions either reload the data or navigate
 * back.
 */
package app.redirect.fragment

import androidx.lifecycle.withStarted
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment

internal suspend fun YLRedirectFragment.showReloadErrorCoroutine(
    error: ErrorType,
) {
    // Suspends until the lifecycle is at least STARTED, so the error view is only shown while the
    // fragment is visible.
    lifecycle.withStarted {
        val errorActionType = ErrorActionType.Companion.fromErrorType(
            error,
            ReloadOrBackAction(
                this,
                0
            ),
            ReloadOrBackAction(
                this,
                1
            )
        )
        showErrorView(error, errorActionType)
    }
}
