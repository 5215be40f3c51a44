/*
 * Runs before each draw of the form list. When the last adapter item is on screen, it sets that
 * item's top padding so the item fills the rest of the RecyclerView's height. It then always lets
 * the fragment update its own padding state. Returning true lets the frame draw.
 */
package app.form2

import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager

import li.yapp.sdk.databinding.FragmentForm2ListBinding
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment

/**
* 最後の項目が表示されているとき、その上パディングでリストの残りの高さを埋める
* */
class LastItemPaddingListener(
    val binding: FragmentForm2ListBinding,
    val fragment: Form2ListFragment
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val recyclerView = binding.recyclerView
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager

        // Both checks are needed: the last adapter position must be visible, and at least one
        // child view must exist to measure.
        if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1 &&
            recyclerView.childCount > 0
        ) {
            val lastItemView = recyclerView.getChildAt(recyclerView.childCount - 1)
            val lastItemPadding = lastItemView.paddingTop
            // Removes the current padding so the height measures only the content. For example,
            // with a bottom of 700 and padding of 100, the height is 600, and in a list 1000 high
            // the new padding is 400.
            val lastItemHeight = lastItemView.bottom - lastItemPadding
            val currentHeight = recyclerView.height - lastItemHeight
            // Clamps to 0 when the content is already taller than the list.
            val newPadding = 0.coerceAtLeast(currentHeight)
            // Skips an unchanged value, since setting padding requests another layout on every
            // pre-draw.
            if (newPadding != lastItemPadding) {
                lastItemView.setPadding(
                    lastItemView.paddingLeft,
                    newPadding,
                    lastItemView.paddingRight,
                    lastItemView.paddingBottom
                )
            }
        }
        fragment.updateLastItemPadding()
        return true
    }
}
