/*
 * Forwards every rating bar change to the review dialog's view model, passing the new rating and
 * whether the user made the change. The RatingBar argument is not used.
 */
package li.yapp.sdk.core.presentation.view;

import android.widget.RatingBar;

import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel;

public final class ReviewRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final YappliReviewDialogFragment fragment;

    public ReviewRatingChangeListener(YappliReviewDialogFragment $receiver) {
        this.fragment = $receiver;
    }

    @Override
    public void onRatingChanged(RatingBar rb, float rating, boolean isUserAction) {
        ((YappliReviewDialogViewModel) this.fragment.getViewModel()).updateStarCount(rating, isUserAction);
    }
}
