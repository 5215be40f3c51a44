package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * Vertical placement of content inside its container.
 */
enum class VerticalAlignment {
    Top,
    Center,
    Bottom,
}
