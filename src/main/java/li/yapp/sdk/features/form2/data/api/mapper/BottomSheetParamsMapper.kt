/*
 * Builds a select component from its JSON. The options come either from the JSON or from the
 * caller, as the address and shop mappers supply their own. The initial selection is read from the
 * comma-separated value string.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo

/**
 * A "select" component: options picked in a bottom sheet; the initial value may name several
 * options, separated by commas.
 */
class BottomSheetParamsMapper(private val application: Application) {

    /**
     * The default options are evaluated only when the caller passes none.
     */
    fun map(
        json: Form2LayoutJSON.ComponentJSON,
        options: List<SelectComponentInfo.Option> = json.options.map { SelectComponentInfo.Option(it.value, it.label) },
    ): SelectComponentInfo {
        // Only entries that match an option value survive, in the order of the value string. For
        // example, value "a, x, b" with options a, b, c yields [a, b] when multipleSelection is
        // true and [a] when it is false.
        val values = options.map { it.value }
        return SelectComponentInfo(
            widthPercent = json.widthPercent,
            key = json.key,
            name = json.name,
            required = json.required,
            readonly = json.readonly,
            multipleSelection = json.multipleSelection,
            options = options,
            selectedValues = json.value.split(',').map { it.trim() }.filter { it in values }
                .let { if (json.multipleSelection) it else it.take(1) },
            placeholder = json.placeholder,
            appearance = SelectComponentInfo.Appearance(
                margin = application.mapMargin(json.appearance.margin),
                text = mapText(json.appearance),
                itemTitle = mapItemTitle(json.appearance),
                backgroundShape = application.mapBackgroundShape(json.appearance),
                error = mapError(json.appearance),
            ),
        )
    }
}
