/*
 * Holds an interval that defaults to 60 seconds, a last timestamp and a lock object.
 */
package analytics;

public final class FrequencyLimiter {
    public double intervalSeconds = 60;
    public long lastTimestamp;
    public final Object lock = new Object();
}
