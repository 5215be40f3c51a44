/*
 * Holds shared throttle state: a clock, a lock, the last send time and a 60-per-minute rate.
 */
package analytics;

import time.Clock;

public final class HitThrottle {
  public final Clock clock;
  public final Object lock = new Object();
  public long lastSentTime;
  public double hitsPerMinute = 60;

  public HitThrottle(Clock clock) {
    this.clock = clock;
  }
}
