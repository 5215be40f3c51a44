/*
 * Deferred action holding a source object and a long, where the constructor used decides what
 * invoke does. Built from a W_2, it calls h with 5 and the value and then P with true on that same
 * object, and returns Unit. Built from a Y_2, it returns a new colors object made from the
 * source's current value and the long.
 */
package app.player;

import D2.W_2;
import D2.h_2;

import K2.F_2;

import Ma.Function0;

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliColors;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeKt;

import u0.Y_2;

import xa.Unit;

public final class PlayerOrColorsSupplier implements Function0 {
    /**
     * 0 for the player constructor and 1 for the settings constructor. invoke treats any non-zero
     * kind as the settings case.
     */
    public final int kind;
    public final Object source;
    public final long value;

    public PlayerOrColorsSupplier(W_2 player, long value) {
        this.kind = 0;
        this.source = player;
        this.value = value;
    }

    public PlayerOrColorsSupplier(Y_2 settingsState, long value) {
        this.kind = 1;
        this.value = value;
        this.source = settingsState;
    }

    @Override
    public final Object invoke() {
        final long value = this.value;
        final Object source = this.source;
        switch (this.kind) {
            case 0:
                {
                    final W_2 player = (W_2) source;
                    ((h_2) player).h(5, value);
                    ((F_2) player).P(true);
                    return Unit.INSTANCE;
                }
            default:
                {
                    final ApplicationDesignSettings designSettings = YappliThemeKt.defaultDesignSettings;
                    // The settings come from source, not from the defaultDesignSettings read just
                    // above, and null is passed as the last argument.
                    return new YappliColors((ApplicationDesignSettings) ((Y_2) source).getValue(), value, null);
                }
        }
    }
}
