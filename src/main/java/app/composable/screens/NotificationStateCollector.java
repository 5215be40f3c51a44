/*
 * Keeps the notification fragment's views in step with a stream of UI states. Each emitted value
 * is cast to YLNotificationViewModel.UiState. The value sets the loading screen's visibility, then
 * may trigger the cache warning or the error screen through the fragment's access methods.
 */
package app.composable.screens;

import android.view.View;

import li.yapp.sdk.databinding.FragmentNotificationBinding;
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment;
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Applies notification UI states to the fragment: loading indicator, cache warning and error screen.
 */
public final class NotificationStateCollector implements FlowCollector<Object> {
    public final YLNotificationFragment fragment;

    public NotificationStateCollector(YLNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        YLNotificationViewModel.UiState state = (YLNotificationViewModel.UiState) value;
        YLNotificationFragment fragment = this.fragment;
        FragmentNotificationBinding binding = fragment.binding;
        // The binding must be set before the first state arrives; otherwise the Intrinsics call
        // throws and no view is touched.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View loadingScreen = binding.loadingScreen;
        Intrinsics.checkNotNullExpressionValue(loadingScreen, "loadingScreen");
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the loading screen shows only for
        // the Loading instance and is hidden for every other state.
        loadingScreen.setVisibility(Intrinsics.areEqual(state, YLNotificationViewModel.UiState.Loading.INSTANCE) ? 0 : 8);
        if (state instanceof YLNotificationViewModel.UiState.Success) {
            YLNotificationViewModel.UiState.Success success = (YLNotificationViewModel.UiState.Success) state;
            // A Success with a non-null error type shows the cache warning; a Success without one
            // only hides the loading screen.
            if (success.getErrorType() != null) {
                YLNotificationFragment._access$showCacheWarning(fragment, success.getErrorType());
            }
        } else if (state instanceof YLNotificationViewModel.UiState.Error) {
            // States that are neither Success nor Error change nothing beyond the loading
            // visibility.
            YLNotificationFragment._access$showErrorScreen(fragment,
                    ((YLNotificationViewModel.UiState.Error) state).getErrorType());
        }
        return Unit.INSTANCE;
    }
}
