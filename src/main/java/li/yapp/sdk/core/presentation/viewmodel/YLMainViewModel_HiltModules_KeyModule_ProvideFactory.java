/*
 * Wraps KeyModule's constant in a factory: get boxes provide's true into a Boolean, and create
 * returns the shared INSTANCE from YLMainViewModelKeyHolder, not a new object.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import factories.Factory;

import instances.YLMainViewModelKeyHolder;

public final class YLMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YLMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return YLMainViewModelKeyHolder.INSTANCE;
  }

  public static boolean provide() {
    return YLMainViewModel_HiltModules.KeyModule.provide();
  }
}
