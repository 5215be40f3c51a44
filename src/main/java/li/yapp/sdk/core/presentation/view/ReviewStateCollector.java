/*
 * Updates YappliReviewDialogFragment for each review state it receives. Cancel and Close both
 * cancel the dialog, and Sent hides the rating view and shows the thanks view. Initial, Sending
 * and any Error state leave the dialog unchanged. A state of any other kind ends in a throw.
 */
package li.yapp.sdk.core.presentation.view;

import android.app.Dialog;

import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel;
import li.yapp.sdk.databinding.FragmentYappliReviewDialogBinding;

import Ba.d_2;

import Na.m_2;

import Ob.i_2;

import xa.r_2;

public final class ReviewStateCollector implements i_2 {
    public final YappliReviewDialogFragment fragment;

    public ReviewStateCollector(YappliReviewDialogFragment $receiver) {
        this.fragment = $receiver;
    }

    @Override
    public Object emit(Object obj, d_2 con) {
        YappliReviewDialogViewModel.State state = (YappliReviewDialogViewModel.State) obj;
        // Initial and Sending are filtered out first, so they reach none of the branches below.
        if (!m_2.a(state, YappliReviewDialogViewModel.State.Initial.INSTANCE)
                && !m_2.a(state, YappliReviewDialogViewModel.State.Sending.INSTANCE)) {
            boolean isCancel = m_2.a(state, YappliReviewDialogViewModel.State.Cancel.INSTANCE);
            YappliReviewDialogFragment fragment = this.fragment;
            if (isCancel) {
                Dialog dialog = fragment.getDialog();
                // When getDialog returns null, nothing is cancelled and the state has no effect.
                if (dialog != null) {
                    dialog.cancel();
                }
            } else if (m_2.a(state, YappliReviewDialogViewModel.State.Sent.INSTANCE)) {
                FragmentYappliReviewDialogBinding fragmentYappliReviewDialogBinding = fragment.binding;
                // The binding must be set before a Sent state arrives; when it is null, m_2.k runs
                // and, if that returns, throw null raises a NullPointerException.
                if (fragmentYappliReviewDialogBinding == null) {
                    m_2.k("binding");
                    throw null;
                }
                // 8 is View.GONE and 0 is View.VISIBLE: the rating is taken out of the layout and
                // the thanks view is shown.
                fragmentYappliReviewDialogBinding.rating.setVisibility(8);
                FragmentYappliReviewDialogBinding fragmentYappliReviewDialogBinding2 = fragment.binding;
                if (fragmentYappliReviewDialogBinding2 == null) {
                    m_2.k("binding");
                    throw null;
                }
                fragmentYappliReviewDialogBinding2.thanks.setVisibility(0);
            } else if (m_2.a(state, YappliReviewDialogViewModel.State.Close.INSTANCE)) {
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.cancel();
                }
            } else if (!(state instanceof YappliReviewDialogViewModel.State.Error)) {
                // No branch matched the state.
                throw new D7.k(23, false);
            }
        }
        return r_2.a;
    }
}
