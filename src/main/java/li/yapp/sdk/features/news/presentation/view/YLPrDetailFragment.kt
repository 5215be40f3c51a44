/*
 * Shows a news detail page as cells in a RecyclerView with a wrapping flex layout, loaded through
 * the view model when the view is created and on every reload. A like tap goes from the adapter to
 * onLikeClick, which toggles the like through the view model. On success it rebinds only that row
 * with the like payload; on failure it shows the reload error snackbar. The search bar opens the
 * news search screen through a launcher registered in onCreate, and the result picked there comes
 * back through YLPrSearchActivityResultCallback.
 */
package li.yapp.sdk.features.news.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import app.di.factory.ComponentBase
import dagger.hilt.internal.GeneratedComponentManager
import app.telretor.bio.BioFlexboxLayoutManager
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.FragmentBioBinding
import li.yapp.sdk.features.news.presentation.YLPrSearchActivityResultCallback
import li.yapp.sdk.features.news.presentation.viewmodel.YLPrDetailViewModel
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository
import li.yapp.sdk.features.telretor.data.YLBioCallback
import li.yapp.sdk.features.telretor.data.YLBioLikeCell
import li.yapp.sdk.features.telretor.view.YLBioViewHolder
import li.yapp.sdk.model.gson.YLLink
import news.PrDetailCallback
import news.prDetailStartedCollectAction

/**
 * A news ("pr") detail page: the free-layout cells of the page of its link, with a like button
 * that sends the like (or takes it back) to the server.
 */
@AndroidEntryPoint
class YLPrDetailFragment : Hilt_YLPrDetailFragment(), YLBioViewHolder.Callback, YLBioCallback {

    @Inject
    lateinit var searchBarHistoryRepository: SearchBarHistoryRepository

    @Inject
    lateinit var exoPlayerInstancePool: ExoPlayerInstancePool

    @Inject
    lateinit var service: YLService

    /** Null while the fragment has no activity. */
    val viewModel: YLPrDetailViewModel? by lazy { PrDetailCallback(this, 0).invoke() as YLPrDetailViewModel? }

    /**
     * Null when first read while the fragment has no context; onViewCreated reads it first, when a
     * context exists.
     */
    val adapter: YLPrDetailAdapter? by lazy {
        context?.let { YLPrDetailAdapter(it, exoPlayerInstancePool, this) { cell, position -> onLikeClick(cell, position) } }
    }

    lateinit var binding: FragmentBioBinding

    /** Opens the news search screen; the result picked there opens over this screen's activity. */
    private lateinit var searchLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result callback comes from the application's component. It must be registered here,
        // before the fragment is started, as registerForActivityResult requires.
        val components = (requireActivity().application as GeneratedComponentManager<*>).generatedComponent() as ComponentBase
        val resultCallback = components.prSearchActivityResultCallbackFactory().get() as YLPrSearchActivityResultCallback
        // The lambda reads activity when the answer arrives, not now, so the link opens over
        // whichever activity is current at that time.
        searchLauncher = resultCallback.register(this) { activity }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBioBinding.inflate(inflater, container, false)
        // The indicator is composed only while loading: once composed it animates without end.
        binding.progress.setContent {
            // collectAsState recomposes on each status change; with no view model the status is
            // null and nothing is composed.
            val status = viewModel?.status?.collectAsState()?.value
            if (status is YLPrDetailViewModel.Status.Loading) CircularProgressIndicator()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = BioFlexboxLayoutManager(requireContext(), binding.recyclerView).apply {
            setFlexDirection(0)
            setFlexWrap(1)
        }
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { prDetailStartedCollectAction() }
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        LogInstrumentation.v(TAG, "[reloadData] link=$tabbarLink")
        viewModel?.reloadData(tabbarLink, this)
    }

    private fun onLikeClick(cell: YLBioLikeCell, position: Int) {
        // Captured once so the coroutine uses the same view model; without one the tap is ignored.
        val viewModel = viewModel ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // The tab id comes from the page link: "api/tab/pr/abc/entry" gives "abc". The cell
            // changes only on success, so the payload rebind then shows the new state and count.
            viewModel.toggleLike(YLPrDetailViewModel.tabbarId(tabbarLink), cell)
                .onSuccess { adapter?.notifyItemChanged(position, YLPrDetailAdapter.PAYLOAD_LIKE) }
                .onFailure { showReloadDataErrorSnackbar(ErrorType.fromNetWorkError(it)) }
        }
    }

    /**
     * A failed lookup gives an empty history rather than an error.
     */
    override suspend fun searchHistory(searchUrl: String): List<String> =
        searchBarHistoryRepository.find(searchUrl).getOrNull().orEmpty().map { it.keyword }

    override fun redirect(link: YLLink) {
        viewLifecycleOwner.lifecycleScope.launch { YLRouter.redirectToUrl(this@YLPrDetailFragment, link.href) }
    }

    /**
     * The search bar of a news page searches the news: the news search screen opens on the search
     * bar's address with the words typed, which the search bar keeps in its history.
     */
    override fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String) {
        val context = context ?: return
        // The search bar's address becomes the screen's search address, and the typed words become
        // its text to search at once.
        searchLauncher.launch(YLPrSearchActivity.intent(context, defaultHref, searchText))
        viewModel?.saveSearchHistory(defaultHref, searchText)
    }

    override fun hideSoftwareKeyboard(searchView: View) {
        val activity = activity ?: return
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(searchView.windowToken, 0)
    }

    override fun searchHistoryItemClick() {
        // Does nothing unless some view in the activity has focus; the keyboard is hidden through
        // that view's window.
        activity?.currentFocus?.let { hideSoftwareKeyboard(it) }
    }

    companion object {
        private const val TAG = "YLPrDetailFragment"
    }
}
