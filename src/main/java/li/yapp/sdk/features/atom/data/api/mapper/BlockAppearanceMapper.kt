/*
 * Turns a block's merged appearance settings into the appearance object of the class it is asked
 * for. mapToBlockAppearance reads the box that all kinds share (background, border, margin,
 * padding, corner radius, elevation) once, then compares the given KClass with each known
 * appearance class and adds that kind's own keys; a class it does not know gives null. Text,
 * button, background and border parts under a key prefix go to the injected mappers, which read
 * the same AppearanceSettings. For the point card, the code layout chosen by "codeType" wraps a
 * card that mapToPointCard builds from the same shared box values.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import kotlin.reflect.KClass
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.ButtonBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.CarouselBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.block.GridBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.HorizontalScrollBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.TitleBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.TitleButtonBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.VideoBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance

/**
 * Builds the appearance of a block from its settings (the block's record merged with its item's).
 * Every block reads its box from "backgroundColor", "borderWidth", "margin", "padding",
 * "cornerRadius" and "elevation"; the rest depends on the kind of block.
 */
class BlockAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
    private val borderAppearanceMapper: BorderAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
    private val buttonAppearanceMapper: ButtonAppearanceMapper,
    private val imageAppearanceMapper: ImageAppearanceMapper,
) {

    /** The block appearance of [type], or null when [type] is not a block appearance. */
    internal fun mapToBlockAppearance(settings: AppearanceSettings, type: KClass<*>): Appearance? {
        // The shared box is read before the kind is known, so these reads happen even when the
        // type ends in null; the background falls back to a transparent colour and Uri.EMPTY when
        // its keys are missing.
        val background = backgroundAppearanceMapper.mapToBackground(settings)
        val border = borderAppearanceMapper.mapToBorder(settings)
        // rectDp reads "margin" for all sides and lets "margin.top", ".right", ".bottom" and
        // ".left" override single sides: "margin"="8" with "margin.left"="0" gives left 0 dp and 8
        // dp on the other three sides.
        val margin = settings.rectDp("margin")
        val padding = settings.rectDp("padding")
        // A missing or non-numeric value gives 0 dp.
        val cornerRadius = settings.dp("cornerRadius")
        val elevation = settings.dp("elevation")
        // The match is by class equality, not by subtype, so only the classes listed here produce
        // an appearance.
        return when (type) {
            // A missing or unreadable columnCount gives 2; coerceAtLeast(1) turns "0" or "-3" into
            // 1, so the grid always gets at least one column.
            GridBlockAppearance::class -> GridBlockAppearance(
                background, border, margin, padding, cornerRadius, elevation,
                columnCount = settings.int("columnCount", DEFAULT_COLUMN_COUNT).coerceAtLeast(1),
                itemGapX = settings.dp("itemGapX"),
                itemGapY = settings.dp("itemGapY"),
            )
            // itemWidthRatio defaults to 0.4 here, while the carousel below defaults it to 1;
            // itemGap is 0 dp unless set.
            HorizontalScrollBlockAppearance::class -> HorizontalScrollBlockAppearance(
                background, border, margin, padding, cornerRadius, elevation,
                itemWidthRatio = settings.float("itemWidthRatio", DEFAULT_SCROLL_ITEM_WIDTH_RATIO),
                itemGap = settings.dp("itemGap"),
            )
            // The carousel's pagination control stays hidden unless "paginationControl.hidden" is
            // "false" or "0", and looping, auto-scroll and scaling stay off unless set to "true"
            // or "1". The transition duration (default 0.3) and auto-scroll delay (default 3) are
            // passed on as plain floats.
            CarouselBlockAppearance::class -> CarouselBlockAppearance(
                background = background,
                border = border,
                itemGapRatio = settings.float("itemGapRatio", 0f),
                margin = margin,
                padding = padding,
                cornerRadius = cornerRadius,
                elevation = elevation,
                itemWidthRatio = settings.float("itemWidthRatio", 1f),
                loopEnabled = settings.boolean("loopEnabled", false),
                indicator = mapToIndicator(settings),
                paginationControl = CarouselBlockAppearance.PaginationControl(
                    hidden = settings.boolean("paginationControl.hidden", true),
                    offset = settings.dp("paginationControl.offset"),
                    size = settings.dp("paginationControl.size", DEFAULT_PAGINATION_SIZE),
                    leftImageUri = settings.uri("paginationControl.leftImage"),
                    rightImageUri = settings.uri("paginationControl.rightImage"),
                ),
                animationSettings = CarouselBlockAppearance.AnimationSettings(
                    transitionDuration = settings.float("animation.transitionDuration", DEFAULT_TRANSITION_DURATION),
                    autoScrollEnabled = settings.boolean("animation.autoScrollEnabled", false),
                    autoScrollDelay = settings.float("animation.autoScrollDelay", DEFAULT_AUTO_SCROLL_DELAY),
                    scaleEnabled = settings.boolean("animation.scaleEnabled", false),
                ),
            )
            // "button.widthSetting" and "button.alignment" are matched by enum name ignoring case,
            // "_" and "-", so "full" reads FULL and "center" reads Center; unknown text falls back
            // to those same defaults. The button's own look is read under the "button." prefix.
            ButtonBlockAppearance::class -> ButtonBlockAppearance(
                background, border, margin, padding, cornerRadius, elevation,
                button = buttonAppearanceMapper.mapToButton(settings, "button"),
                buttonWidthSetting = settings.enum("button.widthSetting", ButtonBlockAppearance.ButtonWidthSetting.FULL),
                buttonAlignment = settings.enum("button.alignment", HorizontalAlignment.Center),
            )
            // The title's text style is read under the "text." prefix, e.g. "text.fontSize".
            TitleBlockAppearance::class -> TitleBlockAppearance(
                background, border, margin, padding, cornerRadius, elevation,
                text = textAppearanceMapper.mapToText(settings, "text"),
            )
            // Combines the title and button readings: text under "text.", button under "button.",
            // and "gap" in dp (0 unless set).
            TitleButtonBlockAppearance::class -> TitleButtonBlockAppearance(
                background, border, margin, padding, cornerRadius, elevation,
                gap = settings.dp("gap"),
                text = textAppearanceMapper.mapToText(settings, "text"),
                button = buttonAppearanceMapper.mapToButton(settings, "button"),
            )
            // Video repeat is off unless "videoRepeatEnabled" is "true" or "1".
            VideoBlockAppearance::class -> VideoBlockAppearance(
                background, border, margin, padding, cornerRadius, elevation,
                videoRepeatEnabled = settings.boolean("videoRepeatEnabled", false),
            )
            // The card shows a barcode unless "codeType" asks for a QR code.
            PointCardItemAppearance::class -> when (settings.string("codeType")?.lowercase()) {
                "qrcode", "qr_code", "qr" -> PointCardItemAppearance.QRCodeLayout(
                    PointCardItemAppearance.QRCodeLayout.QRCode(
                        position = settings.enum("code.position", PointCardItemAppearance.QRCodeLayout.QRCode.Position.Left),
                        size = settings.enum("code.size", PointCardItemAppearance.Size.Medium),
                        hidden = settings.boolean("code.hidden", false),
                        margin = settings.rectDp("code.margin"),
                    ),
                    mapToPointCard(settings, background, border, margin, padding, cornerRadius, elevation),
                )
                else -> PointCardItemAppearance.BarcodeLayout(
                    PointCardItemAppearance.BarcodeLayout.Barcode(
                        position = settings.enum("code.position", PointCardItemAppearance.BarcodeLayout.Barcode.Position.Top),
                        size = settings.enum("code.size", PointCardItemAppearance.Size.Medium),
                        hriHidden = settings.boolean("code.hriHidden", false),
                        hidden = settings.boolean("code.hidden", false),
                        margin = settings.rectDp("code.margin"),
                    ),
                    mapToPointCard(settings, background, border, margin, padding, cornerRadius, elevation),
                )
            }
            else -> null
        }
    }

    /**
     * The point card's box and texts: "backgroundImagePosition" (top, center, bottom) and
     * "backgroundImageExcludeCodeArea"; "pointText" and its "pointText.unitText"; the free texts
     * "text1" to "text5"; the signed-out "nologin.image1", "nologin.text1" and "nologin.button1".
     * Each text reads "hidden", "alignment" (left, center, right) and "margin" under its prefix.
     */
    private fun mapToPointCard(
        settings: AppearanceSettings,
        background: li.yapp.sdk.features.atom.domain.entity.appearance.Background,
        border: li.yapp.sdk.features.atom.domain.entity.appearance.Border,
        margin: li.yapp.sdk.core.domain.util.RectDp,
        padding: li.yapp.sdk.core.domain.util.RectDp,
        cornerRadius: li.yapp.sdk.core.domain.util.Dp,
        elevation: li.yapp.sdk.core.domain.util.Dp,
    ) = PointCardItemAppearance.Card(
        background = background,
        backgroundImagePosition = PointCardItemAppearance.BackgroundImagePosition(
            alignment = settings.enum("backgroundImagePosition", li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment.Top),
            excludeCodeArea = settings.boolean("backgroundImageExcludeCodeArea", false),
        ),
        border = border,
        margin = margin,
        padding = padding,
        cornerRadius = cornerRadius,
        elevation = elevation,
        pointText = PointCardItemAppearance.PointText(
            hidden = settings.boolean("pointText.hidden", false),
            margin = settings.rectDp("pointText.margin"),
            alignment = settings.enum("pointText.alignment", HorizontalAlignment.Right),
            text = textAppearanceMapper.mapToText(settings, "pointText"),
            unitText = textAppearanceMapper.mapToText(settings, "pointText.unitText"),
        ),
        accessoryTexts = (1..5).map { number ->
            val prefix = "text$number"
            // Each of the five free texts reads its whole box under its own prefix: for text3,
            // "text3.backgroundColor", "text3.padding" (with "text3.padding.left" and the other
            // sides overriding), "text3.cornerRadius" and so on. A missing text still gets an
            // entry, so the list always has five entries.
            PointCardItemAppearance.AccessoryText(
                hidden = settings.boolean("$prefix.hidden", false),
                alignment = settings.enum("$prefix.alignment", HorizontalAlignment.Left),
                text = textAppearanceMapper.mapToText(settings, prefix),
                background = backgroundAppearanceMapper.mapToBackground(settings, prefix),
                border = borderAppearanceMapper.mapToBorder(settings, prefix),
                margin = settings.rectDp("$prefix.margin"),
                padding = settings.rectDp("$prefix.padding"),
                cornerRadius = settings.dp("$prefix.cornerRadius"),
                elevation = settings.dp("$prefix.elevation"),
            )
        },
        noLoginImage = PointCardItemAppearance.NoLoginImage(
            hidden = settings.boolean("nologin.image1.hidden", false),
            margin = settings.rectDp("nologin.image1.margin"),
            cornerRadius = settings.dp("nologin.image1.cornerRadius"),
            elevation = settings.dp("nologin.image1.elevation"),
            noImageBackgroundColor = settings.color("nologin.image1.noImageBackgroundColor", android.graphics.Color.LTGRAY),
        ),
        noLoginMessage = PointCardItemAppearance.NoLoginMessage(
            text = textAppearanceMapper.mapToText(settings, "nologin.text1"),
            textMargin = settings.rectDp("nologin.text1.margin"),
        ),
        noLoginButton = buttonAppearanceMapper.mapToButton(settings, "nologin.button1"),
    )

    /**
     * The circle size and both horizontal gaps default to 8 dp, the line to 16 by 2 dp; the active
     * dot defaults to dark grey and the others to light grey. "indicator.position" and
     * "indicator.shape" are read as enum names, defaulting to BOTTOM and CIRCLE.
     */
    private fun mapToIndicator(settings: AppearanceSettings) = CarouselBlockAppearance.Indicator(
        hidden = settings.boolean("indicator.hidden", false),
        position = settings.enum("indicator.position", CarouselBlockAppearance.Indicator.Position.BOTTOM),
        offset = settings.dp("indicator.offset"),
        shape = settings.enum("indicator.shape", CarouselBlockAppearance.Indicator.Shape.CIRCLE),
        activeColor = settings.color("indicator.activeColor", android.graphics.Color.DKGRAY),
        color = settings.color("indicator.color", android.graphics.Color.LTGRAY),
        circleSize = settings.dp("indicator.circleSize", DEFAULT_INDICATOR_SIZE),
        circleGapX = settings.dp("indicator.circleGapX", DEFAULT_INDICATOR_SIZE),
        lineHeight = settings.dp("indicator.lineHeight", DEFAULT_LINE_HEIGHT),
        lineWidth = settings.dp("indicator.lineWidth", DEFAULT_LINE_WIDTH),
        lineRounded = settings.boolean("indicator.lineRounded", false),
        lineGapX = settings.dp("indicator.lineGapX", DEFAULT_INDICATOR_SIZE),
    )

    /**
     * Fallbacks used when a key is missing or unreadable; the Dp values are density-independent
     * pixels, as every dp setting in this class is.
     */
    private companion object {
        // Used before the coerceAtLeast(1) check, so it only applies when "columnCount" is absent
        // or not an integer.
        const val DEFAULT_COLUMN_COUNT = 2
        // A fraction of the block's width, so 0.4 makes each scroll item about two fifths as wide
        // as the block.
        const val DEFAULT_SCROLL_ITEM_WIDTH_RATIO = 0.4f
        // Passed through unchanged to AnimationSettings; no unit conversion happens here.
        const val DEFAULT_TRANSITION_DURATION = 0.3f
        const val DEFAULT_AUTO_SCROLL_DELAY = 3f
        // Default edge length of the carousel's left and right pagination buttons.
        val DEFAULT_PAGINATION_SIZE = li.yapp.sdk.core.domain.util.Dp(32f)
        // Shared by the indicator's circle size, circleGapX and lineGapX.
        val DEFAULT_INDICATOR_SIZE = li.yapp.sdk.core.domain.util.Dp(8f)
        val DEFAULT_LINE_HEIGHT = li.yapp.sdk.core.domain.util.Dp(2f)
        // Default width of one line-shaped indicator mark, paired with DEFAULT_LINE_HEIGHT.
        val DEFAULT_LINE_WIDTH = li.yapp.sdk.core.domain.util.Dp(16f)
    }
}
