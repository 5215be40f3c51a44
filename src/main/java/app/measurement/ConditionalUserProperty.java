/*
 * Holds a conditional user property, meaning its name, origin, value, timing and related event
 * parameters, and writes it into a Parcel as a framed object whose fields are numbered 2 to 12. It
 * can be built field by field or copied from another instance; the copy shares the value and event
 * objects rather than duplicating them.
 */
package app.measurement;

import common.Asserts;
import creators.ParcelCreator;
import parcel.ParcelableBase;
import parcelutil.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable conditional user property together with its trigger, timeout and expiry events.
 */
public final class ConditionalUserProperty extends ParcelableBase {

    public final static Parcelable.Creator<ConditionalUserProperty> CREATOR = new ParcelCreator(22);

    public String origin;
    public boolean active;
    public String name;
    public ValueHolder value;
    public long creationTime;
    public String triggerEventName;
    /**
     * timeToLive, triggerTimeout and expiredEvent are final and can only be set through a
     * constructor; the other fields stay assignable.
     */
    public final EventParams timeToLive;
    public long lastEventTime;
    public EventParams triggerEvent;
    public final long triggerTimeout;
    public final EventParams expiredEvent;

    /** Copy constructor; copies each field reference. */
    public ConditionalUserProperty(ConditionalUserProperty triggerCondition) {
        // A null source fails this check before any field is read.
        Asserts.checkNotNull(triggerCondition);
        name = triggerCondition.name;
        origin = triggerCondition.origin;
        value = triggerCondition.value;
        creationTime = triggerCondition.creationTime;
        active = triggerCondition.active;
        triggerEventName = triggerCondition.triggerEventName;
        timeToLive = triggerCondition.timeToLive;
        lastEventTime = triggerCondition.lastEventTime;
        triggerEvent = triggerCondition.triggerEvent;
        triggerTimeout = triggerCondition.triggerTimeout;
        expiredEvent = triggerCondition.expiredEvent;
    }

    public ConditionalUserProperty(String name, String origin, ValueHolder value, long creationTime,
            boolean active, String triggerEventName, EventParams timeToLive, long lastEventTime,
            EventParams triggerEvent, long triggerTimeout, EventParams expiredEvent) {
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timeToLive = timeToLive;
        this.lastEventTime = lastEventTime;
        this.triggerEvent = triggerEvent;
        this.triggerTimeout = triggerTimeout;
        this.expiredEvent = expiredEvent;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The field numbers and their order define the layout inside the frame, so renumbering
        // changes what any code reading these numbers receives. The position from
        // beginObjectHeader is passed to finishObjectHeader once every field is written.
        int dest = ParcelWriter.beginObjectHeader(20293, out);
        ParcelWriter.writeString(name, out, 2);
        ParcelWriter.writeString(origin, out, 3);
        ParcelWriter.writeParcelable(out, 4, value, flags);
        long creationTime = this.creationTime;
        // Primitive fields are written as a header carrying the field number and payload size, 8
        // bytes for a long, followed by the raw value.
        ParcelWriter.writeHeader(out, 5, 8);
        out.writeLong(creationTime);
        boolean active = this.active;
        // The boolean is sent as a 4-byte int, 1 for true and 0 for false.
        ParcelWriter.writeHeader(out, 6, 4);
        out.writeInt(active ? 1 : 0);
        ParcelWriter.writeString(triggerEventName, out, 7);
        ParcelWriter.writeParcelable(out, 8, timeToLive, flags);
        long lastEventTime = this.lastEventTime;
        ParcelWriter.writeHeader(out, 9, 8);
        out.writeLong(lastEventTime);
        ParcelWriter.writeParcelable(out, 10, triggerEvent, flags);
        long triggerTimeout = this.triggerTimeout;
        ParcelWriter.writeHeader(out, 11, 8);
        out.writeLong(triggerTimeout);
        ParcelWriter.writeParcelable(out, 12, expiredEvent, flags);
        ParcelWriter.finishObjectHeader(dest, out);
    }
}
