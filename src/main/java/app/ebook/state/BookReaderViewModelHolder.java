/*
 * Holds one shared instance of the BookReaderViewModel Hilt key-module provide factory, created
 * when the class initializes.
 */
package app.ebook.state;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class BookReaderViewModelHolder {
    public static final BookReaderViewModel_HiltModules_KeyModule_ProvideFactory factory = new BookReaderViewModel_HiltModules_KeyModule_ProvideFactory();
}
