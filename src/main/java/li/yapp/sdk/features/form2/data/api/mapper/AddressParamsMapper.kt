/*
 * Builds the address component from its JSON by turning up to four children into typed parts. The
 * zip code, city and street go through the text-input mapper, and the prefecture goes through the
 * bottom-sheet mapper with a fixed option list from resources. When a child is absent, a copy of
 * the address JSON takes its place, so that part inherits the address's width, appearance, name
 * and flags.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo

/**
 * An "address" component; its children are, in order, the zip code, the prefecture (chosen from
 * the prefectures), the city and the rest. A missing child gets its key from the address's key.
 */
class AddressParamsMapper(
    private val application: Application,
    private val inputTextParamsMapper: InputTextParamsMapper,
    private val bottomSheetParamsMapper: BottomSheetParamsMapper,
) {
    /**
     * The zip part is always given the ZipCode type, whatever its own inputType says, and the
     * prefecture part is forced to single selection.
     */
    fun map(json: Form2LayoutJSON.ComponentJSON): InputAddressComponentInfo {
        // A child index past the end of the list produces a copy: for key "addr" and index 2 it
        // becomes an input_text with key "addr_city", an empty value and no children.
        fun part(index: Int, suffix: String): Form2LayoutJSON.ComponentJSON =
            json.children.getOrNull(index)
                ?: json.copy(type = "input_text", key = "${json.key}_$suffix", value = "", children = emptyList())

        // Each prefecture string serves as both the sent value and the label, so any options in
        // the prefecture child's JSON are ignored.
        val prefectures = application.resources.getStringArray(R.array.form2_prefectures)
            .map { SelectComponentInfo.Option(it, it) }
        return InputAddressComponentInfo(
            widthPercent = json.widthPercent,
            key = json.key,
            name = json.name,
            required = json.required,
            readonly = json.readonly,
            zipCode = inputTextParamsMapper.map(part(0, "zip_code"), InputTextComponentInfo.Type.ZipCode),
            prefecture = bottomSheetParamsMapper.map(part(1, "prefecture").copy(multipleSelection = false), prefectures),
            city = inputTextParamsMapper.map(part(2, "city")),
            street = inputTextParamsMapper.map(part(3, "street")),
        )
    }
}
