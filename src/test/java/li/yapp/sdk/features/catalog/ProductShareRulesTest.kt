/*
 * Tests what YLProductDetailViewModel hands to its callback when the share button is pressed. A
 * recording callback captures the arguments of openShareDialog. The test sets that callback on the
 * model, then focuses products one at a time through productDetailItemDidFocus and calls
 * onClickShare after each, so every share reads the product focused last. The view model gets a
 * design-settings chain built on a scope cancelled in advance, so only the share logic is
 * exercised.
 */
package li.yapp.sdk.features.catalog

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
import li.yapp.sdk.core.data.api.LayoutRemoteDataSource
import li.yapp.sdk.core.data.api.mapper.LayoutJsonMapper
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.domain.usecase.CatalogDesignSettingsUseCase
import li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel
import li.yapp.sdk.model.gson.YLLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The product detail's share button hands the share menu the product in view and its purchase
 * link: the link titled with the cart icon or the cart text, none when the product has neither;
 * before a product has come into view the button does nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ProductShareRulesTest {

    /**
     * Records only the URL and entry passed to openShareDialog; every other callback does nothing.
     * Both fields stay null until a share reaches the callback.
     */
    private class Shared : YLProductDetailViewModel.Callback {
        var url: String? = null
        var entry: CatalogDetailJSON.Entry? = null
        override fun openMail(link: YLLink, label: String) {}
        override fun openTel(context: Context, link: YLLink, label: String) {}
        override fun openWeb(link: YLLink, label: String) {}
        override fun changeInfoView() {}
        override fun productDetailItemDidFocus(entry: CatalogDetailJSON.Entry, detailItemCount: Int) {}
        override fun productDetailItemDidLoad(urlString: String?, entries: List<CatalogDetailJSON.Entry>?) {}
        override fun productDetailItemDidClick(entry: CatalogDetailJSON.Entry) {}
        override fun openShareDialog(shareUrl: String, entry: CatalogDetailJSON.Entry) {
            url = shareUrl
            this.entry = entry
        }
    }

    /** A view model whose design settings never load (a cancelled scope fetches nothing). */
    private fun viewModel(): YLProductDetailViewModel {
        val scope = CoroutineScope(Job().apply { cancel() })
        // The fetcher lambda throws if it is ever invoked. Dispatchers.Unconfined runs work in the
        // calling thread rather than switching threads.
        val layout = LayoutRemoteDataSource({ error("no layout in this test") }, scope, Dispatchers.Unconfined)
        val repository = ApplicationDesignSettingsRepository(layout, LayoutJsonMapper(RuntimeEnvironment.getApplication()), scope)
        return YLProductDetailViewModel(
            SavedStateHandle(),
            CatalogDesignSettingsUseCase(GetApplicationDesignSettingsUseCase(repository)),
        )
    }

    /**
     * Each product has the same title and the given links in their given order, so the purchase
     * link has to be found by its title, not by its position.
     */
    private fun product(vararg links: YLLink) = CatalogDetailJSON.Entry().apply {
        title = "Blue mug"
        link = links.toMutableList()
    }

    @Test
    fun shareTakesThePurchaseLinkOfTheProductInViewAndNothingBeforeOne() {
        val model = viewModel()
        val shared = Shared()
        model.callback = shared

        // No product has been focused yet, so the share does not reach openShareDialog and the
        // recorded entry stays null.
        model.onClickShare()
        assertNull(shared.entry)

        // The first link is the product's own detail link. The purchase link is the second,
        // recognised by its title being the cart icon's file name.
        val byIcon = product(YLLink(_href = "api/tab/catalog_detail/1"), YLLink(_href = "https://shop.example/p1", _title = "80-shopping-cart.png"))
        model.productDetailItemDidFocus(byIcon, 1)
        model.onClickShare()
        assertEquals("https://shop.example/p1", shared.url)
        assertSame(byIcon, shared.entry)

        // Here the purchase link is recognised by a title equal to the view model's
        // CART_TEXT_LABEL constant.
        val byText = product(YLLink(_href = "https://shop.example/p2", _title = YLProductDetailViewModel.CART_TEXT_LABEL))
        model.productDetailItemDidFocus(byText, 1)
        model.onClickShare()
        assertEquals("https://shop.example/p2", shared.url)

        // Neither link title matches, so there is no purchase link for this product.
        val noCart = product(YLLink(_href = "mailto:shop@example.invalid", _title = "Mail"))
        model.productDetailItemDidFocus(noCart, 1)
        model.onClickShare()
        // The share dialog still opens, with an empty URL rather than being skipped, and it
        // receives the focused product.
        assertEquals("", shared.url)
        assertSame(noCart, shared.entry)
    }
}
