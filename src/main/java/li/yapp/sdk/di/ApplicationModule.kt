/*
 * Tells the app-wide injector how to build the platform services, the database, the image loader
 * and a few helpers that classes ask for. Singleton-scoped methods give every injection the same
 * object for the application's life. The others run again on each request, so Gson and the
 * DateTime are new each time, and the platform getters return whatever the system gives.
 */
package li.yapp.sdk.di

import android.accounts.AccountManager
import android.app.Application
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.webkit.CookieManager
import androidx.room.Room
import coil.ImageLoader
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import li.yapp.sdk.support.YLTangerine
import okhttp3.OkHttpClient
import org.joda.time.DateTime

/**
 * Bindings of the app's own objects and of the platform services it uses.
 */
@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {

    companion object {
        /**
         * Room opens this file in the app's database directory; renaming it would start an empty
         * database and leave the old file in place.
         */
        private const val DATABASE_NAME = "yappli.db"
    }

    /** The running application as the app's own Application type. */
    @Provides
    fun customApplication(application: Application): BaseApplication = application as BaseApplication

    @Provides
    fun accountManager(context: Context): AccountManager = AccountManager.get(context)

    @Provides
    fun notificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Provides
    fun downloadManager(context: Context): DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    @Provides
    fun provideResources(context: Context): Resources = context.resources

    @Provides
    fun provideGson(): Gson = Gson()

    /** The time when the value is asked for. */
    @Provides
    fun provideDateTime(): DateTime = DateTime.now()

    @Provides
    fun provideCookieManager(): CookieManager = CookieManager.getInstance()

    /** Images load through the app's HTTP client, so they share its cache and headers. */
    @Provides
    @Singleton
    fun provideCoilImageLoader(context: Context, okHttpClient: OkHttpClient): ImageLoader =
        ImageLoader.Builder(context)
            .okHttpClient(okHttpClient)
            .build()

    @Provides
    fun provideFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    @Provides
    fun provideSettingsClient(context: Context): SettingsClient =
        LocationServices.getSettingsClient(context)

    @Provides
    @Singleton
    fun provideRoom(context: Context): RoomDatabaseConfiguration =
        Room.databaseBuilder(context, RoomDatabaseConfiguration::class.java, DATABASE_NAME)
            .build()

    /** The beacon module when the build has it, else a stand-in that only logs. */
    @Provides
    @Singleton
    fun provideTangerine(): YLTangerine = YLTangerine.createInstance()

    @Provides
    fun provideYLDefaultManager(context: Context): YLDefaultManager =
        YLDefaultManager.getInstance(context)
}
