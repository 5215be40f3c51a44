/*
 * Holds one shared instance of the BookDetailViewModel Hilt key-module provide factory, created
 * when the class initializes.
 */
package app.ebook.state;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class BookDetailViewModelHolder {
    public static final BookDetailViewModel_HiltModules_KeyModule_ProvideFactory factory = new BookDetailViewModel_HiltModules_KeyModule_ProvideFactory();
}
