/*
 * Parcelable wrapper around an event parameter Bundle, with typed reads of the "value" and
 * "currency" entries and a parcel form that holds one bundle field.
 */
package app.measurement;

import analytics.MultiIterator;

import serialization.ParcelWriter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class EventParams extends parcel.ParcelableBase implements Iterable {
    public static final Parcelable.Creator<EventParams> CREATOR = new creator.ParcelCreator(24);
    public final Bundle params;

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new MultiIterator(this);
    }

    public final Double getValue() {
        // Bundle.getDouble returns 0.0 when "value" is absent, so a missing value reads as 0.0,
        // never null.
        return Double.valueOf(this.params.getDouble("value"));
    }

    public final Bundle toBundle() {
        // A new Bundle built from params, so adding or removing its entries leaves this object's
        // bundle alone; writeToParcel writes such a copy too.
        return new Bundle(this.params);
    }

    public final String getCurrency() {
        return this.params.getString("currency");
    }

    @Override
    public final String toString() {
        return this.params.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginSection(20293, parcel);
        ParcelWriter.writeBundle(parcel, 2, toBundle());
        ParcelWriter.endSection(header, parcel);
    }

    public EventParams(Bundle bundle) {
        this.params = bundle;
    }
}
