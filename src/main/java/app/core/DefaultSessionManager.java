/*
 * Feeds frames from a reader into analysis. Each available frame is analyzed, and a kind-0
 * WrapperAdapter is attached to the pending result on the callback executor, so the frame is
 * handled when analysis finishes.
 */
package app.core;

import vision.ExecutorProvider;

public final class DefaultSessionManager extends FrameAnalyzer {
    @Override
    public final Frame acquireFrame(sources.FrameReader reader) {
        return reader.acquireNext();
    }

    @Override
    public final void reset() {
        // no-op
    }

    @Override
    public final void onFrameAvailable(Frame frame) {
        pending.PendingResult result = analyze(frame);
        WrapperAdapter callback = new WrapperAdapter(frame, 0);
        executors.CallbackExecutor executor = ExecutorProvider.callbackExecutor();
        result.addListener(new futures.CallbackRunner(0, result, callback), executor);
    }
}
