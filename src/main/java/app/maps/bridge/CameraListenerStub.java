/*
 * Serves the camera move-started and camera idle listeners of Google Maps, and each event only
 * writes a log line under the shop map fragment's tag. CallbackStub creates one of each when the
 * map becomes ready.
 */
package app.maps.bridge;

import android.os.Parcel;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;

import listeners.CameraEventListener;

public final class CameraListenerStub extends A6.b_2 {
    /**
     * 1 selects the idle descriptor and branch, and 0 selects the move-started one.
     */
    public final int kind;

    public CameraListenerStub(CameraEventListener listener, int kind) {
        // The descriptor given to the base depends on kind, so kind must match the listener slot
        // the stub is registered for.
        super(kind == 1 ? "com.google.android.gms.maps.internal.IOnCameraIdleListener" : "com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 4);
        this.kind = kind;
    }

    @Override // A6.b_2
    public final boolean S(int code, Parcel parcel, Parcel parcel2) {
        switch (this.kind) {
            case 0:
                if (code != 1) {
                    return false;
                }
                // The int in the request is read and discarded; only the log line records the
                // event.
                parcel.readInt();
                G6.b_2.a(parcel);
                LogInstrumentation.d(YLShopMapFragment.TAG, "[onCameraMoveStarted]");
                parcel2.writeNoException();
                return true;
            default:
                if (code != 1) {
                    return false;
                }
                LogInstrumentation.d(YLShopMapFragment.TAG, "[onCameraIdleListener]");
                parcel2.writeNoException();
                return true;
        }
    }
}
