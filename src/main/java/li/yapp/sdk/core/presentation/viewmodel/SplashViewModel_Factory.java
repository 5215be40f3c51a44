/*
 * Supplies SplashViewModel instances from seven providers of the application, use cases, managers
 * and debug settings. create and the constructor only store the providers; get resolves all seven
 * on each call and hands them to newInstance, which calls the SplashViewModel constructor. Nothing
 * is cached, so each get yields a new view model.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import dagger.internal.Factory;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.DebugSettings;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * One provider per constructor argument; the field order matches the argument order used by get
   * and newInstance.
   */
  public final Provider<BaseApplication> applicationProvider;

  public final Provider<WelcomeUseCase> welcomeUseCaseProvider;

  public final Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider;

  public final Provider<ActivationManager> activationManagerProvider;

  public final Provider<AuthenticationManager> authenticationManagerProvider;

  public final Provider<YLDefaultManager> ylDefaultManagerProvider;

  public final Provider<DebugSettings> debugSettingsProvider;

  public SplashViewModel_Factory(Provider<BaseApplication> applicationProvider,
      Provider<WelcomeUseCase> welcomeUseCaseProvider,
      Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider,
      Provider<ActivationManager> activationManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<YLDefaultManager> ylDefaultManagerProvider,
      Provider<DebugSettings> debugSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.welcomeUseCaseProvider = welcomeUseCaseProvider;
    this.firebaseCloudMessagingUseCaseProvider = firebaseCloudMessagingUseCaseProvider;
    this.activationManagerProvider = activationManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.ylDefaultManagerProvider = ylDefaultManagerProvider;
    this.debugSettingsProvider = debugSettingsProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each of the seven providers is asked once per call, left to right from application to debug
    // settings, and the results go straight to newInstance in that order.
    return newInstance(applicationProvider.get(), welcomeUseCaseProvider.get(), firebaseCloudMessagingUseCaseProvider.get(), activationManagerProvider.get(), authenticationManagerProvider.get(), ylDefaultManagerProvider.get(), debugSettingsProvider.get());
  }

  /**
   * Static entry point used to wire the factory; it stores the providers without resolving any of
   * them, so no dependency is built until get runs.
   */
  public static SplashViewModel_Factory create(Provider<BaseApplication> applicationProvider,
      Provider<WelcomeUseCase> welcomeUseCaseProvider,
      Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider,
      Provider<ActivationManager> activationManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<YLDefaultManager> ylDefaultManagerProvider,
      Provider<DebugSettings> debugSettingsProvider) {
    return new SplashViewModel_Factory(applicationProvider, welcomeUseCaseProvider, firebaseCloudMessagingUseCaseProvider, activationManagerProvider, authenticationManagerProvider, ylDefaultManagerProvider, debugSettingsProvider);
  }

  /**
   * Takes values that are already resolved, for callers that do not go through providers, and
   * passes them to the constructor unchanged.
   */
  public static SplashViewModel newInstance(BaseApplication application, WelcomeUseCase wuc,
      FirebaseCloudMessagingUseCase fcmuc, ActivationManager activationManager,
      AuthenticationManager authManager, YLDefaultManager defaultManager,
      DebugSettings debugSettings) {
    return new SplashViewModel(application, wuc, fcmuc, activationManager, authManager, defaultManager, debugSettings);
  }
}
