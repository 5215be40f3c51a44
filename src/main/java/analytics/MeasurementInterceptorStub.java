/*
 * Unpacks transaction code 2 into four event fields and hands them to the host's executor as an
 * intercepted-event task; other codes are declined.
 */
package analytics;

import android.os.Bundle;
import android.os.Parcel;

import interceptor.MeasurementInterceptor;

public final class MeasurementInterceptorStub extends BaseStub implements MeasurementInterceptor {
    public final InterceptorHost dispatcher;

    public MeasurementInterceptorStub(InterceptorHost dispatcher) {
        super("com.google.android.gms.tagmanager.IMeasurementInterceptor");
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code == 2) {
            // Fields must be read in the order the sender wrote them: two strings, a typed Bundle,
            // then a long.
            String packageName = data.readString();
            String eventName = data.readString();
            Bundle bundle = (Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR);
            long timestamp = data.readLong();
            ParcelHelper.checkFullyRead(data);
            logEvent(timestamp, bundle, packageName, eventName);
            // Marks the reply as carrying no exception once logEvent has returned.
            reply.writeNoException();
            return true;
        }
        return false;
    }
    @Override
    public final void logEvent(long timestamp, Bundle bundle, String eventName, String packageName) {
        InterceptorHost host = this.dispatcher;
        // The first string read from the parcel arrives here as eventName and is passed both as is
        // and with "+gtm" appended, e.g. "open" becomes "open+gtm" and null becomes "null+gtm".
        host.executor.execute(new InterceptedEventTask(this, packageName, bundle, String.valueOf(eventName).concat("+gtm"), timestamp, eventName, 0));
    }
}
