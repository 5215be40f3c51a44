package app.di.factory;

import li.yapp.sdk.core.domain.entity.ReviewTrigger;
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel;

/**
 * Assisted factory of the review dialog view model (id 37): the trigger type comes from the
 * caller; the review use case is built anew for each view model, as everywhere in the graph.
 */
public final class ViewModelFactory37 implements YappliReviewDialogViewModel.ViewModelAssistedFactory {
    public final ViewModelSwitchingProvider provider;

    public ViewModelFactory37(ViewModelSwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final YappliReviewDialogViewModel create(ReviewTrigger.Type type) {
        return new YappliReviewDialogViewModel(AppComponent.createReviewUseCase(provider.appComponent), type);
    }
}
