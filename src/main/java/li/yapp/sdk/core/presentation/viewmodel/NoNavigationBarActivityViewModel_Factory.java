/*
 * Supplies NoNavigationBarActivityViewModel instances from a provider of the design-settings use
 * case: create stores the provider, get resolves it on each call, and newInstance passes the value
 * to the constructor.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import dagger.internal.Factory;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;

import javax.inject.Provider;

public final class NoNavigationBarActivityViewModel_Factory implements Factory<NoNavigationBarActivityViewModel> {
  public final Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider;

  public NoNavigationBarActivityViewModel_Factory(
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider) {
    this.designSettingsUseCaseProvider = designSettingsUseCaseProvider;
  }

  @Override
  public NoNavigationBarActivityViewModel get() {
    // Nothing here caches the result, so every call resolves the use case again and builds a new
    // view model.
    return newInstance(designSettingsUseCaseProvider.get());
  }

  public static NoNavigationBarActivityViewModel_Factory create(
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider) {
    return new NoNavigationBarActivityViewModel_Factory(designSettingsUseCaseProvider);
  }

  public static NoNavigationBarActivityViewModel newInstance(
      GetApplicationDesignSettingsUseCase designSettingsUseCase) {
    return new NoNavigationBarActivityViewModel(designSettingsUseCase);
  }
}
