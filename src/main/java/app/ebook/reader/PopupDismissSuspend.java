/*
 * A coroutine body that hands the stored popup to the stored callback once, with no suspension
 * point. Calling create copies the two fields into a new instance bound to the given continuation,
 * and invoke builds that copy and runs it at once, ignoring the scope argument.
 */
package app.ebook.reader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import li.yapp.sdk.features.ebook.domain.entity.Popup;

public final class PopupDismissSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final Popup popup;

    public PopupDismissSuspend(Function1 callback, Popup popup, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.popup = popup;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PopupDismissSuspend(this.callback, this.popup, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PopupDismissSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, so the callback runs only when the result is
        // a success.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.popup);
        return Unit.INSTANCE;
    }
}
