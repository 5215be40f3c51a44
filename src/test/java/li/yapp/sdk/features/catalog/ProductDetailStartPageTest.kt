package li.yapp.sdk.features.catalog

import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.presentation.view.startPage
import li.yapp.sdk.model.gson.YLLink
import org.junit.Assert.assertEquals
import org.junit.Test

/** The product detail pager's start page: middle copy of the repeated list, at the tapped product. */
class ProductDetailStartPageTest {

    private fun entry(href: String) = CatalogDetailJSON.Entry().apply { link = mutableListOf(YLLink(_href = href)) }

    @Test
    fun startsInTheMiddleCopyAtTheMatchingProduct() {
        val items = listOf(entry("a"), entry("b"), entry("c"))
        assertEquals(4, startPage(items, "b"))
        // No match: the first product of the middle copy.
        assertEquals(3, startPage(items, "z"))
    }

    @Test
    fun comparesGlobalAddressesWhenGivenAResolver() {
        val items = listOf(entry("api/tab/catalog_detail/1"), entry("api/tab/catalog_detail/2"))
        val global = { path: String -> if (path.startsWith("http")) path else "http://h/$path" }
        assertEquals(3, startPage(items, "http://h/api/tab/catalog_detail/2", global))
        assertEquals(2, startPage(items, "http://h/api/tab/catalog_detail/2"))
    }
}
