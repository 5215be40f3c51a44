/*
 * Turns back-stack change callbacks into a flow of the entry count. The current count is sent
 * first, each change sends the new count, and equal consecutive counts are dropped.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * バックスタックに積まれている数を流す (最初に今の数を流す)
 */
fun FragmentManager.observeBackStackEntryCount(): Flow<Int> = callbackFlow {
    val listener = FragmentManager.OnBackStackChangedListener {
        trySend(backStackEntryCount)
    }
    trySend(backStackEntryCount)
    addOnBackStackChangedListener(listener)
    // Cancelling the collection unregisters the listener.
    awaitClose { removeOnBackStackChangedListener(listener) }
}.distinctUntilChanged()
