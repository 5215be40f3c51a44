package app.player;

import D2.W_2;

import Na.Intrinsics;

import java.lang.ref.SoftReference;

/**
 * Holds a player softly, so the reference does not keep it from being reclaimed under memory
 * pressure.
 */
public final class PlayerReference {
    public final int key;
    public final SoftReference<W_2> player;

    public PlayerReference(int key, W_2 player) {
        Intrinsics.checkNotNullParameter(player, "player");
        this.key = key;
        this.player = new SoftReference<>(player);
    }

    public final W_2 getPlayer() {
        // May return null once the player has been collected.
        return (W_2) this.player.get();
    }
}
