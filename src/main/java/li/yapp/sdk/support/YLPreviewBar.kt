/*
 * On first use, picks a debug-button handler for the navigation bar: a class loaded by name
 * through reflection if it can be built, or else this base class, which hides the icon. The
 * companion caches that choice and passes every call to it.
 */
package li.yapp.sdk.support

import android.content.Context
import android.view.View
import kotlin.reflect.full.primaryConstructor
import li.yapp.sdk.databinding.NavigationBarBinding

open class YLPreviewBar {
    /**
     * Default behaviour, which subclasses may override.
     */
    open fun settingDebugButton(context: Context, binding: NavigationBarBinding, imageColor: Int) {
        binding.debugIcon.visibility = View.GONE
    }

    companion object {
        private var instance: YLPreviewBar? = null

        fun settingDebugButton(context: Context, binding: NavigationBarBinding, imageColor: Int) {
            if (instance == null) {
                // Use the preview navigation bar when it is available, otherwise fall back to this default
                try {
                    // A missing primary constructor or a result that is not a YLPreviewBar also
                    // falls back to the base class.
                    instance = Class.forName("li.yapp.preview.view.YLPreviewNavigationBar")
                        .kotlin
                        .primaryConstructor
                        ?.call() as? YLPreviewBar
                        ?: YLPreviewBar()
                } catch (e: Throwable) {
                    // Also catches a missing class or a failing constructor.
                    instance = YLPreviewBar()
                }
            }
            instance?.settingDebugButton(context, binding, imageColor)
        }
    }
}
