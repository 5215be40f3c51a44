package li.yapp.sdk.features.webview.presentation.view

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * [YLCustomDetailFragment] の引数
 *
 * @property apiUrl 画面の設定を取得する API の URL
 */
data class YLCustomDetailFragmentArgs(
    val apiUrl: String,
) {
    fun toBundle(): Bundle = bundleOf(KEY_API_URL to apiUrl)

    companion object {
        private const val KEY_API_URL = "apiUrl"

        @JvmStatic
        fun fromBundle(bundle: Bundle): YLCustomDetailFragmentArgs {
            bundle.classLoader = YLCustomDetailFragmentArgs::class.java.classLoader
            val apiUrl = bundle.getString(KEY_API_URL)
                ?: throw IllegalArgumentException("Required argument \"$KEY_API_URL\" is missing")
            return YLCustomDetailFragmentArgs(apiUrl)
        }
    }
}
