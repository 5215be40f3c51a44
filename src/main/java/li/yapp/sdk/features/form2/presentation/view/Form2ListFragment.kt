/*
 * Shows the form's entered values as a scrolling list with a header, an optional description, one
 * row per input item and a footer. The appearance and a mode come from the arguments set by
 * newInstance, while the view model is borrowed from the parent Form2Fragment, so this fragment
 * must be hosted inside one. onViewCreated keeps the binding for the view's lifetime and
 * onDestroyView clears it. updatePrevButtonTranslation runs on every scroll and before every draw,
 * and it does nothing once the binding is null. It lifts the previous button so it stays above the
 * footer once the footer scrolls into view.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.databinding.BindableItem
import kotlin.math.min
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentForm2ListBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.presentation.view.item.input.TextComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.list.ListFooterItem
import li.yapp.sdk.features.form2.presentation.view.item.list.ListHeaderItem
import li.yapp.sdk.features.form2.presentation.view.item.list.ListItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

@Instrumented
class Form2ListFragment: Fragment(R.layout.fragment_form2_list), TraceFieldInterface {

    enum class Mode {
        List, Confirm
    }

    companion object {
        private const val KEY_MODE = "mode"
        private const val KEY_APPEARANCE = "appearance"

        fun newInstance(
            mode: Mode,
            appearance: ListScreenAppearance
        ): Form2ListFragment {
            val fragment = Form2ListFragment()
            val args = Bundle().apply {
                putSerializable(KEY_MODE, mode)
                putParcelable(KEY_APPEARANCE, appearance)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The mode is stored as Serializable; below API 33 the untyped Bundle.get result is cast, and
     * a missing or mistyped value throws IllegalStateException.
     */
    private val mode: Mode by lazy {
        arguments?.let { b ->
            when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                true -> b.getSerializable(KEY_MODE, Mode::class.java)
                else -> b.get(KEY_MODE) as? Mode
            }
        } ?: throw IllegalStateException()
    }
    private val appearance: ListScreenAppearance by lazy {
        arguments?.let { b ->
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    b.getParcelable(KEY_APPEARANCE, ListScreenAppearance::class.java)
                }
                else -> {
                    b.getParcelable<Parcelable>(KEY_APPEARANCE) as? ListScreenAppearance
                }
            }
        } ?: throw IllegalStateException()
    }

    /**
     * The cast to a non-null Form2Fragment fails with an exception if the parent fragment is
     * missing or of another type.
     */
    val viewModel: Form2ViewModel by lazy {
        val fragment = parentFragment as Form2Fragment
        fragment.viewModel
    }
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var binding: FragmentForm2ListBinding? = null

    @JvmField
    var _nr_trace: Trace? = null

    // Receives the trace from the New Relic agent.
    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    private fun updatePrevButtonTranslation() {
        binding?.also { binding ->
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            // The button is moved only while the last adapter position, the footer, is visible;
            // the footer's view is taken to be the RecyclerView's last child.
            when (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
                true -> {
                    val footerView = binding.recyclerView.getChildAt(binding.recyclerView.childCount - 1)
                    val footerTop = footerView.top + footerView.paddingTop
                    val prevBtnTop = binding.btnPrev.top
                    // Negative when the footer's top plus its top padding lies above the button's
                    // top, which lifts the button by that many pixels; it is clamped at 0 so the
                    // button never moves down. For example, a footer top of 900 and a button top
                    // of 1000 give -100.
                    val translationY = min(footerTop - prevBtnTop, 0)
                    binding.btnPrev.translationY = translationY.toFloat()
                }
                false -> {
                    // Undoes any earlier lift once the footer has scrolled out of view.
                    binding.btnPrev.translationY = 0f
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy and turns later calls to
        // updatePrevButtonTranslation into no-ops.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentForm2ListBinding.bind(requireView()).also { binding ->
            this.binding = binding
            binding.lifecycleOwner = viewLifecycleOwner
            binding.appearance = appearance
            binding.viewModel = viewModel

            val adapter = GroupAdapter<GroupieViewHolder>().also { adapter ->
                binding.recyclerView.adapter = adapter
            }
            // One ListItem per input item, each sharing the view model, the appearance and the
            // view lifecycle owner.
            val listItems = viewModel.inputItems.map {
                ListItem(it, viewModel, appearance, viewLifecycleOwner)
            }
            // The adapter order is header, description text if the appearance has one, the input
            // rows, then the footer; updatePrevButtonTranslation relies on the footer being last.
            adapter.update(mutableListOf<BindableItem<*>>().also {
                it.add(ListHeaderItem(requireContext(), viewModel, appearance))
                appearance.description?.let { description ->
                    it.add(TextComponentItem(description))
                }
                it.addAll(listItems)
                it.add(ListFooterItem(viewLifecycleOwner, viewModel, appearance))
            })

            // distinctUntilChanged skips repeated values, so the animation restarts only on a real
            // change, and cancel stops a running animation first. When the button is disabled, the
            // whole root view slides right by the button's width.
            Transformations.distinctUntilChanged(viewModel.prevButtonEnabled)
                .observe(viewLifecycleOwner) { enabled ->
                    binding.root.animate().cancel()
                    binding.root.animate().translationX(if (enabled) 0f else binding.btnPrev.width.toFloat())
                }

            binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    updatePrevButtonTranslation()
                }
            })
            // The pre-draw hook also catches layout changes that are not scrolls, such as the
            // first layout; returning true lets the draw go ahead.
            binding.recyclerView.viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    updatePrevButtonTranslation()
                    return true
                }
            })
        }
    }
}
