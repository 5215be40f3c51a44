package li.yapp.sdk.features.notification

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper and lets the app's background coroutines work until [probe] gives a value. */
internal fun <T> waitFor(timeoutMillis: Long = 15_000, probe: () -> T?): T? {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        probe()?.let { return it }
        Thread.sleep(50)
    }
    return probe()
}
