package li.yapp.sdk.features.atom.domain.entity.appearance.item

/**
 * Where the image of a vertical item is drawn, above or below its texts; [NONE] draws no image.
 */
enum class VerticalItemImagePosition {
    TOP,
    BOTTOM,
    NONE,
}
