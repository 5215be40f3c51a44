package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo

/**
 * A "name" component; its children are the family name and the given name. A missing child gets
 * its key from the name's key and the usual placeholder.
 */
class NameParamsMapper(
    private val application: Application,
    private val inputTextParamsMapper: InputTextParamsMapper,
) {
    fun map(json: Form2LayoutJSON.ComponentJSON): InputNameComponentInfo {
        fun part(index: Int, suffix: String, placeholder: Int): Form2LayoutJSON.ComponentJSON =
            json.children.getOrNull(index) ?: json.copy(
                type = "input_text",
                key = "${json.key}_$suffix",
                value = "",
                placeholder = application.getString(placeholder),
                widthPercent = json.widthPercent / 2,
                children = emptyList(),
            )

        return InputNameComponentInfo(
            widthPercent = json.widthPercent,
            key = json.key,
            name = json.name,
            required = json.required,
            readonly = json.readonly,
            lastName = inputTextParamsMapper.map(part(0, "last_name", R.string.form2_last_name)),
            firstName = inputTextParamsMapper.map(part(1, "first_name", R.string.form2_first_name)),
        )
    }
}
