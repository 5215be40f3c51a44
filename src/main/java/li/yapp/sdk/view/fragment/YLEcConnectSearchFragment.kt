/*
 * Shows the product search form: a keyword bar with history chips, plus sort, category, size,
 * color, price, sale and stock rows built from QueryParamInfo. The rows edit searchData in place
 * and are rebuilt by setSearchParamView whenever the view model emits parameters or search data,
 * or a choice arrives through changeParam. Picking a row opens a selection or category fragment in
 * the parent's child fragment manager. isChildOpening gates these openings and closeSearchView so
 * that only one runs at a time. startSearch hands searchData to the callback and pops this
 * fragment off the back stack.
 */
package li.yapp.sdk.view.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import li.yapp.sdk.R
import li.yapp.sdk.databinding.CellEcConnectSearchHistoryItemBinding
import li.yapp.sdk.databinding.CellEcConnectSearchRefineItemBinding
import li.yapp.sdk.databinding.FragmentEcConnectSearchBinding
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLEcConnectSearchCell
import li.yapp.sdk.model.data.YLEcConnectSearchHistoryCell
import li.yapp.sdk.model.data.YLEcConnectSearchParamData
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.repository.fragment.YLEcConnectRemoteDataSource
import li.yapp.sdk.repository.fragment.YLEcConnectRepository
import li.yapp.sdk.repository.fragment.YLEcConnectSearchLocalDataSource
import li.yapp.sdk.repository.fragment.YLEcConnectSearchRepository
import li.yapp.sdk.usecase.fragment.YLEcConnectSearchUseCase
import li.yapp.sdk.util.animation.YLAnimationUtil
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.view.custom.YLScrollViewWithListener
import li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel

class YLEcConnectSearchFragment : YLBaseFragment(), YLEcConnectSearchViewModel.Callback, YLEcConnectSearchSelectFragment.SearchParamChangeListener {

    companion object {
        private val TAG = YLEcConnectSearchFragment::class.java.simpleName
        /**
         * searchData is stored through its copy() rather than as passed. repository and callback
         * may be null; with no repository, viewModel builds one from the tab bar link.
         */
        fun newInstance(repository: YLEcConnectRepository? = null,
                        searchData: YLEcConnectSearchParamData,
                        paramData: QueryParamInfo?,
                        callback: YLEcConnectSearchFragment.Callback? = null) =
            YLEcConnectSearchFragment().apply {
                this.repository = repository
                this.searchData = searchData.copy()
                this.paramInfo = paramData
                this.callback = callback
            }
    }
    interface Callback {
        fun changeSearchParam(searchParam: YLEcConnectSearchParamData)
    }

    /**
     * Built lazily on first access, and null while no activity is attached. With no supplied
     * repository, the fifth path segment of the first tabbarEntry link is used as the tab bar id,
     * so a link with fewer than five segments throws here. For example, the path /a/b/c/d/42 gives
     * 42.
     */
    val viewModel: YLEcConnectSearchViewModel? by lazy {
        activity?.application?.let {
            val database = OrmaDatabase.builder(it.applicationContext).build()
            val localDataSource = YLEcConnectSearchLocalDataSource(database)
            val searchRepo = YLEcConnectSearchRepository(localDataSource)
            if (repository == null) {
                val uri = Uri.parse(tabbarEntry.link[0]._href)
                val tabbarId = uri.pathSegments[4]
                val service = YLRetrofitModule.provideYLService(it)
                repository = YLEcConnectRepository(it, uri, tabbarId, YLEcConnectRemoteDataSource(service))
            }
            // repository is non-null at this point, either supplied to newInstance or just created
            // above.
            val useCase = YLEcConnectSearchUseCase(searchRepo, repository!!)
            val factory = YLEcConnectSearchViewModel.Factory(useCase, this)
            // The view model lives in this fragment's own ViewModelStore, so later accesses return
            // the same instance.
            ViewModelProvider(viewModelStore, factory).get(YLEcConnectSearchViewModel::class.java)
        }
    }


    lateinit var binding: FragmentEcConnectSearchBinding
    lateinit var searchData: YLEcConnectSearchParamData

    var paramInfo: QueryParamInfo? = null
    var repository: YLEcConnectRepository? = null
    var callback: Callback? = null
    /**
     * Set in onViewCreated when the parent's child back stack already had an entry. It raises the
     * threshold BackKeyListener uses and decides whether onDetach restores the navigation bar and
     * layout.
     */
    var hasChildFragment = false
    /**
     * True while a child screen is being opened or this fragment is being popped, and openers
     * return early while it is set. It is cleared 500 ms after a child transaction commits but
     * never after closeSearchView.
     */
    var isChildOpening = false
    /**
     * Cached maximum width of a history chip, computed once from the display width; 0 means it is
     * not computed yet.
     */
    var historyMaxWidth = 0

    /**
     * Hides the tab bar and navigation bar while the search screen is attached; onDetach reverses
     * this.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? YLMainActivity)?.let {
            it.setContentAlignParentVertical(true,true)
            it.setTabBarVisibility(View.GONE)
            it.setNavigationBarVisibility(View.GONE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_ec_connect_search, container, false)
        binding.parentContainer.setListener(object : YLScrollViewWithListener.OnScrollChangeListener {
            override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                binding.searchBar.clearFocus()
            }
        })
        binding.searchBar.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false lets the default editor-action handling still run after focus is
                // dropped.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.searchBar.clearFocus()
                }
                return false
            }
        })
        // In mode 0, a back press on the search bar also clears the bar's focus before closing.
        binding.searchBar.setOnKeyListener(BackKeyListener(0, this))

        // Returning true marks every touch that reaches the button area itself as handled.
        binding.buttonArea.setOnTouchListener { v, event -> true }

        // The root must be focusable in touch mode and focused so that its mode 1 listener gets
        // the back key when the search bar has no focus.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        binding.root.setOnKeyListener(BackKeyListener(1, this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // New param data replaces paramInfo and redraws the rows. New search data redraws the
        // history and, once paramInfo is known, the rows. A new keyword is written into
        // searchData's name.
        viewModel?.let { vm ->
            vm.paramData.observe(viewLifecycleOwner, Observer { params->
                params?.let {param ->
                    paramInfo = param
                    setSearchParamView(param)
                }
             })
            vm.searchData.observe(viewLifecycleOwner, Observer { data ->
                data?.let {
                    setSearchHistory(it.keywords)
                    paramInfo?.let {
                        setSearchParamView(it)
                    }
                }

            })
            vm.keyword.observe(viewLifecycleOwner, Observer {keyword ->
                keyword?.let { searchData.setName(it) }
            })
            // Parameters are fetched only when none were passed in; otherwise the passed paramInfo
            // is drawn when search data arrives.
            if(paramInfo == null) vm.loadParamData()
        }
        // Evaluated once, when the view is created: true only if the parent's child back stack has
        // at least one entry.
        hasChildFragment = when(parentFragment) {
            null -> false
            else -> ((parentFragment as Fragment).childFragmentManager)?.let{
                it.backStackEntryCount >= 1
            }?:false
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume asks the view model to reload.
        reloadData()
    }

    /**
     * Also run after every changeParam, so each parameter change triggers a reload of the view
     * model.
     */
    override fun reloadData() {
        super.reloadData()
        viewModel?.reloadData()
    }

    override fun onDetach() {
        super.onDetach()
        (activity as? YLMainActivity)?.let {
            it.setTabBarVisibility(View.VISIBLE)
            // The tab bar always returns, but the navigation bar and normal layout return only
            // when hasChildFragment is false.
            if(!hasChildFragment) {
                it.setNavigationBarVisibility(View.VISIBLE)
                it.setContentAlignParentVertical(false, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.searchData?.removeObservers(this)
        viewModel?.paramData?.removeObservers(this)
        viewModel?.keyword?.removeObservers(this)
    }

    override fun focusOn() {
        YLAnimationUtil.expand(binding.searchHistoryContainer)
    }

    /**
     * Hides the keyboard and drops focus. The history container collapses only if it is visible,
     * so a repeated call does not replay the collapse.
     */
    override fun focusOff() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager).let {
            it?.hideSoftInputFromWindow(binding.root.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        binding.searchBar.clearFocus()
        binding.searchHistoryContainer.takeIf { it.visibility == View.VISIBLE }?.let {
            YLAnimationUtil.collapse(it)
        }
    }

    override fun inputKeyword(history: String) {
        binding.searchBar.setText(history, TextView.BufferType.NORMAL)
    }

    /**
     * Writes the chosen value into the matching field of searchData, then reloads; unknown
     * parameter types change nothing but still reload.
     */
    override fun changeParam(item: QueryParamInfo.BaseParam) {
        item.let {
            when (item) {
                is QueryParamInfo.Sort -> searchData.sort = item.value
                is QueryParamInfo.Category -> {
                    // Moving to a different category clears color and size, because
                    // setSearchParamView filters those by category id.
                    if(item.value.categoryId != searchData.category?.value?.categoryId) {
                        searchData.color = null
                        searchData.size = null
                    }
                    // The root category (its id equals the first breadcrumb id) is stored as null,
                    // which setSearchParamView shows with the all-category label. For example,
                    // with idBreadCrumb [1, 5], categoryId 1 stores null and categoryId 5 keeps
                    // the item.
                    searchData.category = if (item.value.categoryId != item.idBreadCrumb[0]) item else null
                }
                is QueryParamInfo.Color -> searchData.color = item.value
                is QueryParamInfo.Size -> searchData.size = item.value
                is QueryParamInfo.Price -> searchData.price = item.value
                is QueryParamInfo.Sale -> searchData.sale = item.value
                is QueryParamInfo.Stock -> searchData.stock = item.value
                else -> {}
            }
        }
        reloadData()
    }

    /**
     * Resets every search field except sort, then redraws the rows and empties the search bar.
     */
    override fun clearSearchData() {
        val sort = searchData.sort
        searchData = YLEcConnectSearchParamData(sort = sort)
        paramInfo?.let { setSearchParamView(it) }
        binding.searchBar.setText("", TextView.BufferType.NORMAL)
    }

    /**
     * Pops this fragment only once, because isChildOpening stays true afterwards and blocks later
     * calls and child openings.
     */
    override fun closeSearchView() {
        if(isChildOpening) return
        isChildOpening = true
        fragmentManager?.popBackStack()
    }

    override fun startSearch() {
        // The callback gets the searchData instance itself, before the pop.
        callback?.changeSearchParam(searchData)
        closeSearchView()
    }

    override fun showErrorToast() {
        Toast.makeText(activity, R.string.no_data_found, Toast.LENGTH_LONG).show()
    }

    override fun boundAnimation(view: View) {
        view.startAnimation(
            AnimationUtils.loadAnimation(activity?.applicationContext, R.anim.bound_animation)
        )
    }

    override fun setKeywordHistory(history: List<YLEcConnectSearchHistoryCell>) {
        setSearchHistory(history)
    }

    /**
     * Opens the picker for one parameter in the parent's content_fragment, replacing its content
     * and adding the transaction to the back stack under SearchParent. The transaction is posted
     * 200 ms after focusOff, and isChildOpening is cleared 500 ms after the commit, so taps in
     * that window are ignored.
     */
    private fun openSearchSelect(@StringRes titleRes: Int,
                                 selectItem: QueryParamInfo.BaseParam?,
                                 children: List<QueryParamInfo.BaseParam>) {
        focusOff()
        if(isChildOpening) return
        isChildOpening = true
        parentFragment?.let {
            val fragment = YLEcConnectSearchSelectFragment.newInstance(resources.getString(titleRes), selectItem, children, this)
            Handler().postDelayed({
                val childFragmentManager = it.childFragmentManager
                childFragmentManager?.beginTransaction()?.apply {
                    replace(R.id.content_fragment, fragment)
                    addToBackStack("SearchParent")
                    commit()
                }
                Handler().postDelayed({
                    isChildOpening = false
                },500)
            },200)
        }
    }

    /**
     * Rebuilds the sort control and the refine rows from info and the current searchData, adding
     * rows in the order category, size, color, price, sale, stock. info.categories must be
     * non-empty, because index 0 serves as the root category.
     */
    fun setSearchParamView(info: QueryParamInfo) {

        val labelColor = requireContext().getColor(R.color.ec_connect_search_item_label)
        val valueColor = requireContext().getColor(R.color.ec_connect_search_item_value)

        // The shown sort is the one matching searchData's item and order, else the entry flagged
        // default. When searchData has no sort yet, the default is written into it, so startSearch
        // passes it on.
        val sort = info.sorts.firstOrNull { it.value.item == searchData.sort?.item && it.value.order == searchData.sort?.order }
            ?: info.sorts.firstOrNull { it.defaultFlg }
        if(searchData.sort == null && sort != null) {
            searchData.sort = sort.value
        }
        binding.sortTypeContainer.setOnClickListener {
            openSearchSelect(R.string.ec_connect_search_sort_label, sort, info.sorts)
        }
        sort?.label?.let { binding.sortType.setText(it) }

        // Clears earlier rows so that repeated calls from the observers do not duplicate them.
        binding.searchFilterList.removeAllViews()

        // Restores the stored keyword into the search bar on each rebuild.
        searchData.name?.productName?.let { binding.searchBar.setText(it, TextView.BufferType.NORMAL) }

        // An unset category, or one with a null or empty label, falls back to the root category
        // categories[0].
        val category = searchData.category?.let {
            if(it.label?.length?:0 > 0) it else info.categories.get(0)
        }?:info.categories[0]
        val categoryId = category.value.categoryId
        // A category whose id equals its first breadcrumb id is the root and shows the
        // all-category label.
        val categoryName = if(categoryId == category.idBreadCrumb[0])
            resources.getString(R.string.ec_connect_search_all_category_label)
        else category.label

        addSearchParamCell(
            YLEcConnectSearchCell(R.string.ec_connect_search_category_label,
                labelColor,
                categoryName,
                valueColor) {
                // Opens the category tree with the same isChildOpening gating and 200/500 ms
                // timing as openSearchSelect, but it only clears the search bar's focus instead of
                // calling focusOff.
                binding.searchBar.clearFocus()
                if(isChildOpening) return@YLEcConnectSearchCell
                isChildOpening = true
                parentFragment?.let {
                    val fragment = YLEcConnectCategoryFragment.newInstance(category, info.categories[0], this)
                    Handler().postDelayed({
                        val childFragmentManager = it.childFragmentManager
                        childFragmentManager?.beginTransaction()?.apply {
                            replace(R.id.content_fragment, fragment)
                            addToBackStack("SearchParent")
                            commit()
                        }
                        Handler().postDelayed({
                            isChildOpening = false
                        },500)
                    },200)
                }
            })

        // size and color can only be chosen for a leaf category other than the root
        val isSelectableSize = when(categoryId) {
            category.idBreadCrumb[0] -> false
            else -> category.children.isEmpty()
        }
        // When sizes are selectable, the size matching both this category and searchData's size id
        // is current. Otherwise a new Size with the not-selected label and this categoryId becomes
        // the current item for the picker.
        val size = if(isSelectableSize) {
            info.sizes.firstOrNull { size ->
                size.categoryId == categoryId && size.value.sizeId == searchData.size?.sizeId
            }?:QueryParamInfo.Size(resources.getString(R.string.ec_connect_search_not_select_label), categoryId = categoryId)
        } else null
        val sizeName = size?.label?:resources.getString(R.string.ec_connect_search_not_select_label)
        val sizes = if (isSelectableSize) {
            info.sizes.filter { size -> size.categoryId == categoryId }
        } else listOf()
        // The row takes a fixed color and gets no click listener when the category allows no sizes
        // or none are listed for it.
        val sizeLabelColor = if(!isSelectableSize || sizes.isEmpty()) Color.parseColor("#66aaaaaa") else labelColor
        val sizeValueColor = if(!isSelectableSize || sizes.isEmpty()) Color.parseColor("#66aaaaaa") else valueColor
        val sizeListener: (View) -> Unit = {
            openSearchSelect(R.string.ec_connect_search_size_label, size, sizes)
        }
        addChildSearchParamCell(
            YLEcConnectSearchCell(R.string.ec_connect_search_size_label,
                sizeLabelColor,
                sizeName,
                sizeValueColor,
                sizeListener),
            isSelectableSize && sizes.isNotEmpty())

        // Uses the same leaf-and-not-root test as sizes, so the size and color rows are always
        // enabled together except when one list is empty.
        val isSelectableColor = when(categoryId) {
            category.idBreadCrumb[0] -> false
            else -> category.children.isEmpty()
        }
        val color = if(isSelectableColor) {
            info.colors.firstOrNull { color  ->
                color.categoryId == categoryId  && color.value.colorId == searchData.color?.colorId
            }?:QueryParamInfo.Color(resources.getString(R.string.ec_connect_search_not_select_label), categoryId = categoryId)
        } else null
        val colorName = color?.label?:resources.getString(R.string.ec_connect_search_not_select_label)
        val colors = if (isSelectableColor) {
            info.colors.filter { color -> color.categoryId == categoryId }
        } else listOf()
        val colorLabelColor = if(!isSelectableColor || colors.isEmpty()) Color.parseColor("#66aaaaaa") else labelColor
        val colorValueColor = if(!isSelectableColor || colors.isEmpty()) Color.parseColor("#66aaaaaa") else valueColor
        val colorListener: (View) -> Unit = {
            openSearchSelect(R.string.ec_connect_search_color_label, color, colors)
        }
        addChildSearchParamCell(
            YLEcConnectSearchCell(R.string.ec_connect_search_color_label,
                colorLabelColor,
                colorName,
                colorValueColor,
                colorListener),
            isSelectableColor && colors.isNotEmpty())

        // Price, sale and stock match searchData by value alone. With no match, the row reads not
        // selected and null is passed to the picker as the current item.
        val price = info.prices.firstOrNull { it.value.min == this.searchData.price?.min && it.value.max == searchData.price?.max }
        val priceName = price?.label?:resources.getString(R.string.ec_connect_search_not_select_label)
        val priceListener: (View) -> Unit = {
            openSearchSelect(R.string.ec_connect_search_price_label, price, info.prices)
        }
        addSearchParamCell(YLEcConnectSearchCell(R.string.ec_connect_search_price_label,
            labelColor,
            priceName,
            valueColor,
            priceListener))

        val sale = info.sales.firstOrNull { it.value.sale == this.searchData.sale?.sale }
        val saleName = sale?.label?:resources.getString(R.string.ec_connect_search_not_select_label)
        val saleListener: (View) -> Unit = {
            openSearchSelect(R.string.ec_connect_search_sale_label, sale, info.sales)
        }
        addSearchParamCell(YLEcConnectSearchCell(R.string.ec_connect_search_sale_label,
            labelColor,
            saleName,
            valueColor,
            saleListener))

        val stock = info.stocks.firstOrNull { it.value.inStock == this.searchData.stock?.inStock }
        val stockName = stock?.label?:resources.getString(R.string.ec_connect_search_not_select_label)
        val stockListener: (View) -> Unit = {
            openSearchSelect(R.string.ec_connect_search_stock_label, stock, info.stocks)
        }
        addSearchParamCell(YLEcConnectSearchCell(R.string.ec_connect_search_stock_label,
            labelColor,
            stockName,
            valueColor,
            stockListener))
    }

    /**
     * Inflates one refine row into searchFilterList and makes the whole row run the cell's
     * callback.
     */
    fun addSearchParamCell(cell: YLEcConnectSearchCell) {
        val refineItemBinding: CellEcConnectSearchRefineItemBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.cell_ec_connect_search_refine_item, binding.searchFilterList, false)
        refineItemBinding.cell = cell
        refineItemBinding.root.setOnClickListener(cell.callback)
        binding.searchFilterList.addView(refineItemBinding.root)
    }

    /**
     * Indents the row by 16 dp, converted with the display density (for example, 48 px at density
     * 3.0). When canClick is false, no click listener is set and the icon is tinted with the same
     * fixed color as the disabled labels.
     */
    fun addChildSearchParamCell(cell: YLEcConnectSearchCell, canClick: Boolean) {
        val refineItemBinding: CellEcConnectSearchRefineItemBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.cell_ec_connect_search_refine_item, binding.searchFilterList, false)
        refineItemBinding.cell = cell

        val density = refineItemBinding.root.context.resources.displayMetrics.density
        refineItemBinding.refineType.setPadding((16*density).toInt(), 0, 0, 0)
        if(canClick) refineItemBinding.root.setOnClickListener(cell.callback)
        else refineItemBinding.refineIcon.setColorFilter(Color.parseColor("#66aaaaaa"), PorterDuff.Mode.SRC_IN)
        binding.searchFilterList.addView(refineItemBinding.root)
    }

    /**
     * Rebuilds the history chips. An empty list hides the group, while a non-empty list leaves the
     * group's visibility as it is.
     */
    fun setSearchHistory(list: List<YLEcConnectSearchHistoryCell>) {
        binding.searchHistoryGroup.run {
            removeAllViews()
            if(list.isNotEmpty()) {
                list.forEach { history ->
                    val historyBinding: CellEcConnectSearchHistoryItemBinding = DataBindingUtil.inflate(
                        layoutInflater, R.layout.cell_ec_connect_search_history_item, this, false)
                    historyBinding.history = history
                    // Computed once, as the display width minus the total history margin; for
                    // example, 1080 px minus a 96 px margin gives 984 px.
                    if(historyMaxWidth <= 0) {
                        activity?.windowManager?.defaultDisplay?.let {
                            val size = Point()
                            it.getSize(size)
                            historyMaxWidth = size.x - resources.getDimensionPixelSize(R.dimen.ec_connect_search_history_all_margin)
                        }
                    }
                    historyBinding.searchHistory.maxWidth = historyMaxWidth
                    this.addView(historyBinding.root)
                }
            }
            else this.visibility = View.GONE
        }
    }
}
