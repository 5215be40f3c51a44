package li.yapp.sdk.features.atom.data

import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage
import retrofit2.HttpException

/**
 * Gives the atom page at a url: its layout ("<url>/layout") and its properties ("<url>/property"),
 * loaded together and mapped to a page. The last page loaded for a url is kept, and given (marked
 * as cached) when loading fails.
 */
class AtomPageRepository(
    private val layoutRemoteDataSource: AtomLayoutRemoteDataSource,
    private val propertyRemoteDataSource: AtomPropertyRemoteDataSource,
    private val layoutMapper: LayoutMapper,
) {
    private val pageCache = mutableMapOf<String, BasicPage>()

    /**
     * @throws IOException or [HttpException] when loading fails and no page of [url] was loaded
     * before
     */
    suspend fun getPage(url: String, needSkeletonItems: Boolean): Cacheable<BasicPage> {
        val page = try {
            coroutineScope {
                val layout = async { layoutRemoteDataSource.getLayout(childUrl(url, "layout")) }
                val property = async { propertyRemoteDataSource.getProperty(childUrl(url, "property")) }
                layoutMapper.mapToPage(layout.await(), property.await(), needSkeletonItems)
            }
        } catch (e: IOException) {
            return pageCache[url]?.let { Cacheable.cacheValueOf(it) } ?: throw e
        } catch (e: HttpException) {
            return pageCache[url]?.let { Cacheable.cacheValueOf(it) } ?: throw e
        }
        pageCache[url] = page
        return Cacheable.valueOf(page)
    }

    private fun childUrl(url: String, name: String): String =
        Uri.parse(url).buildUpon().appendPath(name).build().toString()
}
