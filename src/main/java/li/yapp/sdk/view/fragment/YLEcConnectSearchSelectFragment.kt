/*
 * Shows the choices for one search filter, such as color, size or price, and hands the chosen
 * value to a listener supplied by the caller. The view model is created lazily from a Factory that
 * receives the title, the current selection, the children and this fragment, which implements
 * Callback. The view model's selectList LiveData drives the adapter, and each update replaces
 * every row. A changeParam call forwards the item to the listener and then leaves the screen,
 * while popBack only leaves.
 */
package li.yapp.sdk.view.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import li.yapp.sdk.R
import li.yapp.sdk.databinding.CellEcConnectSearchChildBinding
import li.yapp.sdk.databinding.FragmentEcConnectSearchSelectBinding
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo.BaseParam
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo.Color
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo.Price
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo.Size
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.model.data.YLEcConnectSearchSelectCell
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchSelectViewModel
import li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchSelectViewModel.Callback
import li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchSelectViewModel.Factory

class YLEcConnectSearchSelectFragment : YLBaseFragment(), Callback {

    interface SearchParamChangeListener {

        fun changeParam(item: BaseParam)
    }

    /**
     * This field, factory and adapter are lateinit and set only in newInstance, so an instance
     * created any other way throws when they are first read.
     */
    private lateinit var listener: SearchParamChangeListener

    private lateinit var factory: Factory

    private lateinit var binding: FragmentEcConnectSearchSelectBinding

    private lateinit var adapter: SearchChildAdapter

    /**
     * JvmName renames the delegated getter so that it does not clash on the JVM with the explicit
     * getViewModel() below.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: YLEcConnectSearchSelectViewModel by lazy { ViewModelProvider(this, factory).get(YLEcConnectSearchSelectViewModel::class.java) }

    fun getViewModel(): YLEcConnectSearchSelectViewModel {

        return viewModel
    }

    companion object {

        val TAG = YLEcConnectSearchSelectFragment::class.java.simpleName

        fun newInstance(title: String, selectItem: BaseParam?, children: List<BaseParam>, listener: SearchParamChangeListener): YLEcConnectSearchSelectFragment {

            val f = YLEcConnectSearchSelectFragment()

            // The fragment slides in from the end edge when it enters.
            f.enterTransition = Slide(Gravity.END)
            f.factory = Factory(title, selectItem, children, f)
            f.listener = listener

            // The adapter exists before the view does, so onCreateView can attach it while the
            // list is still empty.
            f.adapter = SearchChildAdapter()

            return f
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = DataBindingUtil.inflate<FragmentEcConnectSearchSelectBinding>(inflater, R.layout.fragment_ec_connect_search_select, container, false)
        // DataBindingUtil.inflate can return null for a layout without data binding, and the !!
        // turns that into an immediate exception.
        binding = view!!

        binding.list.adapter = adapter

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.viewModel = getViewModel()

        // Null emissions are ignored, and a non-null list replaces the adapter's cells and redraws
        // every row.
        getViewModel()?.selectList?.observe(viewLifecycleOwner, Observer {
            it?.let {
                adapter.children = it
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        getViewModel()?.selectList?.removeObservers(this)
    }

    override fun popBack() {

        fragmentManager?.popBackStack()
    }

    override fun changeParam(item: BaseParam) {

        listener.changeParam(item)
        // The listener receives the item before the back stack is popped, so the caller sees the
        // new value as this screen closes.
        fragmentManager?.popBackStack()
    }

    class SearchChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * bind can return null, so onBindViewHolder skips rows that have no binding.
         */
        val binding: CellEcConnectSearchChildBinding? = DataBindingUtil.bind<CellEcConnectSearchChildBinding>(view)
    }

    internal class SearchChildAdapter : RecyclerView.Adapter<SearchChildViewHolder>() {

        companion object {
            val TAG: String = SearchChildAdapter::class.java.simpleName
        }

        var children: List<YLEcConnectSearchSelectCell> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchChildViewHolder {

            val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_ec_connect_search_child, parent, false)
            val holder = SearchChildViewHolder(view)

            return holder
        }

        override fun getItemCount(): Int {

            return children.size
        }

        override fun onBindViewHolder(holder: SearchChildViewHolder, position: Int) {

            // A row whose view has no binding is left unbound.
            val binding = holder.binding ?: return

            val child = children[position]
            // Only the first row gets a no-select label, chosen by the type of its child. For
            // example, a Size child gets ec_connect_search_size_noselect, and a child of any type
            // other than Color, Size or Price gets an empty string. The label is written onto the
            // cell object itself, so it stays on the model.
            if (position == 0) {
                val noSelectLabel = when (child.child) {
                    is Color -> binding.root.resources.getString(R.string.ec_connect_search_color_noselect)
                    is Size -> binding.root.resources.getString(R.string.ec_connect_search_size_noselect)
                    is Price -> binding.root.resources.getString(R.string.ec_connect_search_not_select_label)
                    else -> ""
                }
                child.noSelectLabel = noSelectLabel
            }
            binding.item = child
            // Glide loads the icon only when the cell has a non-empty image path.
            if (child.childImage.isNotEmpty()) {
                YLGlideSupport.with(binding.iconImage.context).fitCenter(child.childImage, binding.iconImage, null, null)
            }
        }
    }
}
