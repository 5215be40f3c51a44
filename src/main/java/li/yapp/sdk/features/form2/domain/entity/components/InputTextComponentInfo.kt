/*
 * Describes one text-input form field as a parcelable value: its identity and layout share, the
 * entered value, placeholder, input kind, length and pattern rules, and styling. The input kind
 * bundles Android input type flags, an optional key listener, extra input filters and the action
 * of the field's icon, all fixed per subclass. value is the only mutable property, and
 * getDisplayText and hasValue both read it to build the shown text and to report whether anything
 * was entered.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

import li.yapp.sdk.core.util.inputfilter.ZipCodeInputFilter
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

@Parcelize
data class InputTextComponentInfo(
    override val widthPercent: Float,
    override val key: String,
    override val name: String,
    override val required: Boolean,
    override val readonly: Boolean,
    var value: String,
    val placeholder: String,
    val type: Type,
    val regulation: Regulation,
    val appearance: Appearance,
) : InputComponentInfo {

    /**
     * Each subclass passes fixed arguments to this constructor, and Parcelize writes only the
     * subclass's own properties, so the inherited fields are rebuilt from them on restore. Normal,
     * Password and Number use their Boolean to choose the icon action.
     */
    sealed class Type(
        val inputType: Int,
        val keyListener: KeyListener? = null,
        val additionalInputFilters: List<InputFilter> = emptyList(),
        val iconAction: IconAction,
    ) : Parcelable {

        @Parcelize
        data class Normal(val enableCamera: Boolean) : Type(
            InputType.TYPE_CLASS_TEXT,
            iconAction = when (enableCamera) {
                // bitmask of accepted barcode formats
                true -> IconAction.BarcodeReader(107)
                false -> IconAction.None
            },
        )

        @Parcelize
        object Email : Type(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            iconAction = IconAction.None,
        )

        @Parcelize
        data class Password(val enableVisibilityToggle: Boolean) : Type(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
            iconAction = when (enableVisibilityToggle) {
                true -> IconAction.VisibilityToggle
                false -> IconAction.None
            },
        )

        @Parcelize
        data class Number(val enableCamera: Boolean) : Type(
            InputType.TYPE_CLASS_NUMBER,
            iconAction = when (enableCamera) {
                // bitmask of accepted barcode formats
                true -> IconAction.BarcodeReader(96)
                false -> IconAction.None
            },
        )

        /**
         * Uses the number input class, but the key listener accepts digits and the hyphen, and
         * ZipCodeInputFilter is supplied as an extra filter.
         */
        @Parcelize
        object ZipCode : Type(
            InputType.TYPE_CLASS_NUMBER,
            keyListener = DigitsKeyListener.getInstance("0123456789-"),
            additionalInputFilters = listOf(ZipCodeInputFilter()),
            iconAction = IconAction.None,
        )

        /**
         * The possible actions of the field's icon; the barcode variant carries the format bitmask
         * chosen by the Type.
         */
        sealed class IconAction : Parcelable {
            @Parcelize
            object None : IconAction()

            @Parcelize
            data class BarcodeReader(val availableBarcodeTypes: Int) : IconAction()

            @Parcelize
            object VisibilityToggle : IconAction()

            @Parcelize
            object ClearText : IconAction()
        }
    }

    /**
     * Length bounds plus a list of patterns; each RegExp pairs a pattern string with its error
     * message.
     */
    @Parcelize
    data class Regulation(
        val minLength: Int,
        val maxLength: Int,
        val regexps: List<RegExp>,
    ) : Parcelable

    @Parcelize
    data class RegExp(
        val regexp: String,
        val errorMessage: String,
    ) : Parcelable

    /**
     * The ColorInt values are packed ARGB colour integers.
     */
    @Parcelize
    data class Appearance(
        val margin: MarginAppearance,
        val padding: PaddingAppearance,
        val text: TextAppearance,
        @ColorInt val textTintColor: Int,
        val itemTitle: TextAppearance,
        @ColorInt val placeholderTextColor: Int,
        @ColorInt val iconTintColor: Int,
        val backgroundShape: BackgroundShapeAppearance,
        val backgroundTintShape: BackgroundShapeAppearance,
        val backgroundEffect: BackgroundEffect,
        val error: ErrorAppearance,
    ) : Parcelable

    enum class BackgroundEffect {
        Blur,
        None,
    }

    override val multipleSelection: Boolean
        get() = false // input text component is not multiple selection

    /**
     * For Password, a value of "abc" gives five copies of one fixed mark character whatever its
     * length, so the shown text never reveals the length. For ZipCode, "123-4567" gives a fixed
     * mark character followed by "123-4567". An empty value gives "" for both, and every other
     * type shows the value unchanged.
     */
    override fun getDisplayText(context: Context): String {
        return when (type) {
            is Type.Password -> if (value.isNotEmpty()) {
                "\u2022".repeat(5)
            } else {
                ""
            }
            is Type.ZipCode -> if (value.isNotEmpty()) {
                "\u3012${value}"
            } else {
                ""
            }
            else -> value
        }
    }

    /**
     * Any non-empty string counts, so a value of a single space returns true.
     */
    override fun hasValue(): Boolean {
        return value.isNotEmpty()
    }
}
