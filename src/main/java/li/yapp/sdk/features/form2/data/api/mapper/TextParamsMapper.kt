/*
 * Builds a text component from its JSON: the text as given, plus margins and a text style from the
 * shared appearance helpers.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo

/**
 * A "text" component: a heading or an explanation.
 */
class TextParamsMapper(private val application: Application) {
    /**
     * The alignment goes through mapGravity, so anything other than "center" or "right" aligns to
     * the start.
     */
    fun map(json: Form2LayoutJSON.ComponentJSON): TextComponentInfo = TextComponentInfo(
        widthPercent = json.widthPercent,
        text = json.text,
        appearance = TextComponentInfo.Appearance(
            margin = application.mapMargin(json.appearance.margin),
            text = mapText(json.appearance),
        ),
    )
}
