/*
 * Composes a video item, and its content depends on whether the shared state holds a player. With
 * a player, it shows the video, adds or removes that player at the mediator as the item's active
 * state changes, and launches an effect that sets playback from the container's scroll state.
 * Without a player, it shows a placeholder sized by the same aspect-ratio modifier. The body sits
 * in a movable group keyed by the current player, and each branch opens its own replace group with
 * a distinct key.
 */
package app.atom.render;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoPlaceHolderKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemAKt;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerStateKt;
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator;


public final class VideoItemAComposable implements Function3 {
    public final VideoItemAViewBlueprint $blueprint;
    public final VideoPlayerMediator $mediator;
    /**
     * Read twice per composition: once as the movable-group key and once for the player that is
     * drawn.
     */
    public final MutableState<ExoPlayer> $state$delegate;

    public VideoItemAComposable(VideoItemAViewBlueprint videoItemAViewBlueprint, MutableState<ExoPlayer> state, VideoPlayerMediator videoPlayerMediator) {
        this.$blueprint = videoItemAViewBlueprint;
        this.$state$delegate = state;
        this.$mediator = videoPlayerMediator;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when changed&81 is 16 and the composer reports skipping. For example, changed
        // 16 or 18 (18&81=16) can skip, while changed 17 gives 17 and always recomposes.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Composer composerImpl = composer;
            // Keying the movable group on the player means a different player instance gets a
            // different group key, so its slots are not shared with the previous player's.
            composerImpl.startMovableGroup(-861942074, this.$state$delegate.getValue());
            ExoPlayer player = this.$state$delegate.getValue();
            VideoItemAViewBlueprint videoItemAViewBlueprint = this.$blueprint;
            if (player != null) {
                composerImpl.startReplaceGroup(-950313809);
                // Fills the width, and height follows the blueprint's width ratio; false means the
                // width constraints are matched first, not the height.
                Modifier modifier = AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), videoItemAViewBlueprint.getAppearance().getVideoAspectRatio().getWidthRatio(), false);
                VideoPlayerMediator videoPlayerMediator = this.$mediator;
                // True adds the player under the blueprint's index and false removes that same
                // player; the callback captures the player read above, not a later state value.
                AtomVideoKt.AtomVideo(VideoItemAKt.onActiveChanged(modifier, (Function1<Boolean, Unit>) visible -> {
                    if (visible) {
                        videoPlayerMediator.addPlayer(videoItemAViewBlueprint.getIndex(), player);
                    } else {
                        videoPlayerMediator.removePlayer(player);
                    }
                    return Unit.INSTANCE;
                }), player, videoItemAViewBlueprint.getAppearance().getPlaceholder(), videoItemAViewBlueprint.getPlaceholderImageUri(), composer, 4160);
                // The scroll flag comes from the composition local and feeds both the effect key
                // and the effect itself, so each change launches a new effect with the new value.
                boolean scrollInProgress = ((AtomScrollableContainerState) composerImpl.consume(AtomScrollableContainerStateKt.getLocalAtomScrollableContainerState())).isScrollInProgress();
                // Relaunched whenever the scroll state changes
                EffectsKt.LaunchedEffect(Boolean.valueOf(scrollInProgress), new ScrollPlaybackEffect(videoPlayerMediator, scrollInProgress, null), composer, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-949128462);
                // Uses the same fill-width and aspect-ratio modifier as the video branch, so both
                // branches size the item the same way.
                AtomVideoPlaceHolderKt.AtomVideoPlaceHolder(AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), videoItemAViewBlueprint.getAppearance().getVideoAspectRatio().getWidthRatio(), false), videoItemAViewBlueprint.getAppearance().getPlaceholder(), videoItemAViewBlueprint.getPlaceholderImageUri(), false, composer, 512, 8);
                composerImpl.endReplaceGroup();
            }
            // Ends the group opened with the player key, after whichever replace group was opened
            // inside it has been ended.
            composerImpl.endMovableGroup();
        }
        return Unit.INSTANCE;
    }
}
