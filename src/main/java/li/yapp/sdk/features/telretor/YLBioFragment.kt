/*
 * Shows a screen of cells in a flexbox-laid RecyclerView, fed by the YLBioViewModel cells flow,
 * and answers both the view holders' and the view model's callbacks. onCreateView inflates the
 * binding; onViewCreated wires the list, image preloading and keyboard hiding, and registers this
 * fragment as the view model's callback, which onDestroy removes again. The view model drives
 * loading, errors, titles and tracking through the CallBack methods, while view holders ask for
 * redirects and keyboard handling. Each resume reloads data and restarts every PlayerView in the
 * view tree, and each pause stops them.
 */
package li.yapp.sdk.features.telretor

import androidx.media3.exoplayer.ExoPlayer

import androidx.transition.TransitionManager

import app.telretor.bio.BioFlexboxLayoutManager

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.google.android.flexbox.FlexboxLayoutManager
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.FragmentBioBinding
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository
import li.yapp.sdk.features.telretor.data.YLBioCarouselCell
import li.yapp.sdk.features.telretor.view.FlexBoxLayoutToListViewScrollListener
import li.yapp.sdk.features.telretor.view.RecycledViewSingleton
import li.yapp.sdk.features.telretor.view.YLBioAdapter
import li.yapp.sdk.features.telretor.view.YLBioViewHolder
import li.yapp.sdk.model.gson.YLLink

import androidx.appcompat.widget.TintContextWrapper

@AndroidEntryPoint
class YLBioFragment :
    Hilt_YLBioFragment(),
    YLBioViewHolder.Callback,
    YLBioViewModel.CallBack {

    /**
     * Holds the log tag and two tree walks that visit the given view and, for a ViewGroup, every
     * descendant depth first, so players nested at any depth in the list are reached.
     */
    companion object {
        private const val TAG = "YLBioFragment"

        /**
         * プレーヤーを再開
         */
        private fun resumePlayers(v: View) {
            // Only playWhenReady is flipped; a PlayerView with no player is skipped by the safe
            // call.
            if (v is PlayerView) {
                (v.player as ExoPlayer?)?.setPlayWhenReady(true)
            }
            if (v is ViewGroup) {
                for (i in 0 until v.childCount) {
                    resumePlayers(v.getChildAt(i))
                }
            }
        }

        /**
         * プレーヤーを一時停止
         */
        private fun pausePlayers(v: View) {
            // Mirrors resumePlayers, setting playWhenReady to false instead.
            if (v is PlayerView) {
                (v.player as ExoPlayer?)?.setPlayWhenReady(false)
            }
            if (v is ViewGroup) {
                for (i in 0 until v.childCount) {
                    pausePlayers(v.getChildAt(i))
                }
            }
        }
    }
    @Inject
    lateinit var activationManager: ActivationManager

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it outlives view
     * recreation; the type is nullable, but this lazy always yields a value.
     */
    private val viewModel: YLBioViewModel? by lazy {
        ViewModelProvider(this)[YLBioViewModel::class.java]
    }

    /**
     * First read in onViewCreated after the context is checked; lazy caches whatever it builds, a
     * null included.
     */
    private val adapter: YLBioAdapter? by lazy {
        context?.let { YLBioAdapter(it, exoPlayerInstancePool, this) }
    }

    @Inject
    lateinit var remoteDataSource: YLBioRemoteDataSource

    @Inject
    lateinit var exoPlayerInstancePool: ExoPlayerInstancePool

    @Inject
    lateinit var searchBarHistoryRepository: SearchBarHistoryRepository

    /**
     * Assigned in onCreateView; onResume, onPause and the loading methods read it and would throw
     * if they ran before that.
     */
    private lateinit var binding: FragmentBioBinding

    /** Whether the indicator is composed: once composed it animates without end, shown or not. */
    private val loading = mutableStateOf(false)

    override fun showErrorSnackbar(errorType: ErrorType) {
        LogInstrumentation.v(TAG, "[showErrorSnackbar]")
        // The snackbar's retry action goes through reloadData, which reaches the view model again.
        showReloadDataErrorSnackbar(errorType) { reloadData() }
    }

    override
    fun showLoadingDialog() {
        LogInstrumentation.v(TAG, "[showLoadingDialog]")
        // A null transition makes TransitionManager use its default transition to animate the
        // progress view's visibility change.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, null)
        loading.value = true
        binding.progress.visibility = View.VISIBLE
    }

    override fun hideLoadingDialog() {
        LogInstrumentation.v(TAG, "[hideLoadingDialog]")
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, null)
        // Visibility and the loading flag change together, so the indicator is composed only while
        // the progress view is meant to show.
        binding.progress.visibility = View.INVISIBLE
        loading.value = false
    }

    override fun showErrorScreen(errorType: ErrorType) {
        // Retry reloads data; the other action goes back through the activity's back dispatcher
        // and does nothing if there is no activity.
        showErrorView(
            errorType,
            ErrorActionType.fromErrorType(
                errorType,
                { reloadData() },
                { activity?.onBackPressedDispatcher?.onBackPressed() }
            )
        )
    }

    /**
     * UIのセットアップを行います。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogInstrumentation.v(TAG, "[onCreateView] inflater=$inflater, container=$container, savedInstanceState=$savedInstanceState")
        binding = FragmentBioBinding.inflate(inflater, container, false)
        // The Compose content reads loading, so each change made by the loading methods recomposes
        // this view to add or drop the indicator.
        binding.progress.setContent { if (loading.value) CircularProgressIndicator() }
        return binding.root
    }

    /**
     * RecyclerViewの設定を行います。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogInstrumentation.v(TAG, "[onViewCreated] savedInstanceState=$savedInstanceState")
        val context = context
        if (context != null) {
            // The pool comes from RecycledViewSingleton for this context, so this list can share
            // recycled views with any other list using the same pool.
            binding.recyclerView.setRecycledViewPool(RecycledViewSingleton.getSharedRecyclerViewPool(context))
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = BioFlexboxLayoutManager(context, binding.recyclerView).apply {
                setFlexDirection(0)
                setFlexWrap(1)
                // recycleChildrenOnDetach hands the children back to the recycler when the list
                // detaches, making them available through the shared pool.
                recycleChildrenOnDetach = true
            }

            val adapter = adapter
            if (adapter != null) {
                // The adapter serves as both Glide's preload model provider and size provider,
                // with up to 10 items preloaded; ListPreloader is handed to
                // FlexBoxLayoutToListViewScrollListener rather than added directly.
                binding.recyclerView.addOnScrollListener(
                    FlexBoxLayoutToListViewScrollListener(
                        ListPreloader(
                            Glide.with(this@YLBioFragment),
                            adapter,
                            adapter,
                            10
                        )
                    )
                )

                // スクロール開始時にキーボードを隠す
                var scrollState = 0
                binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // scrollState starts at 0, the idle value, and only real changes are
                        // handled: idle to dragging or idle to settling hides the keyboard, while
                        // dragging to settling or settling to idle just records the new state.
                        if (scrollState != newState) {
                            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                activity?.let { activity ->
                                    val currentFocus = activity.currentFocus
                                    // Only the search field's keyboard is hidden; other focused
                                    // views keep theirs.
                                    if (currentFocus is YLAutoCompleteTextView) {
                                        hideSoftwareKeyboard(currentFocus)
                                    }
                                }
                            }
                            scrollState = newState
                        }
                    }
                })
            }
        }

        viewModel?.let { viewModel ->
            viewModel.setCallBack(this)
            viewModel.setTabbarLink(tabbarLink)
            // Collection runs in the view lifecycle scope, so it ends when the view is destroyed
            // and restarts with the next view; each emitted list replaces the adapter's cells.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.cells.collect { cells ->
                    adapter?.updateCells(cells)
                }
            }
        }
    }

    /**
     * 画面活性化時に実行されます。
     */
    override fun onResume() {
        super.onResume()
        LogInstrumentation.v(TAG, "[onResume]")

        viewModel?.onResume()

        if (isScrollMenuChild) {
            if (binding.recyclerView.childCount == 0) {
                val layoutManager = binding.recyclerView.layoutManager as? FlexboxLayoutManager
                // With no child views, getChildAt(0) is null, so startPos becomes NO_POSITION; if
                // the layout manager is not a FlexboxLayoutManager, startPos is 0 and endPos
                // NO_POSITION, so the range is empty and nothing is notified.
                val startPos = layoutManager?.let { manager ->
                    manager.getChildAt(0)?.let { manager.getPosition(it) } ?: RecyclerView.NO_POSITION
                } ?: 0
                val endPos = layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

                (startPos..endPos).forEach { pos ->
                    adapter?.notifyItemChanged(pos, null)
                }
            }
        }

        // Data is reloaded on every resume, not only the first.
        reloadData()

        // Players restart after the reload is requested; onPause stops them again.
        resumePlayers(binding.root)
    }

    /**
     * ビュー破棄時に実行されます。
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Runs while the view model still holds the last cell list, so each carousel cell in it is
        // disposed even though the view model itself survives.
        LogInstrumentation.v(TAG, "[onDestroy]")

        // Carouselの処理を完了させる
        viewModel?.cells?.value?.filterIsInstance<YLBioCarouselCell>()?.forEach { cell ->
            cell.dispose()
        }

        // キーボードを隠す
        activity?.currentFocus?.takeIf { it is YLAutoCompleteTextView }?.let { hideSoftwareKeyboard(searchView = it) }
    }

    override fun reloadData() {
        // The base class's reloadData runs first, then the view model's; error retries and
        // onResume both come through here.
        super.reloadData()
        LogInstrumentation.v(TAG, "[reloadData]")
        viewModel?.reloadData()
    }

    /**
     * 画面非活性化時に実行されます。
     */
    override fun onPause() {
        super.onPause()
        LogInstrumentation.v(TAG, "[onPause]")
        viewModel?.onPause()

        // Playback stops after the view model's onPause, mirroring the order in onResume.
        pausePlayers(binding.root)
    }

    /**
     * 画面リソース解放時に実行されます。
     */
    override fun onDestroy() {
        super.onDestroy()
        // The view model can outlive this fragment, so clearing the callback here stops it from
        // holding the destroyed fragment.
        viewModel?.setCallBack(null)
    }

    /**
     * リンク先へ遷移します。
     * @param link 選択されたリンク
     */
    override fun redirect(link: YLLink) {
        // viewLifecycleOwner throws when no view exists, so this must run between onCreateView and
        // onDestroyView; the launched redirect is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            activationManager.redirect(this@YLBioFragment, link)
        }
    }

    /**
     * 検索エントリーのリンク先へ遷移し、検索履歴を保存します。
     *
     * @param link
     */
    override fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String) {
        LogInstrumentation.v(TAG, "[redirectFromSearchEntry] link=$link, defaultHref=$defaultHref, searchText=$searchText")
        // The redirect runs in a coroutine, so saving the history is not held back until
        // navigation completes.
        redirect(link)
        viewModel?.saveSearchHistory(defaultHref, searchText)
    }


    /**
     * 画面情報のトラッキング処理を行います。
     */
    override fun sendScreen(title: String, id: String) {
        LogInstrumentation.v(TAG, "[sendScreen] title=$title, id=$id")
        LogInstrumentation.v(
            TAG,
            "[sendScreenTrackingForBio] title=$title, id=$id"
        )
        // Tracking is sent only when there is an activity and args lacks BUNDLE_IS_IN_SCROLL_MENU
        // or holds it as false.
        activity?.let { activity ->
            if (!args.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
                AnalyticsManager.sendScreenTrackingForBio(activity, title, id)
            }
        }
    }

    override fun updateNavigationBarTitle(title: String) {
        updateNavigationTitle(title)
    }

    /*
     * ソフトキーボードを隠す
     */
    override fun hideSoftwareKeyboard(searchView: View) {
        LogInstrumentation.v(TAG, "[hideSoftwareKeyboard] searchView=$searchView")
        var context = searchView.context
        // AppCompat widgets may carry a TintContextWrapper; one level is unwrapped to reach the
        // Activity, and for any other context nothing is hidden.
        if (context is TintContextWrapper) {
            context = context.baseContext
        }
        if (context is Activity) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The second call, with the application window token, runs only if the first one
            // returns true.
            if (inputMethodManager.hideSoftInputFromWindow(searchView.windowToken, 0)) {
                inputMethodManager.hideSoftInputFromWindow(
                    searchView.applicationWindowToken,
                    0
                )
            }
        }
    }
    /**
     * フリーレイアウトのセルの選択(検索履歴click)
     */
    override fun searchHistoryItemClick() {
        // onEditorAction with IME_ACTION_DONE runs the search field's own DONE handling first; the
        // keyboard is then hidden for whichever view has focus, search field or not.
        activity?.let { activity ->
            val currentFocus = activity.currentFocus
            (currentFocus as? YLAutoCompleteTextView)?.onEditorAction(EditorInfo.IME_ACTION_DONE)
            currentFocus?.let {
                hideSoftwareKeyboard(it)
            }
        }
    }
}
