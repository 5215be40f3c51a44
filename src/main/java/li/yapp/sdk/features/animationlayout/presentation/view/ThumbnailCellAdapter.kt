package li.yapp.sdk.features.animationlayout.presentation.view

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.R
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.domain.entity.AnimationLayoutThumbnailDesignSetting
import li.yapp.sdk.support.YLGlideSupport

/** The rows of the thumbnail home: the cell's image cropped to a square, and its title. */
class ThumbnailCellAdapter(private val activity: FragmentActivity) :
    ArrayAdapter<YLHomeJSON.Entry>(activity, 0) {

    /** The app's design for the list; null until it is known. */
    var setting: AnimationLayoutThumbnailDesignSetting? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: activity.layoutInflater.inflate(R.layout.cell_home_thumbnail, parent, false)
        val entry = getItem(position) ?: return view
        ViewCompat.requireViewById<TextView>(view, R.id.title).text = entry.title
        val imageView = ViewCompat.requireViewById<ImageView>(view, R.id.image_view)
        val src = entry.content?.src.orEmpty()
        if (src.isNotEmpty()) {
            YLGlideSupport.with(activity).square(src, imageView)
        }
        return view
    }
}
