/*
 * Draws a TextComponentInfo as one cell of a Groupie grid. The span is the component's
 * widthPercent share of the columns, and bind copies the text, size, colour, weight, gravity and
 * margins onto the cell's TextView each time the cell is bound.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlin.math.roundToInt
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo

/**
 * A text of a form page, drawn with its size, colour, weight, gravity and margins; it spans its
 * share (widthPercent) of the grid's columns.
 */
class TextComponentItem(val info: TextComponentInfo) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_form2_text_component

    /**
     * widthPercent is a fraction: 0.5 of 4 columns gives 2. The result is kept between 1 and all
     * columns, so 0 still takes one column and 1.5 takes all four.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int =
        (info.widthPercent * spanCount).roundToInt().coerceIn(1, spanCount)

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val textView = viewHolder.root.requireViewById<TextView>(R.id.form2_component_text)
        val appearance = info.appearance
        textView.text = info.text
        // The size is taken in sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, appearance.text.size)
        textView.setTextColor(appearance.text.color)
        // A null family keeps the default typeface and changes only its style.
        textView.setTypeface(null, if (appearance.text.bold) Typeface.BOLD else Typeface.NORMAL)
        textView.gravity = appearance.text.gravity
        (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            appearance.margin.left, appearance.margin.top, appearance.margin.right, appearance.margin.bottom,
        )
    }
}
