package li.yapp.sdk.features.video.domain.usecase

import li.yapp.sdk.features.video.data.YLVideoRepository

/**
 * One video of a video tab, looked up by the tab's function id and the item id. The app's graph
 * makes it for VideoDetailScreenLauncher, which nothing starts, so it holds only its repository.
 */
class VideoDetailContentUseCase(private val repository: YLVideoRepository)
