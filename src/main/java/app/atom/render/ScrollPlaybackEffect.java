package app.atom.render;

import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator;

import xa.r_2;

/**
 * Suspending effect body that applies one captured scroll flag to the mediator; a new instance is
 * created per launch with the same captured values.
 */
public final class ScrollPlaybackEffect extends Da.j_2 implements Ma.n_2 {
    public final VideoPlayerMediator $mediator;
    public final boolean $scrollInProgress;

    public ScrollPlaybackEffect(VideoPlayerMediator videoPlayerMediator, boolean scrollInProgress, Ba.d_2 continuation) {
        super(2, continuation);
        this.$mediator = videoPlayerMediator;
        this.$scrollInProgress = scrollInProgress;
    }

    @Override
    public final Ba.d_2 create(Object value, Ba.d_2 continuation) {
        return new ScrollPlaybackEffect(this.$mediator, this.$scrollInProgress, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body directly; it never suspends, so it always returns Unit.
        ScrollPlaybackEffect effect = (ScrollPlaybackEffect) create(scope, (Ba.d_2) continuation);
        r_2 unit = r_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ca.a_2 suspended = Ca.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any state is touched.
        I6.m0_2.e(result);
        // Playback pauses while the surrounding container is scrolling
        this.$mediator.setPlayWhenReady(!this.$scrollInProgress);
        return r_2.a;
    }
}
