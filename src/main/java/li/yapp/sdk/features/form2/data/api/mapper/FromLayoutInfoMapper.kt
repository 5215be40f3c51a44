/*
 * Turns the whole layout JSON into a FormLayoutInfo. The map function copies the identity and
 * URLs, builds the screens' look from the form-level appearance, and passes every input page and
 * the complete page through mapPage. mapPage hands each component to mapComponent, which picks a
 * params mapper by its exact type string. Unknown types yield null and are dropped, and rows left
 * empty are removed.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import android.graphics.Color
import android.view.Gravity
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.ButtonAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo

/**
 * The whole form from its layout JSON: each component goes to the mapper of its type; a component
 * of an unknown type is left out.
 */
class FromLayoutInfoMapper(
    private val application: Application,
    private val textParamsMapper: TextParamsMapper,
    private val imageParamsMapper: ImageParamsMapper,
    private val inputTextParamsMapper: InputTextParamsMapper,
    private val bottomSheetParamsMapper: BottomSheetParamsMapper,
    private val bottomSheetShopParamsMapper: BottomSheetShopParamsMapper,
    private val dateParamsMapper: DateParamsMapper,
    private val addressParamsMapper: AddressParamsMapper,
    private val nameParamsMapper: NameParamsMapper,
) {

    /**
     * An empty exitUrl becomes null, like an absent one. The complete page uses the same page
     * mapping, so its unknown components and empty rows are dropped too.
     */
    fun map(json: Form2LayoutJSON): FormLayoutInfo = FormLayoutInfo(
        id = json.id,
        title = json.title,
        sendUrl = json.sendUrl,
        exitUrl = json.exitUrl?.takeIf { it.isNotEmpty() },
        appearance = mapAppearance(json),
        pages = json.pages.map(::mapPage),
        completePage = mapPage(json.completePage),
    )

    /**
     * Matching is exact and case-sensitive, so "Text" or "input-text" returns null.
     */
    fun mapComponent(json: Form2LayoutJSON.ComponentJSON): ComponentInfo? = when (json.type) {
        TYPE_TEXT -> textParamsMapper.map(json)
        TYPE_IMAGE -> imageParamsMapper.map(json)
        TYPE_INPUT_TEXT -> inputTextParamsMapper.map(json)
        TYPE_SELECT -> bottomSheetParamsMapper.map(json)
        TYPE_SHOP_SELECT -> bottomSheetShopParamsMapper.map(json)
        TYPE_DATE -> dateParamsMapper.map(json)
        TYPE_ADDRESS -> addressParamsMapper.map(json)
        TYPE_NAME -> nameParamsMapper.map(json)
        else -> null
    }

    /**
     * A row whose components are all of unknown types disappears, so a page may end up with fewer
     * rows than its JSON, or none at all.
     */
    private fun mapPage(json: Form2LayoutJSON.PageJSON): FormLayoutInfo.Page = FormLayoutInfo.Page(
        title = json.title,
        rows = json.rows
            .map { row -> FormLayoutInfo.Row(row.components.mapNotNull(::mapComponent)) }
            .filter { it.components.isNotEmpty() },
    )

    /**
     * The form-level colours are parsed once, each with its own default (white background, black
     * text, blue accent, white button text), and all three screens share them.
     */
    private fun mapAppearance(json: Form2LayoutJSON): FormLayoutInfo.Appearance {
        val screen = json.appearance
        val backgroundColor = parseColorOr(screen.backgroundColor, Color.WHITE)
        val textColor = parseColorOr(screen.textColor, Color.BLACK)
        val accentColor = parseColorOr(screen.accentColor, Color.BLUE)
        val buttonTextColor = parseColorOr(screen.buttonTextColor, Color.WHITE)

        // Empty text falls back to the given string resource. A filled button uses the accent
        // background with the button text colour. The unfilled one, used only for the previous
        // button, is transparent with accent-coloured text. All buttons are 16, bold and centred.
        fun button(text: String, default: Int, filled: Boolean) = ButtonAppearance(
            text = text.ifEmpty { application.getString(default) },
            textAppearance = TextAppearance(16f, if (filled) buttonTextColor else accentColor, true, Gravity.CENTER),
            backgroundColor = if (filled) accentColor else Color.TRANSPARENT,
        )

        return FormLayoutInfo.Appearance(
            showList = json.showList,
            list = ListScreenAppearance(
                title = json.title,
                description = json.description?.takeIf { it.isNotEmpty() }?.let {
                    // A null or empty description produces no text component. Otherwise it gets
                    // widthPercent 1f and margins of 16, 16, 8, 16 dp in top, right, bottom, left
                    // order.
                    TextComponentInfo(
                        widthPercent = 1f,
                        text = it,
                        appearance = TextComponentInfo.Appearance(
                            margin = application.mapMargin(listOf(16, 16, 8, 16)),
                            text = TextAppearance(14f, textColor, false, Gravity.START),
                        ),
                    )
                },
                backgroundColor = backgroundColor,
                itemTitle = TextAppearance(12f, textColor, true, Gravity.START),
                itemValue = TextAppearance(14f, textColor, false, Gravity.START),
                button = button(screen.sendButtonText, R.string.form2_send, true),
            ),
            input = InputScreenAppearance(
                backgroundColor = backgroundColor,
                pageIndicatorColor = accentColor,
                nextButton = button(screen.nextButtonText, R.string.form2_next, true),
                prevButton = button(screen.prevButtonText, R.string.form2_prev, false),
            ),
            complete = CompleteScreenAppearance(
                backgroundColor = backgroundColor,
                closeButton = button(screen.closeButtonText, R.string.form2_close, true),
            ),
        )
    }

    /**
     * These strings are compared with each component's type in mapComponent. The address and name
     * mappers create their fallback parts with the literal "input_text", which equals
     * TYPE_INPUT_TEXT.
     */
    companion object {
        const val TYPE_TEXT = "text"
        const val TYPE_IMAGE = "image"
        const val TYPE_INPUT_TEXT = "input_text"
        const val TYPE_SELECT = "select"
        const val TYPE_SHOP_SELECT = "shop_select"
        const val TYPE_DATE = "date"
        const val TYPE_ADDRESS = "address"
        const val TYPE_NAME = "name"
    }
}
