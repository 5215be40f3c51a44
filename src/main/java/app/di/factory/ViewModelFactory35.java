package app.di.factory;

import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase;
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel;

/**
 * Assisted factory of the photo album view model (id 35): the album id comes from the caller, the
 * use case from the app component.
 */
public final class ViewModelFactory35 implements YLPhotoViewModel.Factory {
    public final ViewModelSwitchingProvider provider;

    public ViewModelFactory35(ViewModelSwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final YLPhotoViewModel create(String id) {
        return new YLPhotoViewModel((YLPhotoUseCase) provider.appComponent.provider194.get(), id);
    }
}
