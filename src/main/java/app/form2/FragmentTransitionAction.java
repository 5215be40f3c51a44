/*
 * Builds the fragment transaction that shows a given fragment in the Form2Fragment's container.
 * The new fragment gets the given transition as its enter transition, a transaction is opened on
 * the Form2Fragment's child fragment manager, and f places the fragment into the binding's
 * fragmentContainer by view id.
 */
package app.form2;

import com.google.android.gms.internal.play_billing.c0_2;

import Na.Intrinsics;

import li.yapp.sdk.databinding.FragmentForm2Binding;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;

import Ma.Function2;

import s2.B_2;
import s2.Y_2;
import s2.i0_2;

public final class FragmentTransitionAction implements Function2 {
    public final FragmentForm2Binding fragmentBinding;
    public final Form2Fragment fragment;

    public FragmentTransitionAction(Form2Fragment form2Fragment, FragmentForm2Binding fragmentForm2Binding) {
        this.fragment = form2Fragment;
        this.fragmentBinding = fragmentForm2Binding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        B_2 fragmentArg = (B_2) obj;
        B_2 target = fragmentArg;
        Intrinsics.checkNotNullParameter(fragmentArg, "fragment");
        Object transition = obj2;
        Intrinsics.checkNotNullParameter(obj2, "transition");
        // The enter transition is set before the transaction is built, so it is already on the
        // fragment when the transaction runs.
        target.setEnterTransition(transition);
        Y_2 fragmentManager = this.fragment.getChildFragmentManager();
        i0_2 transaction = c0_2.p(fragmentManager, fragmentManager);
        transaction.f(target, this.fragmentBinding.fragmentContainer.getId());
        // Returned as is, with no further call made on it here.
        return transaction;
    }
}
