package li.yapp.sdk.features.shop.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopMapViewModel

/**
 * The shop map of the shop locator, with the detail card of the shop in focus. The map itself is
 * a plain stand-in for the Maps SDK (which cannot draw here): it lists the markers, one a shop,
 * at their coordinates; a tap on a marker moves the focus to that shop.
 */
@AndroidEntryPoint
@Instrumented
class YLShopMapFragment : Hilt_YLShopMapFragment() {

    val viewModel: YLShopMapViewModel by viewModels()

    /** The shop whose card is shown. */
    private val focusIndex = MutableStateFlow(0)

    private val shopFragment: YLShopFragment?
        get() = parentFragment as? YLShopFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    val cells by viewModel.cells.collectAsState()
                    val focus by focusIndex.collectAsState()
                    Column(modifier = Modifier.fillMaxSize()) {
                        // Stand-in map: a tinted area with one marker line per shop.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(240.dp)
                                .background(Color(0xFFB3D4A5))
                                .padding(12.dp),
                        ) {
                            cells.forEachIndexed { index, cell ->
                                val latLng = cell.latLng ?: return@forEachIndexed
                                Text(
                                    "\u25CF ${cell.name} (%.4f, %.4f)".format(latLng.latitude, latLng.longitude),
                                    modifier = Modifier.clickable {
                                        viewModel.currentIndex = index
                                        focusIndex.value = index
                                    },
                                )
                            }
                        }
                        cells.getOrNull(focus)?.let { ShopDetailCard(it) }
                    }
                }
            }
        }

    @androidx.compose.runtime.Composable
    private fun ShopDetailCard(cell: YLShopDetailData) {
        Card(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            Box(modifier = Modifier.padding(12.dp)) {
                Column {
                    Text(cell.name, style = MaterialTheme.typography.titleMedium)
                    cell.locationDistance?.distanceText?.takeIf { it.isNotEmpty() }?.let { Text(it) }
                    if (cell.address.isNotEmpty()) Text(cell.address)
                    if (cell.description.isNotEmpty()) Text(cell.description)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = shopFragment ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                parent.cells.filterNotNull().collect { cells ->
                    viewModel.setCells(cells)
                    parent.focusedShopId?.let { id ->
                        viewModel.getIndex(id).takeIf { it >= 0 }?.let { viewModel.currentIndex = it }
                    }
                    focusIndex.value = viewModel.currentIndex
                }
            }
        }
    }
}
