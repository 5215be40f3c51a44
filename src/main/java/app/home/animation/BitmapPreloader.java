/*
 * Coroutine body that fills the fragment's frames array with one bitmap per feed entry, each
 * fetched through the image helper from the entry's content source. create builds a fresh instance
 * bound to the same fragment, and invoke runs that instance's body at once and returns Unit.
 * Either of the two caught failure kinds ends the whole loop and is reported as a handled
 * exception with the feed attached. Frames stored before the failure stay in place, and later
 * slots keep whatever they held.
 */
package app.home.animation;

import kotlin.ResultKt;
import kotlin.collections.MapsKt;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.newrelic.agent.android.NewRelic;

import java.util.concurrent.ExecutionException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeCircleFadeFragment;
import li.yapp.sdk.model.gson.YLContent;
import li.yapp.sdk.support.YLGlideSupport;

public final class BitmapPreloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final YLHomeCircleFadeFragment fragment;

    public BitmapPreloader(YLHomeCircleFadeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BitmapPreloader(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BitmapPreloader preloader = (BitmapPreloader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        preloader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows at once if the coroutine was resumed with a failure result, before any loading
        // starts.
        ResultKt.throwOnFailure(result);
        try {
            // frameCount is read once. The same index is used for feed entries and for frames, so
            // both must have at least frameCount elements. An index error is not caught by the
            // clauses below.
            int frameCount = fragment.frameCount;
            for (int index = 0; index < frameCount; index++) {
                final YLContent content = fragment.getFeed().entry.get(index).content;

                // Entries without content leave their frame slot at its previous value.
                if (content != null) {
                    Bitmap[] frames = fragment.frames;
                    YLGlideSupport.Companion companion = YLGlideSupport.Companion;
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    // The bitmap is stored at the same index as its feed entry, which keeps frames
                    // aligned with entries.
                    frames[index] = companion.with(activity).getBitmap(content.getSrc());
                }
            }
        } catch (ExecutionException e) {
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("errorNo", "202311-107");
            pairs[1] = new Pair("data", fragment.getFeed());
            NewRelic.recordHandledException(e, MapsKt.mapOf(pairs));
        } catch (InterruptedException e2) {
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("errorNo", "202311-108");
            pairs[1] = new Pair("data", fragment.getFeed());
            NewRelic.recordHandledException(e2, MapsKt.mapOf(pairs));
        }
        // Returns Unit whether loading finished or was cut short, so the result gives callers no
        // sign of failure.
        return Unit.INSTANCE;
    }
}
