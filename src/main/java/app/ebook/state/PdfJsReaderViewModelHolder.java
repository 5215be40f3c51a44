/*
 * Holds one shared instance of the PdfJsReaderViewModel Hilt key-module provide factory, created
 * when the class initializes.
 */
package app.ebook.state;

import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class PdfJsReaderViewModelHolder {
    public static final PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory factory = new PdfJsReaderViewModel_HiltModules_KeyModule_ProvideFactory();
}
