package li.yapp.sdk.features.ebook.presentation.view.customview

/** Told by [YLHorizontalScrollView] when paging brings another page into view. */
interface YLHorizontalScrollViewDelegate {
    fun onHorizontalScrollPageChanged(page: Int)
}
