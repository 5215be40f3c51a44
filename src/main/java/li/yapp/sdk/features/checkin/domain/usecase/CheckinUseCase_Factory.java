/*
 * Builds CheckinUseCase objects: get() takes a CheckinRepository from the held provider and passes
 * it to newInstance, which calls the constructor, so each get() yields a new use case. The use
 * case type comes from the shop domain package, while this factory sits in the checkin package.
 */
package li.yapp.sdk.features.checkin.domain.usecase;

import javax.inject.Provider;

import li.yapp.sdk.features.checkin.data.CheckinRepository;
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase;

public final class CheckinUseCase_Factory implements Provider {
  public final Provider<CheckinRepository> repositoryProvider;

  public CheckinUseCase_Factory(Provider<CheckinRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckinUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CheckinUseCase_Factory create(Provider<CheckinRepository> repositoryProvider) {
    return new CheckinUseCase_Factory(repositoryProvider);
  }

  public static CheckinUseCase newInstance(CheckinRepository repository) {
    return new CheckinUseCase(repository);
  }
}
