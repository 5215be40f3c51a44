package app.di.factory;

import li.yapp.sdk.features.webview.domain.WebViewDesignSettingsUseCase;
import li.yapp.sdk.features.webview.domain.WebViewUseCase;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragmentArgs;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailViewModel;

/**
 * Assisted factory of the web content view model (id 33): the screen's arguments come from the
 * caller, the settings and design use cases from the app component.
 */
public final class ViewModelFactory33 implements YLCustomDetailViewModel.Factory {
    public final ViewModelSwitchingProvider provider;

    public ViewModelFactory33(ViewModelSwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final YLCustomDetailViewModel create(YLCustomDetailFragmentArgs args) {
        return new YLCustomDetailViewModel(args, (WebViewUseCase) provider.appComponent.provider185.get(), (WebViewDesignSettingsUseCase) provider.appComponent.provider187.get());
    }
}
