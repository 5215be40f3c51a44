package li.yapp.sdk.features.ecconnect

import android.app.Application
import android.net.Uri
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductInfo
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLEcConnectSearchHistoryCell
import li.yapp.sdk.model.data.YLEcConnectVariationCell
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.repository.fragment.YLEcConnectRemoteDataSource
import li.yapp.sdk.repository.fragment.YLEcConnectRepository
import li.yapp.sdk.repository.fragment.YLEcConnectSearchLocalDataSource
import li.yapp.sdk.repository.fragment.YLEcConnectSearchRepository
import li.yapp.sdk.repository.fragment.YLFavoriteLocalDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRemoteDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRepository
import li.yapp.sdk.run.AppRule
import li.yapp.sdk.usecase.fragment.YLEcConnectDetailUseCase
import li.yapp.sdk.usecase.fragment.YLEcConnectSearchUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules of the EC Connect use cases on the example shop (api/v1.1/tab/ecconnect/shop1): a
 * product detail joins the product and the shared appearance (its variations point back at the
 * shown product, its favourite id is the shop's prefix and the product id), and fails whole when
 * either request fails; the query parameters are fetched once per repository; the search history
 * keeps the three newest distinct keywords, newest first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcConnectUseCaseRulesTest {
    @get:Rule
    val run = AppRule()

    private fun repository(): YLEcConnectRepository {
        val uri = Uri.parse(run.server().baseUrl() + "/api/v1.1/tab/ecconnect/shop1")
        return YLEcConnectRepository(
            run.application(), uri, uri.pathSegments[4],
            YLEcConnectRemoteDataSource(YLRetrofitModule.provideYLService(run.application()))
        )
    }

    private fun favorites() = YLFavoriteRepository(
        YLFavoriteRemoteDataSource(YLRetrofitModule.provideYLService(run.application())),
        YLFavoriteLocalDataSource(OrmaDatabase.builder(run.application()).build())
    )

    private val noVariationChange = object : YLEcConnectVariationCell.Callback {
        override fun changeVariation(type: YLEcConnectVariationCell.Companion.VariationType, variation: ProductInfo.Variation) {}
    }

    @Test
    fun productDetailJoinsProductAndAppearanceAndFailsWholeWhenOneRequestFails() {
        val useCase = YLEcConnectDetailUseCase(repository(), favorites())

        val detail = useCase.reloadData("p-100", noVariationChange).blockingGet()
        assertEquals("Linen shirt", detail.product.name)
        assertEquals("ecconnect/shop1/p-100", detail.favoriteId)
        assertEquals(run.server().baseUrl() + "/shop/cart/add.html?id=p-100", detail.cartAddUrl)
        // Every variation cell carries the shown product's id, whichever variation it offers.
        assertEquals(listOf("White", "Navy"), detail.colorVariationList.map { it.variation.name })
        assertTrue(detail.colorVariationList.all { it.selectedId == "p-100" })
        assertEquals(listOf("p-100", "p-102"), detail.sizeVariationList.map { it.variation.id })
        assertEquals(listOf("Wool scarf"), detail.variationList.map { it.name })
        assertEquals("DetailViewRoot", detail.appearanceData.resource.componentName)
        assertTrue(run.server().requests().toString(), run.server().requests().contains("GET /api/v1.1/tab/ecconnect/shop1/product/p-100"))

        // A product the shop does not serve: no partial detail, the whole load fails.
        val failure = runCatching { useCase.reloadData("p-999", noVariationChange).blockingGet() }
        assertTrue(failure.isFailure)
    }

    @Test
    fun queryParametersAreFetchedOnceAndTheSearchHistoryKeepsThreeNewestKeywords() {
        val repository = repository()
        val useCase = YLEcConnectSearchUseCase(
            YLEcConnectSearchRepository(YLEcConnectSearchLocalDataSource(OrmaDatabase.builder(run.application()).build())),
            repository
        )
        val params = useCase.getParamData().blockingGet()
        assertEquals(listOf("Tops"), params.categories.map { it.label })
        assertEquals("created_at", params.sorts.single().value.item)
        useCase.getParamData().blockingGet()
        assertEquals(1, run.server().requests().count { it == "GET /api/v1.1/tab/ecconnect/shop1/queryparams" })

        val typed = mutableListOf<String>()
        val callback = object : YLEcConnectSearchHistoryCell.Callback {
            override fun inputSearchHistory(history: String) { typed += history }
        }
        fun history() = useCase.reloadData(callback).blockingGet().keywords.map { it.history }
        for (keyword in listOf("shirt", "tote", "scarf", "cap", "tote")) {
            Thread.sleep(5)
            useCase.saveKeyword(keyword)
            // The save runs in the background; wait until the keyword heads the history.
            val until = System.currentTimeMillis() + 5_000
            while (history().firstOrNull() != keyword && System.currentTimeMillis() < until) Thread.sleep(20)
        }
        // "tote" again moves to the top instead of standing twice; "shirt" (the oldest) is gone.
        assertEquals(listOf("tote", "cap", "scarf"), history())

        useCase.reloadData(callback).blockingGet().keywords[1].onClickHistory()
        assertEquals(listOf("cap"), typed)
    }
}
