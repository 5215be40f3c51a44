package li.yapp.sdk.features.animationlayout.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import app.home.animation.HorizontalCellAdapter
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * The horizontal animated home: the cells fill the screen's height in a list, sliding in from the
 * right one after another; a tap opens the cell's link.
 */
@AndroidEntryPoint
class YLHomeHorizontalFragment : Hilt_YLHomeHorizontalFragment() {

    /** The cells of the loaded layout. */
    @JvmField
    var entries: List<YLHomeJSON.Entry>? = null

    /** The height of every cell: the list's height shared evenly by the cells. */
    @JvmField
    var cellHeight: Int = 0

    private var listView: ListView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home_horizontal, container, false)
        listView = ViewCompat.requireViewById<ListView>(view, R.id.list).apply {
            setOnItemClickListener { _, _, position, _ ->
                entries?.getOrNull(position)?.let { redirect(it) }
            }
        }
        return view
    }

    override fun onDestroyView() {
        listView = null
        super.onDestroyView()
    }

    override fun showHome(homeJSON: YLHomeJSON) {
        val list = listView ?: return
        val cells = homeJSON.feed.entry.orEmpty()
        entries = cells
        list.doOnLayout {
            cellHeight = it.height / maxOf(cells.size, 1)
            list.adapter = HorizontalCellAdapter(this, requireActivity()).apply { addAll(cells) }
        }
    }
}
