package li.yapp.sdk.core.presentation

import android.content.Context
import li.yapp.sdk.R

/**
 * Switches meant for checking an app before release. They are on only in preview builds
 * (R.bool.yappli_preview); a store build never lets a launch link change them.
 */
class DebugSettings(context: Context) {

    private val isPreviewBuild = context.resources.getBoolean(R.bool.yappli_preview)

    /**
     * Whether the API host may be taken from the `host` parameter of a launch link.
     */
    val isEnabledHostConfig: Boolean
        get() = isPreviewBuild
}
