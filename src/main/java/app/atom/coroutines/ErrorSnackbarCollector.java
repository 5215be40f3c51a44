/*
 * Collects a flow of nullable ErrorType values and shows or dismisses the AtomFragment's
 * load-error snackbar to match. A non-null error builds a snackbar on the fragment's activity and
 * shows it with i(). A null error dismisses the snackbar held in the fragment's errorSnackbar
 * field. That field is the state shared with the fragment, and it is overwritten on every
 * emission.
 */
package app.atom.coroutines;

import android.view.View;

import app.composable.screens.ClickHandler;

import Ba.Continuation;

import Ob.FlowCollector;

import li.yapp.sdk.core.presentation.extension.ActivitySnackbarExtKt;
import li.yapp.sdk.core.presentation.view.model.ErrorType;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;

import s2.E_2;

import xa.Unit;

import y7.l_2;

public final class ErrorSnackbarCollector implements FlowCollector {
    public final AtomFragment fragment;
    public final View view;

    public ErrorSnackbarCollector(AtomFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        l_2 snackbar = null;
        ErrorType errorType = (ErrorType) obj;
        AtomFragment atomFragment = this.fragment;
        if (errorType != null) {
            // Without an attached activity no snackbar is built, but errorSnackbar is still set to
            // null below, so the fragment stops referring to a previous snackbar.
            E_2 activity = atomFragment.getActivity();
            if (activity != null) {
                // ClickHandler kind 11 bound to the fragment is the snackbar's click action.
                ClickHandler clickHandler = new ClickHandler(atomFragment, 11);
                snackbar = ActivitySnackbarExtKt.makeLoadDataErrorSnackbar(activity, this.view, errorType, clickHandler);
            }
            atomFragment.errorSnackbar = snackbar;
            if (snackbar != null) {
                snackbar.i();
            }
        } else {
            y7.j_2 shownSnackbar = atomFragment.errorSnackbar;
            if (shownSnackbar != null) {
                // Dismisses the current snackbar through b(3) before dropping the reference. A
                // null emission with no snackbar shown does nothing except clear the field.
                shownSnackbar.b(3);
            }
            atomFragment.errorSnackbar = null;
        }
        return Unit.INSTANCE;
    }
}
