/*
 * A suspend function object that reads the use case and the current item from the fragment each
 * time it is called and passes the item to setReadItem; the scope argument is unused.
 */
package app.composable.screens

import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment

/** Marks the notification shown in the dialog as read. */
class ReadNotificationCoroutine(private val fragment: YLNotificationDialogFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val readNotificationUseCase = fragment.readNotificationUseCase
        val item = fragment.notificationItem
        readNotificationUseCase.setReadItem(item)
    }

}
