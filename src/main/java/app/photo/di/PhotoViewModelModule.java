/*
 * Holds one shared Hilt key-module provide factory for YLPhotoViewModel, built at class
 * initialisation.
 */
package app.photo.di;

import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class PhotoViewModelModule {
    public static final YLPhotoViewModel_HiltModules_KeyModule_ProvideFactory photoViewModelFactory = new YLPhotoViewModel_HiltModules_KeyModule_ProvideFactory();
}
