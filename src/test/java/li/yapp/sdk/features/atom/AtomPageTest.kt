package li.yapp.sdk.features.atom

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.factory.AppComponent
import app.di.factory.PartComponent
import kotlinx.coroutines.flow.filterNotNull
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import li.yapp.YappliApplication
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup
import li.yapp.sdk.features.atom.domain.entity.space.DradeZa
import li.yapp.sdk.run.AppRule
import li.yapp.sdk.run.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
class AtomPageTest {
    @get:Rule
    val run = AppRule()

    /**
     * The app starts on the served Home tab (an atom page) and draws its blocks and items: titles,
     * grids of cards and lists, a title with a button, a row that scrolls sideways, a carousel and
     * a button. The page is longer than the screen: its last block comes into view only when the
     * page is dragged up. A tap on the button opens the screen its link names.
     */
    @Test
    fun homeTabShowsTheServedAtomBlocks() {
        val session = run.launch()
        // The page loads over the network; each frame drawn lays out what has arrived.
        var texts = session.texts()
        for (attempt in 0 until 40) {
            if (texts.containsAll(listOf("Summer sale starts", "Spring menu", "Weekend only"))) break
            Thread.sleep(100)
            session.waitFor(100)
            session.screenshot()
            texts = session.texts()
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("Example page", "First card", "Second card")))
        assertTrue(texts.toString(), texts.containsAll(listOf("News", "Opening hours changed", "Summer sale starts")))
        // Title with a button, horizontal scroll of vertical A items, carousel of vertical B items.
        assertTrue(texts.toString(), texts.containsAll(listOf("Pick up", "See all", "Spring menu", "Lunch set", "Campaign", "Weekend only")))
        assertTrue(run.server().requests().toString(), run.server().requests().any { it.contains("api/tab/atom/1") })

        // The last block lies below the screen until the page is dragged up.
        val screenHeight = session.current().window.decorView.height
        assertTrue(topOf(session, "Page end")?.let { it >= screenHeight } ?: true)
        val seen = texts.toMutableSet()
        for (swipe in 0 until 16) {
            val top = topOf(session, "Page end")
            if (top != null && top < screenHeight) break
            session.swipe("up")
            session.screenshot()
            seen += session.texts()
        }
        val top = topOf(session, "Page end")
        assertTrue("last block at $top of $screenHeight", top != null && top < screenHeight)
        // Vertical C and horizontal C items, the button block and the text A list passed by.
        assertTrue(seen.toString(), seen.containsAll(listOf("Our baristas", "Meet the team behind the counter", "Station front", "Open 7:00-22:00")))
        assertTrue(seen.toString(), seen.containsAll(listOf("Contact us", "Frequently asked questions")))
        // Card B items: the title over the image, the description below it.
        assertTrue(seen.toString(), seen.containsAll(listOf("Seasonal cake", "Strawberry and cream", "Cheesecake")))

        // A tap on the button block runs its action through the router: the contact form opens.
        session.tap("Contact us")
        assertTrue(run.server().requests().toString(), run.server().requests().any { it.contains("api/tab/form2/1") })
    }

    /** The top (in window pixels) of the Compose node that shows [text]; null when none does. */
    private fun topOf(session: AppSession, text: String): Float? {
        fun find(node: SemanticsNode): SemanticsNode? {
            val shown = node.config.getOrNull(SemanticsProperties.Text)
            if (shown?.any { it.text == text } == true) return node
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        fun walk(view: View): SemanticsNode? {
            if (view is ViewRootForTest) find(view.semanticsOwner.unmergedRootSemanticsNode)?.let { return it }
            if (view is ViewGroup) (0 until view.childCount).forEach { i -> walk(view.getChildAt(i))?.let { return it } }
            return null
        }
        return walk(session.current().window.decorView)?.boundsInWindow?.top
    }

    /**
     * Blocks are mapped by their type (an unknown type becomes UnknownBlock), groups by theirs
     * ("wrap" or vertical); each embedded record becomes one item, in order, and a block that
     * loads its records from a url first shows "dataMaxLength" placeholders.
     */
    @Test
    fun layoutMapperMapsBlocksGroupsAndLimitsGridRecords() = runBlocking {
        val app: Application = RuntimeEnvironment.getApplication()
        val component = (app as YappliApplication).generatedComponent() as AppComponent
        val mapper = component.layoutMapperProvider.get() as LayoutMapper
        val layout = Gson().fromJson(
            """
            {"layout": {"page": {"id": "p", "type": "basic", "spaces": [{"id": "s", "type": "dradeza", "groups": [
              {"id": "g1", "type": "vertical", "blocks": [
                {"id": "t", "type": "title", "item": {"id": "ti", "type": "title"}, "datasource": {"embedded": {"title.text": "Hello"}}},
                {"id": "grid", "type": "grid", "item": {"id": "gi", "type": "vertical_d"}, "datasource": {"embeddedRecords": [
                  {"item": {"uid": "a", "title": "A"}}, {"item": {"uid": "b", "title": "B"}}, {"item": {"uid": "c", "title": "C"}}]}},
                {"id": "m", "type": "marquee", "item": {"id": "mi", "type": "x"}}
              ]},
              {"id": "g2", "type": "wrap", "blocks": []}
            ]}]}}}
            """.trimIndent(),
            AtomLayoutJSON::class.java,
        )
        val property = Gson().fromJson(
            """{"properties": [{"id": "grid", "appearance": {"columnCount": "1", "dataMaxLength": "2"}}]}""",
            AtomPropertyJSON::class.java,
        )
        val page = mapper.mapToPage(layout, property, false)
        val groups = (page.spaces.single() as DradeZa).groups
        assertTrue(groups[0] is VerticalGroup)
        assertTrue(groups[1] is WrapGroup)
        val blocks = (groups[0] as VerticalGroup).blocks
        assertEquals("Hello", (blocks[0] as TitleBlock).text)
        assertEquals(UnknownBlock, blocks[2])
        val grid = blocks[1] as GridBlock
        assertEquals(1, grid.appearance.columnCount)
        val items = grid.blockItemsBinder(flowOf(emptyList())).first().get()
        assertEquals(listOf("A", "B", "C"), items.map { (it as VerticalDItem).title })

        val remote = Gson().fromJson(
            """
            {"layout": {"page": {"id": "p", "type": "basic", "spaces": [{"id": "s", "type": "dradeza", "groups": [
              {"id": "g1", "type": "vertical", "blocks": [
                {"id": "grid", "type": "grid", "item": {"id": "gi", "type": "vertical_d"}, "datasource": {"url": "api/tab/atom/records"}}
              ]}
            ]}]}}}
            """.trimIndent(),
            AtomLayoutJSON::class.java,
        )
        val remoteGrid = ((mapper.mapToPage(remote, property, true).spaces.single() as DradeZa)
            .groups[0] as VerticalGroup).blocks[0] as GridBlock
        val placeholders = remoteGrid.blockItemsBinder(flowOf(emptyList())).first().get()
        assertEquals(2, placeholders.size)
        assertEquals("", (placeholders[0] as VerticalDItem).title)
    }

    /**
     * Each block kind the layout serves (a row that scrolls sideways, a carousel, a button, a title
     * with a button, grids of the vertical, horizontal A/B/C, image, text and card B/C items) maps to a blueprint
     * that the screen's builders draw, and so do the items inside it. The button texts and links
     * come from the block's embedded values; a horizontal scroll block without its appearance
     * cannot be laid out.
     */
    @Test
    fun servedBlockKindsMapToBlueprintsThatTheBuildersDraw() = runBlocking {
        val app: Application = RuntimeEnvironment.getApplication()
        val component = (app as YappliApplication).generatedComponent() as AppComponent
        val mapper = component.layoutMapperProvider.get() as LayoutMapper
        fun grid(id: String, type: String) =
            """{"id": "$id", "type": "grid", "item": {"id": "$id-i", "type": "$type"}, "datasource": {"embeddedRecords": [{"item": {"uid": "$id-1", "category": "C", "title": "T $id", "description": "D"}}]}}"""
        val layout = Gson().fromJson(
            """
            {"layout": {"page": {"id": "p", "type": "basic", "spaces": [{"id": "s", "type": "dradeza", "groups": [
              {"id": "g", "type": "vertical", "blocks": [
                {"id": "hs", "type": "horizontal_scroll", "item": {"id": "hs-i", "type": "vertical_a"}, "datasource": {"embeddedRecords": [{"item": {"uid": "a", "title": "A"}}, {"item": {"uid": "b", "title": "B"}}]}},
                {"id": "ca", "type": "carousel", "item": {"id": "ca-i", "type": "vertical_b"}, "datasource": {"embeddedRecords": [{"item": {"uid": "c", "title": "C"}}]}},
                {"id": "bt", "type": "button", "item": {"id": "bt-i", "type": "link_button"}, "datasource": {"embedded": {"linkButton.text": "Contact us", "action.url": "https://example.com/contact"}}},
                {"id": "tb", "type": "title_button", "item": {"id": "tb-i", "type": "title_button"}, "datasource": {"embedded": {"title.text": "Pick up", "linkButton.text": "See all", "linkButton.action.url": "https://example.com/all"}}},
                ${grid("vc", "vertical_c")}, ${grid("hc", "horizontal_c")}, ${grid("ia", "image_a")}, ${grid("ta", "text_a")}, ${grid("cb", "card_b")},
                ${grid("ha", "horizontal_a")}, ${grid("hb", "horizontal_b")}, ${grid("cc", "card_c")}
              ]}
            ]}]}}}
            """.trimIndent(),
            AtomLayoutJSON::class.java,
        )
        val ids = listOf("hs", "ca", "bt", "tb", "vc", "hc", "ia", "ta", "cb", "ha", "hb", "cc")
        val appearances = ids.flatMap { listOf(it, "$it-i") }.joinToString(",") { """{"id": "$it", "appearance": {"dataMaxLength": "2"}}""" }
        val property = Gson().fromJson("""{"properties": [$appearances]}""", AtomPropertyJSON::class.java)
        val blocks = ((mapper.mapToPage(layout, property, false).spaces.single() as DradeZa).groups.single() as VerticalGroup).blocks

        val blueprintMappers = AppComponent.createBlockTypeMap(component) as Map<Class<*>, javax.inject.Provider<*>>
        val accessor = object : DataSourceAccessor {
            override fun runtimeParameters(names: List<String>) = flowOf(emptyList<Pair<String, String>>())
        }
        val blueprints = blocks.map { block ->
            (blueprintMappers.getValue(block::class.java).get() as ViewBlueprintMapper).mapToBlueprint(block, accessor)
        }
        val builders = PartComponent.atomBuilders()
        blueprints.forEach { assertTrue("no builder for ${it::class.java}", builders.containsKey(it::class.java)) }

        val items = listOf(
            (blueprints[0] as HorizontalScrollBlockViewBlueprint).content.filterNotNull().first().items.map { it.blueprint },
            (blueprints[1] as CarouselBlockViewBlueprint).content.filterNotNull().first().items.map { it.blueprint },
        ) + blueprints.drop(4).map { grid ->
            (grid as GridBlockViewBlueprint).content.filterNotNull().first().items.map { it.blueprint }
        }
        assertEquals(listOf(2, 1, 1, 1, 1, 1, 1, 1, 1, 1), items.map { it.size })
        items.flatten().forEach { assertTrue("no builder for ${it::class.java}", builders.containsKey(it::class.java)) }
        assertEquals(listOf("A", "B"), items[0].map { (it as VerticalItemAViewBlueprint).text })

        val button = blueprints[2] as ButtonBlockViewBlueprint
        assertEquals("Contact us", button.text)
        assertEquals("https://example.com/contact", button.action.url.toString())
        val titleButton = blueprints[3] as TitleButtonBlockViewBlueprint
        assertEquals(listOf("Pick up", "See all"), listOf(titleButton.title, titleButton.buttonText))
        assertEquals("https://example.com/all", titleButton.buttonAction.url.toString())

        val withoutAppearance = Gson().fromJson(
            """{"properties": [{"id": "hs-i", "appearance": {}}]}""",
            AtomPropertyJSON::class.java,
        )
        val failure = runCatching { mapper.mapToPage(layout, withoutAppearance, false) }.exceptionOrNull()
        assertTrue(failure.toString(), failure is IllegalArgumentException)
    }
}
