/*
 * Player display states that the manager reports to the main activity.
 */
package li.yapp.sdk.features.music.presentation

sealed interface MusicPlayerState {

    data object Minimized: MusicPlayerState

    data object Deleted: MusicPlayerState

    data class FullScreen(
        val transitionProgress: Float = 1f
    ): MusicPlayerState
}
