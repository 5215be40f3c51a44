package li.yapp.sdk.features.atom.domain.entity.appearance.item

/**
 * Where the image of a vertical item is drawn, above or below its texts.
 */
enum class VerticalItemImagePosition {
    TOP,
    BOTTOM,
}
