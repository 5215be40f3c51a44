/*
 * A single click listener class shared by the review dialog's buttons. The id given at
 * construction picks which YappliReviewDialogViewModel action a click calls on the fragment's view
 * model.
 */
package li.yapp.sdk.core.presentation.view;

import android.view.View;

import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel;

public final class ReviewButtonClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final YappliReviewDialogFragment fragment;

    public ReviewButtonClickListener(YappliReviewDialogFragment $receiver, int i) {
        this.$r8$classId = i;
        this.fragment = $receiver;
    }

    @Override
    public void onClick(View it) {
        YappliReviewDialogFragment fragment = this.fragment;
        // 0 cancels, 1 sends, any other id closes the review.
        switch (this.$r8$classId) {
            case 0:
                {
                    YappliReviewDialogFragment.Companion companion = YappliReviewDialogFragment.Companion;
                    ((YappliReviewDialogViewModel) fragment.getViewModel()).cancelReview();
                    return;
                }
            case 1:
                {
                    YappliReviewDialogFragment.Companion companion = YappliReviewDialogFragment.Companion;
                    ((YappliReviewDialogViewModel) fragment.getViewModel()).sendReview();
                    return;
                }
            // Any id other than 0 or 1, for example 2 or -1, lands here.
            default:
                {
                    YappliReviewDialogFragment.Companion companion = YappliReviewDialogFragment.Companion;
                    ((YappliReviewDialogViewModel) fragment.getViewModel()).closeReview();
                    return;
                }
        }
    }
}
