/*
 * Names the place where the offline warning snackbar is shown, or none.
 */
package li.yapp.sdk.core.presentation.extension

/**
 * オフライン (キャッシュ表示中) の警告Snackbarをどこに出しているか
 *
 * 同じ警告が重ねて出ないように、アプリ全体で一つだけ保持する。
 */
enum class SnackbarWarningTarget {
    NONE,
    TAB_BAR,
    PARENT_FRAGMENT,
    CHILD_FRAGMENT,
}
