package li.yapp.sdk.di

import com.google.gson.Gson
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.model.YLNotifier
import li.yapp.sdk.rx.request.RequestCacheObservable
import okhttp3.OkHttpClient

/**
 * Shared objects for classes the injector does not create (beacons, receivers, old fragments);
 * they read them from the application's component through this entry point.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ApplicationEntryPoint {
    fun okHttpClient(): OkHttpClient

    fun requestCacheObservable(): RequestCacheObservable

    fun notifier(): YLNotifier

    fun gson(): Gson
}
