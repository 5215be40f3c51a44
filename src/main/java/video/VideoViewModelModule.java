/*
 * Holds one shared instance of the Hilt key-module provide factory for YLVideoViewModel, created
 * when the class loads.
 */
package video;

import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class VideoViewModelModule {
    public static final YLVideoViewModel_HiltModules_KeyModule_ProvideFactory factory = new YLVideoViewModel_HiltModules_KeyModule_ProvideFactory();
}
