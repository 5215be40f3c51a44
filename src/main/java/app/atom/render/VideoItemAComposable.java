package app.atom.render;

import K2.p_2;

import app.home.animation.MultiLambda;

import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoPlaceHolderKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemAKt;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerStateKt;
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator;

import u0.Y_2;

import xa.r_2;

/**
 * Video slot for VideoItemA: shows the player when the state holds one, otherwise a placeholder,
 * both at the blueprint's aspect ratio.
 */
public final class VideoItemAComposable implements Ma.o_2 {
    public final VideoItemAViewBlueprint $blueprint;
    public final VideoPlayerMediator $mediator;
    public final Y_2 $state$delegate;

    public VideoItemAComposable(VideoItemAViewBlueprint videoItemAViewBlueprint, Y_2 state, VideoPlayerMediator videoPlayerMediator) {
        this.$blueprint = videoItemAViewBlueprint;
        this.$state$delegate = state;
        this.$mediator = videoPlayerMediator;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        u0.l_2 composer = (u0.l_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 81) == 16 && ((u0.o_2) composer).x()) {
            ((u0.o_2) composer).O();
        } else {
            u0.o_2 composerImpl = (u0.o_2) composer;
            // Group keyed on the current player so switching between null and non-null, or to
            // another player, replaces the slot content instead of reusing it.
            composerImpl.S(-861942074, VideoItemAKt._access$VideoItemA$lambda$2(this.$state$delegate));
            p_2 player = VideoItemAKt._access$VideoItemA$lambda$2(this.$state$delegate);
            VideoItemAViewBlueprint videoItemAViewBlueprint = this.$blueprint;
            if (player != null) {
                composerImpl.U(-950313809);
                // Aspect ratio taken from the video appearance's width ratio; full width makes the
                // height follow it.
                H0.p_2 modifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f), videoItemAViewBlueprint.getAppearance().getVideoAspectRatio().getWidthRatio());
                VideoPlayerMediator videoPlayerMediator = this.$mediator;
                // Active-state changes go to the mediator along with this blueprint and player.
                AtomVideoKt.AtomVideo(VideoItemAKt._access$onActiveChanged(modifier, new MultiLambda(videoPlayerMediator, videoItemAViewBlueprint, player, 10)), player, videoItemAViewBlueprint.getAppearance().getPlaceholder(), videoItemAViewBlueprint.getPlaceholderImageUri(), composer, 4160);
                // Read from the scrollable container local; reading it here makes this slot
                // recompose when scrolling starts or stops.
                boolean scrollInProgress = ((AtomScrollableContainerState) composerImpl.k(AtomScrollableContainerStateKt.getLocalAtomScrollableContainerState())).isScrollInProgress();
                // Relaunched whenever the scroll state changes
                u0.b_2.e(new ScrollPlaybackEffect(videoPlayerMediator, scrollInProgress, null), Boolean.valueOf(scrollInProgress), composer);
                composerImpl.p(false);
            } else {
                composerImpl.U(-949128462);
                // Shown while no player exists yet, keeping the same size as the video so layout
                // does not jump.
                AtomVideoPlaceHolderKt.AtomVideoPlaceHolder(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f), videoItemAViewBlueprint.getAppearance().getVideoAspectRatio().getWidthRatio()), videoItemAViewBlueprint.getAppearance().getPlaceholder(), videoItemAViewBlueprint.getPlaceholderImageUri(), false, composer, 512, 8);
                composerImpl.p(false);
            }
            // Closes the player-keyed group opened by S(); the inner p(false) calls close only the
            // branch groups.
            composerImpl.p(false);
        }
        return r_2.a;
    }
}
