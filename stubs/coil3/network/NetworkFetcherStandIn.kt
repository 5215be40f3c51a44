/*
 * Stand-in for coil3's network module (io.coil-kt.coil3:coil-network-okhttp), whose Android variant
 * is not served here; its -jvm variant does not link against coil-core-android (it calls
 * Options.getContext() returning coil3.PlatformContext, which on Android is android.content.Context).
 * Like the real module it joins coil3 through the ServiceLoader (META-INF/services/
 * coil3.util.FetcherServiceLoaderTarget), so every coil3 image loader of the app can load http(s)
 * images: the response body is fetched over HttpURLConnection and handed to coil3's decoders. No disk
 * cache and no cache headers: each load that misses coil's memory cache fetches again.
 */
package coil3.network

import coil3.ImageLoader
import coil3.Uri
import coil3.annotation.InternalCoilApi
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import coil3.util.FetcherServiceLoaderTarget
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Buffer
import okio.source

class NetworkFetcherStandIn(private val url: String, private val options: Options) : Fetcher {

    override suspend fun fetch(): FetchResult = withContext(Dispatchers.IO) {
        // A request that may not use the network fails, as the real fetcher's does.
        if (!options.networkCachePolicy.readEnabled) throw IOException("network is disabled for $url")
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("HTTP $code: $url")
            val body = Buffer()
            connection.inputStream.source().use { body.writeAll(it) }
            SourceFetchResult(
                source = ImageSource(body, options.fileSystem),
                mimeType = connection.contentType?.substringBefore(';')?.trim(),
                dataSource = DataSource.NETWORK,
            )
        } finally {
            connection.disconnect()
        }
    }

    class Factory : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? =
            if (data.scheme == "http" || data.scheme == "https") NetworkFetcherStandIn(data.toString(), options) else null
    }

    /** The entry the ServiceLoader finds (META-INF/services/coil3.util.FetcherServiceLoaderTarget). */
    @OptIn(InternalCoilApi::class)
    class ServiceLoaderTarget : FetcherServiceLoaderTarget<Uri> {
        override fun factory(): Fetcher.Factory<Uri> = Factory()
        override fun type() = Uri::class
    }
}
