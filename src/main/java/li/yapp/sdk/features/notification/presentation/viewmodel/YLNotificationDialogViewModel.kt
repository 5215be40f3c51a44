package li.yapp.sdk.features.notification.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.model.gson.YLLink

/**
 * The in-app notification dialog: a tap on the content opens the notification's link (when it
 * has one) and closes the dialog; the close button only closes it.
 */
class YLNotificationDialogViewModel(val item: NotificationItem) : ViewModel() {

    sealed interface Event {
        /** Open [link], then close. */
        data class Redirect(val link: YLLink) : Event

        data object Close : Event
    }

    private val events = Channel<Event>(Channel.BUFFERED)

    /** What the dialog is asked to do, each event once. */
    val event: Flow<Event> = events.receiveAsFlow()

    /** The first link of the notification; null when it has none to open. */
    val link: YLLink?
        get() = item.entry.link.orEmpty().firstOrNull { it._href.isNotEmpty() }

    fun onClickContent() {
        val link = link
        events.trySend(if (link != null) Event.Redirect(link) else Event.Close)
    }

    fun onClickCloseButton() {
        events.trySend(Event.Close)
    }

    class Factory(private val item: NotificationItem) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            YLNotificationDialogViewModel(item) as T
    }
}
