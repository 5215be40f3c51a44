/*
 * Coroutine body for a launched effect. It sets the mediator's play-when-ready flag to the inverse
 * of the scroll flag captured at construction. create copies both captured values into a new
 * instance, and invoke runs that copy's invokeSuspend once with Unit; the body has no suspension
 * point, so it finishes in that one call.
 */
package app.atom.render;

import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScrollPlaybackEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayerMediator $mediator;
    public final boolean $scrollInProgress;

    public ScrollPlaybackEffect(VideoPlayerMediator videoPlayerMediator, boolean scrollInProgress, Continuation continuation) {
        super(2, continuation);
        this.$mediator = videoPlayerMediator;
        this.$scrollInProgress = scrollInProgress;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScrollPlaybackEffect(this.$mediator, this.$scrollInProgress, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope passed to create is not stored, so the body never uses it.
        ScrollPlaybackEffect effect = (ScrollPlaybackEffect) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        // Returns Unit directly instead of the value of invokeSuspend; both are Unit here.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the mediator is touched.
        ResultKt.throwOnFailure(result);
        // Playback pauses while the surrounding container is scrolling
        this.$mediator.setPlayWhenReady(!this.$scrollInProgress);
        return Unit.INSTANCE;
    }
}
