package app.measurement;

import android.os.SystemClock;

/**
 * A name paired with the elapsed realtime at which it was created.
 */
public final class TimedName {
    public final String eventName;
    public final long startTime;

    /**
     * The start time uses the elapsed clock, so wall-clock changes do not move it.
     */
    public TimedName(AppContext app, String str) {
        this.eventName = str;
        // The time is read from SystemClock directly rather than through the clock object.
        app.getClock();
        this.startTime = SystemClock.elapsedRealtime();
    }
}
