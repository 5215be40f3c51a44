package li.yapp.sdk.core.presentation.view

import android.app.Activity
import android.view.LayoutInflater
import android.widget.BaseAdapter

/**
 * フィード (JSON) の entry を並べるリストの Adapter の土台
 *
 * 行のViewはサブクラスが [getView] で作る。
 */
abstract class YLGsonFeedAdapter(val activity: Activity) : BaseAdapter() {

    protected val inflater: LayoutInflater = LayoutInflater.from(activity)

    /** 並べる entry */
    val listItems: MutableList<Any?> = mutableListOf()

    override fun getCount(): Int = listItems.size

    override fun getItem(position: Int): Any? = listItems.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()
}
