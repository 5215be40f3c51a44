/*
 * Immutable pairing of a stored row id with its transport context and event, compared by value.
 * Equality and hashing use all three fields, so two instances with the same id but different
 * events are unequal.
 */
package app.eventstore;

import transport.TransportContext;
import transport.TransportEvent;

public final class PersistedEvent {
    public final long id;
    public final TransportEvent event;
    public final TransportContext transportContext;

    public PersistedEvent(long j, TransportContext transportContext, TransportEvent event) {
        this.id = j;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistedEvent)) {
            return false;
        }
        PersistedEvent persistedEvent = (PersistedEvent) obj;
        // The context and event are compared with their own equals, so this instance's fields must
        // be non-null or a NullPointerException follows.
        if (this.id != persistedEvent.id || !this.transportContext.equals(persistedEvent.transportContext) || !this.event.equals(persistedEvent.event)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        // The long id is folded to int by XORing its halves, then mixed with the context and event
        // hashes through the 1000003 multiplier.
        return this.event.hashCode() ^ ((((((int) ((j >>> 32) ^ j)) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003);
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
