package app.di.factory;

import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase;
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel;

/**
 * Assisted factory of the photo detail view model (id 34): the album and photo ids come from the
 * caller, the use case from the app component.
 */
public final class ViewModelFactory34 implements YLPhotoDetailViewModel.Factory {
    public final ViewModelSwitchingProvider provider;

    public ViewModelFactory34(ViewModelSwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final YLPhotoDetailViewModel create(String id, String detailId) {
        return new YLPhotoDetailViewModel((YLPhotoUseCase) provider.appComponent.provider194.get(), id, detailId);
    }
}
