/*
 * Shows a category picker as a pager of child pages, one per breadcrumb depth, which the user
 * cannot swipe, so only code moves between pages. `newInstance` must set `categoryInfo`,
 * `selectCategory` and `listener` before the view is created, because `onCreateView` builds the
 * view model and the adapter from them. Child pages call back through the view model: `goChild`
 * moves forward to the parent's depth and reloads that page, `backCategory` moves one page back,
 * and `changeParam` hands the chosen category to the listener and closes. `isChanging` stops a
 * second close, and stops a back-page move from overlapping another.
 */
package li.yapp.sdk.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Slide
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentEcConnectCategoryBinding
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryViewModel

class YLEcConnectCategoryFragment : YLBaseFragment(), YLEcConnectCategoryViewModel.Callback {

    companion object {

        private val TAG = YLEcConnectCategoryFragment::class.java.simpleName

        /**
         * The adapter always reports this many pages, whatever the breadcrumb depth of the data.
         */
        const val CATEGORY_PAGE_MAX = 20

        /**
         * カテゴリのコールバックリスナーを設定してインスタンス取得
         * @param selectCategory 選択済みのカテゴリ
         * @param categoryInfo カテゴリ情報
         * @param listener リスナー
         */
        fun newInstance(selectCategory: QueryParamInfo.Category, categoryInfo: QueryParamInfo.Category, listener: YLEcConnectSearchSelectFragment.SearchParamChangeListener) =
            YLEcConnectCategoryFragment().apply {
                // The transition is set before the fragment is added, so it slides in from the end
                // edge.
                enterTransition = Slide(Gravity.END)
                this.selectCategory = selectCategory
                this.categoryInfo = categoryInfo
                this.listener = listener
            }
    }

    lateinit var binding: FragmentEcConnectCategoryBinding

    /** カテゴリ情報*/
    lateinit var categoryInfo: QueryParamInfo.Category
    /** 選択済みのカテゴリ情報*/
    lateinit var selectCategory: QueryParamInfo.Category
    /** カテゴリのコールバックリスナー*/
    lateinit var listener: YLEcConnectSearchSelectFragment.SearchParamChangeListener

    /** カテゴリ画面のViewModel*/
    val viewModel: YLEcConnectCategoryViewModel by lazy {
        // The factory receives `selectCategory` and this fragment as the callback. The first
        // access is in `onCreateView`, after `newInstance` has filled `selectCategory`.
        ViewModelProvider(this, YLEcConnectCategoryViewModel.Factory(selectCategory, this))
            .get(YLEcConnectCategoryViewModel::class.java)
    }

    /** カテゴリカスタムビューのマネージャー*/
    private var pagerAdapter: CategoryPagerAdapter? = null

    /** カテゴリ操作をしている時のフラグ*/
    private var isChanging: Boolean = false

    /** カテゴリを選択*/
    override fun changeParam(category: QueryParamInfo.Category) {
        // The choice goes to the outer listener first; only then does `closeCategory` pop this
        // screen.
        Log.d(TAG, "[changeParam] category=$category")
        listener.changeParam(category)
        closeCategory()
    }

    /**
     * 子カテゴリを追加
     */
    override fun goChild(select: QueryParamInfo.Category, parent: QueryParamInfo.Category) {
        Log.d(TAG, "[goChild] parent=$parent")

        // Does nothing while no view exists, because `pagerAdapter` is only created in
        // `onCreateView`.
        pagerAdapter?.let { adapter ->
            adapter.selectCategory = select
            // Pages that `getItem` creates from now on start from this selection and parent.
            adapter.lastCategory = parent

            // The page index is the parent's depth; for example, a parent whose breadcrumb holds 3
            // ids goes to page 2.
            binding.categoryPager.setCurrentItem(parent.idBreadCrumb.size - 1, true)
            // Updates the fragment last passed to `setPrimaryItem` in place, because pages the
            // adapter already holds are not rebuilt.
            adapter.currentFragment?.apply {
                showView()
                selectCategory = select
                lastCategory = parent
                reloadData()
            }
        }
    }


    override fun closeCategory() {
        // The flag is never cleared here, since the fragment is leaving; repeated back presses or
        // selections cannot pop twice.
        if (isChanging) return

        isChanging = true
        binding.categoryPager.currentItem.apply {
            if (this > 0) {
                (pagerAdapter?.instantiateItem(binding.categoryPager, this - 1) as? YLEcConnectCategoryChildFragment)?.hideView()
            }
        }

        fragmentManager?.popBackStack()
    }

    /**
     * The flag is set and cleared within this one call, so it only blocks re-entry while the move
     * runs.
     */
    override fun backCategory(position: Int) {
        if (isChanging) return

        isChanging = true

        (pagerAdapter?.instantiateItem(binding.categoryPager, position) as? YLEcConnectCategoryChildFragment)?.apply {
            showView()
            reloadData()
        }

        binding.categoryPager.setCurrentItem(position, true)

        isChanging = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "[onCreateView] inflater=$inflater, container=$container, savedInstanceState=$savedInstanceState")

        val layout = DataBindingUtil.inflate(inflater, R.layout.fragment_ec_connect_category, container, false) as FragmentEcConnectCategoryBinding
        binding = layout

        // `selectCategory` is passed as both the selection and the last category, so the first
        // pages start from the same node.
        pagerAdapter = CategoryPagerAdapter(childFragmentManager, categoryInfo, selectCategory, selectCategory, viewModel)
        binding.categoryPager.apply {
            adapter = pagerAdapter
        }


        // ページ位置調整
        val position = selectCategory.run {
            idBreadCrumb.size.run {
                if (children.isEmpty()) {
                    this - 2
                } else {
                    this - 1
                }
            }
        }

        layout.categoryPager.setCurrentItem(position, false)
        // With swiping off, the page moves only through `setCurrentItem` calls in this class.
        layout.categoryPager.scrollable = false

        (pagerAdapter?.instantiateItem(layout.categoryPager, position) as? YLEcConnectCategoryChildFragment)?.apply {
            showView()
        }

        layout.root.apply {
            // The root takes focus so that its key listener receives the BACK key.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, i: Int, keyEvent: KeyEvent? ->
                when (i) {
                    KeyEvent.KEYCODE_BACK -> {
                        when (keyEvent?.action) {
                            KeyEvent.ACTION_DOWN -> {
                                // While `isChanging` is set, BACK can still step back a page but
                                // never closes the screen.
                                if (!isChanging) {
                                    if (layout.categoryPager.currentItem > 0) {
                                        backCategory(layout.categoryPager.currentItem - 1)
                                    } else {
                                        closeCategory()
                                    }
                                } else {
                                    if (layout.categoryPager.currentItem > 0) {
                                        backCategory(layout.categoryPager.currentItem - 1)
                                    }
                                }
                                // Only `ACTION_DOWN` of BACK is consumed; every other key or
                                // action returns false.
                                return@setOnKeyListener true
                            }

                            else -> return@setOnKeyListener false
                        }
                    }
                    else -> {
                        return@setOnKeyListener false
                    }
                }
            }

        }

        return layout.root
    }

    /** カテゴリカスタムビューのマネージャー*/
    class CategoryPagerAdapter(
        fm: FragmentManager,
        private val categoryInfo: QueryParamInfo.Category,
        var selectCategory: QueryParamInfo.Category,
        var lastCategory: QueryParamInfo.Category,
        val listener: YLEcConnectCategoryChildFragment.CategorySelectListener
    ) : FragmentStatePagerAdapter(fm) {

        companion object {

            private val TAG = CategoryPagerAdapter::class.java.simpleName
        }

        var currentFragment: YLEcConnectCategoryChildFragment? = null

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            Log.d(TAG, "[setPrimaryItem] container=$container, position=$position, object=$obj")
            // This records whichever page the pager treats as primary; `goChild` uses it. It stays
            // null until the first call.
            currentFragment = obj as? YLEcConnectCategoryChildFragment
            super.setPrimaryItem(container, position, obj)
        }

        /**
         * Each page gets its index as its depth, together with the adapter's current selection and
         * parent.
         */
        override fun getItem(position: Int) = YLEcConnectCategoryChildFragment.newInstance(selectCategory, lastCategory, categoryInfo, position, listener)

        override fun getCount() = CATEGORY_PAGE_MAX
    }
}
