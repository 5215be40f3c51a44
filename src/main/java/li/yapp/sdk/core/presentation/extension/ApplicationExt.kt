package li.yapp.sdk.core.presentation.extension

import android.app.Application
import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE

/**
 * アプリがデバッグ可能かを返す
 *
 * @return デバッグ可能であればtrue
 */
internal inline val Application.isDebuggable: Boolean
    get() = applicationInfo.flags and FLAG_DEBUGGABLE != 0
