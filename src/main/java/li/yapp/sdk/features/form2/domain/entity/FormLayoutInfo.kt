package li.yapp.sdk.features.form2.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo

/**
 * A form: its input pages, the page shown after sending, the screens' look, and where the values
 * are sent.
 */
@Parcelize
data class FormLayoutInfo(
    val id: String,
    val title: String,
    val sendUrl: String,
    val exitUrl: String?,
    val appearance: Appearance,
    val pages: List<Page>,
    val completePage: Page,
) : Parcelable {

    /**
     * [showList] opens the form on the list of all inputs instead of the first input page.
     */
    @Parcelize
    data class Appearance(
        val showList: Boolean,
        val list: ListScreenAppearance,
        val input: InputScreenAppearance,
        val complete: CompleteScreenAppearance,
    ) : Parcelable

    @Parcelize
    data class Page(
        val title: String,
        val rows: List<Row>,
    ) : Parcelable {
        val inputComponents: List<InputComponentInfo>
            get() = rows.flatMap { it.components }.filterIsInstance<InputComponentInfo>()
    }

    /**
     * Components side by side; their widthPercent add up to the row's width.
     */
    @Parcelize
    data class Row(
        val components: List<ComponentInfo>,
    ) : Parcelable

    /** Every input of every page, in order. */
    val inputComponents: List<InputComponentInfo>
        get() = pages.flatMap { it.inputComponents }

    /** The single fields whose values are sent (addresses and names in their parts). */
    val inputFields: List<InputComponentInfo>
        get() = inputComponents.flatMap {
            when (it) {
                is InputAddressComponentInfo -> it.parts
                is InputNameComponentInfo -> it.parts
                else -> listOf(it)
            }
        }
}
