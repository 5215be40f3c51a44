/*
 * Immutable record of one app and origin's counters and timestamps. The full constructor requires
 * non-empty ids and non-negative counters. The with methods return altered copies instead of
 * changing the record.
 */
package app.measurement;

public final class SessionRecord {
    public final long createdTime;
    public final Boolean consentGranted;
    public final Long sessionNumber;
    public final String appId;
    public final String origin;
    public final long lastOpenTime;
    public final long eventCount;
    public final long timestamp;
    public final long sessionId;
    public final Long startTimestamp;
    public final Long endTimestamp;

    /**
     * Starts a record at the given timestamp with every counter 0 and every nullable field null.
     */
    public SessionRecord(long timestamp, String appId, String origin) {
        this(appId, origin, 0L, 0L, 0L, timestamp, 0L, null, null, null, null);
    }

    public SessionRecord(String appId, String origin, long createdTime, long lastOpenTime, long eventCount, long timestamp, long sessionId, Long sessionNumber, Long startTimestamp, Long endTimestamp, Boolean consentGranted) {
        checks.Asserts.checkNotEmpty(appId);
        checks.Asserts.checkNotEmpty(origin);
        // timestamp is not range-checked, unlike createdTime, lastOpenTime, eventCount and
        // sessionId; the Long fields may be null.
        checks.Asserts.checkArgument(createdTime >= 0);
        checks.Asserts.checkArgument(lastOpenTime >= 0);
        checks.Asserts.checkArgument(eventCount >= 0);
        checks.Asserts.checkArgument(sessionId >= 0);
        this.appId = appId;
        this.origin = origin;
        this.createdTime = createdTime;
        this.lastOpenTime = lastOpenTime;
        this.eventCount = eventCount;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.sessionNumber = sessionNumber;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.consentGranted = consentGranted;
    }

    public final SessionRecord withTimestamp(long timestamp) {
        return new SessionRecord(this.appId, this.origin, this.createdTime, this.lastOpenTime, this.eventCount, timestamp, this.sessionId, this.sessionNumber, this.startTimestamp, this.endTimestamp, this.consentGranted);
    }

    public final SessionRecord withFlags(Long startTimestamp, Long endTimestamp, Boolean consent) {
        // Only TRUE or null is kept: null stays null, TRUE stays TRUE, and FALSE becomes null.
        // Example: withFlags(10L, 20L, Boolean.FALSE) keeps the counters and timestamp but stores
        // consentGranted as null.
        Boolean grantedOrNull = (consent == null || consent.booleanValue()) ? consent : null;
        long eventCount = this.eventCount;
        long timestamp = this.timestamp;
        return new SessionRecord(this.appId, this.origin, this.createdTime, this.lastOpenTime, eventCount, timestamp, this.sessionId, this.sessionNumber, startTimestamp, endTimestamp, grantedOrNull);
    }
}
