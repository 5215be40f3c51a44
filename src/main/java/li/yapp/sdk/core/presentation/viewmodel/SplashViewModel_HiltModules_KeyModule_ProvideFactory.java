/*
 * Wraps KeyModule's constant in a factory: get boxes provide's true into a Boolean, and create
 * returns the shared INSTANCE from SplashViewModelKeyHolder rather than a new factory.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import factories.Factory;

import instances.SplashViewModelKeyHolder;

public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SplashViewModelKeyHolder.INSTANCE;
  }

  public static boolean provide() {
    return SplashViewModel_HiltModules.KeyModule.provide();
  }
}
