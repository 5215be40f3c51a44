/*
 * Draws the content of one grid item. Unless the composer can skip, it calls the wrapped content
 * slot with the loaded state, this item's index and a changed value of 0. BookItemsLambda creates
 * one per index and remembers it.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class BookLoadedContentLambda implements functions.Function2 { public final functions.ContentSlot content; public final BookReaderViewModel.State.Loaded loaded; public final int index;
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        runtime.Composer composer = (runtime.Composer) composerValue;
        // When the masked value is 2 and the composer is skipping, the group ends without calling
        // the content slot.
        if ((((Number) changedValue).intValue() & 11) == 2) {
            runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return core.Unit.INSTANCE;
            }
        }
        // The index is boxed here because the content slot takes Object arguments.
        this.content.invoke(this.loaded, Integer.valueOf(this.index), composer, 0);
        return core.Unit.INSTANCE;
    }

    public BookLoadedContentLambda(functions.ContentSlot contentSlot, BookReaderViewModel.State.Loaded loaded, int index) {
        this.content = contentSlot;
        this.loaded = loaded;
        this.index = index;
    }
}
