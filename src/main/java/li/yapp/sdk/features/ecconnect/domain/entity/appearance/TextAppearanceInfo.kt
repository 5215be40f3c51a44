/*
 * Turns a list of named appearance properties into a text style and applies it to a TextView.
 * parse reads each property by name into local defaults, folds the weight and style strings into
 * one Typeface constant, and builds the instance. attachAppearance then pushes color, typeface,
 * strikethrough, size and visibility onto the view. The tax size and sale color are body
 * properties set after construction, so they travel with the instance but are left out of equals,
 * hashCode, toString and copy.
 */
package li.yapp.sdk.features.ecconnect.domain.entity.appearance

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Dimension

data class TextAppearanceInfo(
    @ColorInt val fontColor: Int = Color.BLACK,
    val fontStyle: Int = Typeface.NORMAL,
    val isStrikethrough: Boolean = false,
    @Dimension(unit = Dimension.SP) val fontSize: Int = 14,
    val isVisible: Boolean = true
) {
    /**
     * Alternate size for attached text such as tax. A value of 0 means unset, and attachAppearance
     * then falls back to fontSize.
     */
    var attachFontSize : Int = 0
    var saleFontColor : Int = 0

    companion object {

        private const val FONT_COLOR_NAME = "FontColor"
        private const val FONT_STYLE_NAME = "FontStyle"
        private const val FONT_WEIGHT_NAME = "FontWeight"
        private const val FONT_SIZE_NAME = "FontSize"
        private const val FONT_HIDDEN_NAME = "Hidden"
        private const val FONT_SALE_COLOR_NAME = "SaleFontColor"
        private const val FONT_TAX_SIZE_NAME = "TaxFontSize"

        /**
         * @param properties プロパティリスト AppearanceInfo.properties
         * @return テキストスタイルに変化させるために使用するオブジェクト
         */
        fun parse(properties: List<AppearanceInfo.Property>): TextAppearanceInfo {
            var fontColor = Color.BLACK
            var fontStyle = ""
            var fontWeight = ""
            var fontSize = 14
            var isVisible = true
            var saleFontColor = Color.BLACK
            var taxFontSize = 0

            // Unknown names are skipped, and a repeated name overwrites the earlier value, so the
            // last one wins. A malformed color or size makes parseColor or toInt throw, which
            // aborts the whole parse.
            properties.forEach {
                when (it.name) {
                    FONT_COLOR_NAME -> fontColor = Color.parseColor(it.value)
                    FONT_STYLE_NAME -> fontStyle = it.value
                    FONT_WEIGHT_NAME -> fontWeight = it.value
                    FONT_SIZE_NAME -> fontSize = it.value.toInt()
                    // toBoolean is true only for "true" in any letter case, so any other value
                    // leaves the text visible.
                    FONT_HIDDEN_NAME -> isVisible = !it.value.toBoolean()
                    FONT_SALE_COLOR_NAME -> saleFontColor = Color.parseColor(it.value)
                    FONT_TAX_SIZE_NAME -> taxFontSize = it.value.toInt()
                }
            }

            // Matching is exact and case-sensitive: weight "bold" plus style "italic" gives
            // BOLD_ITALIC, while "Bold" counts as no weight.
            val style = if (fontWeight == "bold" && fontStyle == "italic") {
                Typeface.BOLD_ITALIC
            } else if (fontWeight == "bold") {
                Typeface.BOLD
            } else if (fontStyle == "italic") {
                Typeface.ITALIC
            } else {
                Typeface.NORMAL
            }
            // isStrikethrough is never read from the properties, so parsed instances keep it
            // false.
            return TextAppearanceInfo(fontColor, style, fontSize = fontSize, isVisible = isVisible).apply {
                if (taxFontSize > 0) attachFontSize = taxFontSize
                this.saleFontColor = saleFontColor
            }
        }
    }

    /**
     * TextViewに偏重したフォントのスタイルをセットする
     * 必要に応じてスタイルを変化させる
     *
     * @param textView スタイルをセットするTextView
     * @param isAttachText trueの場合、attachFontSizeが設定されていればそのサイズを使う
     */
    fun attachAppearance(textView: TextView, isAttachText: Boolean = false) {
        textView.apply {
            setTextColor(fontColor)
            setTypeface(null, fontStyle)

            if (isStrikethrough) {
                this.paint.flags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                this.paint.isAntiAlias = true
            }


            val textSize = if (isAttachText && this@TextAppearanceInfo.attachFontSize > 0) {
                this@TextAppearanceInfo.attachFontSize
            } else {
                fontSize
            }
            // The float overload of setTextSize takes scaled pixels, which matches the SP unit of
            // fontSize.
            setTextSize(textSize.toFloat())

            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}
