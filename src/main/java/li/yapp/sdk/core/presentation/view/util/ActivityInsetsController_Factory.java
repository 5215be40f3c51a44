/*
 * Builds ActivityInsetsController objects from an activity and two settings use cases. create only
 * stores the three providers; get resolves each of them and passes the values to newInstance,
 * which calls the constructor in the order activity, design settings, navigation settings.
 */
package li.yapp.sdk.core.presentation.view.util;

import factories.Factory;

import android.app.Activity;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.GetNavigationSettingsUseCase;

import providers.Provider;

public final class ActivityInsetsController_Factory implements Factory<ActivityInsetsController> {
  public final Provider<Activity> activityProvider;

  public final Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider;

  public final Provider<GetNavigationSettingsUseCase> navigationSettingsUseCaseProvider;

  public ActivityInsetsController_Factory(Provider<Activity> activityProvider,
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider,
      Provider<GetNavigationSettingsUseCase> navigationSettingsUseCaseProvider) {
    this.activityProvider = activityProvider;
    this.designSettingsUseCaseProvider = designSettingsUseCaseProvider;
    this.navigationSettingsUseCaseProvider = navigationSettingsUseCaseProvider;
  }

  @Override
  public ActivityInsetsController get() {
    // No result is cached here, so every get call resolves the three providers again and returns a
    // new controller.
    return newInstance(activityProvider.get(), designSettingsUseCaseProvider.get(), navigationSettingsUseCaseProvider.get());
  }

  public static ActivityInsetsController_Factory create(
      Provider<Activity> activityProvider,
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider,
      Provider<GetNavigationSettingsUseCase> navigationSettingsUseCaseProvider) {
    return new ActivityInsetsController_Factory(activityProvider, designSettingsUseCaseProvider, navigationSettingsUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold the three values, bypassing the
   * providers.
   */
  public static ActivityInsetsController newInstance(Activity activity,
      GetApplicationDesignSettingsUseCase designSettingsUseCase,
      GetNavigationSettingsUseCase navigationSettingsUseCase) {
    return new ActivityInsetsController(activity, designSettingsUseCase, navigationSettingsUseCase);
  }
}
