/*
 * Runs on the control's serial executor to install the completer of a new options update. A
 * completer still waiting from an earlier update is failed with OperationAbortedException first,
 * so at most one caller waits at a time. If the control is active, a future is built from the
 * camera control, and a CameraTaskRunnable of kind 0 completes the new completer on the executor
 * when that future finishes. If the control is inactive, hasPendingUpdate stays true, and
 * ViewStateRunnable replays the update when the control turns active. Both kinds run the same
 * steps.
 */
package camera.control;

import core.OperationAbortedException;

import futures.ResultCompleter;

import adapters.FutureAdapters;

import async.ListenableChain;

import camera2.CameraControlCore;

import app.eventstore.DispatchingAdapter;

public final class OptionsUpdateRunnable implements Runnable {
    public final int kind;
    public final Camera2ControlState owner;
    public final ResultCompleter completer;

    public OptionsUpdateRunnable(Camera2ControlState camera2ControlState, ResultCompleter resultCompleter, int kind) {
        this.kind = kind;
        this.owner = camera2ControlState;
        this.completer = resultCompleter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2ControlState owner = this.owner;
                // The flag is set before anything else and cleared only when the update is
                // dispatched right away.
                owner.hasPendingUpdate = true;
                OperationAbortedException updateError = new OperationAbortedException("Camera2CameraControl was updated with new options.");
                ResultCompleter previous = owner.completer;
                // The old completer is failed and cleared before the new one takes its place, so
                // no caller is left waiting without a result.
                if (previous != null) {
                    previous.fail(updateError);
                    owner.completer = null;
                }
                owner.completer = this.completer;
                // While inactive, the method returns here and leaves the completer waiting with
                // hasPendingUpdate set.
                if (owner.isActive) {
                    CameraControlCore cameraControl = owner.camera;
                    // The only effect of this call is a NullPointerException if the camera control
                    // is null.
                    cameraControl.getClass();
                    // The listener runs on the control's own executor, so completing the completer
                    // is serialized with the other update tasks.
                    ListenableChain.of(FutureAdapters.toFuture(new DispatchingAdapter(cameraControl, 23)))
                            .addListener(new CameraTaskRunnable(owner, 0), owner.executor);
                    owner.hasPendingUpdate = false;
                    return;
                }
                return;
            default:
                Camera2ControlState owner2 = this.owner;
                // Same steps as kind 0.
                owner2.hasPendingUpdate = true;
                OperationAbortedException updateError2 = new OperationAbortedException("Camera2CameraControl was updated with new options.");
                ResultCompleter previous2 = owner2.completer;
                if (previous2 != null) {
                    previous2.fail(updateError2);
                    owner2.completer = null;
                }
                owner2.completer = this.completer;
                if (owner2.isActive) {
                    CameraControlCore camera = owner2.camera;
                    camera.getClass();
                    ListenableChain.of(FutureAdapters.toFuture(new DispatchingAdapter(camera, 23)))
                            .addListener(new CameraTaskRunnable(owner2, 0), owner2.executor);
                    owner2.hasPendingUpdate = false;
                    return;
                }
                return;
        }
    }
}
