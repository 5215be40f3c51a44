/*
 * Exposes KeyModule's constant as a factory: get boxes the true from provide into a Boolean, and
 * create returns the single INSTANCE from the holder class instead of building a new factory.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import factories.Factory;

import instances.NoNavigationBarActivityViewModelKeyHolder;

public final class NoNavigationBarActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NoNavigationBarActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return NoNavigationBarActivityViewModelKeyHolder.INSTANCE;
  }

  public static boolean provide() {
    return NoNavigationBarActivityViewModel_HiltModules.KeyModule.provide();
  }
}
