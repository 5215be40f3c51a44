package li.yapp.sdk.features.atom

import android.app.Application
import androidx.work.impl.WorkManagerImpl
import app.di.factory.AppComponent
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import li.yapp.YappliApplication
import li.yapp.sdk.core.util.YLAPIUtil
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
import li.yapp.sdk.run.AppSession
import li.yapp.stub.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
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

    /** The app starts on the served Home tab (an atom page) and draws its blocks and items. */
    @Test
    fun homeTabShowsTheServedAtomBlocks() {
        val app = RuntimeEnvironment.getApplication()
        val server = StandInServer.start(File("data/example"), 0)
        try {
            YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl())
            val session = AppSession(app, File("target/test-app"))
            session.launch()
            // The page loads over the network; each frame drawn lays out what has arrived.
            var texts = session.texts()
            for (attempt in 0 until 30) {
                if (texts.contains("Summer sale starts")) break
                Thread.sleep(100)
                session.waitFor(100)
                session.screenshot()
                texts = session.texts()
            }
            assertTrue(texts.toString(), texts.containsAll(listOf("Example page", "First card", "Second card")))
            assertTrue(texts.toString(), texts.containsAll(listOf("News", "Opening hours changed", "Summer sale starts")))
            assertTrue(server.requests().toString(), server.requests().any { it.contains("api/tab/atom/1") })
        } finally {
            server.stop()
        }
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

    /** Each test starts the app again; the work manager it set up belongs to the last run. */
    @After
    fun resetWorkManager() {
        WorkManagerImpl.setDelegate(null)
    }
}
