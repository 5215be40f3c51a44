package li.yapp.sdk.features.ecconnect

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLEcConnectCell
import li.yapp.sdk.model.data.YLEcConnectSearchParamData
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.repository.fragment.YLEcConnectRemoteDataSource
import li.yapp.sdk.repository.fragment.YLEcConnectRepository
import li.yapp.sdk.repository.fragment.YLFavoriteLocalDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRemoteDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRepository
import li.yapp.sdk.run.AppRule
import li.yapp.sdk.usecase.fragment.YLEcConnectListUseCase
import li.yapp.sdk.view.fragment.YLEcConnectSearchFragment
import li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel
import li.yapp.stub.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rules the EC Connect search rests on: the search parameters taken from a link become the
 * request's query (a price bound only when it bounds, sale and stock only when true, the sort as a
 * pair) and the analytics text (which logs false flags too); the product list pages from 1 after
 * every search, asks for the next page only when none is loading, and keeps the search's
 * parameters on every further page; on the search screen another category clears the colour and
 * size, the root category stands for none, Clear keeps only the sort, and Search hands the
 * parameters to the list once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcConnectSearchRulesTest {
    @get:Rule
    val run = AppRule()

    @Test
    fun searchParametersBecomeTheQueryAndTheAnalyticsText() {
        val param = YLEcConnectSearchParamData()
        param.setUri(Uri.parse("https://shop.example/list?name=shirt&category_id=c-1&color_ids=white&size_ids=m" +
            "&min_price=1000&max_price=500&is_sale=false&in_stock=true&sort.item=price&sort.order=asc"))
        // A max below the min bounds nothing; a false sale flag is no filter.
        assertEquals(
            listOf("name" to "shirt", "category_id" to "c-1", "color_ids" to "white", "size_ids" to "m",
                "min_price" to "1000", "in_stock" to "true", "sort.item" to "price", "sort.order" to "asc"),
            param.generateParams().toList(),
        )
        assertEquals(
            "name=shirt,category_id=c-1,color_ids=white,size_ids=m,min_price=1000,is_sale=false,in_stock=true," +
                "sort.item=price,sort.order=asc",
            param.generateAnalyticsParam(),
        )

        // A price that is not a number and a sort without its order leave those filters unset.
        val partial = YLEcConnectSearchParamData()
        partial.setUri(Uri.parse("https://shop.example/list?min_price=1k&max_price=5000&sort.item=price&is_sale=true"))
        assertEquals(listOf("is_sale" to "true"), partial.generateParams().toList())
        assertEquals(null, partial.price)
        assertEquals(null, partial.sort)
        // An empty price reads as no bound, like an absent one.
        val emptyMin = YLEcConnectSearchParamData().apply { setUri(Uri.parse("https://shop.example/list?min_price=&max_price=5000")) }
        assertEquals("5000", emptyMin.generateParams()["max_price"])
        // Both bounds when the max lies above the min.
        partial.setPrice(0, 5000)
        assertEquals("5000", partial.generateParams()["max_price"])
        assertEquals(null, partial.generateParams()["min_price"])
        assertEquals("", YLEcConnectSearchParamData().generateAnalyticsParam())
    }

    @Test
    fun theListPagesFromOneAfterEachSearchAndLoadsOnePageAtATime() {
        val uri = Uri.parse(run.server().baseUrl() + "/api/v1.1/tab/ecconnect/shop1")
        val service = YLRetrofitModule.provideYLService(run.application())
        val useCase = YLEcConnectListUseCase(
            YLEcConnectRepository(run.application(), uri, uri.pathSegments[4], YLEcConnectRemoteDataSource(service)),
            YLFavoriteRepository(YLFavoriteRemoteDataSource(service), YLFavoriteLocalDataSource(OrmaDatabase.builder(run.application()).build())),
        )
        val pages = mutableListOf<List<String>>()
        var errors = 0
        val viewModel = YLEcConnectListViewModel(uri, "Shop", useCase, object : YLEcConnectListViewModel.Callback {
            override fun closeRefreshIcon() {}
            override fun showErrorSnackbar() { errors++ }
            override fun showFavoriteErrorSnackbar() {}
            override fun controlViewEnable(isEnable: Boolean) {}
            override fun openCartWeb(cartUrl: String) {}
            override fun openEcConnectSearch(searchItemData: YLEcConnectSearchParamData, paramData: QueryParamInfo?) {}
            override fun openEcConnectLiteDetail(offerWallItemId: String) {}
            override fun openEcConnectDetail(view: View, detailArgs: Bundle) {}
            override fun sendScreen(title: String, screenNameId: String) {}
            override fun scrollToTop() {}
            override fun addSearchItemList(searchItemList: List<YLEcConnectCell>) { pages += searchItemList.map { it.id } }
        })
        fun listRequests() = run.server().requests().filter { it.startsWith("GET /api/v1.1/tab/ecconnect/shop1?") }
        fun await(done: () -> Boolean) {
            val until = System.currentTimeMillis() + 5_000
            while (!done() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(done())
        }

        viewModel.searchItemList()
        await { viewModel.productListData.value != null }
        assertEquals("Linen shirt", viewModel.productListData.value?.itemList?.first()?.title)
        // The next page is asked for once; a second call while it loads asks for nothing.
        viewModel.addSearchList()
        viewModel.addSearchList()
        await { pages.size == 1 }
        viewModel.addSearchList()
        await { pages.size == 2 }

        // A search with new parameters starts again from page 1, and its pages keep the parameters.
        viewModel.startSearchItemList(YLEcConnectSearchParamData().apply { setSale(true) })
        await { viewModel.productListData.value?.itemList?.size == 2 }
        viewModel.addSearchList()
        await { pages.size == 3 }

        assertEquals(
            listOf("page=1", "page=2", "page=3", "is_sale=true&page=1", "is_sale=true&page=2"),
            listRequests().map { it.substringAfter('?') },
        )
        assertEquals(listOf("p-100", "p-300"), pages.last())
        assertTrue(pages.take(2).all { it == listOf("p-100", "p-200", "p-300") })

        // A page that fails to load is asked for again by the next call.
        var failing = true
        run.server().on("GET", uri.path) { _, _, _, _ -> if (failing) StandInServer.Response.json(500, "{}") else null }
        viewModel.addSearchList()
        await { errors == 1 }
        failing = false
        viewModel.addSearchList()
        await { pages.size == 4 }
        assertEquals(listOf("is_sale=true&page=3", "is_sale=true&page=3"), listRequests().takeLast(2).map { it.substringAfter('?') })
    }

    @Test
    fun theSearchScreenKeepsColourAndSizeOnlyWithTheirCategoryAndSearchesOnce() {
        fun category(id: String, breadCrumb: List<String>) =
            QueryParamInfo.Category(id, QueryParamInfo.Category.Value(id), emptyList(), breadCrumb)
        val root = category("root", listOf("root"))
        val shirts = category("c-11", listOf("root", "c-1", "c-11"))
        val knitwear = category("c-12", listOf("root", "c-1", "c-12"))
        val uri = Uri.parse(run.server().baseUrl() + "/api/v1.1/tab/ecconnect/shop1")
        val repository = YLEcConnectRepository(run.application(), uri, uri.pathSegments[4], YLEcConnectRemoteDataSource(YLRetrofitModule.provideYLService(run.application())))
        val start = YLEcConnectSearchParamData(category = shirts).apply {
            setColor("white"); setSize("m"); setSort("price", "asc")
        }
        val searched = mutableListOf<YLEcConnectSearchParamData>()
        val fragment = YLEcConnectSearchFragment.newInstance(repository, start, QueryParamInfo(categories = listOf(root)),
            object : YLEcConnectSearchFragment.Callback {
                override fun changeSearchParam(searchParam: YLEcConnectSearchParamData) { searched += searchParam.copy() }
            })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()

        // The same category keeps the colour and size; another one clears them.
        fragment.changeParam(shirts)
        assertEquals("white", fragment.searchData.color?.colorId)
        fragment.changeParam(knitwear)
        assertEquals(null, fragment.searchData.color)
        assertEquals(null, fragment.searchData.size)
        assertEquals("c-12", fragment.searchData.category?.value?.categoryId)
        // The root of the tree is no category filter.
        fragment.changeParam(root)
        assertEquals(null, fragment.searchData.category)
        // The list's parameters stay as they were until Search.
        assertEquals("white", start.color?.colorId)

        fragment.changeParam(QueryParamInfo.Sale("On sale", value = QueryParamInfo.Sale.Value(true)))
        fragment.clearSearchData()
        fragment.changeParam(QueryParamInfo.Stock("In stock", value = QueryParamInfo.Stock.Value(true)))
        val button = View(activity)
        fragment.viewModel!!.onClickSearch(button)
        fragment.viewModel!!.onClickSearch(button)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, searched.size)
        assertEquals(listOf("in_stock" to "true", "sort.item" to "price", "sort.order" to "asc"), searched.single().generateParams().toList())
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }
}
