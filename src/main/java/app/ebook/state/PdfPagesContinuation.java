/*
 * Continuation frame for BookReaderViewModel.updatePages. It has public fields for pages data, a
 * reader model, zoom, page index and a flag, which invokeSuspend does not read. On resume it
 * records the result and sets the sign bit of label. It then calls updatePages with zero, null,
 * zero, false and this frame.
 */
package app.ebook.state;

import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class PdfPagesContinuation extends Da.c_2 {
    public BookPdfPagesData pagesData;
    public BookReaderViewModel readerModel;
    public final BookReaderViewModel viewModel;
    public float zoom;
    public int pageIndex;
    public boolean flag;
    public Object result;
    public int label;

    public PdfPagesContinuation(BookReaderViewModel bookReaderViewModel, Ba.d_2 continuation) {
        super(continuation);
        this.viewModel = bookReaderViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.updatePages(0.0f, null, 0, false, this);
    }
}
