/*
 * Wraps a Frame as a Hit with one of two close behaviours. The one-argument constructor uses an
 * AtomicBoolean so repeated close calls close the hit only once. The processor constructor keeps
 * only a weak reference and registers a CallbackRelay, so closing notifies the processor.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ClosableHandle extends Hit {
    public final int kind;

    // A close-once flag, or a weak reference to the processor to notify on close.
    public final Object target;

    public ClosableHandle(Frame wrappedObject) {
        super(wrappedObject);
        this.kind = 1;
        this.target = new AtomicBoolean(false);
    }

    public ClosableHandle(Frame wrappedObject, FrameProcessor processor) {
        super(wrappedObject);
        this.kind = 0;
        this.target = new WeakReference<>(processor);
        addCloseListener(new CallbackRelay(this, 0));
    }

    @Override
    public void close() {
        switch (this.kind) {
            case 1:
                if (!((AtomicBoolean) this.target).getAndSet(true)) {
                    super.close();
                }
                return;
            default:
                super.close();
                return;
        }
    }
}
