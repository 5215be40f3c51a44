/*
 * Shows one product page, starting with the product entry decoded from the fragment arguments. It
 * then swaps that entry for the entries of the detail feed fetched from the product's first link.
 * The Compose UI collects detailItems, so replacing its value redraws the page. The delegate is
 * told when the page comes into focus and when the feed loads, and it handles every link button.
 * Each call to the delegate is skipped while none is set through setDelegate.
 */
package li.yapp.sdk.features.catalog.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase
import li.yapp.sdk.model.gson.YLLink

/**
 * One product page of the detail pager: reads the product's detail feed from its link and shows
 * each detail item with its mail, telephone and web buttons.
 */
@AndroidEntryPoint
@Instrumented
class YLProductDetailVerticalFragment : Hilt_YLProductDetailVerticalFragment() {

    /**
     * TAG labels the debug log of a failed load; ARGUMENT_ROOT_ENTRY is the argument key under
     * which the product entry must be stored as JSON.
     */
    companion object {
        const val TAG = "YLProductDetailVerticalFragment"
        const val ARGUMENT_ROOT_ENTRY = "root_entry"
    }

    /**
     * reloadData reads this from onCreate, so it must already be injected when onCreate runs.
     */
    @Inject
    lateinit var catalogUseCase: CatalogUseCase

    /**
     * Every use goes through a safe call, so with no delegate the focus and load notices are
     * dropped and link taps do nothing.
     */
    var productDetailItemDelegate: YLProductDetailItemDelegate? = null

    fun setDelegate(delegate: YLProductDetailItemDelegate?) {
        productDetailItemDelegate = delegate
    }

    /**
     * Decoded once, on first use in onCreate; requireArguments throws if the fragment was created
     * without arguments.
     */
    private val rootEntry: CatalogDetailJSON.Entry by lazy {
        YLGsonUtil.gson().fromJson(requireArguments().getString(ARGUMENT_ROOT_ENTRY), CatalogDetailJSON.Entry::class.java)
    }

    /** The detail items; the product itself until its detail feed arrives. */
    private val detailItems = MutableStateFlow<List<CatalogDetailJSON.Entry>>(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeding the list with the product itself lets its title, summary and links show at once,
        // before the detail feed arrives.
        detailItems.value = listOf(rootEntry)
        // Called from onCreate rather than onCreateView, so the feed is fetched once per fragment
        // instance and not again each time the view is recreated.
        reloadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, so a recreated fragment
            // view starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // The state follows detailItems, so the success branch of reloadData is enough
                    // to redraw the page.
                    val items by detailItems.collectAsState()
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Each item gets its title, its summary only when it is not empty, and a
                        // row with one button per titled link.
                        items.forEach { item ->
                            Text(item.title, style = MaterialTheme.typography.titleLarge)
                            if (item.summary.isNotEmpty()) {
                                Text(item.summary, style = MaterialTheme.typography.bodyLarge)
                            }
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                // Links with an empty _title get no button; for example, an item
                                // with three links, one of them untitled, shows two buttons.
                                item.link.filter { it._title.isNotEmpty() }.forEach { link ->
                                    Button(onClick = { onClickLink(link) }) { Text(link._title) }
                                }
                            }
                        }
                    }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // The count is 1 while the seeded product is shown, and also when the feed came back
        // empty; otherwise it is the number of feed entries.
        productDetailItemDelegate?.productDetailItemDidFocus(rootEntry, detailItems.value.size)
    }

    /** Reads the detail feed of the product's first link; a product without a link keeps its own text. */
    override fun reloadData() {
        super.reloadData()
        // Only the first link's href is used; with no link or no href the URL is empty, and the
        // seeded product stays as the only item.
        val url = rootEntry.link.firstOrNull()?.href.orEmpty()
        if (url.isEmpty()) return
        // The fetch runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            // An empty feed keeps the seeded product but still reports the load to the delegate
            // with the empty list; a failure only writes a debug log and does not tell the
            // delegate.
            catalogUseCase.fetchCatalogDetail(url)
                .onSuccess { json ->
                    if (json.feed.entry.isNotEmpty()) detailItems.value = json.feed.entry
                    productDetailItemDelegate?.productDetailItemDidLoad(json.feed.title, url, json.feed.entry)
                }
                .onFailure { LogInstrumentation.d(TAG, "[reloadData] failed url=$url: $it") }
        }
    }

    /** mailto: and tel: links go to the mail and phone apps; any other link opens in the app. */
    private fun onClickLink(link: YLLink) {
        // A tap does nothing while no delegate is set.
        val delegate = productDetailItemDelegate ?: return
        // The prefixes are checked in order and are case-sensitive, so an href beginning with
        // "MAILTO:" falls through to openWeb.
        when {
            link.href.startsWith("mailto:") -> delegate.openMail(link, link._title)
            link.href.startsWith("tel:") -> delegate.openTel(requireContext(), link, link._title)
            else -> delegate.openWeb(link, link._title)
        }
    }
}
