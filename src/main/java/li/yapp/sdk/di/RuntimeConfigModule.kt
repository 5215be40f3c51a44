package li.yapp.sdk.di

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase

/**
 * What the app asks the device at run time, behind interfaces the use cases take.
 */
@Module
@InstallIn(SingletonComponent::class)
class RuntimeConfigModule {

    /** Whether the user lets the app post notifications, asked anew on each check. */
    @Provides
    fun provideRuntimeChecker(context: Context): FirebaseCloudMessagingUseCase.RuntimeChecker {
        val appContext = context.applicationContext
        return FirebaseCloudMessagingUseCase.RuntimeChecker {
            NotificationManagerCompat.from(appContext).areNotificationsEnabled()
        }
    }
}
