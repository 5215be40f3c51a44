/*
 * Carries a Bundle across a Parcel by writing it as field 1 of a framed object, using ParcelWriter
 * for the framing.
 */
package app.measurement;

import creators.ParcelCreator;
import parcel.ParcelableBase;
import parcelutil.ParcelWriter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable wrapper around a {@link Bundle}.
 */
public final class BundleParcel extends ParcelableBase {

    public final static Parcelable.Creator<BundleParcel> CREATOR = new ParcelCreator(23);

    public final Bundle bundle;

    public BundleParcel(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned by beginObjectHeader must go to finishObjectHeader after every
        // field is written, which closes the frame around them.
        int start = ParcelWriter.beginObjectHeader(20293, out);
        ParcelWriter.writeBundle(out, 1, this.bundle);
        ParcelWriter.finishObjectHeader(start, out);
    }
}
