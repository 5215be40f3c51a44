package app.di.factory;

import li.yapp.sdk.features.animationlayout.domain.usecase.AnimationLayoutUseCase;
import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel;

/**
 * Assisted factory of the animation home view model (id 29): function id, animation id and SKU
 * come from the caller, the use case from the app component.
 */
public final class ViewModelFactory29 implements HomeViewModel.Factory {
    public final ViewModelSwitchingProvider provider;

    public ViewModelFactory29(ViewModelSwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final HomeViewModel create(String functionId, String animationId, String sku) {
        return new HomeViewModel(functionId, animationId, sku, (AnimationLayoutUseCase) provider.appComponent.provider188.get());
    }
}
