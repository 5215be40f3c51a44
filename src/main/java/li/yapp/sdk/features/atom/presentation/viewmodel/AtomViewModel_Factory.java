/*
 * Assembles AtomViewModel instances that need a block key supplied at call time alongside seven
 * injected dependencies. It does not implement the injection Factory interface: its get takes the
 * key, so callers go through AtomViewModel_Factory_Impl, which forwards create(key) here. Each get
 * call reads every provider once and passes the results, with the key first, to newInstance, which
 * calls the AtomViewModel constructor.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import java.util.Map;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.core.presentation.LocationManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.features.atom.domain.entity.AtomObject;
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase;

import javax.inject.Provider;

public final class AtomViewModel_Factory {
    public final Provider analyticsManagerProvider;
    public final Provider applicationProvider;
    public final Provider fetchPageUseCaseProvider;
    public final Provider locationManagerFactoryProvider;
    public final Provider routerProvider;
    public final Provider savedStateHandleProvider;
    public final Provider viewModelMapProvider;

    public AtomViewModel_Factory(Provider savedStateHandleProvider, Provider applicationProvider, Provider routerProvider, Provider analyticsManagerProvider, Provider fetchPageUseCaseProvider, Provider viewModelMapProvider, Provider locationManagerFactoryProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.applicationProvider = applicationProvider;
        this.routerProvider = routerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.fetchPageUseCaseProvider = fetchPageUseCaseProvider;
        this.viewModelMapProvider = viewModelMapProvider;
        this.locationManagerFactoryProvider = locationManagerFactoryProvider;
    }

    public static AtomViewModel_Factory create(Provider savedStateHandleProvider, Provider applicationProvider, Provider routerProvider, Provider analyticsManagerProvider, Provider fetchPageUseCaseProvider, Provider viewModelMapProvider, Provider locationManagerFactoryProvider) {
        return new AtomViewModel_Factory(savedStateHandleProvider, applicationProvider, routerProvider, analyticsManagerProvider, fetchPageUseCaseProvider, viewModelMapProvider, locationManagerFactoryProvider);
    }

    /**
     * The map is typed by AtomObject class keys but reaches the constructor as a raw Map; the key
     * String comes first, ahead of every injected argument.
     */
    public static AtomViewModel newInstance(String blockKey, SavedStateHandle savedStateHandle, BaseApplication baseApplication, Router router, AnalyticsManager analyticsManager, FetchPageUseCase fetchPageUseCase, Map<Class<? extends AtomObject>, Provider> map, LocationManager.Factory factory) {
        return new AtomViewModel(blockKey, savedStateHandle, baseApplication, router, analyticsManager, fetchPageUseCase, (Map) map, factory);
    }

    /**
     * The blockKey is not kept in this factory, so one factory serves many keys; every call reads
     * all seven providers and creates a new AtomViewModel.
     */
    public AtomViewModel get(String blockKey) {
        return newInstance(blockKey, (SavedStateHandle) this.savedStateHandleProvider.get(), (BaseApplication) this.applicationProvider.get(), (Router) this.routerProvider.get(), (AnalyticsManager) this.analyticsManagerProvider.get(), (FetchPageUseCase) this.fetchPageUseCaseProvider.get(), (Map) this.viewModelMapProvider.get(), (LocationManager.Factory) this.locationManagerFactoryProvider.get());
    }
}
