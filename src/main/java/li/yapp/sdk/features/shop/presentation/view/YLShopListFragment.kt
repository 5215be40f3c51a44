/*
 * Shows the shop rows in a Compose LazyColumn fed by YLShopListViewModel, whose data comes from
 * the parent YLShopFragment's cells flow instead of its own loading. Each emission is split into a
 * nearest section, sorted by distance, and a prefecture section, sorted by prefecture, and both
 * are handed to setCells. A row tap goes from the cell to the view model, which passes it through
 * its callback to this fragment and on to the parent's showShopOnMap.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import li.yapp.sdk.features.shop.domain.entity.YLShopListCell
import li.yapp.sdk.features.shop.domain.entity.YLShopSectionCell
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListViewModel

/**
 * The shop list of the shop locator: the nearest shops (when the position is known) and the shops
 * of each prefecture; a tap shows the shop on the map.
 */
@AndroidEntryPoint
@Instrumented
class YLShopListFragment : Hilt_YLShopListFragment(), YLShopListViewModel.CallBack {

    val viewModel: YLShopListViewModel by viewModels()

    /**
     * Null when the fragment is not hosted by a YLShopFragment; then no data is collected and row
     * taps do nothing.
     */
    private val shopFragment: YLShopFragment?
        get() = parentFragment as? YLShopFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed rather than when the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    val cells by viewModel.cells.collectAsState()
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // cells mixes section headers and shop rows in one list; an item of any
                        // other type draws nothing.
                        items(cells) { cell ->
                            when (cell) {
                                is YLShopSectionCell -> Text(
                                    cell.section,
                                    style = MaterialTheme.typography.labelLarge,
                                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                )
                                is YLShopListCell -> ShopRow(cell)
                            }
                        }
                    }
                }
            }
        }

    @androidx.compose.runtime.Composable
    private fun ShopRow(cell: YLShopListCell) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { cell.onShopCellClick() }
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Row {
                // The weight gives the name all the width the distance leaves, which pushes the
                // distance to the end of the row.
                Text(cell.name, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                // setCells empties distanceString for prefecture rows, so those rows never show a
                // distance.
                if (cell.distanceString.isNotEmpty()) Text(cell.distanceString)
            }
            if (cell.address.isNotEmpty()) Text(cell.address, style = MaterialTheme.typography.bodySmall)
            if (cell.info.isNotEmpty()) Text(cell.info, style = MaterialTheme.typography.bodySmall)
        }
        HorizontalDivider()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here and cleared in onDestroyView because the view model outlives the view; the view
        // model drops any click that arrives in between.
        viewModel.callback = this
        val parent = shopFragment ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start, and the StateFlow
            // then delivers its current value again, so the list is rebuilt from the latest cells.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                parent.cells.filterNotNull().collect { cells ->
                    // Shops with a distance form the nearest section; every shop is also listed
                    // under its prefecture.
                    val nearest = cells.filter { it.locationDistance != null }
                        .sortedBy { it.locationDistance?.distance }
                    // The stable sort keeps feed order within a prefecture and puts each
                    // prefecture's shops next to each other, which the view model's numbering
                    // needs: prefectures A, B, A would be numbered 0, 0, 0, while sorted as A, A,
                    // B they get 0, 1, 0. Passing null for favourites keeps the favourites of the
                    // last call.
                    viewModel.setCells(null, nearest, cells.sortedBy { it.prefecture })
                }
            }
        }
    }

    override fun onDestroyView() {
        // Released before the view goes, so the view model stops calling this fragment while it
        // has no view.
        viewModel.callback = null
        super.onDestroyView()
    }

    override fun onShopCellClick(cell: YLShopListCell) {
        shopFragment?.showShopOnMap(cell.id)
    }

    override fun onCancelClick() {
        // Pops the back stack of the manager that holds this fragment, which is YLShopFragment's
        // child manager when this fragment is hosted there.
        parentFragmentManager.popBackStack()
    }
}
