/*
 * Wraps KeyModule's constant in a factory: get boxes provide's value into a Boolean, and create
 * returns the shared INSTANCE from YappliReviewDialogViewModelKeyHolder instead of a new factory.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import factories.Factory;

import instances.YappliReviewDialogViewModelKeyHolder;

public final class YappliReviewDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YappliReviewDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return YappliReviewDialogViewModelKeyHolder.INSTANCE;
  }

  public static boolean provide() {
    return YappliReviewDialogViewModel_HiltModules.KeyModule.provide();
  }
}
