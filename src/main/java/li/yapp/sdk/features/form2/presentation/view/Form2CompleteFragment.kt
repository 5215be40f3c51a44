/*
 * Shows the form's completion screen as a title above a grid of text and image components taken
 * from one page. newInstance packs the page and the screen appearance into the fragment arguments,
 * and both are read lazily on first use. onViewCreated binds them, flattens the components of
 * every row into one list and lays them out in a GridLayoutManager whose span count comes from the
 * components' width percentages. Components that are neither text nor image are dropped.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentForm2CompleteBinding
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.input.ImageComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.TextComponentItem

@Instrumented
class Form2CompleteFragment: Fragment(R.layout.fragment_form2_complete), TraceFieldInterface {

    companion object {
        private const val KEY_PAGE = "page"
        private const val KEY_APPEARANCE = "appearance"

        fun newInstance(page: FormLayoutInfo.Page, appearance: CompleteScreenAppearance): Form2CompleteFragment {
            return Form2CompleteFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PAGE, page)
                    putParcelable(KEY_APPEARANCE, appearance)
                }
            }
        }
    }

    /**
     * Throws IllegalStateException if the arguments are missing or hold no Page under KEY_PAGE;
     * API 33 and later use the typed getParcelable, while older versions cast the untyped result.
     */
    private val page: FormLayoutInfo.Page by lazy {
        arguments?.let { b ->
            when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                true -> {
                    b.getParcelable(KEY_PAGE, FormLayoutInfo.Page::class.java)
                }
                false -> {
                    b.getParcelable<Parcelable>(KEY_PAGE) as? FormLayoutInfo.Page
                }
            }
        } ?: throw IllegalStateException()
    }

    /**
     * Same lookup as page, applied to the appearance under KEY_APPEARANCE.
     */
    private val appearance: CompleteScreenAppearance by lazy {
        arguments?.let { b ->
            when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                true -> {
                    b.getParcelable(KEY_APPEARANCE, CompleteScreenAppearance::class.java)
                }
                false -> {
                    b.getParcelable<Parcelable>(KEY_APPEARANCE) as? CompleteScreenAppearance
                }
            }
        } ?: throw IllegalStateException()
    }

    @JvmField
    var _nr_trace: Trace? = null

    // Receives the trace from the New Relic agent.
    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentForm2CompleteBinding.bind(requireView()).also { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.title = page.title
            binding.appearance = appearance

            // Joins the components of all rows in order, so row boundaries are lost and only the
            // widths decide where the grid wraps.
            val components = page.rows.fold(mutableListOf<ComponentInfo>()) { t, v ->
                t.apply { addAll(v.components) }
            }

            // With no components, no adapter or layout manager is attached, and the reduce below,
            // which would throw on an empty list, is never reached.
            if (components.isNotEmpty()) {
                // Widths are scaled to thousandths, and the span count is 1000 divided by their
                // greatest common divisor, so every width is a whole number of spans. For example,
                // widths 0.5 and 0.25 give 500 and 250, a gcd of 250, and 4 spans in total.
                val widths = components.map { (it.widthPercent * 1000).toInt().toBigInteger() }
                val gcd = widths.reduce { acc, bigInteger -> acc.gcd(bigInteger) }
                val total = 1000 / gcd.toInt()

                val items = components.mapNotNull { info ->
                    when (info) {
                        is TextComponentInfo -> TextComponentItem(info)
                        is ImageComponentInfo -> ImageComponentItem(info)
                        else -> null
                    }
                }

                // The span count is set on the adapter before update, and the same adapter's
                // spanSizeLookup is handed to the layout manager, so each item's span size is
                // resolved against total.
                val renderer = GroupAdapter<GroupieViewHolder>().also { renderer ->
                    renderer.spanCount = total
                    renderer.update(items)
                }

                binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), renderer.spanCount).apply {
                    spanSizeLookup = renderer.spanSizeLookup
                }

                binding.recyclerView.adapter = renderer
            }
        }
    }
}
