/*
 * Wraps KeyModule's constant in a factory: get boxes provide's true into a Boolean, and create
 * returns the shared INSTANCE from YLMoreViewModelKeyHolder, not a new object.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import factories.Factory;

import instances.YLMoreViewModelKeyHolder;

public final class YLMoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YLMoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return YLMoreViewModelKeyHolder.INSTANCE;
  }

  public static boolean provide() {
    return YLMoreViewModel_HiltModules.KeyModule.provide();
  }
}
