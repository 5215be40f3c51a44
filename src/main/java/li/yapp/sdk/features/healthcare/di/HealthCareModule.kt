package li.yapp.sdk.features.healthcare.di

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.healthcare.data.HealthCareDummyDataSource
import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource

/**
 * Where the health care blocks read step data from, and how they check the permission to read it.
 */
@Module
@InstallIn(SingletonComponent::class)
class HealthCareModule {

    /**
     * The build carries no health data platform client, so the data source is the one the blocks
     * recognise as the stand-in (showing sample data, they take a tap on the logo).
     */
    @Provides
    @Singleton
    fun provideHealthCareDataSource(
        context: Context,
        @ApplicationCoroutineScope coroutineScope: CoroutineScope,
    ): HealthCareDataSource = HealthCareDummyDataSource(context, coroutineScope)

    /**
     * Step data comes from the device's activity sensors, which Android opens to an app only with
     * the activity recognition permission (a runtime permission from Android 10 on).
     */
    @Provides
    fun provideHealthCarePermissionChecker(context: Context): HealthCarePermissionChecker =
        object : HealthCarePermissionChecker {
            override suspend fun checkPermission(activity: FragmentActivity): Boolean =
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACTIVITY_RECOGNITION) ==
                    PackageManager.PERMISSION_GRANTED
        }
}
