package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * Horizontal placement of content inside its container.
 */
enum class HorizontalAlignment {
    Left,
    Center,
    Right,
}
