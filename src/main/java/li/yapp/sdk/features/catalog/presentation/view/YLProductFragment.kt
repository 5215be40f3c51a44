/*
 * Loads the catalog for the tab link's href and keeps it in one StateFlow. Both the Compose list
 * and the navigation title observe that flow. While the flow holds null the loading screen shows,
 * and a failed load only shows a snackbar. Tapping a product serializes the whole product list
 * into a bundle and redirects to that product's own link, so the detail screen can page through
 * every product.
 */
package li.yapp.sdk.features.catalog.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.features.catalog.domain.entity.Catalog
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase
import li.yapp.sdk.model.gson.YLEntry

/**
 * The product list (catalog) screen: reads the catalog feed of the tab's link and lists its
 * products; a tap opens the product's detail, paging through the whole list.
 */
@AndroidEntryPoint
@Instrumented
class YLProductFragment : Hilt_YLProductFragment() {

    /**
     * TAG labels the debug log of each reload URL.
     */
    companion object {
        const val TAG = "YLProductFragment"

        /** The argument under which the detail screen receives the list's products as JSON. */
        const val ARGUMENT_LIST_ITEMS = "list_items"
    }

    /**
     * reloadData, called from onCreate, uses this, so it must be injected by then.
     */
    @Inject
    lateinit var catalogUseCase: CatalogUseCase

    /** Null while the feed loads. */
    private val catalog = MutableStateFlow<Catalog?>(null)

    /**
     * Before the catalog loads, or when its title is null, the title falls back to
     * navigationTitle; if that is also null the title is "".
     */
    override fun observeNavigationTitle(): Flow<String> =
        catalog.map { it?.title ?: navigationTitle.orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate, so it runs once per fragment instance, however often the
        // view is recreated.
        reloadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    val current by catalog.collectAsState()
                    // current is a delegated property, so it is copied to a local value that
                    // Kotlin can smart-cast after the null check.
                    val loaded = current
                    // If the first fetch fails, catalog stays null and the loading screen remains,
                    // with only the error snackbar shown.
                    if (loaded == null) {
                        LoadingScreen(LoadingScreenType.ScreenWithNavigationBar)
                    } else {
                        ProductList(loaded.products, ::openDetail)
                    }
                }
            }
        }

    override fun reloadData() {
        super.reloadData()
        // The tab link's href is passed on unchanged.
        val url = tabbarLink.href
        LogInstrumentation.d(TAG, "[reloadData] url=$url")
        // On success the new catalog replaces the old one, redrawing the list and the title; on
        // failure the error is mapped to an ErrorType and the previous catalog is kept.
        lifecycleScope.launch {
            catalogUseCase.fetchCatalog(url)
                .onSuccess { catalog.value = it }
                .onFailure { showReloadDataErrorSnackbar(ErrorType.fromNetWorkError(it)) }
        }
    }

    /**
     * Opens the product's own link; the detail screen gets every product of the list so that it
     * can page to the others.
     */
    private fun openDetail(entry: YLEntry) {
        // A tap before a catalog has loaded does nothing.
        val products = catalog.value?.products ?: return
        val bundle = Bundle().apply {
            // Every product of the list is serialized, not just the tapped one, so the detail
            // screen can page to the others.
            putString(ARGUMENT_LIST_ITEMS, YLGsonUtil.gson().toJson(products))
            // The title may be null; putString stores it anyway under this literal key.
            putString("NAVIGATION_TITLE", catalog.value?.title)
        }
        // A product with no urlLink returns here, and the bundle built above is dropped without a
        // redirect.
        val url = YLStringUtil.fixInnterPathToGlobalPath(requireContext(), entry.urlLink ?: return)
        // A fake entry for the converted URL carries the bundle through the redirect from this
        // fragment.
        YLRedirectConfig.from(this).fakeEntry(url).bundle(bundle).redirect(requireActivity())
    }
}

/**
 * Draws the products as a lazy list of full-width clickable rows, each followed by a divider,
 * including the last row.
 */
@Composable
private fun ProductList(products: List<YLEntry>, onClick: (YLEntry) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // No key is given, so rows are identified by their position in the list.
        items(products) { product ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(product) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                Text(product.title, style = MaterialTheme.typography.titleMedium)
                // An empty summary gets no text line, so that row shows only the title.
                if (product.summary.isNotEmpty()) {
                    Text(product.summary, style = MaterialTheme.typography.bodyMedium)
                }
            }
            HorizontalDivider()
        }
    }
}
