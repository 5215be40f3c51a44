/*
 * Toggles an item between the stored favorites, adding it when absent and removing it when
 * present. Each successful change is also broadcast as a save-done event carrying the new state.
 * Any exception while reading or writing is logged, shown to the user as a toast, reported to
 * NewRelic and sent as a failure, so the channel always gets one result.
 */
package app.action

import android.app.Activity
import android.widget.Toast
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import li.yapp.sdk.R
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent
import li.yapp.sdk.routing.NativeActionDispatcher

/**
 * Toggles the favorite state of [itemId], sends the new state (true when added)
 * or the failure to [response] and then closes it.
 */
suspend fun favoriteToggleCoroutine(
    dispatcher: NativeActionDispatcher,
    itemId: String,
    activity: Activity,
    response: ProducerScope<Result<Boolean>>,
) {
    try {
        // getOrThrow turns a failed repository result into an exception, which the catch below
        // handles.
        val favoriteIds = dispatcher.favoriteRepository.getFavoriteIds().getOrThrow().get()
        if (favoriteIds.contains(itemId)) {
            dispatcher.favoriteRepository.deleteFavorite(itemId).getOrThrow()
            response.trySend(Result.success(false))
            EventSingleton.savedFavorites.produceEvent(
                YLFavoriteSaveDoneEvent(itemId, false)
            )
        } else {
            dispatcher.favoriteRepository.addFavorite(itemId).getOrThrow()
            response.trySend(Result.success(true))
            EventSingleton.savedFavorites.produceEvent(
                YLFavoriteSaveDoneEvent(itemId, true)
            )
        }
    } catch (e: Exception) {
        LogInstrumentation.e(NativeActionDispatcher.TAG, "[getStringArray][jsonArray] e.message=${e.message}", e)
        Toast.makeText(activity, R.string.no_data_found, Toast.LENGTH_LONG).show()
        NewRelic.recordHandledException(
            e,
            mapOf("errorNo" to "202311-53", "data" to itemId)
        )
        response.trySend(Result.failure(e))
    }
    response.close()
    // awaitClose returns once the channel is closed or cancelled, so after the close above it does
    // not keep waiting.
    response.awaitClose { }
}
