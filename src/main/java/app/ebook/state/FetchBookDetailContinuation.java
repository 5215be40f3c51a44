/*
 * Continuation frame for BookDetailViewModel.fetchBookDetailJSON_IoAF18A. On resume it records the
 * result, sets the sign bit of label and calls the fetch again with this frame.
 */
package app.ebook.state;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel;

import xa.m_2;

public final class FetchBookDetailContinuation extends Da.c_2 {
    public Object result;
    public int label;
    public final BookDetailViewModel viewModel;

    public FetchBookDetailContinuation(BookDetailViewModel bookDetailViewModel, Ba.d_2 continuation) {
        super(continuation);
        this.viewModel = bookDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        Object fetchBookDetailJSON_IoAF18A = this.viewModel.fetchBookDetailJSON_IoAF18A(this);

        // The suspended marker is passed up unchanged, so the caller suspends too. Any other value
        // is wrapped in a new m_2 before it is returned.
        if (fetchBookDetailJSON_IoAF18A == Ca.a_2.COROUTINE_SUSPENDED) {
            return fetchBookDetailJSON_IoAF18A;
        }
        return new m_2(fetchBookDetailJSON_IoAF18A);
    }
}
