/*
 * Builds MyPageTwoViewModel on a real Retrofit service aimed at a StandInServer that serves
 * data/example, then checks the state the view model settles in after reloadData. Every test
 * starts its own server in startServer and stops it in stopServer. The loaded helper is the only
 * path into the view model: it builds the whole chain, asks for a reload and pumps the main looper
 * until the state leaves Loading.
 */
package li.yapp.sdk.features.point1

import android.os.Looper
import java.io.File
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.point1.data.PointCard1RemoteDataSource
import li.yapp.sdk.features.point1.data.PointCard1Repository
import li.yapp.sdk.features.point1.domain.PointCard1UseCase
import li.yapp.sdk.features.point1.presentation.viewmodel.MyPageTwoViewModel
import li.yapp.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * MyPage's load rules: a served page gives its views in order; an answer that is not a page is a
 * server error, and an unreachable server a network error (the screen offers a reload for both).
 */
@RunWith(RobolectricTestRunner::class)
class MyPageTwoViewModelTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(File("data/example"), 0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun loaded(url: String): MyPageTwoViewModel.State {
        // Retrofit only accepts a base URL that ends in "/", so the slash is added to the server's
        // base URL.
        val service = Retrofit.Builder()
            .baseUrl(server.baseUrl() + "/")
            .addConverterFactory(GsonConverterFactory.create(YLGsonUtil.gson()))
            .build()
            .create(YLService::class.java)
        // The remote data source, repository and use case are wired by hand, so the test exercises
        // the real request and mapping without the app's own setup.
        val viewModel = MyPageTwoViewModel(url, PointCard1UseCase(PointCard1Repository(PointCard1RemoteDataSource(service))))
        viewModel.reloadData()
        // The request runs on OkHttp's thread; the result comes back on the main looper.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.value !is MyPageTwoViewModel.State.Loading) break
            Thread.sleep(25)
        }
        return viewModel.state.value
    }

    @Test
    fun servedPageGivesItsViewsInOrder() {
        val state = loaded(server.baseUrl() + "/api/tab/mypage/1") as MyPageTwoViewModel.State.Loaded
        assertEquals(listOf("Your points", "Your coupons"), state.views.map { it.title })
        assertEquals(listOf("1,200 pt", "3 to use"), state.views.map { it.summary })
        // The image address comes back as a full address on the server's base URL.
        assertEquals(server.baseUrl() + "/asset/home/1.png", state.views[0].contentImageUrl)
        assertEquals("api/tab/coupon/1", state.views[1].urlLink)
    }

    @Test
    fun failedLoadsAreServerOrNetworkErrors() {
        // The server has no page at "none", so its answer is not a page and counts as a server
        // error.
        assertEquals(MyPageTwoViewModel.State.Error(ErrorType.ServerError), loaded(server.baseUrl() + "/api/tab/mypage/none"))
        // The address is kept before the stop, so the second load goes to the same host and port,
        // which no longer answer.
        val address = server.baseUrl()
        server.stop()
        assertEquals(MyPageTwoViewModel.State.Error(ErrorType.NetworkError), loaded("$address/api/tab/mypage/1"))
    }
}
