package li.yapp.sdk.di

import javax.inject.Qualifier

/**
 * Marks the process-wide scope that outlives every screen; work launched in it keeps running
 * after the screen that started it is gone.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationCoroutineScope

/** Marks the dispatcher for CPU work ([kotlinx.coroutines.Dispatchers.Default]). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher

/** Marks the dispatcher for blocking I/O ([kotlinx.coroutines.Dispatchers.IO]). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher

/** Marks the dispatcher of the main thread ([kotlinx.coroutines.Dispatchers.Main]). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
