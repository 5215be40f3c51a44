/*
 * Coroutine body that fills the mosaic fragment's frames array with bitmaps for the feed's
 * entries. create builds a fresh instance bound to the same fragment and a new continuation.
 * invoke builds one and runs invokeSuspend at once, returning Unit without suspending. Loading and
 * failure reporting both happen in invokeSuspend.
 */
package app.home.animation;

import kotlin.ResultKt;
import kotlin.collections.MapsKt;

import com.newrelic.agent.android.NewRelic;

import java.util.concurrent.ExecutionException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeMosaicFragment;
import li.yapp.sdk.model.gson.YLContent;
import li.yapp.sdk.support.YLGlideSupport;

public final class HomeMosaicBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final YLHomeMosaicFragment fragment;

    public HomeMosaicBitmapLoader(YLHomeMosaicFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HomeMosaicBitmapLoader animationLayout = new HomeMosaicBitmapLoader(this.fragment, continuation);
        return animationLayout;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeMosaicBitmapLoader animationLayout = (HomeMosaicBitmapLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        animationLayout.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        YLHomeMosaicFragment mosaicFragment = this.fragment;
        // Rethrows if the coroutine was resumed with a failure, before any frame is touched.
        ResultKt.throwOnFailure(obj);
        try {
            // Loads the bitmap of every frame that has content.
            int frameCount = mosaicFragment.frameCount;
            // Index i reads entry i of the feed, so the feed needs at least frameCount entries; a
            // shorter list makes get throw, and neither catch below handles that. Entries without
            // content leave their frame slot unchanged.
            for (int index = 0; index < frameCount; index++) {
                YLContent content = mosaicFragment.getFeed().entry.get(index).content;
                if (content != null) {
                    mosaicFragment.frames[index] = YLGlideSupport.Companion.with(mosaicFragment.requireActivity()).getBitmap(content.getSrc());
                }
            }
        } catch (ExecutionException e) {
            NewRelic.recordHandledException(e, MapsKt.mapOf(new Pair[]{new Pair("errorNo", "202311-112"), new Pair("data", mosaicFragment.getFeed())}));
        } catch (InterruptedException e2) {
            NewRelic.recordHandledException(e2, MapsKt.mapOf(new Pair[]{new Pair("errorNo", "202311-113"), new Pair("data", mosaicFragment.getFeed())}));
        }
        return Unit.INSTANCE;
    }
}
