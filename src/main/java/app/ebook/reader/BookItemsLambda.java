/*
 * Renders one grid item of the loaded book for each index. It first settles the changed mask and
 * returns early when the composer can skip. Otherwise it draws a book grid item whose content is a
 * remembered BookLoadedContentLambda bound to that index. Page count and first-image aspect ratio
 * are read from the loaded state on every call.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookGridListContainerKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class BookItemsLambda implements functions.ContentSlot { public final functions.ContentSlot content; public final BookReaderViewModel.State.Loaded loaded; public final functions.Function1 callback;
    @Override
    public final Object invoke(Object scopeValue, Object indexValue, Object composerValue, Object changedValue) {
        grid.GridItemScope itemScope = (grid.GridItemScope) scopeValue;
        int index = ((Number) indexValue).intValue();
        runtime.Composer composer = (runtime.Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        kotlin.collections.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$items");
        // When the masked bits are zero, the composer sets them: 32 if the index changed, 16 if it
        // did not.
        int i = changed & 112;
        if (i == 0) {
            runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
            changed |= composerImpl.changed(index) ? 32 : 16;
        }
        // Work is skipped only when the masked flags equal 144 and the composer reports skipping;
        // skipToGroupEnd then closes the group.
        if ((changed & 721) == 144) {
            runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return core.Unit.INSTANCE;
            }
        }
        int pageCount = this.loaded.getPageData().getPageCount();
        float firstImageAspectRatio = this.loaded.getFirstImageAspectRatio();
        composition.ComposableLambda itemContent = composition.ComposableLambdas.rememberLambda(-868184046, new BookLoadedContentLambda(this.content, this.loaded, index), composer);
        // Worked flags: with changed 32, (32 >> 3) & 14 is 4, and 4 | 24576 gives 24580.
        BookGridListContainerKt.BookGridItem(index, pageCount, firstImageAspectRatio, this.callback, itemContent, composer, (changed >> 3) & 14 | 24576, 0);
        return core.Unit.INSTANCE;
    }

    public BookItemsLambda(BookReaderViewModel.State.Loaded loaded, functions.Function1 function1, functions.ContentSlot contentSlot) {
        this.loaded = loaded;
        this.callback = function1;
        this.content = contentSlot;
    }
}
