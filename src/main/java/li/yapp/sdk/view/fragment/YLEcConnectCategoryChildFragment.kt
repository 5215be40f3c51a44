/*
 * Shows one level of a category tree as a list: a header row for the parent category, then one row
 * per child, and passes the user's choices on to a CategorySelectListener given at creation. The
 * fragment is built through newInstance, which fills selectCategory, lastCategory, categoryInfo,
 * position and listener before any lifecycle call reads them. The view model is created lazily
 * from categoryInfo, position and the fragment itself as callback. It publishes parentCategory and
 * childCategory LiveData, which onViewCreated observes and pushes into CategoryChildAdapter.
 * reloadData copies the current selection into the view model and asks it for the parent category.
 * The view model's callbacks come back through selectCategory, backCategory and closeView and go
 * on to the listener.
 */
package li.yapp.sdk.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.R
import li.yapp.sdk.databinding.CellEcConnectCategoryChildBinding
import li.yapp.sdk.databinding.CellEcConnectCategoryParentBinding
import li.yapp.sdk.databinding.FragmentEcConnectCategoryChildBinding
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.model.data.YLEcConnectCategoryChildCell
import li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel

class YLEcConnectCategoryChildFragment : YLBaseFragment(),
    YLEcConnectCategoryChildViewModel.Callback {

    private lateinit var binding: FragmentEcConnectCategoryChildBinding
    lateinit var selectCategory: QueryParamInfo.Category
    private lateinit var categoryInfo: QueryParamInfo.Category
    lateinit var lastCategory: QueryParamInfo.Category
    /**
     * Index of this level, handed only to the view model factory; defaults to 0 until newInstance
     * sets it.
     */
    private var position: Int = 0
    private lateinit var listener: CategorySelectListener
    private lateinit var adapter: CategoryChildAdapter
    /**
     * Set by showView and cleared by hideView. showView changes no view itself, so the root only
     * becomes visible on the next onCreateView or reloadData.
     */
    private var visible: Boolean = false

    /**
     * implement
     */
    override fun reloadData() {
        super.reloadData()
        // Only a flagged fragment is re-shown here, while hideView hides the root at once. This
        // means a hidden fragment stays GONE through reloads until showView is called.
        if(visible) {
            binding.root.visibility = View.VISIBLE
            viewModel.isClickingButton = false
        }
        // The selection is copied into the view model before getParentCategory runs, so the
        // request uses the latest selectCategory and lastCategory.
        viewModel.selectCategory = selectCategory
        viewModel.lastCategory = lastCategory
        viewModel.getParentCategory()
    }

    override fun selectCategory(category: QueryParamInfo.Category, goChild: Boolean) {
        listener.selectCategory(category, goChild)
    }

    override fun backCategory(position: Int) {
        listener.backCategory(position)
    }

    override fun closeView() {
        listener.closeCategory()
    }

    /**
     * Uses binding, so it may only be called after onCreateView has inflated the layout.
     */
    fun hideView() {
        visible = false
        binding.root.visibility = View.GONE
    }

    fun showView() {
        visible = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_ec_connect_category_child, container, false)

        // The adapter takes the listener here, so newInstance must have set it already. The
        // adapter's viewModel stays null until onViewCreated assigns it.
        adapter = CategoryChildAdapter(listener)
        binding.list.adapter = adapter

        // When the flag is not set, the root keeps whatever visibility the inflated layout gives
        // it.
        if (visible) {
            binding.root.visibility = View.VISIBLE
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        adapter.viewModel = viewModel

        // Null values are ignored. The header text depends on the parent, so the whole list is
        // refreshed.
        viewModel.parentCategory.observe(viewLifecycleOwner, Observer {
            it?.let { parent ->
                adapter.parent = parent
                adapter.notifyDataSetChanged()
            }
        })

        // A new child list changes the row count as well as the content, so the whole list is
        // refreshed.
        viewModel.childCategory.observe(viewLifecycleOwner, Observer {
            it?.let { children ->
                adapter.childList = children
                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * view model
     */
    private val viewModel: YLEcConnectCategoryChildViewModel by lazy {
        // Built on first access, which happens in onViewCreated or reloadData. By then newInstance
        // has set categoryInfo and position, and the fragment must be attached, because
        // requireActivity throws otherwise.
        ViewModelProvider(
            this, YLEcConnectCategoryChildViewModel.Factory(
                requireActivity().application,
                categoryInfo,
                position,
                this
            )
        ).get(YLEcConnectCategoryChildViewModel::class.java)
    }

    /**
     * adapter
     */
    class CategoryChildAdapter(val listener: CategorySelectListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        companion object {
            val TAG: String = CategoryChildAdapter::class.java.simpleName
            const val PARENT_CATEGORY = 0
            const val CHILD_CATEGORY = 1
        }

        var viewModel: YLEcConnectCategoryChildViewModel? = null
        var parent: QueryParamInfo.Category? = null
        var childList: List<YLEcConnectCategoryChildCell> = listOf()

        /**
         * One header row plus one row per child, so 3 children give 4 rows. An empty child list
         * gives 0 rows, which hides the header even when a parent is known.
         */
        override fun getItemCount(): Int = if (childList.isEmpty()) 0 else childList.size + 1

        override fun getItemViewType(position: Int): Int {
            return when (position) {
                // Row 0 is always the header, so child rows are shifted by one: row 1 shows
                // childList[0].
                0 -> PARENT_CATEGORY // 親カテゴリ
                else -> CHILD_CATEGORY // 子カテゴリ
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is CategoryParentViewHolder -> {
                    parent?.let { parent ->
                        holder.binding?.let {
                            it.viewModel = viewModel
                            // A breadcrumb holding only this category's own id marks the root. The
                            // root gets the generic search label instead of its own label.
                            val parentTitle = if (parent.idBreadCrumb.size == 1 &&
                                parent.value.categoryId == parent.idBreadCrumb[0]
                            ) {
                                // for root category
                                it.root.resources.getString(R.string.ec_connect_search_category_label)
                            } else {
                                // for other categories
                                parent.label
                            }
                            // The chosen title is inserted into the prefix format string, giving
                            // the header text.
                            it.parentName.text = it.root.resources.getString(
                                R.string.ec_connect_search_select_prefix,
                                parentTitle
                            )
                        }
                    }
                }

                is CategoryChildViewHolder -> {
                    holder.binding?.let {
                        // Row positions start after the header, hence the minus one. For example,
                        // row 3 binds childList[2].
                        it.child = childList[position - 1]
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val holder = when (viewType) {
                PARENT_CATEGORY -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.cell_ec_connect_category_parent,
                            parent,
                            false
                        )
                    CategoryParentViewHolder(view)
                }
                else -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.cell_ec_connect_category_child,
                            parent,
                            false
                        )
                    CategoryChildViewHolder(view)
                }
            }
            return holder
        }
    }

    class CategoryParentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is nullable. onBindViewHolder binds nothing when it is null.
         */
        val binding = DataBindingUtil.bind<CellEcConnectCategoryParentBinding>(view)
    }

    class CategoryChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: CellEcConnectCategoryChildBinding? = DataBindingUtil.bind<CellEcConnectCategoryChildBinding>(view)
    }

    interface CategorySelectListener {
        /**
         * Callers that omit goChild pass true.
         */
        fun selectCategory(category: QueryParamInfo.Category, goChild: Boolean = true)
        fun backCategory(position: Int)
        fun closeCategory()
    }

    companion object {
        val TAG: String = YLEcConnectCategoryChildFragment::class.java.simpleName

        fun newInstance(
            selectCategory: QueryParamInfo.Category,
            lastCategory: QueryParamInfo.Category,
            categoryInfo: QueryParamInfo.Category,
            position: Int,
            listener: CategorySelectListener
        ): YLEcConnectCategoryChildFragment {
            // The fields are set on the new instance before it is returned, so everything
            // onCreateView and the lazy view model read is already in place.
            return YLEcConnectCategoryChildFragment().apply {
                this.selectCategory = selectCategory
                this.lastCategory = lastCategory
                this.categoryInfo = categoryInfo
                this.position = position
                this.listener = listener
            }
        }
    }
}
