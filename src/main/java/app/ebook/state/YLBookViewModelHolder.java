/*
 * Holds one shared instance of the YLBookViewModel Hilt key-module provide factory, created when
 * the class initializes.
 */
package app.ebook.state;

import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class YLBookViewModelHolder {
    public static final YLBookViewModel_HiltModules_KeyModule_ProvideFactory factory = new YLBookViewModel_HiltModules_KeyModule_ProvideFactory();
}
