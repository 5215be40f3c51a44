/*
 * Empties the app's cache directory but keeps the directory itself; a null listing deletes
 * nothing.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Application

/**
 * アプリのキャッシュディレクトリ (通信キャッシュなど一時ファイルの置き場) の中身をすべて削除する
 */
fun Application.clearTmpCacheDir() {
    cacheDir.listFiles()?.forEach { it.deleteRecursively() }
}
