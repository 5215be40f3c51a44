/*
 * Tests the EC Connect category choice at three layers: the category view model's callbacks, a
 * level's view model and its LiveData, and the category fragment hosted on a Robolectric activity.
 * One small tree built with category() serves all three: All has Tops and Shoes, and Tops has
 * Shirts and Knitwear. Each breadcrumb lists the ids from the root down to the category itself.
 * The view-model tests call methods directly and compare what they produced, while the fragment
 * test commits the fragment, fires the app-wide reload event and clicks a row found by its text.
 */
package li.yapp.sdk.features.ecconnect

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.R
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.view.fragment.YLEcConnectCategoryFragment
import li.yapp.sdk.view.fragment.YLEcConnectSearchSelectFragment
import li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel
import li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLReloadFragmentEvent

/**
 * The rules of the EC Connect category choice: a category with children opens its level, a leaf
 * (or the level's own row) becomes the search parameter, a negative back count closes the screen;
 * a level lists the children of the breadcrumb's category at its depth with the chosen one
 * checked; the screen draws a level through its data bindings on the app's reload event and
 * reports a tapped leaf.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcConnectCategoryRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The label comes first and the id is wrapped in Value. Without children the category is a
     * leaf.
     */
    private fun category(id: String, label: String, breadCrumb: List<String>, children: List<QueryParamInfo.Category> = emptyList()) =
        QueryParamInfo.Category(label, QueryParamInfo.Category.Value(id), children, breadCrumb)

    private val shirts = category("c-11", "Shirts", listOf("root", "c-1", "c-11"))
    private val knitwear = category("c-12", "Knitwear", listOf("root", "c-1", "c-12"))
    private val tops = category("c-1", "Tops", listOf("root", "c-1"), listOf(shirts, knitwear))
    private val shoes = category("c-2", "Shoes", listOf("root", "c-2"))
    /**
     * Built last because each parent takes its already-built children.
     */
    private val root = category("root", "All", listOf("root"), listOf(tops, shoes))

    @Test
    fun choosingAndGoingBackFollowTheCategoryTree() {
        val calls = mutableListOf<String>()
        val callback = object : YLEcConnectCategoryViewModel.Callback {
            override fun closeCategory() { calls += "close" }
            override fun backCategory(backCount: Int) { calls += "back $backCount" }
            override fun goChild(selectedCategory: QueryParamInfo.Category, nextCategory: QueryParamInfo.Category) {
                calls += "child ${selectedCategory.label}>${nextCategory.label}"
            }
            override fun changeParam(selectedCategory: QueryParamInfo.Category) { calls += "param ${selectedCategory.label}" }
        }
        val viewModel = YLEcConnectCategoryViewModel(root, callback)

        // Tops has children and goChild is true, so its level opens (All>Tops). Shoes is a leaf,
        // so even with goChild true it becomes the parameter. Tops with goChild false is the
        // level's own row and becomes the parameter. Then -1 closes the screen, while 0 is passed
        // on as a back count.
        viewModel.selectCategory(tops, true)
        viewModel.selectCategory(shoes, true)
        viewModel.selectCategory(tops, false)
        viewModel.backCategory(-1)
        viewModel.backCategory(0)

        // One entry per call, in the order the calls were made.
        assertEquals(listOf("child All>Tops", "param Shoes", "param Tops", "close", "back 0"), calls)
    }

    @Test
    fun aLevelListsTheChildrenOfTheBreadcrumbAtItsDepth() {
        val noCallback = object : YLEcConnectCategoryChildViewModel.Callback {
            override fun selectCategory(category: QueryParamInfo.Category, goChild: Boolean) {}
            override fun backCategory(position: Int) {}
            override fun closeView() {}
        }
        // selectCategory and lastCategory are set before getParentCategory() fills the title and
        // children read below.
        val top = YLEcConnectCategoryChildViewModel(app, root, 0, noCallback).apply {
            selectCategory = shoes
            lastCategory = shoes
            getParentCategory()
        }
        // The top level's title is the string resource, not the root's label "All".
        assertEquals(app.getString(R.string.ec_connect_search_category_label), top.categoryTitle.value)
        assertEquals(listOf("Tops", "Shoes"), top.childCategory.value!!.map { it.category.label })
        // Tops, which has children, gets the item value colour; Shoes, the chosen leaf, gets the
        // check colour.
        assertEquals(
            listOf(app.getColor(R.color.ec_connect_search_item_value), app.getColor(R.color.ec_connect_search_child_check)),
            top.childCategory.value!!.map { it.childIconColor },
        )
        // Tops has children: a chevron; Shoes is the chosen leaf: a check.
        assertEquals(listOf(R.drawable.ico_selector_chevron, R.drawable.ico_bottomsheet_check), top.childCategory.value!!.map { it.iconSrc })

        // Level 1 with Knitwear's breadcrumb root, c-1, c-12: index 1 is c-1, so the level lists
        // Tops' children under the title "Tops".
        val second = YLEcConnectCategoryChildViewModel(app, root, 1, noCallback).apply {
            selectCategory = knitwear
            lastCategory = knitwear
            getParentCategory()
        }
        assertEquals("Tops", second.categoryTitle.value)
        assertEquals(listOf("Shirts", "Knitwear"), second.childCategory.value!!.map { it.category.label })
        // An unchosen leaf shows no icon.
        assertEquals(listOf(View.GONE, View.VISIBLE), second.childCategory.value!!.map { it.iconVisibility })
    }

    @Test
    fun theScreenDrawsALevelAndReportsATappedLeaf() {
        val chosen = mutableListOf<QueryParamInfo.BaseParam>()
        val listener = object : YLEcConnectSearchSelectFragment.SearchParamChangeListener {
            override fun changeParam(item: QueryParamInfo.BaseParam) { chosen += item }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, YLEcConnectCategoryFragment.newInstance(root, root, listener))
            .addToBackStack(null)
            .commit()
        // Runs the queued transaction so the fragment's view exists before the reload event
        // arrives.
        shadowOf(Looper.getMainLooper()).idle()
        // The app's reload event makes the shown level load its children.
        runBlocking { EventSingleton.reloadFragment.produceEvent(YLReloadFragmentEvent()) }
        // Runs the UI work the reload event started, so the rows are drawn before the search.
        shadowOf(Looper.getMainLooper()).idle()

        // The match is case-insensitive and also finds texts that contain "Shoes", so exactly one
        // shown match also rules out a duplicate row.
        val list = activity.findViewById<View>(android.R.id.content)!!.findViewsWithText("Shoes")
        assertEquals(1, list.size)
        // The click listener sits on the row, the text's parent, not on the TextView itself.
        val shoesRow = list.first().parent as View
        shoesRow.performClick()
        // Advances the looper's clock by 300 ms, so delayed tasks posted by the click also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        // The tapped leaf itself is reported, once.
        assertEquals(listOf<QueryParamInfo.BaseParam>(shoes), chosen)
    }

    private fun View.findViewsWithText(text: String): List<TextView> {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // Only TextViews that are shown count, so rows of hidden views are not matched.
        return found.filterIsInstance<TextView>().filter { it.isShown }
    }
}
