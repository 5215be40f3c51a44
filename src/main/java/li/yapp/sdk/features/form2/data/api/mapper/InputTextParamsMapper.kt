/*
 * Builds a text input from its JSON, both for standalone input_text components and for the parts
 * of addresses and names. map gathers the value, length limits, regexps and a full appearance.
 * mapType picks the input type from inputType unless the caller passes one.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import android.graphics.Color
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo

/**
 * An "input_text" component (also the text parts of addresses and names); [inputType] picks the
 * keyboard and the checks: "email", "password", "number", "zip_code", else normal text.
 */
class InputTextParamsMapper(private val application: Application) {

    /**
     * The default type is computed from the same JSON on each call. The address mapper overrides
     * it with ZipCode for its zip part.
     */
    fun map(
        json: Form2LayoutJSON.ComponentJSON,
        type: InputTextComponentInfo.Type = mapType(json),
    ): InputTextComponentInfo {
        val appearance = json.appearance
        // The length limits and each regexp with its error message are copied in JSON order
        // without being checked here. backgroundShape and backgroundTintShape are two equal
        // objects built from the same appearance.
        return InputTextComponentInfo(
            widthPercent = json.widthPercent,
            key = json.key,
            name = json.name,
            required = json.required,
            readonly = json.readonly,
            value = json.value,
            placeholder = json.placeholder,
            type = type,
            regulation = InputTextComponentInfo.Regulation(
                minLength = json.minLength,
                maxLength = json.maxLength,
                regexps = json.regexps.map { InputTextComponentInfo.RegExp(it.regexp, it.errorMessage) },
            ),
            appearance = InputTextComponentInfo.Appearance(
                margin = application.mapMargin(appearance.margin),
                padding = application.mapPadding(appearance.padding),
                text = mapText(appearance),
                textTintColor = parseColorOr(appearance.textColor, Color.BLACK),
                itemTitle = mapItemTitle(appearance),
                placeholderTextColor = parseColorOr(appearance.placeholderTextColor, Color.GRAY),
                iconTintColor = parseColorOr(appearance.iconColor, Color.GRAY),
                backgroundShape = application.mapBackgroundShape(appearance),
                backgroundTintShape = application.mapBackgroundShape(appearance),
                backgroundEffect = if (appearance.blur) {
                    // The blur flag alone selects the effect, and false gives None.
                    InputTextComponentInfo.BackgroundEffect.Blur
                } else {
                    InputTextComponentInfo.BackgroundEffect.None
                },
                error = mapError(appearance),
            ),
        )
    }

    /**
     * Only Number and Normal carry enableCamera, and Password always enables the visibility
     * toggle. For example, inputType "" with enableCamera true gives Normal(enableCamera = true).
     */
    fun mapType(json: Form2LayoutJSON.ComponentJSON): InputTextComponentInfo.Type = when (json.inputType) {
        "email" -> InputTextComponentInfo.Type.Email
        "password" -> InputTextComponentInfo.Type.Password(enableVisibilityToggle = true)
        "number" -> InputTextComponentInfo.Type.Number(enableCamera = json.enableCamera)
        "zip_code" -> InputTextComponentInfo.Type.ZipCode
        else -> InputTextComponentInfo.Type.Normal(enableCamera = json.enableCamera)
    }
}
