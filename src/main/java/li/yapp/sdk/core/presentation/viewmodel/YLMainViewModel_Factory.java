/*
 * Supplies YLMainViewModel instances from eleven providers, among them a SavedStateHandle, the
 * application, several use cases, a repository, the activation manager, the router and a Gson
 * instance. create and the constructor only store the providers; get resolves every one of them on
 * each call and passes the results, in constructor order, to newInstance. Because nothing is
 * cached here, each get returns a new view model with freshly resolved dependencies, and
 * newInstance lets callers build one from values they already hold.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;

import dagger.internal.Factory;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.data.MemberIdSyncRepository;
import li.yapp.sdk.core.domain.usecase.CheckUnsupportedDeviceUseCase;
import li.yapp.sdk.core.domain.usecase.GetNavigationSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.SyncLayoutSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.YLMainUseCase;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.features.notification.domain.usecase.StartupNotificationUseCase;

import javax.inject.Provider;

public final class YLMainViewModel_Factory implements Factory<YLMainViewModel> {
  /**
   * Resolved per call like the others, so each view model gets whatever handle the provider
   * returns at that moment rather than one captured when the factory was built.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<BaseApplication> applicationProvider;

  public final Provider<YLMainUseCase> ylMainUseCaseProvider;

  public final Provider<MemberIdSyncRepository> memberIdSyncRepositoryProvider;

  public final Provider<GetNavigationSettingsUseCase> navigationSettingsUseCaseProvider;

  public final Provider<StartupNotificationUseCase> startupNotificationUseCaseProvider;

  public final Provider<SyncLayoutSettingsUseCase> syncLayoutSettingsUseCaseProvider;

  public final Provider<CheckUnsupportedDeviceUseCase> checkUnsupportedDeviceUseCaseProvider;

  public final Provider<ActivationManager> activationManagerProvider;

  public final Provider<Router> routerProvider;

  /**
   * Gson is passed straight through to the view model; this factory does no parsing itself.
   */
  public final Provider<Gson> gsonProvider;

  /**
   * Only stores the eleven providers; none is resolved here, so building the factory triggers no
   * dependency creation.
   */
  public YLMainViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<YLMainUseCase> ylMainUseCaseProvider,
      Provider<MemberIdSyncRepository> memberIdSyncRepositoryProvider,
      Provider<GetNavigationSettingsUseCase> navigationSettingsUseCaseProvider,
      Provider<StartupNotificationUseCase> startupNotificationUseCaseProvider,
      Provider<SyncLayoutSettingsUseCase> syncLayoutSettingsUseCaseProvider,
      Provider<CheckUnsupportedDeviceUseCase> checkUnsupportedDeviceUseCaseProvider,
      Provider<ActivationManager> activationManagerProvider, Provider<Router> routerProvider,
      Provider<Gson> gsonProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.ylMainUseCaseProvider = ylMainUseCaseProvider;
    this.memberIdSyncRepositoryProvider = memberIdSyncRepositoryProvider;
    this.navigationSettingsUseCaseProvider = navigationSettingsUseCaseProvider;
    this.startupNotificationUseCaseProvider = startupNotificationUseCaseProvider;
    this.syncLayoutSettingsUseCaseProvider = syncLayoutSettingsUseCaseProvider;
    this.checkUnsupportedDeviceUseCaseProvider = checkUnsupportedDeviceUseCaseProvider;
    this.activationManagerProvider = activationManagerProvider;
    this.routerProvider = routerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public YLMainViewModel get() {
    // The providers are asked once each, left to right from the saved-state handle to Gson, and
    // the values go to newInstance in the same order; adding a dependency means adding a field and
    // extending the constructor, create, newInstance and this call together.
    return newInstance(savedStateHandleProvider.get(), applicationProvider.get(), ylMainUseCaseProvider.get(), memberIdSyncRepositoryProvider.get(), navigationSettingsUseCaseProvider.get(), startupNotificationUseCaseProvider.get(), syncLayoutSettingsUseCaseProvider.get(), checkUnsupportedDeviceUseCaseProvider.get(), activationManagerProvider.get(), routerProvider.get(), gsonProvider.get());
  }

  /**
   * Static method that wraps the providers in a new factory on each call; it does not cache or
   * share factories between calls.
   */
  public static YLMainViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<YLMainUseCase> ylMainUseCaseProvider,
      Provider<MemberIdSyncRepository> memberIdSyncRepositoryProvider,
      Provider<GetNavigationSettingsUseCase> navigationSettingsUseCaseProvider,
      Provider<StartupNotificationUseCase> startupNotificationUseCaseProvider,
      Provider<SyncLayoutSettingsUseCase> syncLayoutSettingsUseCaseProvider,
      Provider<CheckUnsupportedDeviceUseCase> checkUnsupportedDeviceUseCaseProvider,
      Provider<ActivationManager> activationManagerProvider, Provider<Router> routerProvider,
      Provider<Gson> gsonProvider) {
    return new YLMainViewModel_Factory(savedStateHandleProvider, applicationProvider, ylMainUseCaseProvider, memberIdSyncRepositoryProvider, navigationSettingsUseCaseProvider, startupNotificationUseCaseProvider, syncLayoutSettingsUseCaseProvider, checkUnsupportedDeviceUseCaseProvider, activationManagerProvider, routerProvider, gsonProvider);
  }

  /**
   * Path for callers that already hold resolved values; the short parameter names are passed to
   * the YLMainViewModel constructor unchanged and in the same order.
   */
  public static YLMainViewModel newInstance(SavedStateHandle savedStateHandle,
      BaseApplication application, YLMainUseCase ylmuc, MemberIdSyncRepository mmsyrepo,
      GetNavigationSettingsUseCase gnsuc, StartupNotificationUseCase snuc,
      SyncLayoutSettingsUseCase slsuc, CheckUnsupportedDeviceUseCase cuduc,
      ActivationManager activationManager, Router router, Gson gson) {
    return new YLMainViewModel(savedStateHandle, application, ylmuc, mmsyrepo, gnsuc, snuc, slsuc, cuduc, activationManager, router, gson);
  }
}
