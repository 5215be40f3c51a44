/*
 * Lays a full-size Compose error screen over a fragment's view and removes it again; the two
 * functions find each other's view through the id R.id.error_view. When rootView is left as its
 * default, showErrorView needs the fragment's view to exist, because requireView throws otherwise,
 * and that view must be a ViewGroup.
 */
package li.yapp.sdk.core.presentation.extension

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.ErrorScreen
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType

/**
 * Fragmentの画面の上にエラー画面を重ねて表示する
 *
 * すでにエラー画面を表示しているときは、新しい内容に置き換える。
 *
 * @param errorActionType エラー画面のボタン。null ならボタンを出さない
 * @param rootView エラー画面を重ねるView (省略時はFragmentのView)
 */
fun Fragment.showErrorView(
    errorType: ErrorType,
    errorActionType: ErrorActionType?,
    rootView: ViewGroup = requireView() as ViewGroup,
) {
    // Removing any earlier error view first keeps at most one view with this id, so hideErrorView
    // removes the one that is shown.
    hideErrorView(rootView)
    val errorView = ComposeView(rootView.context).apply {
        id = R.id.error_view
        // The composition is disposed when the lifecycle owner of the view tree is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The error screen swallows touches so the content below cannot be used meanwhile.
        isClickable = true
        setContent {
            ErrorScreen(
                modifier = Modifier.fillMaxSize(),
                errorType = errorType,
                type = errorActionType,
            )
        }
    }
    // The error view is appended after the existing children, so it is drawn over them in parents
    // that draw in child order.
    rootView.addView(
        errorView,
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
    )
}

/**
 * [showErrorView] で表示したエラー画面を取り除く
 */
fun Fragment.hideErrorView(
    rootView: ViewGroup? = view as? ViewGroup,
) {
    // Nothing happens when there is no root view, for example before the fragment's view is
    // created.
    rootView ?: return
    rootView.findViewById<ComposeView>(R.id.error_view)?.let { rootView.removeView(it) }
}
