/*
 * Describes a form as the JSON gives it, for Gson to fill. The top level holds the send and exit
 * URLs, pages of rows of components, a completion page and the screen's look. Each component
 * carries every field that any component type might use. Every constructor parameter has a
 * default, so Kotlin gives each class a no-argument constructor. Gson starts from those defaults,
 * and a key missing from the JSON keeps its default value. Nothing here checks the values.
 */
package li.yapp.sdk.features.form2.data.api

import com.google.gson.annotations.SerializedName

/**
 * A form as the API gives it: pages of rows of components, the page shown after sending, the
 * look of the screens, and where the values go. Sizes are in dp, colours are "#RRGGBB" or
 * "#AARRGGBB".
 */
data class Form2LayoutJSON(
    val id: String = "",
    val title: String = "",
    @SerializedName("send_url") val sendUrl: String = "",
    @SerializedName("exit_url") val exitUrl: String? = null,
    @SerializedName("show_list") val showList: Boolean = false,
    val description: String? = null,
    val appearance: ScreenAppearanceJSON = ScreenAppearanceJSON(),
    val pages: List<PageJSON> = emptyList(),
    @SerializedName("complete_page") val completePage: PageJSON = PageJSON(),
) {
    /**
     * Used whole when the form has no appearance object, and field by field when only some keys
     * are given; the button texts default to empty.
     */
    data class ScreenAppearanceJSON(
        @SerializedName("background_color") val backgroundColor: String = "#FFFFFF",
        @SerializedName("text_color") val textColor: String = "#212121",
        @SerializedName("accent_color") val accentColor: String = "#1E88E5",
        @SerializedName("button_text_color") val buttonTextColor: String = "#FFFFFF",
        @SerializedName("next_button_text") val nextButtonText: String = "",
        @SerializedName("prev_button_text") val prevButtonText: String = "",
        @SerializedName("send_button_text") val sendButtonText: String = "",
        @SerializedName("close_button_text") val closeButtonText: String = "",
    )

    /**
     * A page whose JSON has no rows key decodes to an empty list rather than null.
     */
    data class PageJSON(
        val title: String = "",
        val rows: List<RowJSON> = emptyList(),
    )

    /**
     * Components in one row share its width by widthPercent. For example, two at 0.5 each fill the
     * row, and one left at the default 1.0 takes all of it.
     */
    data class RowJSON(
        val components: List<ComponentJSON> = emptyList(),
    )

    /**
     * One component; [type] says which fields apply ("text", "image", "input_text", "select",
     * "shop_select", "date", "address", "name"); [widthPercent] is its share of the row as a
     * fraction (1.0 is the whole row). Addresses and names hold their parts in [children].
     */
    data class ComponentJSON(
        val type: String = "",
        @SerializedName("width_percent") val widthPercent: Float = 1f,
        val key: String = "",
        val name: String = "",
        val required: Boolean = false,
        val readonly: Boolean = false,
        val value: String = "",
        val placeholder: String = "",
        val text: String = "",
        @SerializedName("image_url") val imageUrl: String = "",
        @SerializedName("input_type") val inputType: String = "normal",
        @SerializedName("enable_camera") val enableCamera: Boolean = false,
        @SerializedName("min_length") val minLength: Int = 0,
        @SerializedName("max_length") val maxLength: Int = 0,
        val regexps: List<RegExpJSON> = emptyList(),
        val options: List<OptionJSON> = emptyList(),
        val shops: List<ShopJSON> = emptyList(),
        @SerializedName("multiple_selection") val multipleSelection: Boolean = false,
        @SerializedName("min_date") val minDate: String? = null,
        @SerializedName("max_date") val maxDate: String? = null,
        val children: List<ComponentJSON> = emptyList(),
        val appearance: ComponentAppearanceJSON = ComponentAppearanceJSON(),
    )

    /**
     * One pattern together with its message; a component may list several in regexps.
     */
    data class RegExpJSON(
        val regexp: String = "",
        @SerializedName("error_message") val errorMessage: String = "",
    )

    /**
     * One choice of a select component, listed in the component's options.
     */
    data class OptionJSON(
        val value: String = "",
        val label: String = "",
    )

    /**
     * One entry of a shop_select component's shops list.
     */
    data class ShopJSON(
        val id: String = "",
        val name: String = "",
        val address: String = "",
    )

    /**
     * Components whose JSON has no appearance all share these defaults. margin and padding each
     * hold four dp values, and a JSON list of another length is kept as it comes.
     */
    data class ComponentAppearanceJSON(
        val margin: List<Int> = listOf(8, 16, 8, 16),
        val padding: List<Int> = listOf(8, 8, 8, 8),
        @SerializedName("text_size") val textSize: Float = 14f,
        @SerializedName("text_color") val textColor: String = "#212121",
        @SerializedName("text_bold") val textBold: Boolean = false,
        @SerializedName("text_align") val textAlign: String = "left",
        @SerializedName("title_text_size") val titleTextSize: Float = 12f,
        @SerializedName("title_text_color") val titleTextColor: String = "#757575",
        @SerializedName("placeholder_text_color") val placeholderTextColor: String = "#9E9E9E",
        @SerializedName("icon_color") val iconColor: String = "#757575",
        @SerializedName("background_color") val backgroundColor: String = "#FFFFFF",
        @SerializedName("border_color") val borderColor: String = "#BDBDBD",
        @SerializedName("border_width") val borderWidth: Int = 1,
        @SerializedName("corner_radius") val cornerRadius: Float = 4f,
        @SerializedName("error_text_color") val errorTextColor: String = "#E53935",
        @SerializedName("image_width") val imageWidth: Float = 100f,
        val blur: Boolean = false,
    )
}
