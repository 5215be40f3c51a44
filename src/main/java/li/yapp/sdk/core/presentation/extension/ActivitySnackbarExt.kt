/*
 * Builds Snackbars for an Activity. The String overload of makeSnackbar moves the bar upward when
 * a YLMainActivity shows its tab bar and the anchor view reaches the bottom of the content view.
 * The other builders add action buttons or error text on top of it. Load-error bars go through
 * makeCacheWarningSnackbar, which reads and writes warningTarget on BaseApplication as shared
 * state. That state decides whether a new warning may appear.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import drawable.SnackbarForMainActivity
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.model.ErrorType

/**
 * snackbarを使いやすい形で提供する
 *
 * [makeSnackbar]  一般的なSnackbar
 * [makeCacheWarningSnackbar]  表示中の警告の対象に応じて表示を判定するSnackbar
 * [makeActionSnackbar]  Actionボタンに任意の処理を設定するSnackbar
 * [makeRequestErrorSnackbar]  Actionボタンにリロード処理を設定するSnackbar
 */

/**
 * 文字列リソースからSnackbarを生成する
 *
 * @param messageId 表示する文字列リソースID
 * @param duration 表示する時間
 */
internal fun Activity.makeSnackbar(
    view: View,
    @StringRes messageId: Int = R.string.no_data_found,
    @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_LONG
): Snackbar {
    // Resolves the resource to text and delegates to the String overload, so the tab-bar offset
    // applies here too.
    return makeSnackbar(view, this.getString(messageId), duration)
}

/**
 * Snackbar を生成して、タブバーが表示されている場合は表示位置をタブバーの上に補正する
 *
 * @param message 表示するテキスト
 * @param duration 表示する時間
 */
fun Activity.makeSnackbar(
    view: View,
    message: String,
    @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_LONG
): Snackbar {
    val result = Snackbar.make(view, message, duration)
    // タブバーが表示されている場合は表示位置を補正する
    val ylMainActivity = this as? YLMainActivity
    if (ylMainActivity != null && ylMainActivity.isTabBarShown()) {
        val androidContentView = getAndroidContentView()
        // The offset is applied only when the anchor view ends at the same bottom edge as the
        // content view. In every other case the Snackbar keeps its default position.
        if (view.bottom == androidContentView.bottom) {
            val tabBarHeight =
                resources.getDimension(R.dimen.tabbar_height).toInt()
            // When the content view has no root insets, for example because it is not attached,
            // the navigation bar height counts as 0.
            val navigationBarHeight = androidContentView.rootWindowInsets?.let {
                WindowInsetsCompat.toWindowInsetsCompat(it).systemWindowInsetBottom
            } ?: 0
            val snackbarView = result.view
            // The change waits until just before the Snackbar view draws, so it acts on the layout
            // params in place at that moment rather than those present at creation.
            snackbarView.doOnPreDraw {
                val snackbarHasMarginParams = snackbarView.layoutParams is ViewGroup.MarginLayoutParams
                if (snackbarHasMarginParams) {
                    // マージンで設定可能な場合 marginを変更する
                    val params = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
                    // Example: a bottom margin of 0, a tab bar of 168 px and a navigation bar
                    // inset of 126 px give a margin of 42 px. An inset larger than the tab bar
                    // shrinks the margin instead.
                    val correctMarginValue = params.bottomMargin + tabBarHeight - navigationBarHeight
                    params.bottomMargin = correctMarginValue
                    snackbarView.layoutParams = params
                } else {
                    // パディングしか設定できない場合
                    val correctBottomPadding = snackbarView.paddingBottom + tabBarHeight - navigationBarHeight
                    snackbarView.setPadding(
                        snackbarView.paddingLeft,
                        snackbarView.paddingTop,
                        snackbarView.paddingRight,
                        correctBottomPadding
                    )
                }
            }
        }
    }
    return result
}

/**
 * YLMainActivityでは表示中の警告の対象に応じて表示するかを判定し、表示しない場合はnullを返す
 */
private fun makeCacheWarningSnackbar(
    activity: Activity,
    application: BaseApplication,
    parentView: View,
    @StringRes messageId: Int,
    @StringRes actionTextId: Int?,
    @BaseTransientBottomBar.Duration duration: Int,
    target: SnackbarWarningTarget,
    listener: View.OnClickListener?
): Snackbar? {
    // Only a YLMainActivity goes through SnackbarForMainActivity and the warningTarget rules. Any
    // other Activity falls through to a plain Snackbar and leaves warningTarget unchanged.
    if (activity is YLMainActivity) {
        val ylMainActivity: YLMainActivity = activity
        // Kept as a lambda so that nothing is built on the branches that return null.
        val invoker = {
            SnackbarForMainActivity(
                ylMainActivity,
                parentView,
                messageId,
                duration,
                actionTextId,
                listener,
                application
            ).invoke()
        }
        // A recorded TAB_BAR warning blocks every request, including another TAB_BAR one, until
        // warningTarget changes. CacheWarningDismissCallback sets it back to NONE on dismissal.
        if (application.warningTarget == SnackbarWarningTarget.TAB_BAR) {
            // TAB_BARの警告が表示中の場合は表示しない
            return null
        }
        // PARENT_FRAGMENT and CHILD_FRAGMENT are refused only while PARENT_FRAGMENT is recorded,
        // so a CHILD_FRAGMENT may follow another CHILD_FRAGMENT. NONE never shows anything. An
        // accepted request stores its target before building.
        return when (target) {
            SnackbarWarningTarget.TAB_BAR -> {
                application.warningTarget = target
                invoker()
            }
            SnackbarWarningTarget.PARENT_FRAGMENT -> {
                if (application.warningTarget == SnackbarWarningTarget.PARENT_FRAGMENT) null
                else {
                    application.warningTarget = target
                    invoker()
                }
            }
            SnackbarWarningTarget.CHILD_FRAGMENT -> {
                if (application.warningTarget == SnackbarWarningTarget.PARENT_FRAGMENT) null
                else {
                    application.warningTarget = target
                    invoker()
                }
            }
            SnackbarWarningTarget.NONE -> {
                null
            }
        }
    }
    // The action is set only when both a listener and an action text are given. The unknown-error
    // path passes null for both, so it gets a bar with no button.
    return activity.makeSnackbar(parentView, messageId, duration).apply {
        if (listener != null && actionTextId != null) {
            setAction(context.getText(actionTextId), listener)
        }
    }
}

/**
 * Actionボタン付きのSnackbarを生成する
 *
 * @param actionTextId Actionボタンのテキスト
 * @param listener Actionボタンの押下イベント
 * @param duration 表示する時間
 */
fun Activity.makeActionSnackbar(
    view: View,
    @StringRes messageId: Int,
    @StringRes actionTextId: Int,
    @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_LONG,
    listener: View.OnClickListener
): Snackbar {
    val snackbar = makeSnackbar(view, messageId, duration)
    snackbar.setAction(snackbar.context.getText(actionTextId), listener)
    return snackbar
}

/**
 * エラー種別に応じたメッセージを付与したSnackbarを生成する
 *
 * @param messageId 先頭に表示する文字列リソースID
 */
internal fun Activity.makeErrorMessageSnackbar(
    parentView: View,
    errorType: ErrorType,
    @StringRes messageId: Int = R.string.no_data_found
): Snackbar {
    // Every error other than NetworkError gets the unknown-error suffix, which is joined to the
    // message with no separator.
    @StringRes val suffix = when (errorType) {
        ErrorType.NetworkError -> R.string.offline_error_message
        else -> R.string.unknown_error_message
    }
    return makeSnackbar(
        parentView,
        this.getString(messageId) + this.getString(suffix),
        Snackbar.LENGTH_LONG
    )
}

/**
 * データ読み込みエラー用のSnackbarを生成する
 *
 * @param reloadListener ネットワークエラー時のリロードボタンの押下イベント
 */
fun Activity.makeLoadDataErrorSnackbar(
    parentView: View,
    errorType: ErrorType,
    reloadListener: View.OnClickListener
): Snackbar? {
    // Both branches use the TAB_BAR target, so while either bar is recorded, later load errors on
    // YLMainActivity return null. Network errors stay until dismissed and offer a reload button.
    // Other errors last LENGTH_LONG with no button.
    return when (errorType) {
        ErrorType.NetworkError -> makeCacheWarningSnackbar(
            this,
            application as BaseApplication,
            parentView,
            R.string.snackbar_load_data_offline_warning_message,
            R.string.common_text_reload,
            Snackbar.LENGTH_INDEFINITE,
            SnackbarWarningTarget.TAB_BAR,
            reloadListener
        )
        else -> makeCacheWarningSnackbar(
            this,
            application as BaseApplication,
            parentView,
            R.string.snackbar_load_data_unknown_error_message,
            null,
            Snackbar.LENGTH_LONG,
            SnackbarWarningTarget.TAB_BAR,
            null
        )
    }
}

/**
 * Actionボタンにリロードを設定したリクエストエラー用のSnackbarを生成する
 */
fun Activity.makeRequestErrorSnackbar(
    view: View,
    @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_INDEFINITE,
    listener: View.OnClickListener
): Snackbar {
    return makeActionSnackbar(
        view,
        R.string.no_data_found,
        R.string.common_text_reload,
        duration,
        listener
    )
}
