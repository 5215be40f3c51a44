/*
 * Implements the view model's ViewModelAssistedFactory by delegating to
 * YappliReviewDialogViewModel_Factory, so create(type) returns factory.get(type) with the use case
 * resolved from its provider.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import li.yapp.sdk.core.domain.entity.ReviewTrigger;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class YappliReviewDialogViewModel_ViewModelAssistedFactory_Impl implements YappliReviewDialogViewModel.ViewModelAssistedFactory {
  public final YappliReviewDialogViewModel_Factory factory;

  public YappliReviewDialogViewModel_ViewModelAssistedFactory_Impl(
      YappliReviewDialogViewModel_Factory factory) {
    this.factory = factory;
  }

  @Override
  public YappliReviewDialogViewModel create(ReviewTrigger.Type type) {
    return factory.get(type);
  }

  /**
   * Both static methods wrap one new impl in an InstanceFactory, whose get returns that same impl
   * on every call; they differ only in the declared return type.
   */
  public static Provider<YappliReviewDialogViewModel.ViewModelAssistedFactory> create(
      YappliReviewDialogViewModel_Factory factory) {
    return InstanceFactory.create(new YappliReviewDialogViewModel_ViewModelAssistedFactory_Impl(factory));
  }

  public static Factory<YappliReviewDialogViewModel.ViewModelAssistedFactory> createFactoryProvider(
      YappliReviewDialogViewModel_Factory factory) {
    return InstanceFactory.create(new YappliReviewDialogViewModel_ViewModelAssistedFactory_Impl(factory));
  }
}
