/*
 * Gives back the same PlayerView for two different hooks, depending on the variant. Variant 0
 * receives a DisposableEffect scope and returns a dispose handle built around the view. Variant 1,
 * and any other value, takes a Context and returns the existing view rather than creating a new
 * one. Each path null-checks its argument before using it.
 */
package atom.video;

import android.content.Context;

import androidx.media3.ui.PlayerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt$PlayerView$lambda$19$$inlined$onDispose$1;

import u0.F_2;

public final class PlayerViewContent implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final PlayerView view;

    public PlayerViewContent(PlayerView view, int variant) {
        this.variant = variant;
        this.view = view;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter((F_2) arg, "$this$DisposableEffect");
                return new AtomVideoKt$PlayerView$lambda$19$$inlined$onDispose$1(view);
            case 1:
                Intrinsics.checkNotNullParameter((Context) arg, "it");
                return view;
            default:
                Intrinsics.checkNotNullParameter((Context) arg, "it");
                return view;
        }
    }
}
