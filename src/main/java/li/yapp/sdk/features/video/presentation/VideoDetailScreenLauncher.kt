package li.yapp.sdk.features.video.presentation

import li.yapp.sdk.features.video.domain.usecase.VideoDetailContentUseCase

/**
 * Opens one video of a video tab directly (a link to a single item). The app's graph makes it, but
 * nothing in the app starts it, so it holds only the use case the graph hands it.
 */
class VideoDetailScreenLauncher(private val useCase: VideoDetailContentUseCase)
