/*
 * Receives measurement events through a binder and passes each one without the "+gtm" suffix to
 * the host's executor, with "+gtm" appended to its name. Events that already carry the suffix are
 * dropped, so a forwarded event is not forwarded again.
 */
package analytics;

import android.os.Bundle;
import android.os.Parcel;

import tagmanager.MeasurementEventListener;

public final class MeasurementEventListenerStub extends BinderStub implements MeasurementEventListener {
    public final EventHost host;

    public MeasurementEventListenerStub(EventHost host) {
        super("com.google.android.gms.tagmanager.IMeasurementEventListener");
        this.host = host;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        // Reads name, origin, bundle and then timestamp; this order must match the order the
        // sender wrote them in.
        String name = data.readString();
        String origin = data.readString();
        Bundle bundle = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
        long timestamp = data.readLong();
        ParcelHelper.enforceNoDataAvail(data);
        onEvent(timestamp, bundle, name, origin);
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String name, String origin) {
        // For example "purchase" goes out as "purchase+gtm", while "purchase+gtm" stops here.
        if (!name.endsWith("+gtm")) {
            host.executor.execute(new EventDispatchTask(this, origin, bundle, name.concat("+gtm"), timestamp, name, 1));
        }
    }
}
