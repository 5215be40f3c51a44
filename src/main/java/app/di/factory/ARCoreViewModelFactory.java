/*
 * Builds the AR augmented-image view model for a requested image name, reaching its dependencies
 * through a ViewModelSwitchingProvider. Each create call makes a new chain of remote data source,
 * repository and use case over the service, then adds the Application and the image name. Nothing
 * is cached between calls.
 */
package app.di.factory;

import android.app.Application;

import dagger.hilt.android.internal.Contexts;

import li.yapp.sdk.core.data.api.service.YLService;
import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRemoteDataSource;
import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRepository;
import li.yapp.sdk.features.ar.domain.usecase.YLARCoreAugmentedImageUseCase;
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel;

public final class ARCoreViewModelFactory implements YLARCoreAugmentedImageViewModel.Factory {
    /**
     * Kept so that each create call reads the provider's components at that moment; this factory
     * holds no other state.
     */
    public final ViewModelSwitchingProvider provider;

    public ARCoreViewModelFactory(ViewModelSwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final YLARCoreAugmentedImageViewModel create(final String imageName) {
        ViewModelSwitchingProvider provider = this.provider;
        ModuleComponent moduleComponent = provider.moduleComponent;
        // The service comes from the module component's app component, while the Application below
        // comes from the provider's own app component, so the two are reached through different
        // references.
        YLService service = (YLService) moduleComponent.appComponent.service.get();
        YLARCoreAugmentedImageRemoteDataSource remoteDataSource = new YLARCoreAugmentedImageRemoteDataSource(service);
        YLARCoreAugmentedImageRepository repository = new YLARCoreAugmentedImageRepository(remoteDataSource);
        YLARCoreAugmentedImageUseCase useCase = new YLARCoreAugmentedImageUseCase(repository);
        Application application = Contexts.getApplication(provider.appComponent.contextModule.context);
        return new YLARCoreAugmentedImageViewModel(useCase, application, imageName);
    }
}
