/*
 * Wraps a map delegate and turns typed calls into numbered requests on it. Each method fills a
 * parcel from V(), sends it with a fixed code, and rethrows any RemoteException wrapped in k with
 * 6. getCameraPosition reads a CameraPosition back, getUiSettings fetches and caches a settings
 * wrapper, and the two setters each send one value. CallbackStub creates one for each map-ready
 * call and stores it on the fragment.
 */
package app.maps.bridge;

import D7.k;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.HashMap;

import m6.E_2;

public final class GoogleMapProxy {

    /**
     * The target of every request, set once in the constructor.
     */
    public final P6.e_2 delegate;

    /**
     * Null until the first getUiSettings call, then reused. Code that reads it directly must call
     * getUiSettings first.
     */
    public A8.d_2 uiSettings;

    public GoogleMapProxy(P6.e_2 mapDelegate) {
        new HashMap();
        E_2.j(mapDelegate);
        this.delegate = mapDelegate;
    }

    public final CameraPosition getCameraPosition() {
        try {
            if (false) {
                throw new RemoteException();
            }
            A6.a_2 proxy = this.delegate;
            // The reply starts with an int presence flag: 0 gives null, and any other value means
            // a CameraPosition follows, which CREATOR reads.
            Parcel reply = proxy.U(1, proxy.V());
            Parcelable.Creator<CameraPosition> creator = CameraPosition.CREATOR;
            int unused = G6.b_2.a;
            CameraPosition cameraPosition = (CameraPosition) (reply.readInt() == 0 ? null : creator.createFromParcel(reply));
            // The reply is recycled only after the position has been read from it.
            reply.recycle();
            return cameraPosition;
        } catch (RemoteException e) {
            throw new k(e, 6);
        }
    }

    public final A8.d_2 getUiSettings() {
        P6.b_2 uiSettingsDelegate;
        try {
            if (false) {
                throw new RemoteException();
            }
            // Only the first call sends code 25. Later calls return the cached wrapper, even when
            // it was built around a null delegate.
            if (this.uiSettings == null) {
                A6.a_2 proxy = this.delegate;
                Parcel reply = proxy.U(25, proxy.V());
                IBinder binder = reply.readStrongBinder();
                if (binder == null) {
                    uiSettingsDelegate = null;
                } else {
                    // An object in this process is used directly; otherwise the binder is wrapped
                    // in a new P6.b_2 with the settings descriptor.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    if (localInterface instanceof P6.b_2) {
                        uiSettingsDelegate = (P6.b_2) localInterface;
                    } else {
                        uiSettingsDelegate = new P6.b_2(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 4);
                    }
                }
                reply.recycle();
                this.uiSettings = new A8.d_2(uiSettingsDelegate, 15);
            }
            return this.uiSettings;
        } catch (RemoteException e) {
            throw new k(e, 6);
        }
    }

    public final void setEnabledFlag(boolean enabled) {
        try {
            if (false) {
                throw new RemoteException();
            }
            A6.a_2 proxy = this.delegate;
            Parcel data = proxy.V();
            int unused = G6.b_2.a;
            // The flag is sent as 1 or 0 with code 22.
            data.writeInt(enabled ? 1 : 0);
            proxy.Z(22, data);
        } catch (RemoteException e) {
            throw new k(e, 6);
        }
    }

    public final void setBottomPadding(int bottom) {
        try {
            if (false) {
                throw new RemoteException();
            }
            A6.a_2 proxy = this.delegate;
            Parcel data = proxy.V();
            // Only the last of the four padding values is set
            data.writeInt(0);
            data.writeInt(0);
            data.writeInt(0);
            // Example: setBottomPadding(120) sends 0, 0, 0, 120 with code 39.
            data.writeInt(bottom);
            proxy.Z(39, data);
        } catch (RemoteException e) {
            throw new k(e, 6);
        }
    }
}
