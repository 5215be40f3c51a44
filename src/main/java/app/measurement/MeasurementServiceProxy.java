/*
 * Client-side stub that turns each MeasurementService call into a binder transaction on the
 * IBinder given to the constructor. Every method takes a parcel from obtainParcel, writes its
 * arguments in a fixed order, and passes it with a fixed number to transactNoReply or
 * transactWithReply. Results are read from the reply parcel as a typed list, a byte array, a
 * string or a BundleParcel. The reply parcel is then recycled before the method returns.
 */
package app.measurement;

import binder.BinderProxy;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.E_2;

import java.util.ArrayList;
import java.util.List;

/** Binder proxy for the remote measurement service. */
public final class MeasurementServiceProxy extends BinderProxy
    implements MeasurementService {
  public MeasurementServiceProxy(IBinder base) {
    super(base, "com.google.android.gms.measurement.internal.IMeasurementService", 6);
  }

  @Override
  public final List getUserProperties(
      String origin, String name, boolean firebaseType, AppMetadata metadata) {
    // Writes origin, name, the flag as 1 or 0, and then metadata. The receiver reads fields in
    // sequence, so reordering these writes breaks the call.
    Parcel dest = obtainParcel();
    dest.writeString(origin);
    dest.writeString(name);
    ClassLoader classLoader = E_2.a;
    dest.writeInt(firebaseType ? 1 : 0);
    E_2.c(dest, metadata);
    Parcel src = transactWithReply(14, dest);
    // Builds a new list of EventParcel from the reply with its CREATOR, and finishes reading
    // before recycle.
    ArrayList typedArrayList = src.createTypedArrayList(EventParcel.CREATOR);
    src.recycle();
    return typedArrayList;
  }

  @Override
  public final void onSessionStart(AppMetadata sessionContext) {
    Parcel dest = obtainParcel();
    E_2.c(dest, sessionContext);
    // Nothing is read back here, so there is no reply parcel for this method to recycle.
    transactNoReply(6, dest);
  }

  @Override
  public final BundleParcel getAppMetadata(AppMetadata sessionContext) {
    Parcel dest = obtainParcel();
    E_2.c(dest, sessionContext);
    Parcel src = transactWithReply(21, dest);
    // The reply is read with BundleParcel's CREATOR and cast before src is recycled, since a
    // recycled parcel must not be read.
    BundleParcel bundleReturned = (BundleParcel) E_2.a(src, BundleParcel.CREATOR);
    src.recycle();
    return bundleReturned;
  }

  @Override
  public final ArrayList getUserPropertiesForApp(AppMetadata metadata, boolean firebaseType) {
    Parcel dest = obtainParcel();
    E_2.c(dest, metadata);
    // Unlike getUserProperties, metadata is written before the boolean here.
    dest.writeInt(firebaseType ? 1 : 0);
    Parcel src = transactWithReply(7, dest);
    ArrayList typedArrayList = src.createTypedArrayList(EventParcel.CREATOR);
    src.recycle();
    return typedArrayList;
  }

  @Override
  public final void setUserProperty(
      ConditionalUserProperty property, AppMetadata sessionContext) {
    Parcel dest = obtainParcel();
    E_2.c(dest, property);
    E_2.c(dest, sessionContext);
    transactNoReply(12, dest);
  }

  @Override
  public final void resetData(AppMetadata sessionContext) {
    Parcel dest = obtainParcel();
    E_2.c(dest, sessionContext);
    transactNoReply(4, dest);
  }

  @Override
  public final void setConsentParams(
      AppMetadata sessionContext, Bundle consentParams) {
    Parcel dest = obtainParcel();
    // The Bundle is written before sessionContext, the reverse of the parameter order. It is the
    // write order, not the Java signature, that must stay fixed.
    E_2.c(dest, consentParams);
    E_2.c(dest, sessionContext);
    transactNoReply(19, dest);
  }

  @Override
  public final void onActivityResumed(AppMetadata sessionContext) {
    Parcel dest = obtainParcel();
    E_2.c(dest, sessionContext);
    transactNoReply(20, dest);
  }

  @Override
  public final void disconnectApp(AppMetadata sessionContext) {
    Parcel dest = obtainParcel();
    E_2.c(dest, sessionContext);
    transactNoReply(18, dest);
  }

  @Override
  public final void onActivityPaused(AppMetadata sessionContext) {
    Parcel dest = obtainParcel();
    E_2.c(dest, sessionContext);
    transactNoReply(26, dest);
  }

  @Override
  public final void logEventWithTime(long timestamp, String origin, String name, String appId) {
    Parcel dest = obtainParcel();
    // Sends only plain values and no AppMetadata: the timestamp, then the two names and the app
    // id, in that order.
    dest.writeLong(timestamp);
    dest.writeString(origin);
    dest.writeString(name);
    dest.writeString(appId);
    transactNoReply(10, dest);
  }

  @Override
  public final List getConditionalUserProperties(String origin, String name, AppMetadata metadata) {
    Parcel dest = obtainParcel();
    dest.writeString(origin);
    dest.writeString(name);
    E_2.c(dest, metadata);
    Parcel src = transactWithReply(16, dest);
    // Elements are built with ConditionalUserProperty.CREATOR, so the reply must hold entries of
    // that type.
    ArrayList typedArrayList = src.createTypedArrayList(ConditionalUserProperty.CREATOR);
    src.recycle();
    return typedArrayList;
  }

  @Override
  public final List getEventsByOrigin(String origin, String name, String appId) {
    Parcel dest = obtainParcel();
    dest.writeString(null);
    dest.writeString(name);
    dest.writeString(appId);
    Parcel src = transactWithReply(17, dest);
    ArrayList typedArrayList = src.createTypedArrayList(ConditionalUserProperty.CREATOR);
    src.recycle();
    return typedArrayList;
  }

  @Override
  public final List getUserPropertiesFiltered(
      String origin, boolean firebaseType, String name, String appId) {
    Parcel dest = obtainParcel();
    dest.writeString(null);
    dest.writeString(name);
    dest.writeString(appId);
    ClassLoader classLoader = E_2.a;
    dest.writeInt(firebaseType ? 1 : 0);
    Parcel src = transactWithReply(15, dest);
    ArrayList typedArrayList = src.createTypedArrayList(EventParcel.CREATOR);
    src.recycle();
    return typedArrayList;
  }

  @Override
  public final void logEvent(EventParcel eventParcel, AppMetadata sessionContext) {
    Parcel dest = obtainParcel();
    E_2.c(dest, eventParcel);
    E_2.c(dest, sessionContext);
    transactNoReply(2, dest);
  }

  @Override
  public final void onActivityStopped(AppMetadata sessionContext) {
    Parcel dest = obtainParcel();
    E_2.c(dest, sessionContext);
    transactNoReply(25, dest);
  }

  @Override
  public final byte[] fetchRecord(
      Record record, String appId) {
    Parcel dest = obtainParcel();
    E_2.c(dest, record);
    dest.writeString(appId);
    Parcel src = transactWithReply(9, dest);
    // createByteArray returns the bytes the service wrote, or null if it wrote a null array.
    byte[] createByteArray = src.createByteArray();
    src.recycle();
    return createByteArray;
  }

  @Override
  public final void storeRecord(
      Record record, AppMetadata sessionContext) {
    Parcel dest = obtainParcel();
    E_2.c(dest, record);
    E_2.c(dest, sessionContext);
    // Uses the same record-first layout as fetchRecord, but with an AppMetadata instead of a plain
    // app id, and it reads no reply.
    transactNoReply(1, dest);
  }

  @Override
  public final List queryEventsWithParams(
      AppMetadata sessionContext, Bundle eventParams) {
    Parcel dest = obtainParcel();
    // Returns a list of EventBundle, a different element type from the EventParcel and
    // ConditionalUserProperty lists above.
    E_2.c(dest, sessionContext);
    E_2.c(dest, eventParams);
    Parcel src = transactWithReply(24, dest);
    ArrayList typedArrayList = src.createTypedArrayList(EventBundle.CREATOR);
    src.recycle();
    return typedArrayList;
  }

  @Override
  public final String getAppInstanceId(AppMetadata sessionContext) {
    Parcel dest = obtainParcel();
    E_2.c(dest, sessionContext);
    Parcel src = transactWithReply(11, dest);
    // readString can return null when a null string was written, and that value is returned as is.
    String string = src.readString();
    src.recycle();
    return string;
  }
}
