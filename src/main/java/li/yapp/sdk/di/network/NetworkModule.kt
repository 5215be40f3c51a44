package li.yapp.sdk.di.network

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import li.yapp.sdk.core.data.api.RetrofitBuilder
import li.yapp.sdk.core.data.api.service.RedirectApiService
import li.yapp.sdk.core.data.api.service.YLAnalyticsService
import li.yapp.sdk.core.data.api.service.YLService

/**
 * The Retrofit services of the app's API. All of them go through the app's HTTP client; the
 * redirect service alone does not follow redirects, so it can read where a link leads.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun service(retrofitBuilder: RetrofitBuilder): YLService =
        retrofitBuilder.build().create(YLService::class.java)

    @Provides
    @Singleton
    fun redirectApiService(retrofitBuilder: RetrofitBuilder): RedirectApiService =
        retrofitBuilder.build(followRedirects = false).create(RedirectApiService::class.java)

    @Provides
    @Singleton
    fun provideYLAnalyticsService(context: Context, retrofitBuilder: RetrofitBuilder): YLAnalyticsService =
        retrofitBuilder.build().create(YLAnalyticsService::class.java)
}
