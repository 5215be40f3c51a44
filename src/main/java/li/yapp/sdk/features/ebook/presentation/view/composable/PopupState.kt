/*
 * Display stages of the recommendation popup, from none to hidden.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

/** おすすめポップアップの表示状態 */
enum class PopupState {
    NONE,
    SHOWING,
    SHOWN,
    HIDDEN,
}
