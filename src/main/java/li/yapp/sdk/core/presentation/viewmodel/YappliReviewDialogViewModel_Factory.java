/*
 * Builds YappliReviewDialogViewModel from a provided ReviewUseCase plus a ReviewTrigger.Type that
 * the caller chooses at creation time.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import li.yapp.sdk.core.domain.entity.ReviewTrigger;
import li.yapp.sdk.core.domain.usecase.ReviewUseCase;

import javax.inject.Provider;

public final class YappliReviewDialogViewModel_Factory {
  public final Provider<ReviewUseCase> reviewUseCaseProvider;

  public YappliReviewDialogViewModel_Factory(Provider<ReviewUseCase> reviewUseCaseProvider) {
    this.reviewUseCaseProvider = reviewUseCaseProvider;
  }

  /**
   * Unlike the other view-model factories, this one takes an argument and implements no Factory
   * interface: the use case comes from the provider on each call, the trigger type from the
   * caller.
   */
  public YappliReviewDialogViewModel get(ReviewTrigger.Type type) {
    return newInstance(reviewUseCaseProvider.get(), type);
  }

  public static YappliReviewDialogViewModel_Factory create(
      Provider<ReviewUseCase> reviewUseCaseProvider) {
    return new YappliReviewDialogViewModel_Factory(reviewUseCaseProvider);
  }

  public static YappliReviewDialogViewModel newInstance(ReviewUseCase ruc,
      ReviewTrigger.Type trigger) {
    return new YappliReviewDialogViewModel(ruc, trigger);
  }
}
