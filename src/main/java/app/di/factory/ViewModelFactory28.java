package app.di.factory;

import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase;
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel;

/**
 * Assisted factory of the health care screen's view model (id 28): the health care id comes from
 * the caller, the use case from the app component.
 */
public final class ViewModelFactory28 implements HealthCareViewModel.Factory {
    public final ViewModelSwitchingProvider provider;

    public ViewModelFactory28(ViewModelSwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final HealthCareViewModel create(String healthCareId) {
        return new HealthCareViewModel(healthCareId, (HealthCareUseCase) provider.appComponent.healthCareUseCaseProvider.get());
    }
}
