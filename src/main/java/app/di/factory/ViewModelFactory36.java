package app.di.factory;

import li.yapp.sdk.core.data.api.service.YLService;
import li.yapp.sdk.features.video.data.YLVideoRemoteDataSource;
import li.yapp.sdk.features.video.data.YLVideoRepository;
import li.yapp.sdk.features.video.domain.usecase.YLVideoUseCase;
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel;

/**
 * Assisted factory of the video list view model (id 36): the feed URL comes from the caller; the
 * data source, repository and use case are built anew for each view model, as for the video
 * detail use case (binding 57).
 */
public final class ViewModelFactory36 implements YLVideoViewModel.Factory {
    public final ViewModelSwitchingProvider provider;

    public ViewModelFactory36(ViewModelSwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final YLVideoViewModel create(String requestUrl) {
        YLService service = (YLService) provider.moduleComponent.appComponent.service.get();
        YLVideoUseCase useCase = new YLVideoUseCase(new YLVideoRepository(new YLVideoRemoteDataSource(service)));
        return new YLVideoViewModel(useCase, requestUrl);
    }
}
