/*
 * One ArrayAdapter serves two kinds of list, chosen by constructor. The book variant draws series
 * cells for a YLBookFragment, and the license variant draws license rows for an
 * OssLicensesMenuActivity. Each constructor sets kind, which picks the getView branch, and owner,
 * which that branch casts back.
 */
package app.ebook.flow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.databinding.CellBookBinding
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment

// kind 0: 書籍シリーズのセル, kind 1: ライセンス表示の行
class CellAdapter : ArrayAdapter<Any> {
    val kind: Int
    /**
     * Typed as Any; each getView branch casts it to the type its constructor stored, so kind and
     * owner must always be set as a matching pair.
     */
    val owner: Any

    constructor(activity: OssLicensesMenuActivity, context: Context) : super(
        context,
        activity.B0.a.getIdentifier("libraries_social_licenses_license", "layout", activity.B0.b),
        activity.B0.a.getIdentifier("license", "id", activity.B0.b),
        mutableListOf()
    ) {
        kind = 1
        owner = activity
    }

    /**
     * Resource 0 is passed because getView inflates CellBookBinding itself rather than using
     * ArrayAdapter's own view.
     */
    constructor(fragment: YLBookFragment, activity: FragmentActivity) : super(activity, 0, mutableListOf()) {
        kind = 0
        owner = fragment
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (kind) {
            0 -> {
                val fragment = owner as YLBookFragment
                val cellBookBinding = CellBookBinding.inflate(fragment.inflater, parent, false)

                /* 表示内容 */
                cellBookBinding.title.text = (getItem(position) as YLBookSeriesCell?)?.title ?: ""

                /* 見た目 */
                fragment.activity?.let { activity ->
                    YLCustomView.customListViewCellText(activity, cellBookBinding.title)
                    // Text and cell styling are applied only when the fragment is attached to an
                    // activity; otherwise the cell keeps its default look.
                    YLCustomView.customListViewCell(activity, cellBookBinding.root)
                }

                return cellBookBinding.root
            }

            else -> {
                val activity = owner as OssLicensesMenuActivity
                // Reuses convertView when the list passes one back; otherwise it inflates the
                // license row layout, which is looked up by name.
                val view = convertView ?: activity.layoutInflater.inflate(
                    activity.B0.a.getXml(
                        activity.B0.a.getIdentifier("libraries_social_licenses_license", "layout", activity.B0.b)
                    ),
                    parent,
                    false
                )
                view.findViewById<TextView>(activity.B0.a.getIdentifier("license", "id", activity.B0.b)).text =
                    (getItem(position) as K6.b_2).X
                return view
            }
        }
    }

}
