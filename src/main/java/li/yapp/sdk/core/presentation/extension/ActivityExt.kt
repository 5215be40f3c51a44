/*
 * Extension helpers for an Activity. One runs one of two callbacks depending on the current window
 * width in density-independent pixels. One returns the root content container or throws
 * IllegalStateException through error(). One opens the system app-details settings screen for a
 * given package.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup
import androidx.window.layout.WindowMetricsCalculator

fun Activity.executeWithWindowSize(
    onNormalScreen: () -> Unit = {},
    onLargeScreen: () -> Unit = {},
) {
    // Window bounds are in pixels, so dividing by density gives dp. For example, 1080 px at
    // density 2.625 is about 411 dp, which is below 600 and runs onNormalScreen.
    val widthDp = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds.width() / resources.displayMetrics.density
    if (widthDp < 600f) {
        onNormalScreen()
    } else {
        onLargeScreen()
    }
}

/**
 * このアクティビティのコンテントビューを返す
 */
internal fun Activity.getAndroidContentView(): ViewGroup {
    return findViewById(android.R.id.content) ?: error("$this is unexpected state.")
}

/**
 * アプリの設定画面を開く
 *
 * @param packageName アプリのパッケージ名
 * @param isActivityNewTask trueの場合はIntent.FLAG_ACTIVITY_NEW_TASKを付与する
 */
internal fun Activity.startAppDetailsSettings(
    packageName: String = this.packageName,
    isActivityNewTask: Boolean = false
) {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:$packageName")
    ).apply {
        if (isActivityNewTask) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
    startActivity(intent)
}
