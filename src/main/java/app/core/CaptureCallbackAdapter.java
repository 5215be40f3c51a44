/*
 * Routes capture callbacks by mode, and target must be of the type that mode casts it to. Mode 0
 * files completed results into a ProducerState. Mode 2 fans each completed result out to every
 * callback of every member session in a SessionGroup. Mode 1 reacts only to failures, by posting a
 * task to the main executor. Every other mode and event pair does nothing.
 */
package app.core;

import camera.CaptureCallback;
import camera.CaptureData;
import camera.ScriptOps;

import shared.CameraExecutors;

public final class CaptureCallbackAdapter extends CaptureCallback {
    public final int mode;
    public final Object target;

    public CaptureCallbackAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCaptureCompleted(int seqId, CaptureData result) {
        int i = mode;
        Object obj = target;
        switch (i) {
            case 0:
                ProducerState producerState = (ProducerState) obj;
                // Holding the producer's lock keeps the closed check and the insert together, so
                // results that arrive after a close are dropped.
                synchronized (producerState.lock) {
                    if (!producerState.closed) {
                        producerState.results.put(result.getKey(), new adapters.CaptureResultWrapper(result));
                        producerState.dispatchResults();
                    }
                }
                return;
            case 2:
                for (SessionMember member : ((sessions.SessionGroup) obj).members) {
                    ScriptOps scriptOps = member.ops;
                    for (CaptureCallback callback : scriptOps.session.callbacks) {
                        // Each callback gets its own wrapper, which carries that member session's
                        // tags.
                        callback.onCaptureCompleted(seqId, new results.TaggedCaptureResult(result, scriptOps.session.tags, -1L));
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCaptureFailed(int i) {
        if (mode != 1) {
            return;
        }
        // The task receives this adapter, so it can read target on the main thread.
        CameraExecutors.mainExecutor().execute(new camera.control.CameraTaskRunnable(this, 4));
    }
}
