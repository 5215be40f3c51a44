package app.handler

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object AsyncHandlerFactory {

    @JvmField
    val DEFAULT_MODE: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Built eagerly for the main looper; a failure is swallowed and the result is not kept
        runCatching {
            HandlerContext(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    /**
     * Looks up Handler.createAsync by reflection each call; a missing or inaccessible method
     * throws rather than falling back to a plain Handler.
     */
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // Handler.createAsync is looked up reflectively
        val m = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        // Static method, so the receiver is null; the result is cast straight to Handler.
        return m.invoke(null, looper) as Handler
    }
}
