/*
 * Handles three streams of review dialog UI values, one role per id given at construction. Each
 * role reads the fragment's binding at the time of emit, so a collector that runs before the
 * binding is set, or after it is cleared, ends at the throw path. Every branch returns the same
 * value once the view is updated.
 */
package li.yapp.sdk.core.presentation.view;

import android.view.View;

import li.yapp.sdk.databinding.FragmentYappliReviewDialogBinding;

import Ba.d_2;

import Na.m_2;

import Ob.i_2;

import xa.r_2;

public final class ReviewUiStateCollector implements i_2 {
    public final int $r8$classId;
    public final YappliReviewDialogFragment fragment;

    public ReviewUiStateCollector(YappliReviewDialogFragment $receiver, int i) {
        this.$r8$classId = i;
        this.fragment = $receiver;
    }

    @Override
    public Object emit(Object obj, d_2 con) {
        // 0: star count, 1: progress flag, otherwise: send button enabled state.
        switch (this.$r8$classId) {
            case 0:
                {
                    // The number is cut to an int before setRating, so a value such as 3.5 becomes
                    // 3.
                    int starCount = ((Number) obj).intValue();
                    FragmentYappliReviewDialogBinding fragmentYappliReviewDialogBinding = this.fragment.binding;
                    if (fragmentYappliReviewDialogBinding == null) {
                        m_2.k("binding");
                        throw null;
                    }
                    fragmentYappliReviewDialogBinding.ratingBar.setRating(starCount);
                    return r_2.a;
                }
            case 1:
                {
                    boolean value = (Boolean) obj;
                    FragmentYappliReviewDialogBinding fragmentYappliReviewDialogBinding = this.fragment.binding;
                    if (fragmentYappliReviewDialogBinding == null) {
                        m_2.k("binding");
                        throw null;
                    }
                    // Cancel is the inverse of the flag. While it is true, cancel is disabled and
                    // progress is VISIBLE (0); when it is false, cancel is enabled and progress is
                    // GONE (8).
                    fragmentYappliReviewDialogBinding.reviewCancelButton.setEnabled(!value);
                    FragmentYappliReviewDialogBinding fragmentYappliReviewDialogBinding2 = this.fragment.binding;
                    // The binding is read again here, so it is checked a second time before the
                    // progress view is touched.
                    if (fragmentYappliReviewDialogBinding2 != null) {
                        View view = fragmentYappliReviewDialogBinding2.progress;
                        m_2.d(view, "progress");
                        view.setVisibility(value ? 0 : 8);
                        return r_2.a;
                    }
                    m_2.k("binding");
                    throw null;
                }
            default:
                {
                    boolean value = (Boolean) obj;
                    FragmentYappliReviewDialogBinding fragmentYappliReviewDialogBinding = this.fragment.binding;
                    if (fragmentYappliReviewDialogBinding == null) {
                        m_2.k("binding");
                        throw null;
                    }
                    // The send button follows the flag directly: true enables it and false
                    // disables it.
                    fragmentYappliReviewDialogBinding.reviewSendButton.setEnabled(value);
                    return r_2.a;
                }
        }
    }
}
