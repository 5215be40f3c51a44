/*
 * Collects ErrorType values from a flow and shows each one on the fragment through
 * showErrorWithErrorType, using the common no-data-found string resource. emit finishes at once
 * and returns Unit, so it never suspends.
 */
package app.ui.injection;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.model.ErrorType;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment;

import kotlin.Unit;

public final class ErrorEmitter implements FlowCollector {
    public final YLARCoreAugmentedImageFragment fragment;

    public ErrorEmitter(YLARCoreAugmentedImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not an ErrorType makes this cast throw ClassCastException.
        this.fragment.showErrorWithErrorType((ErrorType) obj, R.string.common_message_no_data_found_error);
        return Unit.INSTANCE;
    }
}
