/*
 * Shows no content of its own: as soon as it is created it asks the view model for a redirect
 * location for its tab link, then moves on to that location through showRedirect. onCreate
 * registers the fragment as the view model's callback and starts loading, and onDestroy removes
 * it, so results only arrive while the fragment exists. On success, redirect puts the redirect
 * flags into a Bundle and calls showRedirect in a coroutine. On failure, showReloadDataError waits
 * until the fragment is started and then shows an error view whose actions either reload or go
 * back.
 */
package li.yapp.sdk.features.redirect.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.redirect.presentation.viewmodel.YLRedirectViewModel

/**
 * リダイレクトFragment
 */
@AndroidEntryPoint
@Instrumented
class YLRedirectFragment : Hilt_YLRedirectFragment(), YLRedirectViewModel.Callback {

    companion object {
        private const val TAG = "YLRedirectFragment"

        /** リダイレクトbundle設定key */
        const val BUNDLE_KEY_IS_FROM_REDIRECT = "BUNDLE_KEY_IS_FROM_REDIRECT"

        /** fragmentが所属しているページが表示中かどうかをリダイレクト先のfragmentで利用するbundle key */
        const val BUNDLE_KEY_USER_VISIBLE_HINT = "BUNDLE_KEY_USER_VISIBLE_HINT"
    }

    private val viewModel: YLRedirectViewModel by viewModels()

    /**
     * Read once, on first access; when there are no arguments or no such key it is false. It is
     * passed on unchanged to the destination in redirect.
     */
    private val isInScrollMenu: Boolean by lazy {
        arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU") ?: false
    }

    // ================================================================
    // ライフサイクル
    // ================================================================

    override fun observeNavigationTitle(): Flow<String> = flowOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before reloadData, or a fast result would find no callback and be dropped.
        viewModel.callback = this
        reloadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returns an empty FrameLayout that fills its parent, because the fragment has no layout
        // of its own.
        return FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view model's reference to this fragment, since the view model can outlive it;
        // results that arrive after this are ignored.
        viewModel.callback = null
    }

    // ================================================================
    // リダイレクト
    // ================================================================

    /**
     * リダイレクトを開始する.
     *
     * @param location リダイレクト先urlを引き渡し
     */
    override fun redirect(location: String) {
        val bundle = Bundle().apply {
            putBoolean(BUNDLE_KEY_IS_FROM_REDIRECT, true)
            // Passes on the visibility hint as it is when the redirect happens, so the destination
            // knows whether its page is on screen.
            putBoolean(BUNDLE_KEY_USER_VISIBLE_HINT, userVisibleHint)
            putBoolean("BUNDLE_IS_IN_SCROLL_MENU", isInScrollMenu)
        }
        // Runs in lifecycleScope, so the hand-off is cancelled if the fragment is destroyed before
        // it runs.
        lifecycleScope.launch {
            showRedirect(location, bundle)
        }
    }

    override fun reloadData() {
        super.reloadData()
        // Each call starts a new request with the tab link's href as the URL; repeated calls are
        // not merged.
        viewModel.reloadData(tabbarLink.href)
    }

    // ================================================================
    // エラー処理
    // ================================================================

    override fun showReloadDataError(errorType: ErrorType) {
        LogInstrumentation.d(TAG, "[showReloadDataError]")
        lifecycle.coroutineScope.launch {
            // withStarted suspends until the lifecycle is at least STARTED, so the error view is
            // not shown while the fragment is in the background. The wait is cancelled if the
            // fragment is destroyed first.
            lifecycle.withStarted {
                // リロード・戻るアクションの指定
                val reloadAction = { reloadData() }
                // The trailing Unit makes the lambda return Unit even though the safe-call chain
                // gives a Unit? value.
                val backAction = { activity?.onBackPressedDispatcher?.onBackPressed(); Unit }
                // ErrorType から ActionType を取得
                val actionType = ErrorActionType.fromErrorType(errorType, reloadAction, backAction)

                showErrorView(
                    errorType = errorType,
                    errorActionType = actionType,
                )
            }
        }
    }

}
