/*
 * Supplies YLMoreViewModel instances from providers of the application and the navigation-settings
 * use case. create and the constructor only store the two providers; get resolves both on each
 * call and passes them to newInstance, which calls the constructor, so every get builds a new view
 * model.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import dagger.internal.Factory;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.domain.usecase.GetNavigationSettingsUseCase;

import javax.inject.Provider;

public final class YLMoreViewModel_Factory implements Factory<YLMoreViewModel> {
  public final Provider<BaseApplication> applicationProvider;

  public final Provider<GetNavigationSettingsUseCase> navigationSettingsUseCaseProvider;

  public YLMoreViewModel_Factory(Provider<BaseApplication> applicationProvider,
      Provider<GetNavigationSettingsUseCase> navigationSettingsUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.navigationSettingsUseCaseProvider = navigationSettingsUseCaseProvider;
  }

  @Override
  public YLMoreViewModel get() {
    return newInstance(applicationProvider.get(), navigationSettingsUseCaseProvider.get());
  }

  public static YLMoreViewModel_Factory create(Provider<BaseApplication> applicationProvider,
      Provider<GetNavigationSettingsUseCase> navigationSettingsUseCaseProvider) {
    return new YLMoreViewModel_Factory(applicationProvider, navigationSettingsUseCaseProvider);
  }

  /**
   * For callers that already hold both values; gnsuc is passed to the constructor as its second
   * argument.
   */
  public static YLMoreViewModel newInstance(BaseApplication application,
      GetNavigationSettingsUseCase gnsuc) {
    return new YLMoreViewModel(application, gnsuc);
  }
}
