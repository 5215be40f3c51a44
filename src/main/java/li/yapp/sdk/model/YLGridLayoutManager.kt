package li.yapp.sdk.model

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The grid of the old list screens: [spanCount] columns, made with the application's context,
 * which may be missing while the screen is detached (the grid does not need it).
 */
class YLGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount)
