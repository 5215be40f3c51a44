/*
 * Builds a date input from its JSON. The value and placeholder pass through unchanged, and the
 * appearance comes from the shared appearance helpers.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo

/**
 * A "date" component (yyyy-MM-dd), optionally bounded by min_date and max_date.
 */
class DateParamsMapper(private val application: Application) {
    /**
     * An empty min_date or max_date becomes null, so an empty string and an absent field both mean
     * no bound.
     */
    fun map(json: Form2LayoutJSON.ComponentJSON): InputDateComponentInfo = InputDateComponentInfo(
        widthPercent = json.widthPercent,
        key = json.key,
        name = json.name,
        required = json.required,
        readonly = json.readonly,
        value = json.value,
        placeholder = json.placeholder,
        minDate = json.minDate?.takeIf { it.isNotEmpty() },
        maxDate = json.maxDate?.takeIf { it.isNotEmpty() },
        appearance = InputDateComponentInfo.Appearance(
            margin = application.mapMargin(json.appearance.margin),
            text = mapText(json.appearance),
            itemTitle = mapItemTitle(json.appearance),
            backgroundShape = application.mapBackgroundShape(json.appearance),
            error = mapError(json.appearance),
        ),
    )
}
