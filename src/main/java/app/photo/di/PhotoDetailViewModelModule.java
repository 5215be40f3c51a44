/*
 * Holds one shared Hilt key-module provide factory for YLPhotoDetailViewModel, built when the
 * class initialises.
 */
package app.photo.di;

import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class PhotoDetailViewModelModule {
    public static final YLPhotoDetailViewModel_HiltModules_KeyModule_ProvideFactory photoDetailViewModelFactory = new YLPhotoDetailViewModel_HiltModules_KeyModule_ProvideFactory();
}
