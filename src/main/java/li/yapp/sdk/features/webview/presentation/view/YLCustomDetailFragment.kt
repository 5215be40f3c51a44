/*
 * Shows one web page in a WebView inside a fragment. The page comes either straight from a
 * text/html link in the arguments or from settings fetched for the screen's API URL. Page starts
 * and finishes pass from the WebViewClient callbacks into the view model, and the fragment
 * collects its loading state to show or hide the delayed loading indicator, the error view and the
 * WebView itself. Back presses, the modal back button and tab re-selection all go through
 * goBackWebView, which closes a stacked child screen such as a downloaded PDF before it walks the
 * WebView history. View references exist only between onCreateView and onDestroyView, so callbacks
 * that can arrive later check _binding or use nullable fields.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.observableBackPressedDispatcher
import li.yapp.sdk.core.presentation.extension.observeBackStackEntryCount
import li.yapp.sdk.core.presentation.extension.showErrorView
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import android.webkit.WebChromeClient
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase
import li.yapp.sdk.core.extension.isHttpOrHttps
import li.yapp.sdk.core.extension.isYappli
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON
import li.yapp.sdk.features.webview.presentation.customview.YLSwipeRefreshWebView
import li.yapp.sdk.model.YLAdIDManager
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.support.YLOmni7
import javax.inject.Inject

/**
 * Web コンテンツ画面
 *
 * 画面の API URL から設定 (開くページ、戻る・自動再読み込みの設定) を取得し、そのページを
 * WebView で開く。http(s) 以外のリンクはアプリ内の画面へ振り分ける。
 */
@FlowPreview
@SuppressLint("RestrictedApi")
@AndroidEntryPoint
open class YLCustomDetailFragment : Hilt_YLCustomDetailFragment() {

    companion object {
        const val TAG = "YLCustomDetailFragment"

        /**
         * Passes the API URL through the generated args bundle, which args reads back lazily;
         * pageLink looks for its link under a separate key in the same arguments.
         */
        fun newInstance(apiUrl: String): YLCustomDetailFragment = YLCustomDetailFragment().apply {
            arguments = YLCustomDetailFragmentArgs(apiUrl).toBundle()
        }

        /**
         * 自社ホストへのリクエストに付ける端末識別用ヘッダー
         */
        fun getExtraHeaders(context: Context, ylAdIdManager: YLAdIDManager): Map<String, String> {
            // Builds a new map on each call, and each optional ID is added only when present and
            // non-empty, so a missing old UDID leaves its header out entirely rather than sending
            // an empty value.
            val map = HashMap<String, String>()
            val defaultManager = YLDefaultManager.getInstance(context)
            map["X-UDID"] = defaultManager.udid
            defaultManager.oldUDID?.takeIf { it.isNotEmpty() }?.let { map["X-UDID-OLD"] = it }
            map["X-UDID-VERSION"] = "3"
            // The ad ID is looked up by the manager's sku, and a null or empty result sends no
            // X-ADID header.
            val adid = defaultManager.getADID(defaultManager.sku)
            if (!adid.isNullOrEmpty()) {
                map["X-ADID"] = adid
            }
            // An empty cached value omits X-IDFA.
            ylAdIdManager.getFromCache().takeIf { it.isNotEmpty() }?.let { map["X-IDFA"] = it }
            return map
        }
    }

    @Inject
    lateinit var ylAdIdManager: YLAdIDManager

    @Inject
    lateinit var allowDeeplinkUseCase: AllowDeeplinkUseCase

    @Inject
    lateinit var webFormAutoCompleteRepository: WebFormAutoCompleteRepository

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws on any access outside
     * that span, so code reachable after the view is gone checks _binding instead.
     */
    private var _binding: CustomDetailViews? = null
    private val binding get() = _binding!!
    /**
     * Lazy, so the arguments are read on first use; requireArguments throws if the fragment has no
     * bundle, and newInstance always supplies one.
     */
    private val args by lazy { YLCustomDetailFragmentArgs.fromBundle(requireArguments()) }
    /**
     * Built through the assisted factory so the view model receives the parsed args at creation,
     * which means args is first read when viewModel is first touched.
     */
    internal val viewModel: YLCustomDetailViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<YLCustomDetailViewModel.Factory> { factory ->
                factory.create(args)
            }
        }
    )
    /**
     * Created disabled (false), so the dispatcher does not intercept back presses until the
     * callback is enabled elsewhere.
     */
    private val observableBackPressCallback by lazy {
        // Lazy and bound to requireActivity, so it must first be touched while the fragment is
        // attached; updateBackPressCallback turns it on only when there is something to go back
        // to.
        requireActivity().observableBackPressedDispatcher.createCallback(
            false,
            this::handleOnBackPressed
        )
    }

    /**
     * Kept apart from the binding so the delayed reveal job and hideLoading can reach it
     * null-safely after the view is destroyed.
     */
    private var loadingView: LinearLayout? = null

    /**
     * Launched in the fragment's lifecycleScope rather than the view's, so only the next START, a
     * FINISHED or fragment destruction cancels it; loadingView being null after onDestroyView
     * makes a late reveal do nothing.
     */
    private var loadingJob: Job? = null

    private fun initBinders() {
        // Pull-to-refresh clears any error view and starts over through loadContent, which
        // refetches settings unless a text/html page link was given.
        binding.onRefresh = {
            hideErrorView()
            loadContent()
        }
        // The modal bar's back button uses the default fromTabBar = false, so it pops a stacked
        // child screen or steps back in WebView history.
        binding.onGoBack = this::goBackWebView
    }

    private fun handleOnBackPressed() {
        // System back reaches here only while the callback is enabled, and updateBackPressCallback
        // enables it only when a child screen or WebView history exists.
        goBackWebView()
    }

    /**
     * Runs until cancelled; flowWithLifecycle uses the fragment's lifecycle and pauses collection
     * below STARTED, while the enclosing launch in the view scope ends it when the view is
     * destroyed.
     */
    @SuppressLint("RestrictedApi")
    private suspend fun startObserveBackStackCount() {
        // Emits true whenever the child back stack holds at least one entry, e.g. count 2 gives
        // true and count 0 gives false.
        childFragmentManager.observeBackStackEntryCount()
            .map { count -> count > 0 }
            .flowWithLifecycle(lifecycle)
            .collect { hasBackStackEntry ->
                binding.modalNavigationBar.isVisible = hasBackStackEntry
            }
    }

    /**
     * repeatOnLifecycle cancels the collector each time the view drops below STARTED and starts a
     * new one on the next start, so state changes are handled only while the screen is visible.
     */
    private suspend fun collectLifecycleStarted() {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.webViewLoadingState
                .collect { webViewLoadingState ->
                    when (webViewLoadingState) {
                        WebViewLoadingState.START -> {
                            hideErrorView()
                            // Hidden first so a page that finishes within the delay never flashes
                            // the indicator.
                            loadingView?.visibility = View.INVISIBLE
                            // Show the loading indicator only when loading takes longer than two seconds
                            loadingJob?.cancel()
                            loadingJob = lifecycleScope.launch {
                                delay(2000)
                                loadingView?.visibility = View.VISIBLE
                            }
                        }
                        WebViewLoadingState.FINISHED -> {
                            loadingJob?.cancel()
                            // hasPageError is set by onReceivedError for a main-frame failure
                            // during this load and cleared on the next onPageStarted, so a failed
                            // load shows the error view before any title check.
                            if (hasPageError) {
                                showErrorView()
                                return@collect
                            }
                            // The two branches differ in how loosely the title is matched: a title
                            // such as "Error 404 page" triggers the error only in the true branch,
                            // while "403 Forbidden" triggers it only in the false branch.
                            when (viewModel.isHttpEnable) {
                                true -> {
                                    // With HTTP enabled, "404" anywhere in the title counts as an
                                    // error page.
                                    if (webView.title?.contains("404") == true) {
                                        showErrorView()
                                        // Steps away from the failed page: closes a stacked child
                                        // screen if there is one, otherwise goes back in WebView
                                        // history when possible.
                                        goBackWebView()
                                        // Skips the success steps below so the web view is not
                                        // made visible over the error view.
                                        return@collect
                                    }
                                }
                                false -> {
                                    // Only the first three title characters are compared here, so
                                    // "404" must start the title.
                                    if (webView.title?.take(3) == "404" ||
                                        webView.title?.take(3) == "403"
                                    ) {
                                        showErrorView()
                                        goBackWebView()
                                        return@collect
                                    }
                                }
                            }
                            // Reached only with no main-frame error and no matching error title;
                            // the WebView, invisible since onViewCreated, is shown here.
                            hideErrorView()
                            loadingView?.visibility = View.INVISIBLE
                            webView.visibility = View.VISIBLE
                        }
                    }
                }
        }
    }
    /** 設定の feed (取得前は null) */
    var feed: YLCustomDetailJSON.Feed? = null

    /** 開いているページのリンク (設定の最初のリンク) */
    lateinit var tabbarLink: YLLink

    /**
     * Assigned in onCreateView; touching it before the first view exists throws, and after
     * onDestroyView it still holds the old view's instance.
     */
    lateinit var webView: YLSwipeRefreshWebView

    /**
     * Cleared in onDestroyView, so every use is null-safe.
     */
    var swipeLayout: SwipeRefreshLayout? = null

    /** ページが http(s) の Web ページか (アプリ内の画面へのリンクでないか) */
    val isWebView: Boolean
        get() = ::tabbarLink.isInitialized && Uri.parse(tabbarLink.href).isHttpOrHttps()

    /** 引っ張って再読み込みできるか */
    var isSwipeRefreshEnabled = true

    /** 画面に戻ったときにページを読み込み直すか (設定の auto-reloading) */
    var isAutoReloading = false

    /** タブの再選択でページを戻るか (設定の can-go-back) */
    var canGoBack = false

    /** タブの再選択を受け取る ([observeGoBack] が1つ前のページへ戻す) */
    val goBackRequestFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** WebView が前のページへ戻れるか (タブの Web 表示のツールバー) */
    val enableGoBackFlow = MutableStateFlow(false)

    /** WebView が次のページへ進めるか (タブの Web 表示のツールバー) */
    val enableGoForwardFlow = MutableStateFlow(false)

    /** ページの読み込みの進み具合 (0-100) */
    val progressFlow = MutableStateFlow(0)

    /** 読み込みの進み具合を出すか (ページの読み込み中だけ) */
    val visibleProgressBarFlow = MutableStateFlow(false)

    /**
     * タブの Web 表示から渡されたページのリンク: HTML のページなら設定を取得せずにそのまま開く
     * (JSON のリンクは設定の API の URL で、[args] になる)
     */
    private val pageLink: YLLink? by lazy {
        // Only a JSON-decoded link of type text/html with a non-empty href counts; any other link
        // or a missing key yields null, and loadContent fetches settings instead.
        arguments?.getString(YLCustomDetailFragmentArgs.KEY_LINK)
            ?.let { YLGsonUtil.gson().fromJson(it, YLLink::class.java) }
            ?.takeIf { it.type == "text/html" && it.href.isNotEmpty() }
    }

    /**
     * Set by loadUrl before the first request, so onResume and reloadWebView know whether
     * WebView.reload has a page to reload.
     */
    private var hasLoaded = false

    /** 開いたページ本体を読み込めなかったか (読み込みの終わりにエラー画面を出す) */
    private var hasPageError = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root itself.
        val views = CustomDetailViews(inflater.inflate(R.layout.fragment_custom_detail, container, false))
        _binding = views
        // Copies the views into the fields that the rest of the fragment uses directly.
        webView = views.webView
        swipeLayout = views.swipeLayout
        loadingView = views.loadingView
        return views.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // JavaScript and DOM storage are switched on before any load, so they apply from the first
        // page.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Paired with YLOmni7.dispose in onDestroyView; it runs before loadContent, so its
        // JavaScript interface can be looked up when setWebViewClient installs the client.
        YLOmni7.setup(requireContext())
        // Stays invisible until a FINISHED state passes the error checks in
        // collectLifecycleStarted.
        webView.visibility = View.INVISIBLE
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Feeds the progress value, while the WebViewClient turns visibleProgressBarFlow
                // on at page start and off at page finish.
                progressFlow.value = newProgress
            }
        }
        initBinders()
        // Starts disabled for every new view; only updateBackPressCallback, run on page finish and
        // in goBackWebView, can turn it on.
        observableBackPressCallback.isEnabled = false
        // All four collectors run in the view's lifecycle scope, so they are cancelled together in
        // onDestroyView and launched again for the next view.
        viewLifecycleOwner.lifecycleScope.launch { collectLifecycleStarted() }
        viewLifecycleOwner.lifecycleScope.launch { startObserveBackStackCount() }
        viewLifecycleOwner.lifecycleScope.launch { observeGoBack() }
        viewLifecycleOwner.lifecycleScope.launch { lifecycleStart() }
        // Started last, after the collectors have been launched.
        loadContent()
    }

    override fun onResume() {
        super.onResume()
        // Skipped while hasLoaded is still false, because no loadUrl has run yet, and whenever the
        // settings did not ask for auto-reloading.
        if (hasLoaded && isAutoReloading) {
            webView.reload()
        }
    }

    override fun onDestroyView() {
        // Undoes the work of onViewCreated; nulling _binding makes updateBackPressCallback and
        // applyDesignSettings do nothing for WebView callbacks that arrive later.
        YLOmni7.dispose()
        observableBackPressCallback.isEnabled = false
        loadingView = null
        swipeLayout = null
        _binding = null
        super.onDestroyView()
    }

    /** 設定を取得してページを開く */
    fun loadContent() {
        // With no activity the fragment is detached, so nothing is loaded.
        val activity = activity ?: return
        // A text/html link skips the settings request and is opened synchronously.
        pageLink?.let { link ->
            openPage(activity, link)
            return
        }
        // viewLifecycleOwner throws when there is no view, so this path must run only while the
        // view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            fetchSettings(activity, webView)
        }
    }

    /**
     * 戻る操作: 重ねた画面 (PDF など) があれば閉じ、なければ WebView の前のページへ
     *
     * @param fromTabBar タブの再選択から (can-go-back の設定のときだけ戻る)
     */
    fun goBackWebView(fromTabBar: Boolean = false) {
        // A stacked child screen, such as an opened PDF, is closed first; popBackStack is
        // asynchronous, so the back-stack observer hides the modal bar afterwards.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return
        }
        if (fromTabBar) {
            // Only tab re-selection takes this path; with one buffered slot, tryEmit drops a
            // second request made before the first has been collected.
            goBackRequestFlow.tryEmit(Unit)
            return
        }
        // With no history nothing happens here, but the callback is still refreshed so system back
        // stops being intercepted.
        if (webView.canGoBack()) {
            webView.goBack()
        }
        updateBackPressCallback()
    }

    /** 設定を取得せずにリンクのページを開く (タブの Web 表示) */
    private fun openPage(activity: FragmentActivity, link: YLLink) {
        // Set before loading so isWebView can tell an http(s) page from an in-app link.
        tabbarLink = link
        setWebViewClient(webFormAutoCompleteRepository)
        // Applies an earlier disableSwipeLayout call, because that call stores the flag even when
        // no layout exists.
        swipeLayout?.isEnabled = isSwipeRefreshEnabled
        loadUrl(activity, webView, link.href, getExtraHeaders(activity, link.href))
    }

    /** 引っ張って再読み込みする操作をやめる */
    fun disableSwipeLayout() {
        // Stored as well as applied, so a later openPage keeps swiping off.
        isSwipeRefreshEnabled = false
        swipeLayout?.isEnabled = false
    }

    fun goBack() = goBackWebView()

    fun goForward() = goForwardWebView()

    /** WebView の次のページへ進む */
    fun goForwardWebView() {
        // Does nothing when there is no forward history.
        if (webView.canGoForward()) {
            webView.goForward()
        }
    }

    fun reload() = reloadWebView()

    /** 開いているページを読み込み直す (まだ開いていなければ設定から開く) */
    fun reloadWebView() {
        // Before any loadUrl there is nothing to reload, so the whole load, including the settings
        // request, runs again.
        if (hasLoaded) {
            webView.reload()
        } else {
            loadContent()
        }
    }

    /** 戻る・進むの可否をツールバーへ伝える */
    private fun updateHistoryState() {
        // Refreshed after each page finish so the toolbar's back and forward buttons match the
        // WebView history.
        enableGoBackFlow.value = webView.canGoBack()
        enableGoForwardFlow.value = webView.canGoForward()
    }

    private fun updateBackPressCallback() {
        // WebView callbacks can arrive after onDestroyView, so this returns once the binding is
        // gone.
        if (_binding == null) return
        // For example, a first page with no child screen gives false, which lets the system handle
        // back.
        observableBackPressCallback.isEnabled =
            childFragmentManager.backStackEntryCount > 0 || webView.canGoBack()
    }

    fun hideLoading() {
        // Null-safe so it can run during error handling after the view is gone.
        loadingView?.visibility = View.INVISIBLE
        swipeLayout?.isRefreshing = false
    }

    /** ページを開けなかったときのエラー画面 (再読み込みで設定から取得し直す) */
    private fun showErrorView() {
        // Always reported as a server error; its retry restarts the whole load through
        // loadContent.
        val errorType = ErrorType.ServerError
        showErrorView(errorType, ErrorActionType.fromErrorType(errorType, retry = {
            hideErrorView()
            loadContent()
        }))
    }

    /** 設定の取得に失敗したときのエラー画面 (再読み込みで retry) */
    fun handleException(activity: FragmentActivity, throwable: Throwable, retry: () -> Unit) {
        // Runs before the view check, so a refresh spinner is stopped whenever the views still
        // exist.
        hideLoading()
        // With no view, or with the activity finishing, there is nowhere to show the error view.
        if (view == null || activity.isFinishing) return
        // The error type is derived from the throwable itself.
        val errorType = ErrorType.fromNetWorkError(throwable)
        showErrorView(errorType, ErrorActionType.fromErrorType(errorType, retry = {
            hideErrorView()
            retry()
        }))
    }

    /** アプリのデザイン設定の背景色を画面に塗る */
    fun applyDesignSettings(settings: ApplicationDesignSettings.Background) {
        // Does nothing when the view is gone.
        _binding?.root?.setBackgroundColor(settings.backgroundColor)
    }

    fun setWebViewClient(repository: WebFormAutoCompleteRepository?) {
        // Each call installs a new client that holds this fragment and the given repository.
        webView.webViewClient = CustomDetailWebViewClient(repository)
        // Only downloads that isPdf accepts are handled; every other download is ignored.
        webView.setDownloadListener { url, _, _, mimeType, _ ->
            if (isPdf(url, mimeType)) {
                viewLifecycleOwner.lifecycleScope.launch { openPdf(url) }
            }
        }
        if (repository != null) {
            // Exposed to page scripts only when a repository exists, because AndroidInterface
            // saves into it.
            webView.addJavascriptInterface(AndroidInterface(repository), "androidInterface")
        }
        // Omni7用JS Interface追加
        YLOmni7.getWebViewJavascriptInterface(webView)?.let { moduleWebViewJavascriptInterface ->
            webView.addJavascriptInterface(moduleWebViewJavascriptInterface.obj, moduleWebViewJavascriptInterface.interfaceName)
        }
    }

    /**
     * ページの JavaScript から呼ばれる窓口 (androidInterface): 自社ホストのページか、保存先と同じ
     * オリジン・パスのページだけがフォームの入力を保存できる
     */
    inner class AndroidInterface(private val repository: WebFormAutoCompleteRepository) {
        @JavascriptInterface
        fun overrideCredentials(overrideUrl: String, credentialJson: String) {
            // The WebView calls this off the main thread; both values are null-checked because the
            // fragment may be detached or no page may have started yet.
            val context = context ?: return
            val currentUrl = currentUrl ?: return
            // Saving is allowed when the current page is on the app's own host, or when YLUri's
            // check between overrideUrl and currentUrl passes; in every other case the call is
            // ignored without any reply to the page.
            if (Uri.parse(currentUrl).isYappli() || YLUri(context, overrideUrl).isSameOriginAndPathOnAccountType(currentUrl)) {
                // Launched in the fragment's lifecycle scope, so the save is dropped if the
                // fragment is destroyed first.
                lifecycleScope.launch { repository.saveFields(overrideUrl, credentialJson) }
            }
        }
    }

    /** WebView が最後に開き始めたページ (JavaScript の窓口はメインスレッド外から読む) */
    @Volatile
    private var currentUrl: String? = null

    /** PDF のダウンロードか (MIME タイプか、わからなければ URL のパスの拡張子で見る) */
    fun isPdf(url: String, mimeType: String?): Boolean =
        mimeType.equals("application/pdf", ignoreCase = true) ||
            ((mimeType.isNullOrEmpty() || mimeType == "application/octet-stream") &&
                Uri.parse(url).path.orEmpty().endsWith(".pdf", ignoreCase = true))

    /**
     * PDF をページの Cookie と端末識別用ヘッダーを付けて一時ファイルへ取り込み、この画面の上に
     * PDF 表示画面を重ねる (閉じると一時ファイルを消す)。取り込めなければエラー画面
     */
    private suspend fun openPdf(url: String) {
        // Returns without doing anything when detached, because the headers and the cache
        // directory need a context.
        val activity = activity ?: return
        // Extra headers come only for own-host URLs; the Cookie header is added when CookieManager
        // holds cookies for the URL, so the download carries the page's cookies.
        val headers = getExtraHeaders(activity, url) +
            listOfNotNull(CookieManager.getInstance().getCookie(url)?.let { "Cookie" to it })
        val file = runCatching {
            withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher; an exception from connecting, from a bad status or
                // from copying ends up in getOrElse.
                val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
                try {
                    headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                    // Any status outside 200..299, such as 404 or 500, becomes an IOException and
                    // therefore the error view.
                    if (connection.responseCode !in 200..299) {
                        throw java.io.IOException("HTTP ${connection.responseCode} for $url")
                    }
                    // The temp file lives in the cache directory with a .pdf suffix; use closes
                    // both streams even when copying fails.
                    File.createTempFile("download", ".pdf", activity.cacheDir).also { target ->
                        connection.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
                    }
                } finally {
                    // Disconnects on success and failure alike.
                    connection.disconnect()
                }
            }
        }.getOrElse { throwable ->
            handleException(activity, throwable) { loadContent() }
            // The error view with a loadContent retry has been shown by this point, so nothing is
            // opened.
            return
        }
        // The view may have been destroyed during the download; in that case the file is removed
        // rather than left in the cache.
        if (_binding == null) {
            file.delete()
            return
        }
        // Adding it to the child back stack makes the modal bar visible and lets back close the
        // PDF; deleteOnDestroy hands the file's cleanup to the PDF screen.
        childFragmentManager.beginTransaction()
            .replace(R.id.child_fragment_container, YLPDFFragment.newInstance(file.path, deleteOnDestroy = true))
            .addToBackStack(null)
            .commit()
    }

    /** 自社ホストのページにだけ端末識別用ヘッダーを付ける */
    fun getExtraHeaders(activity: Context, hrefUrl: String): Map<String, String> =
        if (Uri.parse(hrefUrl).isYappli()) getExtraHeaders(activity, ylAdIdManager) else emptyMap()

    fun loadUrl(activity: FragmentActivity, webView: YLSwipeRefreshWebView, url: String, mapOfExtraHeaders: Map<String, String>) {
        // A finishing activity gets no new load, and hasLoaded stays as it was.
        if (activity.isFinishing) return
        // Marked before the request, so a load that later fails still counts as loaded for reload
        // and onResume.
        hasLoaded = true
        webView.loadUrl(url, mapOfExtraHeaders)
    }

    /**
     * この画面の WebViewClient: 読み込み状態をビューモデルへ渡し、設定の除外リンクはアプリの外で、
     * http(s) 以外のリンクはアプリ内の画面で開く
     */
    inner class CustomDetailWebViewClient(repository: WebFormAutoCompleteRepository?) : BaseWebViewClient(repository) {

        /** 設定の2つ目以降のリンクで始まる URL はアプリの外で開く */
        override fun isExceptionUrl(url: String): Boolean =
            feed?.link.orEmpty().drop(1).any { it.href.isNotEmpty() && url.startsWith(it.href) }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Resets the per-page state on every navigation, so an error from the previous page
            // does not carry over.
            super.onPageStarted(view, url, favicon)
            // AndroidInterface reads this from the JavaScript thread, which is why the field is
            // volatile.
            currentUrl = url
            hasPageError = false
            visibleProgressBarFlow.value = true
            // Drives the START branch in collectLifecycleStarted.
            viewModel.onPageStarted()
        }

        override fun onPageFinished(view: WebView, url: String?) {
            // The base class flushes cookies here, so they are saved after every page finish.
            super.onPageFinished(view, url)
            swipeLayout?.isRefreshing = false
            visibleProgressBarFlow.value = false
            // Signals FINISHED, whose handler reads hasPageError and the page title.
            viewModel.onPageFinished()
            updateBackPressCallback()
            updateHistoryState()
            if (url != null) {
                // Form filling runs only for a non-null URL and only when the settings list a
                // matching contributor.
                autoCompleteFormFields(view, url)
            }
        }

        /** ページ本体を読み込めなかったときはエラー画面 */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Subresource failures such as a missing image are ignored; only the main document
            // marks the page as failed.
            if (request.isForMainFrame) {
                hasPageError = true
            }
        }

        /**
         * フォームの自動入力: 設定の contributor のうち uri が開いたページの先頭に合うものの name
         * (カンマ区切りの入力項目名) に、保存した値を入れる
         */
        private fun autoCompleteFormFields(view: WebView, url: String) {
            // The first contributor whose non-empty uri prefixes the page URL wins; an empty uri
            // is skipped because every URL starts with an empty string.
            val contributor = feed?.contributor.orEmpty()
                .firstOrNull { it.uri.isNotEmpty() && url.startsWith(it.uri) } ?: return
            // For example, a name of "email,,password" yields ["email", "password"].
            val itemKeys = ArrayList(contributor.name.split(",").filter { it.isNotEmpty() })
            viewLifecycleOwner.lifecycleScope.launch {
                fillFormFields(this@CustomDetailWebViewClient, url, itemKeys, view)
            }
        }

        override fun overrideUrlLoading(context: Context, view: WebView, uri: Uri): Boolean {
            // Own-host http(s) links are loaded here with the identifying headers and reported as
            // handled; other http(s) links return false, so the WebView loads them without extra
            // headers.
            if (uri.isHttpOrHttps()) {
                if (uri.isYappli()) {
                    view.loadUrl(uri.toString(), getExtraHeaders(context, uri.toString()))
                    return true
                }
                return false
            }
            // Any other scheme is handed to redirectUrl in the view's lifecycle scope, and
            // returning true keeps the WebView from loading it.
            viewLifecycleOwner.lifecycleScope.launch {
                redirectUrl(this@YLCustomDetailFragment, uri.toString(), view, context)
            }
            return true
        }

        /** 閉じるリンク: 全画面で開いていれば閉じ、タブの中なら開き直す */
        override fun finish() {
            val activity = activity ?: return
            // As the task root, or with nothing on the parent back stack, there is no screen to
            // return to, so the page reloads instead of popping.
            if (activity.isTaskRoot || parentFragmentManager.backStackEntryCount == 0) {
                hideErrorView()
                loadContent()
            } else {
                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Web ページを開く画面の WebViewClient の共通部分
     *
     * @param webFormAutoCompleteRepository フォームの入力を保存して次回に入れる (使わない画面は null)
     */
    abstract class BaseWebViewClient(
        private val webFormAutoCompleteRepository: WebFormAutoCompleteRepository?,
    ) : WebViewClient() {

        /** フォームの入力の保存先 ([fillFormFields], [saveFormFields]) */
        val repository: WebFormAutoCompleteRepository
            get() = webFormAutoCompleteRepository
                ?: throw IllegalStateException("this web view saves no form fields")

        /**
         * Each subclass implements this; CustomDetailWebViewClient reloads the page or pops the
         * screen.
         */
        abstract fun finish()

        /**
         * Checked first in shouldOverrideUrlLoading; true sends the URL to an external app.
         */
        abstract fun isExceptionUrl(url: String): Boolean

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            // Writes the cookie store to persistent storage after each page, so later
            // CookieManager reads, such as the one for the PDF download, see the cookies the page
            // set.
            CookieManager.getInstance().flush()
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Without a context the navigation is blocked by returning true.
            val context = view.context ?: return true
            val uri = request.url
            val url = uri.toString()
            if (isExceptionUrl(url)) {
                try {
                    // The URL is percent-decoded before parsing, so %3A becomes ":", and is then
                    // opened outside the app with ACTION_VIEW.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Uri.decode(url))))
                    return true
                } catch (e: ActivityNotFoundException) {
                    // 開けるアプリがなければ通常の処理を続ける
                }
            }
            // Reached for ordinary links and for exception URLs that no app could open.
            return overrideUrlLoading(context, view, uri)
        }

        /**
         * WebView に読み込ませないリンクなら true (ここで処理した)
         *
         * http(s) のリンクは WebView が開き、ほかのスキームは開けるアプリに渡す。
         */
        open fun overrideUrlLoading(context: Context, view: WebView, uri: Uri): Boolean {
            // http(s) returns false so the WebView loads the link itself.
            if (uri.isHttpOrHttps()) return false
            return try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                true
            } catch (e: ActivityNotFoundException) {
                // Returns true even when no app handles the scheme, so the WebView never tries to
                // load it and the link does nothing.
                true
            }
        }

        /** 会員登録の完了を記録する */
        open fun registrationOk(context: Context) {
            YLDefaultManager.getInstance(context).setRegistered()
        }
    }

    /**
     * fragment_custom_detail の View: 再読み込み (引っ張る操作) と重ねた画面の戻るボタンの処理を
     * [onRefresh] と [onGoBack] に渡す
     */
    private class CustomDetailViews(val root: View) {
        /**
         * requireViewById throws if the layout lacks the id, so a layout mismatch fails at
         * inflation rather than on first use.
         */
        val webView: YLSwipeRefreshWebView = root.requireViewById(R.id.webview)
        val swipeLayout: SwipeRefreshLayout = root.requireViewById(R.id.swipe_layout)
        val modalNavigationBar: View = root.requireViewById(R.id.modal_navigation_bar)
        val loadingView: LinearLayout = root.requireViewById(R.id.loading_view)

        var onRefresh: (() -> Unit)? = null
            set(value) {
                field = value
                // The listener calls the value captured at this assignment; setting null leaves a
                // listener that does nothing.
                swipeLayout.setOnRefreshListener { value?.invoke() }
            }

        var onGoBack: (() -> Unit)? = null
            set(value) {
                field = value
                // The button is looked up on every assignment because it is not kept as a field.
                root.requireViewById<View>(R.id.modal_navigation_back).setOnClickListener { value?.invoke() }
            }
    }
}
