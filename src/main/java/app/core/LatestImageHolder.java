/*
 * Limits analysis to one frame at a time. offer starts analysis when no request is pending;
 * otherwise it keeps only the newest later frame as a stash and closes whatever it replaces or
 * rejects. All frame state is guarded by lock. adapt pulls the latest image from the source, and
 * release closes any stashed frame.
 */
package app.core;

import shared.CameraExecutors;

import java.util.concurrent.Executor;

public final class LatestImageHolder extends ImageAnalyzerBase {
    public final Object lock = new Object();
    public final Executor executor;
    /**
     * Newest frame waiting for the pending analysis to finish, or null when none is stashed.
     */
    public ImageProxy latestImage;
    /**
     * Handle of the frame now being analysed; while it is non-null, offered frames go to
     * latestImage instead.
     */
    public ClosableHandle pendingRequest;

    public LatestImageHolder(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final ImageProxy adapt(camera.ImageSource raw) {
        return raw.acquireLatest();
    }

    @Override
    public final void release() {
        try {
            ImageProxy stashed;
            synchronized (lock) {
                // Closing and clearing under the lock keeps offer from replacing the frame at the
                // same moment.
                stashed = latestImage;
                if (stashed != null) {
                    stashed.close();
                    latestImage = null;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void offer(ImageProxy img) {
        try {
            synchronized (lock) {
                if (!attached) {
                    // Consumers stopped, reject the frame.
                    img.close();
                    return;
                }
                ClosableHandle existing = pendingRequest;
                if (existing != null) {
                    // Still processing an older request; keep the newer frame.
                    long existingTs = existing.image.getImageInfo().getTimestamp();
                    long newTs = img.getImageInfo().getTimestamp();
                    // Frames no newer than the one under analysis are dropped. For example, with
                    // the pending frame at 100, a frame at 100 is closed, while a frame at 150
                    // replaces and closes any earlier stash.
                    if (newTs <= existingTs) {
                        img.close();
                        return;
                    }
                    ImageProxy stale = latestImage;
                    if (stale != null) {
                        stale.close();
                    }
                    latestImage = img;
                    return;
                }
                // The handle is recorded before analysis starts, so frames offered meanwhile take
                // the stash branch.
                ClosableHandle handle = new ClosableHandle(img, this);
                pendingRequest = handle;
                listenable.ResultFuture future = analyzeImage(handle);
                callbacks.FutureCallbackAdapter listener = new callbacks.FutureCallbackAdapter(handle, 3);
                executors.DirectExecutor exec = CameraExecutors.directExecutor();
                // The completion listener runs on the direct executor, so it runs on whichever
                // thread completes the future.
                future.addListener(new futures.HitTask(0, future, listener), exec);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions from close() on without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
