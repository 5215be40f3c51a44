/*
 * Shows a run of introduction web pages in one WebView and lets that page flow ask for runtime
 * permissions. createInstance packs the pages and their permissions into the arguments,
 * welcomeWebData reads them back lazily, and onCreateView either loads the first page or restores
 * the WebView's saved state. onCreate must build permissionManager before the fragment starts. The
 * WebView client is given this fragment, so the fragment's items, view model and permission
 * requester must be ready by the time pages load.
 */
package li.yapp.sdk.features.introduction.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.suspendCancellableCoroutine
import li.yapp.sdk.R
import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.introduction.domain.entity.IntroductionItem
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission
import li.yapp.sdk.features.introduction.presentation.model.WelcomeWebData
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.model.YLAdIDManager
import li.yapp.sdk.routing.NativeActionResolver
import welcome.WelcomeWebViewClient
import javax.inject.Inject
import kotlin.coroutines.resume

/**
 * 紹介画面の Web ページ
 *
 * 続けて並ぶ Web ページを1つの WebView で順に開く。ページの native リンクで次のページ、
 * 次の画面、メイン画面へ進む ([WelcomeWebViewClient])。
 */
@AndroidEntryPoint
class YLWelcomeWebFragment : Hilt_YLWelcomeWebFragment() {

    companion object {
        private const val ARGUMENT_WELCOME_WEB_DATA = "welcome_web_data"

        /**
         * Stores pages and permissions together under one argument key, so they stay paired when
         * the fragment is recreated from its arguments.
         */
        fun createInstance(
            pageItems: List<IntroductionItem>,
            permissions: List<IntroductionPermission>,
        ): YLWelcomeWebFragment = YLWelcomeWebFragment().apply {
            arguments = bundleOf(ARGUMENT_WELCOME_WEB_DATA to WelcomeWebData(pageItems, permissions))
        }
    }

    /**
     * Hilt fills in these injected fields when the fragment attaches, so none of them may be read
     * before onAttach.
     */
    @Inject
    lateinit var healthCarePermissionChecker: HealthCarePermissionChecker

    @Inject
    lateinit var nativeActionResolver: NativeActionResolver

    /**
     * Used by getExtraHeaders to build the headers for the first page request.
     */
    @Inject
    lateinit var ylAdIdManager: YLAdIDManager

    val viewModel: WelcomeWebViewModel by viewModels()

    /**
     * Missing or mistyped arguments give empty page and permission lists, so the screen loads
     * nothing instead of crashing. Being lazy, the arguments are read on first use, not when the
     * fragment is built.
     */
    val welcomeWebData: WelcomeWebData by lazy {
        requireArguments().getSerializable(ARGUMENT_WELCOME_WEB_DATA) as? WelcomeWebData
            ?: WelcomeWebData(emptyList(), emptyList())
    }

    /** 順に開くページ */
    val items: List<IntroductionItem>
        get() = welcomeWebData.pageItems

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException. The
     * private setter leaves onCreate as the only place that sets it.
     */
    lateinit var permissionManager: PagePermissionRequester
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission launcher can only be registered before the fragment starts.
        permissionManager = PagePermissionRequester(PermissionManager(this, lifecycle))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_welcome_web, container, false)
        val webView = rootView.requireViewById<WebView>(R.id.webview)
        // The pages need JavaScript and DOM storage to run.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WelcomeWebViewClient(this)
        // A fresh start loads the first page with the identifying headers, and an empty items list
        // loads nothing. After recreation, the WebView's own saved history is restored instead, so
        // the user stays on the page they had reached.
        if (savedInstanceState == null) {
            items.firstOrNull()?.let { first ->
                webView.loadUrl(first.url, getExtraHeaders(requireContext(), first.url))
            }
        } else {
            webView.restoreState(savedInstanceState)
        }
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only while the view exists; if the view is already gone, no WebView state is
        // written.
        view?.findViewById<WebView>(R.id.webview)?.saveState(outState)
    }

    /** ページを開くリクエストに付ける端末識別用ヘッダー */
    fun getExtraHeaders(context: Context, url: String?): Map<String, String> =
        YLCustomDetailFragment.getExtraHeaders(context, ylAdIdManager)

    /**
     * ページで許可を求める権限: [PermissionManager] の確認とリクエストを、この画面の Activity で
     * 行い、リクエストの結果を待てるようにしたもの
     */
    inner class PagePermissionRequester(private val manager: PermissionManager) {

        // requireActivity throws if the fragment is not attached, so call this only while it is.
        fun checkPermissionStates(permissions: List<PermissionManager.Permission>): PermissionManager.PermissionStateResult =
            manager.checkPermissionStates(requireActivity(), permissions)

        // Suspends until the permission callback delivers its result. The isActive check stops a
        // late or repeated callback from resuming the continuation a second time. Cancelling the
        // coroutine does not withdraw a request that is already showing.
        suspend fun requestPermissions(permissions: List<PermissionManager.Permission>): PermissionManager.PermissionRequestResult =
            suspendCancellableCoroutine { continuation ->
                manager.requestPermissions(permissions) { result ->
                    if (continuation.isActive) continuation.resume(result)
                }
            }
    }
}
