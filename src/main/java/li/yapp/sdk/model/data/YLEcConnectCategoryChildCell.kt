/*
 * Row model for one child category in a category list: a click passes this row's category to the
 * Callback, and the icon depends on whether its categoryId matches the selected one and whether it
 * has children.
 */
package li.yapp.sdk.model.data

import android.view.View
import androidx.annotation.ColorInt
import li.yapp.sdk.R
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo

data class YLEcConnectCategoryChildCell(
        // ItemCell子カテゴリで、選択カテゴリとして表示するカテゴリ
        val selectCategory: QueryParamInfo.Category,
        val category: QueryParamInfo.Category,
        // 選択中のリストアイコンカラー
        @ColorInt
        val childIconColor: Int,
        val callback: Callback
) {
    interface Callback {
        fun selectChildCategory(category: QueryParamInfo.Category)
    }

    fun onClickChildCategory() = callback.selectChildCategory(category)

    // 同じ id のカテゴリかつ、子を持たないもののみチェックを表示する
    val iconSrc: Int
        get() = if (
                category.value.categoryId == selectCategory.value.categoryId
                && category.children.isEmpty()
        )
            R.drawable.ico_bottomsheet_check
        else
            R.drawable.ico_selector_chevron

    // 子を持たず、選択中のカテゴリでもないリストアイテムは、アイコンを表示しない
    val iconVisibility: Int
        get() = if (category.children.isEmpty()
                && category.value.categoryId != selectCategory.value.categoryId)
            /**
             * So a childless, unselected category shows no icon, a selected leaf shows the check,
             * and any category with children shows the chevron.
             */
            View.GONE
        else
            View.VISIBLE
}
