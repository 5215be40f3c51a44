package li.yapp.sdk.features.webview.presentation.view

import android.os.Bundle
import androidx.core.os.bundleOf
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLLink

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

        /** タブの Web 表示が渡すリンク (YLLink の JSON) */
        const val KEY_LINK = "link"

        @JvmStatic
        fun fromBundle(bundle: Bundle): YLCustomDetailFragmentArgs {
            bundle.classLoader = YLCustomDetailFragmentArgs::class.java.classLoader
            // Without an API URL, the address of the link that the tab web view passes is taken.
            val apiUrl = bundle.getString(KEY_API_URL)
                ?: bundle.getString(KEY_LINK)?.let { YLGsonUtil.gson().fromJson(it, YLLink::class.java)?.href }
                ?: throw IllegalArgumentException("Required argument \"$KEY_API_URL\" is missing")
            return YLCustomDetailFragmentArgs(apiUrl)
        }
    }
}
