/*
 * Holds the shared state of one camera control: the completer waiting on the latest options
 * update, whether the control is active, whether an update is still pending, and the serial
 * executor that runs the update tasks.
 */
package camera.control;

import futures.ResultCompleter;

import app.core.UseCaseBuilder;

import camera2.CameraControlCore;

import executors.SerialExecutor;

public final class Camera2ControlState {
    public ResultCompleter completer;
    public final CameraControlCore camera;
    public final SerialExecutor executor;
    public boolean isActive = false;
    public boolean hasPendingUpdate = false;
    public final Object lock = new Object();
    public UseCaseBuilder options = new UseCaseBuilder(2);

    public Camera2ControlState(CameraControlCore camera2Impl, SerialExecutor executor) {
        this.camera = camera2Impl;
        this.executor = executor;
    }
}
