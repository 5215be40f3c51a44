package app.telretor.bio

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Lays out the cells of a free-layout page in rows, each cell taking its fraction of the width of
 * [recyclerView]; a new cell starts as wide as the page.
 */
class BioFlexboxLayoutManager(
    context: Context,
    private val recyclerView: RecyclerView,
) : FlexboxLayoutManager(context) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        LayoutParams(recyclerView.width.takeIf { it > 0 } ?: RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
}
