package li.yapp.sdk.features.healthcare.di

import android.content.Context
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

    @Provides
    fun provideHealthCarePermissionChecker(context: Context): HealthCarePermissionChecker =
        HealthCarePermissionChecker(context)
}
