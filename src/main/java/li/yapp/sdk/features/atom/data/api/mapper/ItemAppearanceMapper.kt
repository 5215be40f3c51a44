/*
 * Picks one of fourteen item appearances by the requested class and fills it from merged settings.
 * For any other class it returns null, so the layout mapper moves on to the block and health care
 * mappers. The box values are read once up front. The image, text, position and disclosure parts
 * are wrapped in lambdas and read only by the branches that call them. The variants differ mostly
 * in which of these parts they take and in the order they pass them.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import kotlin.reflect.KClass
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalEItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.appearance.item.ImageAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.TextAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalDItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance

/**
 * Builds the appearance of an item from its settings. Every item reads its box from the top-level
 * keys ("backgroundColor", "borderWidth", "margin", "padding", "cornerRadius", "shadow"), its image
 * under "image" (with "image.margin" and "image.position"), its texts under "title", "category" and
 * "description" (each with a ".margin"), and its ">" mark under "disclosureIndicator".
 */
class ItemAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
    private val borderAppearanceMapper: BorderAppearanceMapper,
    private val imageAppearanceMapper: ImageAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
    private val disclosureIndicatorAppearanceMapper: DisclosureIndicatorAppearanceMapper,
) {

    /** The item appearance of [type], or null when [type] is not an item appearance. */
    internal fun mapToItemAppearance(settings: AppearanceSettings, type: KClass<*>): Appearance? {
        // These are read on every call, even one that ends in null. All fourteen variants take the
        // first five, and all but VerticalE take the shadow.
        val background = backgroundAppearanceMapper.mapToBackground(settings)
        val border = borderAppearanceMapper.mapToBorder(settings)
        val margin = settings.rectDp("margin")
        val padding = settings.rectDp("padding")
        val cornerRadius = settings.dp("cornerRadius")
        val shadow = settings.dp("shadow")
        // The image look is read under the "image" prefix. As a lambda, it runs only in branches
        // that call image(), so TextA and VerticalD never read it.
        val image = { imageAppearanceMapper.mapToImageAppearance(settings, "image") }
        // The image mapper reads no margin, so the space around the image comes from this separate
        // key.
        val imageMargin = { settings.rectDp("image.margin") }
        // Vertical and horizontal variants read the same "image.position" key into different
        // enums, defaulting to TOP and START, so each lambda is called only by its own family.
        val verticalImagePosition = { settings.enum("image.position", VerticalItemImagePosition.TOP) }
        val horizontalImagePosition = { settings.enum("image.position", HorizontalItemImagePosition.START) }
        // Text looks are read under the part's name; for example, text("title") reads the title's
        // font, line count and align. textMargin builds its key by hand, so "title" gives
        // "title.margin".
        val text = { name: String -> textAppearanceMapper.mapToText(settings, name) }
        val textMargin = { name: String -> settings.rectDp("$name.margin") }
        // Called only by variants that show a disclosure mark; the cards, ImageA, VerticalE and
        // VideoA never read it.
        val disclosureIndicator = {
            disclosureIndicatorAppearanceMapper.mapToDisclosureIndicator(settings, "disclosureIndicator")
        }
        // This is an exact class match: any class not listed here, including a subclass of a
        // listed type, falls through to null.
        return when (type) {
            // The cards add texts in stacking order: A has only a title, B a title and
            // description, and C a category, title and description. None of them has an image
            // position or a disclosure mark.
            CardAItemAppearance::class -> CardAItemAppearance(
                background, border, margin, padding, cornerRadius, shadow,
                image(), imageMargin(), text("title"), textMargin("title"),
            )
            CardBItemAppearance::class -> CardBItemAppearance(
                background, border, margin, padding, cornerRadius, shadow,
                image(), imageMargin(), text("title"), textMargin("title"),
                text("description"), textMargin("description"),
            )
            CardCItemAppearance::class -> CardCItemAppearance(
                background, border, margin, padding, cornerRadius, shadow,
                image(), imageMargin(), text("category"), textMargin("category"),
                text("title"), textMargin("title"), text("description"), textMargin("description"),
            )
            // Vertical A to C grow like the cards but add the image position and a disclosure
            // mark; D drops the image altogether.
            VerticalAItemAppearance::class -> VerticalAItemAppearance(
                background, border, margin, padding, cornerRadius, shadow,
                image(), imageMargin(), verticalImagePosition(),
                text("title"), textMargin("title"), disclosureIndicator(),
            )
            VerticalBItemAppearance::class -> VerticalBItemAppearance(
                background, border, margin, padding, cornerRadius, shadow,
                image(), imageMargin(), verticalImagePosition(),
                text("category"), textMargin("category"), text("title"), textMargin("title"),
                disclosureIndicator(),
            )
            VerticalCItemAppearance::class -> VerticalCItemAppearance(
                background, border, margin, padding, cornerRadius, shadow,
                image(), imageMargin(), verticalImagePosition(),
                text("category"), textMargin("category"), text("title"), textMargin("title"),
                text("description"), textMargin("description"), disclosureIndicator(),
            )
            VerticalDItemAppearance::class -> VerticalDItemAppearance(
                background, border, margin, padding, cornerRadius, shadow,
                text("category"), textMargin("category"), text("title"), textMargin("title"),
                disclosureIndicator(),
            )
            // Vertical E names its texts by number and keeps an elevation instead of a shadow.
            VerticalEItemAppearance::class -> VerticalEItemAppearance(
                background, border, margin, padding, cornerRadius, settings.dp("elevation"),
                text("text1"), textMargin("text1"), text("text2"), textMargin("text2"),
                text("text3"), textMargin("text3"),
            )
            // Horizontal A to C mirror Vertical A to C field for field, differing only in the
            // image position enum and its START default.
            HorizontalAItemAppearance::class -> HorizontalAItemAppearance(
                background, border, margin, padding, cornerRadius, shadow,
                image(), imageMargin(), horizontalImagePosition(),
                text("title"), textMargin("title"), disclosureIndicator(),
            )
            HorizontalBItemAppearance::class -> HorizontalBItemAppearance(
                background, border, margin, padding, cornerRadius, shadow,
                image(), imageMargin(), horizontalImagePosition(),
                text("category"), textMargin("category"), text("title"), textMargin("title"),
                disclosureIndicator(),
            )
            HorizontalCItemAppearance::class -> HorizontalCItemAppearance(
                background, border, margin, padding, cornerRadius, shadow,
                image(), imageMargin(), horizontalImagePosition(),
                text("category"), textMargin("category"), text("title"), textMargin("title"),
                text("description"), textMargin("description"), disclosureIndicator(),
            )
            // ImageA is the box plus the image look, with no texts, no image margin and no mark.
            ImageAItemAppearance::class -> ImageAItemAppearance(
                background, border, margin, padding, cornerRadius, shadow, image(),
            )
            // TextA has no image at all; its title, title margin and mark follow the box.
            TextAItemAppearance::class -> TextAItemAppearance(
                background, border, margin, padding, cornerRadius, shadow,
                text("title"), textMargin("title"), disclosureIndicator(),
            )
            // VideoA takes its ratio from the top-level "aspectRatio", falling back to 16:9. It
            // draws its waiting image from the "placeholder" prefix rather than "image", and plays
            // by PLAY_ONE_ONCE unless "videoPlayType" says otherwise.
            VideoAItemAppearance::class -> VideoAItemAppearance(
                background, border, margin, padding, cornerRadius, shadow,
                settings.ratio("aspectRatio", DEFAULT_VIDEO_RATIO),
                imageAppearanceMapper.mapToImageAppearance(settings, "placeholder"),
                settings.enum("videoPlayType", VideoAItemAppearance.VideoPlayType.PLAY_ONE_ONCE),
            )
            else -> null
        }
    }

    /**
     * Used only when VideoA's "aspectRatio" is absent; image ratios read by the image mapper get
     * no such default here.
     */
    private companion object {
        val DEFAULT_VIDEO_RATIO = li.yapp.sdk.core.domain.util.Ratio(16f, 9f)
    }
}
