/*
 * Extension functions on Window that show or hide the status bar, set its color and icon style,
 * and switch the content between edge-to-edge and inset-fitted layout. On API 30 and above,
 * visibility is handled by a WindowInsetsHelper listener on the decor view. Older versions set or
 * clear the fullscreen system UI flag instead. removeEdgeToEdge undoes setUpEdgeToEdge by
 * restoring fitted layout, zeroing the content margins and reapplying the configured color and
 * style.
 */
package li.yapp.sdk.core.presentation.extension

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window

import androidx.core.view.WindowCompat

import app.core.WindowInsetsHelper

import graphics.ColorUtil

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.StatusBarStyleType

/**
 * ステータスバー表示・透過制御
 */

fun Window.hideStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        decorView.apply {
            // A view holds one insets listener, so this replaces whatever showStatusBar installed,
            // and the last call of the two wins.
            WindowInsetsHelper(this@hideStatusBar, this).let { helper ->
                setOnApplyWindowInsetsListener(helper::applyHiddenStatusBar)
            }
        }
    } else {
        // OR adds only the fullscreen bit and keeps any other system UI flags already set.
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}

fun Window.removeEdgeToEdge(designSettings: ApplicationDesignSettings) {
    val content: View = findViewById<View>(android.R.id.content)!!
    // Fitted layout lets the system inset the content again. The margins are zeroed because
    // setUpEdgeToEdge may have added a navigation-bar bottom margin.
    WindowCompat.setDecorFitsSystemWindows(this@removeEdgeToEdge, true)
    content.setMargin(0, 0, 0, 0)

    setStatusBarColor(
        color = designSettings.statusBar.backgroundColor,
        style = designSettings.statusBar.style
    )
}

fun Window.setStatusBarBackgroundColor(
    color: Int,
) {
    // If ColorUtil.colorOrDefault does not accept the given color, the status bar falls back to
    // white.
    this.statusBarColor = ColorUtil.colorOrDefault(
        color,
        Color.WHITE,
    )
}

fun Window.setStatusBarColor(
    color: Int,
    style: StatusBarStyleType,
) {
    setStatusBarBackgroundColor(color)
    setStatusBarStyle(style)
}

fun Window.setStatusBarStyle(
    style: StatusBarStyleType,
) {
    // Only LIGHT turns on light status bar appearance, which gives dark icons. Every other style
    // turns it off.
    WindowCompat.getInsetsController(
        this,
        decorView,
    ).isAppearanceLightStatusBars = style == StatusBarStyleType.LIGHT
}

fun Window.setUpEdgeToEdge(
    existNavigationBar: Boolean = true,
    style: StatusBarStyleType,
) {
    val content: View = findViewById<View>(android.R.id.content)!!
    // Content now draws behind the system bars, and the status bar is made transparent so that
    // content shows through it.
    WindowCompat.setDecorFitsSystemWindows(this@setUpEdgeToEdge, false)
    content.apply {
        resources.apply {
            this@setUpEdgeToEdge.statusBarColor = Color.TRANSPARENT
            setStatusBarStyle(style)
            // When existNavigationBar is false, the content margins are left as they were.
            if (existNavigationBar) {
                // This looks up the platform's navigation bar height by name. getIdentifier
                // returns 0 when the name is not found, which is why the result is checked against
                // 0.
                val resourceId: Int = getIdentifier(
                    "navigation_bar_height",
                    "dimen",
                    "android"
                )
                if (resourceId > 0) {
                    // The bottom margin keeps content above the navigation bar. For example, a 48
                    // px dimension gives a 48 px bottom margin.
                    setMargin(
                        left = 0,
                        top = 0,
                        right = 0,
                        bottom = getDimensionPixelSize(
                            resourceId,
                        ),
                    )
                } else {
                    setMargin(
                        left = 0,
                        top = 0,
                        right = 0,
                        bottom = 0,
                    )
                }
            }
        }
    }
}

fun Window.showStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        decorView.apply {
            WindowInsetsHelper(this@showStatusBar, this).let { helper ->
                setOnApplyWindowInsetsListener(helper::applyShownStatusBar)
            }
        }
    } else {
        // AND with the inverted flag clears only the fullscreen bit and leaves the other flags
        // untouched.
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility =
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
    }
}
