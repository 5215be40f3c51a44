package li.yapp.sdk.core.presentation.util

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Starts an activity for its result from code that is not an activity (a use case, a router): the
 * result comes back through the given activity's result registry, and the caller waits for it.
 */
class AnywhereActivityResultLauncher {

    private val nextRequest = AtomicInteger()

    /** Starts [intent] from [activity] and returns the result once that activity finishes. */
    suspend fun launch(activity: ComponentActivity, intent: Intent): ActivityResult =
        suspendCancellableCoroutine { continuation ->
            val key = "${AnywhereActivityResultLauncher::class.java.name}#${nextRequest.incrementAndGet()}"
            lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Intent>
            launcher = activity.activityResultRegistry.register(
                key,
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                launcher.unregister()
                if (continuation.isActive) continuation.resume(result)
            }
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(intent)
        }
}
