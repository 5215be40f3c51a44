/*
 * Suspends until the lifecycle is RESUMED, and returns at once if it already is.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed

/**
 * 画面が前面に出る (RESUMED になる) まで待つ
 */
suspend fun Lifecycle.awaitResumed() {
    withResumed { }
}
