/*
 * Relays a close notification to one of two destinations, chosen by kind. With kind 0 the target
 * is a ClosableHandle holding a weak reference to a FrameProcessor; if that processor is still
 * reachable, a ProcessorTask is queued on its executor. Any other kind treats the target as a
 * ListenerHandle. It decrements the open count under the handle's lock, and closes the handle once
 * closing is set and the count reaches zero. It then forwards the hit to the stored listener after
 * the lock is released.
 */
package app.core;

import readers.ListenerHandle;

import java.lang.ref.WeakReference;

public final class CallbackRelay implements CloseListener {
    public final int kind;
    public final Object target;

    public CallbackRelay(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClosed(Hit hit) {
        switch (this.kind) {
            case 0:
                FrameProcessor processor = (FrameProcessor) ((WeakReference) ((ClosableHandle) this.target).target).get();
                if (processor != null) {
                    runners.ProcessorTask task = new runners.ProcessorTask(processor, 1);
                    processor.executor.execute(task);
                    return;
                }
                return;
            default:
                ListenerHandle listenerHandle = (ListenerHandle) this.target;
                CloseListener listener = null;
                synchronized (listenerHandle.lock) {
                    int remaining = listenerHandle.openCount - 1;
                    listenerHandle.openCount = remaining;
                    if (listenerHandle.closing && remaining == 0) {
                        listenerHandle.close();
                    }
                    Object stored = listenerHandle.listener;
                    if (stored != null) {
                        listener = (CloseListener) stored;
                    }
                }
                if (listener != null) {
                    listener.onClosed(hit);
                    return;
                }
                return;
        }
    }
}
