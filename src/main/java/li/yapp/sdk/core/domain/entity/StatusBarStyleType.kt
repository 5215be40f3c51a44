package li.yapp.sdk.core.domain.entity

/**
 * Whether the status bar icons are drawn for a light background (LIGHT) or a dark one (DARK).
 */
enum class StatusBarStyleType {
    LIGHT,
    DARK,
}
