package li.yapp.sdk.features.point1.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.features.point1.data.api.YLPointCard1JSON
import li.yapp.sdk.features.point1.presentation.viewmodel.MyPageTwoViewModel

/**
 * MyPage: the member page of the link the router gives. The page's views are shown by its
 * two-view screen ([YLMypageTwoViewFragment]), which loads them from that link.
 */
class YLMypageFragment : YLBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationTitle = arguments?.getString(Router.ARGUMENT_NAVIGATION_TITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mypage, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.mypage_container) == null) {
            childFragmentManager.commit {
                replace(R.id.mypage_container, YLMypageTwoViewFragment.newInstance(tabbarLink._href))
            }
        }
    }

    /**
     * The views of the member page at the "url" argument, one row each (image, title and summary);
     * a tapped row opens its link.
     */
    @AndroidEntryPoint
    class YLMypageTwoViewFragment : Hilt_YLMypageFragment_YLMypageTwoViewFragment() {

        @Inject
        lateinit var viewModelFactory: MyPageTwoViewModel.Factory

        private val url: String by lazy { arguments?.getString(ARGUMENT_URL).orEmpty() }

        private val viewModel: MyPageTwoViewModel by viewModels(
            extrasProducer = {
                defaultViewModelCreationExtras.withCreationCallback<MyPageTwoViewModel.Factory> { factory ->
                    factory.create(url)
                }
            }
        )

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState == null) viewModel.reloadData()
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_mypage_two_view, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect { show(view, it) }
                }
            }
        }

        override fun reloadData() {
            super.reloadData()
            viewModel.reloadData()
        }

        private fun show(view: View, state: MyPageTwoViewModel.State) {
            ViewCompat.requireViewById<View>(view, R.id.mypage_progress).visibility =
                if (state is MyPageTwoViewModel.State.Loading) View.VISIBLE else View.GONE
            val rows = ViewCompat.requireViewById<LinearLayout>(view, R.id.mypage_views)
            when (state) {
                is MyPageTwoViewModel.State.Loading -> Unit
                is MyPageTwoViewModel.State.Loaded -> {
                    hideReloadDataErrorSnackbar()
                    rows.removeAllViews()
                    state.views.forEach { rows.addView(row(rows, it)) }
                }
                is MyPageTwoViewModel.State.Error -> showReloadDataErrorSnackbar(state.errorType)
            }
        }

        private fun row(parent: ViewGroup, entry: YLPointCard1JSON.Entry): View {
            val row = layoutInflater.inflate(R.layout.cell_mypage_view, parent, false)
            ViewCompat.requireViewById<TextView>(row, R.id.mypage_view_title).text = entry.title
            ViewCompat.requireViewById<TextView>(row, R.id.mypage_view_summary).text = entry.summary
            val image = ViewCompat.requireViewById<ImageView>(row, R.id.mypage_view_image)
            val imageUrl = entry.contentImageUrl
            if (imageUrl.isNullOrEmpty()) image.visibility = View.GONE else image.load(imageUrl)
            val link = entry.urlLink
            if (!link.isNullOrEmpty()) {
                row.setOnClickListener {
                    viewLifecycleOwner.lifecycleScope.launch { YLRouter.redirectToUrl(this@YLMypageTwoViewFragment, link) }
                }
            }
            return row
        }

        companion object {
            private const val ARGUMENT_URL = "url"

            fun newInstance(url: String): YLMypageTwoViewFragment =
                YLMypageTwoViewFragment().apply { arguments = bundleOf(ARGUMENT_URL to url) }
        }
    }
}
