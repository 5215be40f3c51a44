/*
 * Listens for new frames on an ImageReader and does no image work on the reader's thread. Unless
 * the shared ResultHolder is closed, it only schedules a kind-0 DispatchRunnable, carrying the
 * holder and the callback, on the worker executor.
 */
package app.core;

import camera.ResultCallback;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableDispatcher implements ImageReader.OnImageAvailableListener {
    public final queues.ResultHolder state;
    public final Executor executor;
    public final ResultCallback listener;

    public ImageAvailableDispatcher(queues.ResultHolder state, Executor executor, ResultCallback listener) {
        this.state = state;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onImageAvailable(ImageReader imgReader) {
        queues.ResultHolder currentState = this.state;
        Executor workerExecutor = this.executor;
        ResultCallback imageListener = this.listener;
        // The check and the submit happen under the holder's lock, so nothing is queued after a
        // close made under that lock.
        synchronized (currentState.lock) {
            if (!currentState.closed) {
                workerExecutor.execute(new DispatchRunnable(0, currentState, imageListener));
            }
        }
    }
}
