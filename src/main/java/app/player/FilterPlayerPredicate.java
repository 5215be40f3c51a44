/*
 * Boolean test bound to one player, with kind choosing the input type. Kind 0 takes a Player and
 * is true unless it equals the bound player and its playback state is 4. Other kinds take a
 * PlayerReference and are true only when it still points at this exact instance.
 */
package app.player;

import androidx.media3.common.Player;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FilterPlayerPredicate implements Function1 {
    public final int kind;
    public final Player player;

    public FilterPlayerPredicate(int kind, Player player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                {
                    Player candidate = (Player) o;
                    Intrinsics.checkNotNullParameter(candidate, "it");
                    // For example, a different player gives true whatever its state, and the bound
                    // player gives false only in state 4. The ExoPlayer cast runs only after
                    // equals returns true.
                    return !candidate.equals(this.player) || ((ExoPlayer) candidate).getPlaybackState() != 4;
                }
            default:
                {
                    PlayerReference reference = (PlayerReference) o;
                    Intrinsics.checkNotNullParameter(reference, "it");
                    // Identity is compared, not equals. A reference whose soft referent was
                    // cleared returns null and so never matches a non-null bound player.
                    return reference.getPlayer() == this.player;
                }
        }
    }
}
