package li.yapp.sdk.features.legal.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.legal.data.api.YLLegalJSON
import li.yapp.sdk.model.gson.YLCommonEntry
import com.bumptech.glide.Glide
import li.yapp.sdk.view.YLCustomView
import li.yapp.sdk.view.activity.YLWebActivity

/**
 * The legal screen: the documents of the legal feed, then a "License" row that opens the licence
 * screen, the copyright line and the vendor badge that opens the vendor site.
 */
@AndroidEntryPoint
class YLLegalFragment : Hilt_YLLegalFragment() {

    companion object {
        private const val TAG = "YLLegalFragment"
        private const val VENDOR_URL = "https://vendor.example/"
    }

    /**
     * The ViewModel outlives the view, so a reload after the view is recreated keeps the documents
     * already loaded.
     */
    private val viewModel: LegalViewModel by viewModels()

    /** The address of the legal feed: the link of the entry the screen was opened with. */
    private val url: String by lazy {
        // A missing entry argument, or an entry without a link, gives an empty url.
        arguments?.getString("entry")
            ?.let { YLGsonUtil.gson().fromJson(it, YLCommonEntry::class.java) }
            ?.urlLink
            .orEmpty()
    }

    /**
     * These are set in onCreateView and written by render; render uses safe calls, so it tolerates
     * them being null.
     */
    private var adapter: LegalAdapter? = null
    private var badge: ImageButton? = null
    private var appCopyright: TextView? = null

    /** The feed's documents plus one last row for the licence screen. */
    private inner class LegalAdapter(private val inflater: LayoutInflater) :
        ArrayAdapter<YLLegalJSON.Entry>(inflater.context, R.layout.cell_legal) {

        var entries: List<YLLegalJSON.Entry> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * There is one more row than entries. With two documents, positions 0 and 1 are the
         * documents and position 2 is the License row; an empty feed still shows the License row.
         */
        override fun getCount(): Int = entries.size + 1

        /**
         * Returns null for the License row, which is how the click listener tells that row apart.
         */
        override fun getItem(position: Int): YLLegalJSON.Entry? = entries.getOrNull(position)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses a recycled row when one is given and inflates a new one only otherwise.
            val view = convertView ?: inflater.inflate(R.layout.cell_legal, parent, false)
            val title = ViewCompat.requireViewById<TextView>(view, R.id.title)
            if (position == entries.size) {
                title.setText(R.string.license)
            } else {
                title.text = entries[position].title
            }
            return view
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationTitle = arguments?.getString(Router.ARGUMENT_NAVIGATION_TITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_legal, container, false)
        val legalAdapter = LegalAdapter(inflater).also { adapter = it }
        ViewCompat.requireViewById<ListView>(view, R.id.list).run {
            adapter = legalAdapter
            setOnItemClickListener { _, _, position, _ ->
                val entry = legalAdapter.getItem(position)
                if (entry == null) {
                    // The last row: the licence screen.
                    startActivity(Intent(view.context, YLWebActivity::class.java).putExtra("type", 1))
                } else {
                    // Runs in the view's lifecycle scope, so the redirect is cancelled if the view
                    // is destroyed before it finishes.
                    viewLifecycleOwner.lifecycleScope.launch {
                        YLRouter.redirectToUrl(this@YLLegalFragment, entry.urlLink.orEmpty())
                    }
                }
            }
        }
        appCopyright = ViewCompat.requireViewById<TextView>(view, R.id.app_copyright).also {
            YLCustomView.customListViewCellDetailText(requireActivity(), it)
        }
        badge = ViewCompat.requireViewById<ImageButton>(view, R.id.vendor_badge).apply {
            setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(VENDOR_URL)))
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while STARTED and restarts on each start. Because state is a
            // StateFlow, the current state is rendered again right away on restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect { state -> render(state) }
                }
                launch {
                    viewModel.reloadError.collect { errorType -> showReloadDataErrorSnackbar(errorType) }
                }
            }
        }
        // Loads every time a view is created. If the ViewModel already holds Loaded, the list
        // stays shown and a failure goes to the snack bar.
        reloadData()
    }

    private fun render(state: LegalViewModel.State) {
        when (state) {
            // Loading leaves the views as they were inflated.
            LegalViewModel.State.Loading -> Unit
            is LegalViewModel.State.Loaded -> {
                val data = state.data
                adapter?.entries = data.entries
                appCopyright?.text = data.rights
                // The badge only becomes visible when the feed supplies a logo.
                val logo = data.logo
                // Only a non-empty logo touches the badge; a state without a logo leaves the badge
                // as it was.
                if (!logo.isNullOrEmpty()) {
                    badge?.let { button ->
                        Glide.with(button).load(logo).fitCenter().into(button)
                        button.visibility = View.VISIBLE
                    }
                }
            }
            is LegalViewModel.State.Error -> showErrorView(
                state.errorType,
                ErrorActionType.fromErrorType(
                    state.errorType,
                    { reloadData() },
                    { activity?.onBackPressedDispatcher?.onBackPressed(); Unit },
                ),
            )
        }
    }

    /**
     * Called from onViewCreated and from the error view's retry action; super.reloadData runs the
     * base class's part first.
     */
    override fun reloadData() {
        super.reloadData()
        LogInstrumentation.d(TAG, "[reloadData] url=$url")
        viewModel.reloadData(url)
    }
}
