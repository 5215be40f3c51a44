/*
 * Pairs an int key with a player that is held only through a SoftReference, so the garbage
 * collector can reclaim the player under memory pressure. Once that happens, getPlayer returns
 * null.
 */
package app.player;

import androidx.media3.common.Player;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.SoftReference;

public final class PlayerReference {
    public final int key;
    public final SoftReference<Player> player;

    public PlayerReference(int key, Player player) {
        // A null player is rejected here, yet getPlayer can still return null later.
        Intrinsics.checkNotNullParameter(player, "player");
        this.key = key;
        this.player = new SoftReference<>(player);
    }

    public final Player getPlayer() {
        return (Player) this.player.get();
    }
}
