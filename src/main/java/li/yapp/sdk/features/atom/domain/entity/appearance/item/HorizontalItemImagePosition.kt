package li.yapp.sdk.features.atom.domain.entity.appearance.item

/**
 * Side of a horizontal item the image is drawn on; [NONE] draws no image.
 */
enum class HorizontalItemImagePosition {
    START,
    END,
    NONE,
}
