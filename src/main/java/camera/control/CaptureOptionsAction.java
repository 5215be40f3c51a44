/*
 * Starts an options update once a completer-backed future is being set up. It queues an
 * OptionsUpdateRunnable on the state's serial executor and returns a string naming the operation.
 */
package camera.control;

import futures.CompleterResolver;
import futures.ResultCompleter;

public final class CaptureOptionsAction implements CompleterResolver {
    public final int mode;
    public final Camera2ControlState owner;

    public CaptureOptionsAction(Camera2ControlState camera2ControlState, int mode) {
        this.mode = mode;
        this.owner = camera2ControlState;
    }

    @Override // futures.CompleterResolver
    public final Object resolve(ResultCompleter completer) {
        int mode = this.mode;
        Camera2ControlState camera2ControlState = this.owner;
        // Mode 0 maps to runnable kind 1 with the add label; every other mode maps to kind 0 with
        // the clear label. The completer is passed through unchanged.
        switch (mode) {
            case 0:
                OptionsUpdateRunnable getter = new OptionsUpdateRunnable(camera2ControlState, completer, 1);
                camera2ControlState.executor.execute(getter);
                return "addCaptureRequestOptions";
            default:
                OptionsUpdateRunnable getter2 = new OptionsUpdateRunnable(camera2ControlState, completer, 0);
                camera2ControlState.executor.execute(getter2);
                return "clearCaptureRequestOptions";
        }
    }
}
