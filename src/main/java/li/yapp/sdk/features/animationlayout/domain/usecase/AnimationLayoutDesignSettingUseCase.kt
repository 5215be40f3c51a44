package li.yapp.sdk.features.animationlayout.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.features.animationlayout.domain.entity.AnimationLayoutThumbnailDesignSetting

/**
 * The parts of the app's design that the animated home layouts use.
 */
class AnimationLayoutDesignSettingUseCase(
    private val getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
) {

    /**
     * The thumbnail list's design, following later changes of the app's design.
     */
    fun observeThumbnailDesignSettings(): Flow<AnimationLayoutThumbnailDesignSetting> =
        getApplicationDesignSettingsUseCase.observe()
            .map { AnimationLayoutThumbnailDesignSetting(listDividerColor = it.list.dividerColor) }
            .distinctUntilChanged()
}
