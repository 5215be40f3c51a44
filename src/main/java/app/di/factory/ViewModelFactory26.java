/*
 * Builds the book reader view model for the caller's book. Each create call makes a new use case
 * and a new local-state repository, which wraps a new data source over the DAO from binding 184;
 * the other three repositories come through the app component's providers.
 */
package app.di.factory;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;
import dagger.internal.Preconditions;

import li.yapp.sdk.features.ebook.data.datasource.BookReaderDataStoreDataSource;
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao;
import li.yapp.sdk.features.ebook.data.repository.BookDownloadRepository;
import li.yapp.sdk.features.ebook.data.repository.BookReaderLocalStateRepository;
import li.yapp.sdk.features.ebook.data.repository.BookReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.BookRemotePdfRepository;
import li.yapp.sdk.features.ebook.domain.entity.YLBookData;
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

/**
 * Assisted factory of the book reader view model (id 26): the book comes from the caller; the
 * manifest repository (binding 180), the PDF cache (181), the download repository (183) and the
 * reading-state DAO of the app's Room database (184) from the app component.
 */
public final class ViewModelFactory26 implements BookReaderViewModel.Factory {
    public final ViewModelSwitchingProvider provider;

    public ViewModelFactory26(ViewModelSwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final BookReaderViewModel create(YLBookData bookData) {
        AppComponent appComponent = provider.appComponent;
        Context context = appComponent.contextModule.context;
        // If the module's context is null, Dagger's check throws a NullPointerException here,
        // before the application lookup or any binding is fetched.
        Preconditions.checkNotNull(context);
        // Hilt's helper resolves the Application from the context; it is passed to the view model,
        // while the use case receives the context itself.
        Application application = Contexts.getApplication(context);
        // The arguments are positional: the manifest repository (180), the PDF repository (181),
        // the local-state repository, and the download repository (183) last.
        BookReaderUseCase useCase = new BookReaderUseCase(
            context,
            (BookReaderRepository) appComponent.provider180.get(),
            (BookRemotePdfRepository) appComponent.provider181.get(),
            new BookReaderLocalStateRepository(new BookReaderDataStoreDataSource((BookReaderLocalStateDao) appComponent.provider184.get())),
            (BookDownloadRepository) appComponent.provider183.get());
        // The book the caller passed is the view model's third argument.
        return new BookReaderViewModel(application, useCase, bookData);
    }
}
