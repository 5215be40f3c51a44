package app.player;

import D2.W_2;

import K2.F_2;

import Ma.Function1;

import Na.Intrinsics;

/**
 * kind 0 filters player objects directly; any other kind matches PlayerReference entries.
 */
public final class FilterPlayerPredicate implements Function1 {
    public final int kind;
    public final W_2 player;

    public FilterPlayerPredicate(int kind, W_2 player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                {
                    W_2 candidate = (W_2) o;
                    Intrinsics.checkNotNullParameter(candidate, "it");
                    // Keeps every other player, and drops this one only when A() returns 4.
                    return !candidate.equals(this.player) || ((F_2) candidate).A() != 4;
                }
            default:
                {
                    PlayerReference reference = (PlayerReference) o;
                    Intrinsics.checkNotNullParameter(reference, "it");
                    // Reference identity; a cleared soft reference yields null, which never
                    // matches a non-null player.
                    return reference.getPlayer() == this.player;
                }
        }
    }
}
