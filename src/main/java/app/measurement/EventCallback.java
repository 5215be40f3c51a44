/*
 * Callback receiving an event's timestamp, parameter bundle, origin and name.
 */
package app.measurement;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(long timestamp, Bundle params, String origin, String name);
}
