package li.yapp.sdk.features.ecconnect

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.DetailAppearanceInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductDetailInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductSummaryInfo
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLEcConnectVariationCell
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.repository.fragment.YLEcConnectRemoteDataSource
import li.yapp.sdk.repository.fragment.YLEcConnectRepository
import li.yapp.sdk.repository.fragment.YLFavoriteLocalDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRemoteDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRepository
import li.yapp.sdk.usecase.fragment.YLEcConnectDetailUseCase
import li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel
import li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel.Companion.CartStatus
import li.yapp.stub.server.StandInServer
import li.yapp.stub.web.WebViewLoadStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The cart rules of the EC Connect detail's view model on the example shop: the buy button and the
 * cart link do nothing before a product (and its cart addresses) has loaded; a detail that cannot
 * be loaded shows the request error; an add whose page cannot be reached shows the add-to-cart
 * error and gives the button back, without the cart dialog. The device's web engine is the
 * stand-in that fetches the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [WebViewLoadStandIn::class])
class EcConnectCartRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    /**
     * Set to false by a test that stops the server itself, so stopServer skips a second stop.
     */
    private var serverRunning = false

    /** What the view model asked of its screen, in order. */
    private val calls = mutableListOf<String>()

    /**
     * Screen-name and colour/size events are ignored, so calls holds only the cart, refresh and
     * error flow.
     */
    private val screen = object : YLEcConnectDetailViewModel.Callback {
        override fun refreshView(
            productDetail: ProductDetailInfo,
            taxText: String,
            imageList: List<ProductInfo.Image>,
            colorList: List<YLEcConnectVariationCell>,
            sizeList: List<YLEcConnectVariationCell>,
            relatedList: List<ProductSummaryInfo>,
            appearanceInfo: DetailAppearanceInfo
        ) { calls += "refresh ${productDetail.id}" }
        override fun sendScreen(title: String, screenNameId: String) {}
        override fun showErrorSnackbar() { calls += "request error" }
        override fun showFavoriteErrorSnackbar() { calls += "favourite error" }
        override fun showAddCartErrorSnackbar() { calls += "add error" }
        override fun changeCartButton(status: CartStatus) { calls += "button $status" }
        override fun openCartDialog() { calls += "cart dialog" }
        override fun openCartWeb(url: String) { calls += "cart page $url" }
        override fun sendEventForColorChange(category: String, action: String, label: String) {}
        override fun sendEventForSizeChange(category: String, action: String, label: String) {}
        override fun sendEventForAddCart(category: String, action: String, label: String) { calls += "add event $label" }
        override fun sendEventForMoveCart(category: String, action: String, label: String) { calls += "cart event $label" }
    }

    @Before
    fun startServer() {
        server = StandInServer.start(File("data/example"), 0)
        serverRunning = true
        // Stored before any test calls viewModel(), so the service built there is created after
        // the host is set.
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl())
    }

    @After
    fun stopServer() {
        if (serverRunning) server.stop()
    }

    private fun viewModel(): YLEcConnectDetailViewModel {
        val service = YLRetrofitModule.provideYLService(app)
        // Path segments are api, v1.1, tab, ecconnect, shop1, so pathSegments[4] passed below is
        // "shop1".
        val uri = Uri.parse(server.baseUrl() + "/api/v1.1/tab/ecconnect/shop1")
        val repository = YLEcConnectRepository(app, uri, uri.pathSegments[4], YLEcConnectRemoteDataSource(service))
        val favorites = YLFavoriteRepository(
            YLFavoriteRemoteDataSource(service),
            YLFavoriteLocalDataSource(OrmaDatabase.builder(app).build())
        )
        return YLEcConnectDetailViewModel("Shop", YLEcConnectDetailUseCase(repository, favorites), screen)
    }

    /** Runs the main looper (where the view model hears its answers) until [done] or 10 s. */
    private fun awaitCall(done: () -> Boolean) {
        // Up to 500 rounds of a 20 ms sleep, about 10 s. It returns silently on timeout and leaves
        // the failure to the assertion that follows.
        for (i in 0 until 500) {
            // Runs the queued main-looper tasks first, so an answer already delivered is seen
            // before the check.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun withoutALoadedProductTheBuyButtonAndTheCartLinkDoNothingAndAFailedLoadShowsTheRequestError() {
        val viewModel = viewModel()

        // Nothing is loaded yet, so neither this click nor openCartWeb produces a callback, and
        // calls stays empty.
        viewModel.onClickBuyButton(View(app))
        viewModel.openCartWeb()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), calls)

        // The load of p-999 fails and produces exactly one "request error", with no refresh.
        viewModel.reloadData("p-999")
        awaitCall { calls.isNotEmpty() }
        assertEquals(listOf("request error"), calls)
        // A failed load leaves no product behind, so the buy button still does nothing.
        viewModel.onClickBuyButton(View(app))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("request error"), calls)
        // No cart address was ever requested, which the failure message shows by printing every
        // request.
        assertTrue(server.requests().toString(), server.requests().none { it.contains("/shop/cart") })
    }

    @Test
    fun anAddWhosePageCannotBeReachedShowsTheAddErrorAndGivesTheButtonBack() {
        val viewModel = viewModel()
        viewModel.reloadData("p-100")
        awaitCall { "refresh p-100" in calls }
        // Cleared after the refresh, so the list below holds only what the tap causes.
        calls.clear()

        // The shop goes offline between the detail and the tap.
        server.stop()
        serverRunning = false
        viewModel.onClickBuyButton(View(app))
        // "button BEFORE" is the last step of the add flow, so waiting for it waits for the whole
        // sequence.
        awaitCall { "button BEFORE" in calls }
        // The button switches to ADDING, the analytics event carries the product id and name, and
        // the failed page load then reports the add error and returns the button to BEFORE. No
        // "cart dialog" appears.
        assertEquals(listOf("button ADDING", "add event p-100-Linen shirt", "add error", "button BEFORE"), calls)
        // The view model's own status agrees with the last button callback.
        assertEquals(CartStatus.BEFORE, viewModel.nowCartStatus)

        // The cart link still leads to the product's cart page.
        viewModel.openCartWeb()
        // drop(4) skips the four add-flow entries. The assertion runs without idling the looper
        // and with the server stopped, so both callbacks arrive synchronously, with the cart
        // address that was loaded with the detail.
        assertEquals(listOf("cart event p-100-Linen shirt", "cart page ${server.baseUrl()}/shop/cart.html"), calls.drop(4))
    }
}
