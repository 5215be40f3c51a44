package app.di.factory;

import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.core.presentation.LocationManager;
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel_Factory;

/**
 * Assisted factory of the atom page view model (id 24): the page id comes from the caller, the
 * saved state and location managers from the view-model component, the rest from the app
 * component.
 */
public final class ViewModelFactory24 implements AtomViewModel.Factory {
    public final ViewModelSwitchingProvider provider;

    public ViewModelFactory24(ViewModelSwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final AtomViewModel create(String blockKey) {
        ModuleComponent moduleComponent = provider.moduleComponent;
        AppComponent appComponent = provider.appComponent;
        // The page's blocks are mapped by the block-type map, whose values resolve the mapper of a
        // type only when a block of that type is met.
        return AtomViewModel_Factory.newInstance(blockKey, moduleComponent.savedStateHandle, appComponent.createCustomApplication(), appComponent.router.get(), new AnalyticsManager(), (FetchPageUseCase) appComponent.provider130.get(), AppComponent.createBlockTypeMap(appComponent), (LocationManager.Factory) moduleComponent.locationManagerFactory.get());
    }
}
