package app.di.factory;

import li.yapp.sdk.features.ebook.domain.usecase.BookDetailUseCase;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel;

/**
 * Assisted factory of the book detail view model (id 25): the function and book ids come from
 * the caller, the use case from the app component.
 */
public final class ViewModelFactory25 implements BookDetailViewModel.Factory {
    public final ViewModelSwitchingProvider provider;

    public ViewModelFactory25(ViewModelSwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final BookDetailViewModel create(String functionId, String bookId) {
        return new BookDetailViewModel(functionId, bookId, (BookDetailUseCase) provider.appComponent.provider177.get());
    }
}
