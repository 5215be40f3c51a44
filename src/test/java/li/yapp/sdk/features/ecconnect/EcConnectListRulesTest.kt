package li.yapp.sdk.features.ecconnect

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.view.View
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.ListAppearanceInfo
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLEcConnectCell
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.repository.fragment.YLEcConnectRemoteDataSource
import li.yapp.sdk.repository.fragment.YLEcConnectRepository
import li.yapp.sdk.repository.fragment.YLFavoriteLocalDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRemoteDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRepository
import li.yapp.sdk.run.AppRule
import li.yapp.sdk.usecase.fragment.YLEcConnectListUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules of the EC Connect product list on the example shop: a cell shows the sale price only
 * for a product on sale that has one; a product is in stock with a quantity of one or more; its
 * favourite id is the shop's prefix and the product id; the list's analytics id drops the
 * prefix's last character; the search goes to the link's path with only the given parameters; a
 * further page makes no appearance request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcConnectListRulesTest {
    @get:Rule
    val run = AppRule()

    private val noCallback = object : YLEcConnectCell.Callback {
        override fun openEcConnectDetail(view: View, detailArgs: Bundle) {}
        override fun openEcConnectLiteDetail(url: String) {}
        override fun changeFavoriteStatus(favoriteId: String) {}
    }

    private fun useCase(uri: Uri): YLEcConnectListUseCase {
        val service = YLRetrofitModule.provideYLService(run.application())
        return YLEcConnectListUseCase(
            YLEcConnectRepository(run.application(), uri, uri.pathSegments[4], YLEcConnectRemoteDataSource(service)),
            YLFavoriteRepository(YLFavoriteRemoteDataSource(service), YLFavoriteLocalDataSource(OrmaDatabase.builder(run.application()).build()))
        )
    }

    @Test
    fun cellsTakeTheSalePriceOnlyOnSaleAndTheStockFromTheQuantity() {
        val uri = Uri.parse(run.server().baseUrl() + "/api/v1.1/tab/ecconnect/shop1?from=menu#top")
        val list = useCase(uri).searchGoodsList(uri, mapOf("page" to "1", "sort.order" to "desc"), noCallback).blockingGet()

        // The link's own query is dropped: only the given parameters travel.
        assertTrue(run.server().requests().toString(), run.server().requests().contains("GET /api/v1.1/tab/ecconnect/shop1?page=1&sort.order=desc"))
        // On sale with a sale price / a sale price but not on sale / on sale without a sale price.
        assertEquals(listOf("3,900", "2,500", "3,200"), list.itemList.map { it.price })
        assertEquals(listOf(true, false, true), list.itemList.map { it.hasStock })
        assertEquals("ecconnect/shop1/p-200", list.itemList[1].favoriteId)
        assertTrue(list.itemList[1].isNew)
        assertEquals("ecconnect/shop1", list.screenNameId)
        assertEquals(3L, list.totalCount)
        assertEquals(3, (list.appearance?.listTypeAppearance as ListAppearanceInfo.GridLayoutAppearance).gridColumn)
    }

    @Test
    fun aFurtherPageLoadsOnlyTheProducts() {
        val uri = Uri.parse(run.server().baseUrl() + "/api/v1.1/tab/ecconnect/shop1")
        val cells = useCase(uri).addSearchGoodsList(uri, mapOf("page" to "2"), noCallback).blockingGet()
        assertEquals(listOf("p-100", "p-200", "p-300"), cells.map { it.id })
        assertFalse(run.server().requests().toString(), run.server().requests().any { it.contains("/appearance") })
    }
}
