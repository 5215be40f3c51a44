/*
 * Switches the reader view model to the READER screen type. Kind 0 and every other kind make the
 * same updateScreen call, so kind does not change the effect.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class ReaderScreenAction implements kotlin.jvm.functions.Function0 { public final BookReaderViewModel viewModel; public final int kind;
    @Override
    public final Object invoke() {
        // The Unit returned here is kotlin.Unit, matching the kotlin Function0 this class
        // implements.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.viewModel.updateScreen(BookReaderScreenType.READER);
                return unit;
            default:
                this.viewModel.updateScreen(BookReaderScreenType.READER);
                return unit;
        }
    }

    public ReaderScreenAction(BookReaderViewModel bookReaderViewModel, int kind) {
        this.kind = kind;
        this.viewModel = bookReaderViewModel;
    }
}
