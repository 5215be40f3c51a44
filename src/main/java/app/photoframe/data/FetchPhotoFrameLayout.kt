/*
 * Fetches a photo frame layout and publishes the response or the request failure to
 * _photoFrameData.
 */
package app.photoframe.data

import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRemoteDataSource

import com.newrelic.agent.android.instrumentation.LogInstrumentation

suspend fun YLPhotoFrameRemoteDataSource.FetchPhotoFrameLayout(frameLayoutId: String) {
    runCatching {
        service.requestPhotoFrameLayout(frameLayoutId).cacheableData()
    }.onSuccess { response ->
        if (isUpdateCache(response.get())) {
            LogInstrumentation.d(YLPhotoFrameRemoteDataSource.TAG, "[checkUpdate] 更新必要")
            _photoFrameData.value = Result.success(response)
        } else if (response.isCache) {
            _photoFrameData.value = Result.success(response)
        }
    }.onFailure {
        // Failures from the request or from cacheableData arrive here because both run inside
        // runCatching.
        _photoFrameData.value = Result.failure(it)
    }
}
