/*
 * CancellationException that carries its message and the TimeoutCoroutine that created it. The
 * coroutine field is transient, so Java serialization does not keep it.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException extends CancellationException {

    public final transient TimeoutCoroutine coroutine;

    public TimeoutCancellationException(String str, TimeoutCoroutine timeoutCoroutine) {
        super(str);
        this.coroutine = timeoutCoroutine;
    }
}
