/*
 * Draws the reader's thumbnail panel when thumbnail data exists and draws nothing otherwise. It
 * reads the current page state from the reader state holder. It wraps the incoming callback in a
 * ForwardingCallback cached in the composer. The page state, the book's page data and the wrapper
 * then go to BookThumbNail.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderKt;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt;
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData;

public final class BookThumbnailLambda implements functions.Function2 { public final runtime.MutableBoolState readerState; public final functions.Function1 callback; public final ThumbnailViewData thumbnail; public final BookPagesData pagesData;
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        runtime.Composer composer = (runtime.Composer) composerValue;
        if ((((Number) changedValue).intValue() & 11) == 2) {
            runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return core.Unit.INSTANCE;
            }
        }
        // With a null thumbnail the call only returns Unit and draws nothing.
        if (this.thumbnail != null) {
            ui.EmptyModifier modifier = ui.EmptyModifier.INSTANCE;
            // The page state is read again on every call, so the panel follows the current state.
            BookReaderPageState pageState = BookReaderKt._access$BookReader$lambda$6(this.readerState);
            runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
            // This group is closed by end(false) below, and the remember lookup has to happen
            // between the two calls.
            composerImpl.startReplaceableGroup(1864918789);
            functions.Function1 callback = this.callback;
            boolean changed = composerImpl.changed(callback);
            Object remembered = composerImpl.rememberedValue();
            // Reuse the remembered callback unless the wrapped one changed
            if (changed || remembered == runtime.EmptySlot.VALUE) {
                remembered = new ForwardingCallback(5, callback);
                // Storing the wrapper lets later calls get it from rememberedValue, so the same
                // instance is reused until the callback changes.
                composerImpl.updateRememberedValue(remembered);
            }
            functions.Function1 function1 = (functions.Function1) remembered;
            composerImpl.end(false);
            // BookThumbNail receives the cached wrapper, not the raw callback.
            BookThumbnailKt.BookThumbNail(modifier, pageState, this.pagesData, this.thumbnail, function1, composerImpl, 6, 0);
        }
        return core.Unit.INSTANCE;
    }

    public BookThumbnailLambda(ThumbnailViewData thumbnailViewData, BookPagesData bookPagesData, functions.Function1 function1, runtime.MutableBoolState mutableBoolState) {
        this.thumbnail = thumbnailViewData;
        this.pagesData = bookPagesData;
        this.callback = function1;
        this.readerState = mutableBoolState;
    }
}
