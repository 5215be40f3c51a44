/*
 * Turns a point-card block into a blueprint whose item flow follows the block's data flow, which
 * is built from the run-time parameters. Each Result from that flow becomes one item: a failure
 * becomes an error cell with the card's box, and a success goes through mapToItem. mapToItem picks
 * the loading, nothing, error, not-logged-in or logged-in form. It draws a logged-in card as a
 * barcode or a QR code according to the appearance's layout type. Empty texts and missing images
 * are marked hidden rather than drawn blank.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import java.security.InvalidParameterException
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock
import li.yapp.sdk.features.atom.domain.entity.element.Image
import li.yapp.sdk.features.point2.data.apiStringToCodeType
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Maps a [PointCardBlock] to a [PointCardBlockViewBlueprint]. The card's data is loaded when the
 * blueprint's item is collected, and loaded again whenever the run-time values change; a failed
 * load shows the loading-error message.
 */
class PointCardBlockMapper @Inject constructor(
    private val resources: Resources,
) : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        if (atomObject !is PointCardBlock) throw InvalidParameterException("PointCardBlockMapper only supports PointCardBlock.")
        // Each set of name/value pairs the accessor emits becomes a set of data-source items.
        // Being a Set, duplicate pairs collapse into one.
        val runtimeParameters = dataSourceAccessor.runtimeParameters(emptyList()).map { parameters ->
            parameters.map { (name, value) -> PointCardBlock.Data.DataSource.Item(name, value) }.toSet()
        }
        // Each emitted Result yields exactly one item. get() unwraps the success value before it
        // is mapped.
        val item = atomObject.dataFlowBuilder(runtimeParameters).map { result ->
            result.fold(
                onSuccess = { data -> mapToItem(atomObject.appearance, data.get()) },
                onFailure = {
                    PointCardBlockViewBlueprint.Item.Error(
                        errorAppearance(atomObject.appearance.card),
                        resources.getString(R.string.atom_message_data_loading_error),
                    )
                },
            )
        }
        // Only the id and the item flow are set here; each item carries its own box.
        return PointCardBlockViewBlueprint(id = atomObject.id, item = item)
    }

    /**
     * Returns null for Data.None, so the block draws nothing in that state.
     */
    private fun mapToItem(
        appearance: PointCardItemAppearance,
        data: PointCardBlock.Data,
    ): PointCardBlockViewBlueprint.Item? {
        val card = appearance.card
        return when (data) {
            PointCardBlock.Data.Loading -> PointCardBlockViewBlueprint.Item.Loading
            // No card is drawn for this state.
            PointCardBlock.Data.None -> null
            is PointCardBlock.Data.Error -> PointCardBlockViewBlueprint.Item.Error(errorAppearance(card), data.text)
            is PointCardBlock.Data.NoLogin -> PointCardBlockViewBlueprint.Item.NoLogin(
                image = PointCardBlockViewBlueprint.Item.NoLogin.Image(
                    data = data.image,
                    aspectRatio = data.aspectRatio,
                    action = data.action,
                    eventAnalytics = data.analytics,
                    // A card without an image draws none.
                    appearance = card.noLoginImage.copy(hidden = card.noLoginImage.hidden || data.image == Image.EMPTY),
                ),
                message = PointCardBlockViewBlueprint.Item.NoLogin.Message(
                    text = data.text1,
                    appearance = card.noLoginMessage.text,
                    textMargin = card.noLoginMessage.textMargin,
                ),
                button1 = PointCardBlockViewBlueprint.Item.NoLogin.Button(
                    text = data.button1Text,
                    action = data.button1Action,
                    eventAnalytics = data.button1Analytics,
                    appearance = card.noLoginButton,
                ),
                button2 = PointCardBlockViewBlueprint.Item.NoLogin.Button(
                    text = data.button2Text,
                    action = data.button2Action,
                    eventAnalytics = data.button2Analytics,
                    appearance = card.noLoginButton,
                ),
                background = card.background,
                border = card.border,
                margin = card.margin,
                padding = card.padding,
                cornerRadius = card.cornerRadius,
                elevation = card.elevation,
            )
            is PointCardBlock.Data.Login -> {
                // The point value, its unit text and the card's point style travel together to
                // both layouts.
                val pointText = PointCardBlockViewBlueprint.PointText(data.pointText, data.unitText, card.pointText)
                // The five texts are paired by index with card.accessoryTexts, so that list needs
                // at least five entries or the lookup throws.
                val texts = listOf(data.text1, data.text2, data.text3, data.text4, data.text5)
                    .mapIndexed { index, text -> accessoryText(text, card.accessoryTexts[index]) }
                // The code type is worked out once from the API's type string and the code text,
                // and is shared by both layouts.
                val codeType = apiStringToCodeType(data.barcodeType, data.barcodeText)
                // The barcode layout shows all five accessory texts, and the QR-code layout shows
                // only the first three.
                when (appearance) {
                    is PointCardItemAppearance.BarcodeLayout -> PointCardBlockViewBlueprint.Item.Barcode(
                        barcode = PointCardBlockViewBlueprint.Item.Barcode.BarcodeItem(
                            code = data.barcodeText,
                            type = codeType,
                            appearance = appearance.barcode,
                        ),
                        pointText = pointText,
                        accessoryText1 = texts[0],
                        accessoryText2 = texts[1],
                        accessoryText3 = texts[2],
                        accessoryText4 = texts[3],
                        accessoryText5 = texts[4],
                        action = data.action,
                        eventAnalytics = data.analytics,
                        background = card.background,
                        backgroundImagePosition = card.backgroundImagePosition,
                        border = card.border,
                        margin = card.margin,
                        padding = card.padding,
                        cornerRadius = card.cornerRadius,
                        elevation = card.elevation,
                    )
                    is PointCardItemAppearance.QRCodeLayout -> PointCardBlockViewBlueprint.Item.QRCode(
                        code = PointCardBlockViewBlueprint.Item.QRCode.QRCode(
                            code = data.barcodeText,
                            type = codeType,
                            appearance = appearance.qrCode,
                        ),
                        pointText = pointText,
                        accessoryText1 = texts[0],
                        accessoryText2 = texts[1],
                        accessoryText3 = texts[2],
                        action = data.action,
                        eventAnalytics = data.analytics,
                        background = card.background,
                        backgroundImagePosition = card.backgroundImagePosition,
                        border = card.border,
                        margin = card.margin,
                        padding = card.padding,
                        cornerRadius = card.cornerRadius,
                        elevation = card.elevation,
                    )
                }
            }
        }
    }

    /**
     * The error cell takes the card's background, border, margin, corner radius and elevation, but
     * not its padding.
     */
    private fun errorAppearance(card: PointCardItemAppearance.Card) = ErrorAppearance(
        background = card.background,
        border = card.border,
        margin = card.margin,
        cornerRadius = card.cornerRadius,
        elevation = card.elevation,
    )

    /** An empty text is not drawn. */
    private fun accessoryText(
        text: String,
        appearance: PointCardItemAppearance.AccessoryText,
    ) = PointCardBlockViewBlueprint.AccessoryText(
        text = text,
        appearance = appearance.copy(hidden = appearance.hidden || text.isEmpty()),
    )
}
