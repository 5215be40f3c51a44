/*
 * Exposes the result of the use case's observeThumbnailDesignSettings, taken once when the view
 * model is constructed, for the thumbnail view to read.
 */
package li.yapp.sdk.features.animationlayout.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import li.yapp.sdk.features.animationlayout.domain.usecase.AnimationLayoutDesignSettingUseCase

@HiltViewModel
internal class HomeThumbnailViewModel @Inject constructor(
    designSettingUseCase: AnimationLayoutDesignSettingUseCase
) : ViewModel() {

    val designSettings = designSettingUseCase.observeThumbnailDesignSettings()
}
