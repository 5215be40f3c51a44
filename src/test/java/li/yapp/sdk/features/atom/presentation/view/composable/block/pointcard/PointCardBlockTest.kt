/*
 * Checks the point card block in two ways. The first test launches the app and swipes the Home tab
 * until the member code's digits appear. The second writes records into a temporary data directory
 * and builds a hand-made five-block layout with the app's own layout mapper. It then runs each
 * block through the blueprint mapper registered for its class and waits for each blueprint's item
 * flow to move past Loading. The item kind that each record status produces is then checked,
 * together with the fields that the block's appearance properties pick.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.app.Application
import app.di.factory.AppComponent
import com.google.gson.Gson
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import li.yapp.YappliApplication
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup
import li.yapp.sdk.features.atom.domain.entity.space.DradeZa
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint.Item
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.point2.domain.value.CodeType
import li.yapp.sdk.run.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The 400 by 720 dp screen is short, so the point card lies below the first screen and the first
 * test has to swipe down to it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
class PointCardBlockTest {
    /**
     * The first test uses this rule's launched session and its server's request log; the second
     * uses only its data directory and application.
     */
    @get:Rule
    val run = AppRule()

    /**
     * The Home tab's last block is the member's point card: its record comes from the block's
     * data source url, and the card shows the member's points with their unit, its texts and the
     * member's code as a barcode with the digits under it.
     */
    @Test
    fun homeTabDrawsThePointCardFromItsDataSource() {
        val session = run.launch()
        // Texts from every screen visited are collected, so labels that scrolled off before the
        // code's digits appeared still count for the assertions below.
        val seen = mutableSetOf<String>()
        // There are at most 20 swipes, and each check runs before a swipe, so a card already on
        // screen needs none.
        for (attempt in 0 until 20) {
            seen += session.texts()
            if (seen.contains("2900123456789")) break
            session.swipe("up")
        }
        session.screenshot()
        // The card must come from a fetch of the block's data source, not only from the layout.
        assertTrue(run.server().requests().toString(), run.server().requests().any { it.contains("api/atom/pointcard") })
        assertTrue(seen.toString(), seen.containsAll(listOf("Member card", "Gold", "Points", "1,250", "pt", "Valid until 2027-03-31")))
        assertTrue(seen.toString(), seen.contains("2900123456789"))
    }

    /**
     * The record's status picks what the card shows: a signed-in member's card in the layout the
     * block's appearance asks for (the code type named by the record, an empty text left out), the
     * signed-out card (no image: none drawn), a maintenance message, and the loading error when the
     * record cannot be fetched.
     */
    @Test
    fun recordStatusPicksTheCardShown() = runBlocking {
        // The blocks below name these records by url ("api/pc/login" for api/pc/login.json), and
        // no file is written for "api/pc/missing", so the last block cannot get its record.
        val data = Files.createTempDirectory("pointcard").toFile()
        // Each record is one item under data.items, and its fields are flat dotted keys such as
        // "login.pointText.text".
        fun record(name: String, values: String) = File(data, "api/pc/$name.json").apply {
            parentFile.mkdirs()
            writeText("""{"data": {"items": [{"item": {$values}}]}}""")
        }
        // The barcode type "jan" with 8 digits is expected to come out as EAN_8 (see below), and
        // the empty text2 is expected to come out hidden.
        record("login", """"status": "login", "login.pointText.text": "80", "login.pointText.unitText": "pt", "login.barcode.text": "49012345", "login.barcode.type": "jan", "login.text1.text": "Card", "login.text2.text": """"")
        // This record has no image key, which is why the signed-out card's image is expected
        // hidden.
        record("nologin", """"status": "nologin", "nologin.text1.text": "Sign in to see your points", "nologin.button1.text": "Sign in", "nologin.button1.action.url": "https://example.com/login", "nologin.button2.text": "Join"""")
        // The maintenance message is read from nologin.text1.text and comes back as an Error
        // item's message.
        record("maintenance", """"status": "maintenance", "nologin.text1.text": "Back soon"""")
        // The application has to be built on this data directory before its component and mapper
        // are taken from it.
        val app: Application = run.data(data).application()
        val component = (app as YappliApplication).generatedComponent() as AppComponent
        val mapper = component.layoutMapperProvider.get() as LayoutMapper
        // The item id is the block id plus "-i", so a property can target either the block or its
        // item.
        fun block(id: String, url: String) =
            """{"id": "$id", "type": "pointcard2", "item": {"id": "$id-i", "type": "pointcard2"}, "datasource": {"url": "$url"}}"""
        val layout = Gson().fromJson(
            """
            {"layout": {"page": {"id": "p", "type": "basic", "spaces": [{"id": "s", "type": "dradeza", "groups": [
              {"id": "g", "type": "vertical", "blocks": [
                ${block("bar", "api/pc/login")}, ${block("qr", "api/pc/login")}, ${block("out", "api/pc/nologin")},
                ${block("wait", "api/pc/maintenance")}, ${block("gone", "api/pc/missing")}
              ]}
            ]}]}}}
            """.trimIndent(),
            AtomLayoutJSON::class.java,
        )
        // The "bar" block asks for its code at the bottom. The "qr" block's item asks for a QR
        // code, so that block shows a QR code although it reads the same login record as "bar".
        val property = Gson().fromJson(
            """{"properties": [{"id": "bar", "appearance": {"code.position": "bottom"}}, {"id": "qr-i", "appearance": {"codeType": "qr"}}]}""",
            AtomPropertyJSON::class.java,
        )
        // Each single() call throws unless the page has exactly one space (a DradeZa) and exactly
        // one vertical group.
        val blocks = ((mapper.mapToPage(layout, property, false).spaces.single() as DradeZa).groups.single() as VerticalGroup).blocks
        // Blueprint mappers are looked up by the block's class; getValue throws if a block class
        // has none.
        val blueprintMappers = AppComponent.createBlockTypeMap(component) as Map<Class<*>, javax.inject.Provider<*>>
        // For any names asked, the accessor gives an empty list of runtime parameters.
        val accessor = object : DataSourceAccessor {
            override fun runtimeParameters(names: List<String>) = flowOf(emptyList<Pair<String, String>>())
        }
        // Blocks are mapped in layout order, so items[0] to items[4] stand for bar, qr, out, wait
        // and gone.
        val items = blocks.map { block ->
            val blueprint = (blueprintMappers.getValue(block::class.java).get() as ViewBlueprintMapper)
                .mapToBlueprint(block, accessor) as PointCardBlockViewBlueprint
            // first suspends until an item other than Loading arrives; runBlocking holds the test
            // until then.
            blueprint.item.first { it != Item.Loading }
        }

        val barcode = items[0] as Item.Barcode
        assertEquals(CodeType.EAN_8, barcode.barcode.type)
        assertEquals("49012345", barcode.barcode.code)
        // This position comes from the "bar" block's appearance property, not from the record.
        assertEquals(PointCardItemAppearance.BarcodeLayout.Barcode.Position.Bottom, barcode.barcode.appearance.position)
        assertEquals(listOf("80", "pt"), listOf(barcode.pointText.pointText, barcode.pointText.pointUnitText))
        assertFalse(barcode.accessoryText1.appearance.hidden)
        // Text1 is "Card" and shown; text2 is the record's empty text, which is hidden.
        assertTrue(barcode.accessoryText2.appearance.hidden)

        val qr = items[1] as Item.QRCode
        assertEquals("49012345", qr.code.code)
        assertEquals("Card", qr.accessoryText1.text)

        // The signed-out card takes its message and both buttons from the nologin keys; the url is
        // compared as its string form.
        val signedOut = items[2] as Item.NoLogin
        assertTrue(signedOut.image.appearance.hidden)
        assertEquals("Sign in", signedOut.button1.text)
        assertEquals("https://example.com/login", signedOut.button1.action.url.toString())
        assertEquals("Join", signedOut.button2.text)
        assertEquals("Sign in to see your points", signedOut.message.text)

        assertEquals("Back soon", (items[3] as Item.Error).message)
        // A record that cannot be fetched yields the app's generic data-loading error string
        // rather than a message from a record.
        assertEquals(app.getString(R.string.atom_message_data_loading_error), (items[4] as Item.Error).message)
    }
}
