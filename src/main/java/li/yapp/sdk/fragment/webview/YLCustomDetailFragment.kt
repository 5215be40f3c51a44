/*
 * Shows a configurable web page inside a fragment. The URL comes from the tab link, or from a JSON
 * feed that updateWebview() fetches; the feed also supplies CSS rules, exception links, header
 * allowlists and form auto-fill contributors. setupWebView() installs the chrome client, the
 * download listener and back-key handling once per inflated view. setWebViewClient() builds a
 * MyWebViewClient from the current feed, so it must run again whenever the feed changes. Page
 * callbacks drive the activity's shared progress bar, inject the device-ID script and styles, and
 * send screen analytics, while onResume() decides whether to reload from the flags set by
 * file-chooser results and PDF returns.
 */
package li.yapp.sdk.fragment.webview

import android.accounts.AccountManager
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.functions.Consumer

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

import li.yapp.sdk.R
import li.yapp.sdk.analytics.YLAnalytics
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLActivationCodeManager
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteSetting
import li.yapp.sdk.fragment.YLBaseFragment
import li.yapp.sdk.fragment.YLContactDetailFragment
import li.yapp.sdk.fragment.YLLegalDetailFragment
import li.yapp.sdk.fragment.YLPDFFragment
import li.yapp.sdk.helper.YLPermissionHelper
import li.yapp.sdk.model.YLAdIDManager
import li.yapp.sdk.model.YLBrightness
import li.yapp.sdk.model.gson.YLContributor
import li.yapp.sdk.model.gson.fragmented.YLCustomDetailJSON
import li.yapp.sdk.model.gson.fragmented.YLFederation
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.model.gson.javascriptinterface.SMCUserAttributes
import li.yapp.sdk.rx.request.RequestObservable
import li.yapp.sdk.support.YLAppsFlyer
import li.yapp.sdk.support.YLMarketingCloud
import li.yapp.sdk.support.YLOmni7
import li.yapp.sdk.support.YLTangerine
import li.yapp.sdk.util.YLAPIUtil
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.util.YLNetworkUtil
import li.yapp.sdk.util.YLStringUtil
import li.yapp.sdk.util.YLUri
import li.yapp.sdk.view.activity.YLFragmentBaseActivity
import li.yapp.sdk.view.activity.YLMainActivity
import li.yapp.sdk.features.webview.presentation.customview.YLSwipeRefreshWebView
import li.yapp.sdk.view.dialog.YLMessageDialog

import okhttp3.OkHttpClient

class YLCustomDetailFragment : YLBaseFragment(), YLFileChooserCallbackSetter {

    /**
     * Filled from the JSON response in updateWebview(). MyWebViewClient copies this reference when
     * it is built, while BaseWebViewClient reads fragment.feed live in overrideUrlLoading() and
     * shouldInterceptRequest(); a client built before the feed arrives therefore keeps null until
     * setWebViewClient() runs again.
     */
    var feed: YLCustomDetailJSON.Feed? = null

    // 再生成時に以前の View を再利用するため保持する
    var cachedView: View? = null

    // setUploadMessage() でセットされ onActivityResult() で使われる
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    // setUploadMessage() でセットされ onActivityResult() で使われる
    var cameraImageUri: Uri? = null

    // onActivityResult() 直後の onResume() では再読み込みしない
    var activityResultPending = false

    /**
     * Set through setPdfFragmentCalled() once a PDF fragment is committed. While it is true,
     * onCreateView() returns the cached view. The next onResume() clears it and only restores
     * focus, so the page under the PDF is not reloaded.
     */
    var pdfFragmentCalled = false
    /**
     * Gates the back-key handler set up in setupWebView(). Each JSON load overwrites it from the
     * feed's parsed category, which gives false when the feed or its category is missing. Until a
     * feed is loaded it stays true.
     */
    var canGoBack = true
    /**
     * Holds the latest progress animator so that startProgress() can cancel it before resetting
     * the bar to 0; a still-running animation from the previous page would otherwise push the bar
     * back up.
     */
    var progressAnimation: ObjectAnimator? = null

    /**
     * Borrowed from YLMainActivity rather than owned here. It is assigned only for the exact
     * YLCustomDetailFragment class hosted in that activity; otherwise it stays null and every
     * progress method returns without effect.
     */
    var progressBar: ProgressBar? = null

    // webview
    var webView: YLSwipeRefreshWebView? = null

    //swipe refresh
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Keeps the shared bar in step with paging: hiding the fragment hides the bar, and showing it
     * restores the bar only when a load is part-way through.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateProgressVisibility(isVisibleToUser)
    }

    /**
     * A bar at 0 or 100 is left hidden when the fragment becomes visible, so a page that has
     * finished loading does not flash the bar again. For example, progress 42 makes the bar
     * visible, while progress 100 leaves it as it is.
     */
    fun updateProgressVisibility(isVisible: Boolean) {
        if (progressBar != null) {
            if (isVisible) {
                val progress = progressBar!!.progress
                if (progress in 1..99) {
                    progressBar!!.visibility = View.VISIBLE
                }
            } else {
                progressBar!!.visibility = View.GONE
            }
        }
    }

    // ダウンロード
    var downloadListener: MyDownloadListener? = null
    /**
     * Created in onCreate() and handed to every web view client and JavaScript interface this
     * fragment builds. A null value turns off form capture in shouldInterceptRequest(), auto-fill
     * in autoCompleteCredentials() and overrideCredentials(), and the encryption settings step in
     * updateWebview().
     */
    var webFormAutoCompleteRepository: WebFormAutoCompleteRepository? = null
    /**
     * Starts true so that the first onResume() loads the page. After a JSON load that is not
     * routed elsewhere, it takes the category's isAutoReloading value. onDestroy() sets it back to
     * true for the next instance state.
     */
    var isAutoReloading = true

    /**
     * The repository needs the AccountManager system service, so it is built once here with a
     * context that requireContext() guarantees, before any view or web view client exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        val accountManager = context.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager
        webFormAutoCompleteRepository =
            WebFormAutoCompleteRepository(context, accountManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the previous view tree, with the web view's page and history intact, after a PDF
        // was shown or when auto-reload is off. In every other case a fresh layout is inflated and
        // setupWebView() configures the new web view.
        if (cachedView != null && (pdfFragmentCalled || !isAutoReloading)) {
            return cachedView
        }
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_custom_detail, container, false)
        val swipeRefreshWebview = rootView!!.findViewById<YLSwipeRefreshWebView>(R.id.webview)
        // History saved in onSaveInstanceState() is restored before the web view is configured;
        // onViewStateRestored() restores it again on the same web view.
        if (savedInstanceState != null) {
            swipeRefreshWebview.restoreState(savedInstanceState)
        }
        setupWebView(swipeRefreshWebview)
        webView = swipeRefreshWebview

        //swipe refresh
        swipeRefreshLayout = rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
        // Pull-to-refresh stays off until setProgressFilterColor() finds a configured colour after
        // a JSON feed load.
        swipeRefreshLayout?.setEnabled(false)

        // The exact-class comparison excludes subclasses, which get neither the activity's
        // progress bar nor the pull-to-refresh wiring.
        if (javaClass == YLCustomDetailFragment::class.javaObjectType) {
            if (getActivity() is YLMainActivity) {
                val mainActivity = getActivity() as YLMainActivity?
                progressBar = mainActivity?.progressBar
                // Applies the current paging visibility at once, so a hidden page does not show a
                // bar left running by another screen.
                updateProgressVisibility(userVisibleHint)
            }
            webView?.let { webView ->
                swipeRefreshLayout?.let { refreshLayout ->
                    refreshLayout.setOnRefreshListener { webView.reload() }
                    // The layout treats the child as able to scroll up whenever the web view is
                    // scrolled below its top, so the refresh gesture only starts when the page is
                    // at scroll position 0.
                    refreshLayout.setOnChildScrollUpCallback { _, _ -> webView.scrollY > 0 }
                }
            }
        }

        // Stored again in onDestroyView(); onCreateView() returns it under the pdfFragmentCalled
        // or isAutoReloading conditions.
        cachedView = rootView
        return rootView
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if(savedInstanceState != null) {
            webView?.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves back/forward history into the bundle that onCreateView() and onViewStateRestored()
        // read back.
        webView?.saveState(outState)
    }

    /**
     * The request codes come from MyDownloadListener (TYPE_WEBVIEW_DOWNLOAD) and MyWebChromeClient
     * (TYPE_WEBVIEW_UPLOAD). A granted download resumes the stored request. For uploads the
     * chooser request was already answered by returning false, so even on success the user is only
     * asked to start the upload again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Without an activity no dialog can be shown, so the result is dropped.
        val activity = activity ?: return
        if (requestCode == TYPE_WEBVIEW_DOWNLOAD) {
            if (YLPermissionHelper.isGranted(grantResults)) {
                downloadListener?.restartPendingDownload()
            } else {
                YLPermissionHelper.showMessageDialog(activity, childFragmentManager,
                        getString(R.string.notification),
                        getString(R.string.not_found_storage_permission), null)
            }
        } else if (requestCode == TYPE_WEBVIEW_UPLOAD) {
            if (YLPermissionHelper.isGranted(grantResults)) {
                YLPermissionHelper.showMessageDialog(activity, childFragmentManager,
                        getString(R.string.notification),
                        getString(R.string.prompt_to_restart_upload), null)
            } else {
                YLPermissionHelper.showMessageDialog(activity, childFragmentManager,
                        getString(R.string.notification),
                        getString(R.string.not_found_storage_permission), null)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Passes page progress to the fragment's bar and answers file inputs with a chooser that
     * offers the page's own picker intent plus a camera capture. The callback and camera URI are
     * stored through the setter until onActivityResult() delivers them.
     */
    class MyWebChromeClient(
            var fragment: Fragment,// ファイル選択の受け取りcallback
            var setter: YLFileChooserCallbackSetter
    ) : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The safe cast yields null for any other fragment type, and the progress value is
            // then dropped.
            val cd: YLCustomDetailFragment? = fragment as? YLCustomDetailFragment
            cd?.updateProgress(newProgress)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            callback.invoke(origin, true, false)
        }

        override fun onShowFileChooser(
                webView:WebView, filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams) : Boolean {
            //checkPermission
            val context: Context? = fragment.context
            // Both storage and camera permission are needed. Without them, permission is requested
            // with TYPE_WEBVIEW_UPLOAD and false is returned, so the web view does not wait on
            // this callback.
            if (context != null && YLPermissionHelper.hasPermissions(context, permissions)) {
                val i = fileChooserParams.createIntent()// Create camera_capture Intent
                val values = ContentValues()
                // A millisecond timestamp title, such as 1700000000000.jpg, keeps each capture's
                // MediaStore entry distinct.
                val cameraFileName = "${System.currentTimeMillis()}.jpg"
                values.put(MediaStore.Images.Media.TITLE, cameraFileName)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                val fragmentContext = fragment.requireContext()
                val contentResolver = fragmentContext.contentResolver
                // Inserting the row first gives a content URI that the camera app writes into
                // through EXTRA_OUTPUT; the same URI is used in onActivityResult() when the
                // chooser returns no selection.
                val cameraImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // Get the URI of the saved image
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
                // The setter must hold the callback and URI before the activity starts, because
                // onActivityResult() reads them back rather than receiving them from the intent.
                setter.setUploadMessage(filePathCallback, cameraImageUri)
                val chooserIntent = Intent.createChooser(i, "Picture")
                // EXTRA_INITIAL_INTENTS lists the camera entry alongside the apps that can handle
                // the page's picker intent.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
                // Start the chooser activity
                fragment.startActivityForResult(chooserIntent, 3)
                return true
            } else {
                YLPermissionHelper.requestPermissions(fragment, permissions, true, YLCustomDetailFragment.TYPE_WEBVIEW_UPLOAD)
                return false
            }
        }

        companion object {
            var TYPE_IMAGE: String = "image/*"

        }

        //permission
        private val permissions = Arrays.asList(
                YLPermissionHelper.Permission.WRITE_EXTERNAL_STORAGE,
                YLPermissionHelper.Permission.CAMERA)
    }

    class YappliErrorPage(private val hasCloseButton: Boolean) {
        fun url(): String {
            var url = ERROR_PAGE_URL_BASE
            val locale = Locale.getDefault()
            val params = String.format("lang=%s&country=%s", locale.language, locale.country)
            url += if (hasCloseButton) {
                "?close=true&$params"
            } else {
                "?$params"
            }
            return url
        }

        companion object {
            const val ERROR_PAGE_URL_BASE = "file:///android_asset/error_page.html"
            const val ERROR_PAGE_URL_WITH_CLOSE = "$ERROR_PAGE_URL_BASE?close=true"
            /**
             * A prefix test, so the page still counts as the error page whatever query it carries.
             * updateWebview() uses it to avoid reloading the error page, and MyWebViewClient uses
             * it to skip analytics.
             */
            fun isErrorPage(url: String): Boolean {
                return url.startsWith(ERROR_PAGE_URL_BASE)
            }
        }

    }

    /**
     * Holds the shared navigation, error-page and form-capture logic. Subclasses decide what
     * finish() means and which URLs go to external apps through isExceptionUrl().
     */
    abstract class BaseWebViewClient(
            val fragment: YLBaseFragment,// カスタムフラグメント
            private val webFormAutoCompleteRepository: WebFormAutoCompleteRepository?,
            errorPageHasCloseButton: Boolean
    ) : WebViewClient() {
        constructor(fragment: YLBaseFragment, webFormAutoCompleteUseCase: WebFormAutoCompleteRepository?) : this(fragment, webFormAutoCompleteUseCase, false)

        /**
         * A list that starts with exactly one item built from the given key and value.
         */
        class ShouldInterceptRequestItems(key: String, value: String) : ArrayList<WebFormAutoCompleteSetting.Item>() {
            init {
                add(WebFormAutoCompleteSetting.Item(key, value))
            }
        }

        /**
         * Set in onPageStarted() and cleared in onPageFinished(), so the header script is injected
         * once for each started load.
         */
        var pendingUdidInjection = false
        var errorPage: YappliErrorPage = YappliErrorPage(errorPageHasCloseButton)
        /**
         * The URL of the last finished page. shouldInterceptRequest() matches contributors against
         * it, because that callback does not run on the web view's thread and so cannot ask the
         * web view for its URL.
         */
        var currentUrl: String = ""

        abstract fun finish()
        abstract fun isExceptionUrl(url: String): Boolean

        /**
         * Every start arms the device-ID script injection and restarts the fragment's progress
         * bar; other fragment types only get the injection.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            pendingUdidInjection = true
            val cd: YLCustomDetailFragment? = fragment as? YLCustomDetailFragment
            cd?.startProgress()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            currentUrl = if (url != null) url else ""

            // Writes pending cookies to persistent storage after each page, including those set
            // through the setc() interface.
            CookieManager.getInstance().flush()
            if (pendingUdidInjection) {
                pendingUdidInjection = false
                if(view != null){
                    setUdidForJs(view)
                }
            }
        }

        /**
         * Only failures of the main document reach loadErrorPage(); errors for images, scripts and
         * other sub-resources leave the page alone.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            if (request.isForMainFrame) {
                val url = request.url
                loadErrorPage(view, url)
            }
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)

            val url = request.url
            loadErrorPage(view, url)
        }

        /**
         * URIs that are not http or https get one more try through overrideUrlLoading(), and
         * nothing else happens if the router takes them. Otherwise the error page is loaded only
         * when the failing URI equals the web view's current URL and that URI passes isYappli().
         * Failing sub-resources and pages on other hosts therefore keep their content.
         */
        fun loadErrorPage(webView: WebView, requestUri: Uri) {
            val context = webView.context
            if (context == null) {
                return
            }
            // 表示中の自社ページでエラーになった場合はエラーページを表示する
            val uri = YLUri.from(context, requestUri)
            if (uri.isHttpOrHttps() || !overrideUrlLoading(context, webView, requestUri)) {
                val isFromYappliWebsite = run {
                    webView.url?.let { url ->
                        if (requestUri.toString() == url) {
                            val webViewUri = YLUri.from(webView.context, requestUri)
                            webViewUri.isHttpOrHttps() && webViewUri.isYappli()
                        } else {
                            false
                        }
                    } ?: false
                }
                if (isFromYappliWebsite) {
                    webView.loadUrl(errorPage.url())
                }
            }
        }

        /**
         * errorUrl is true when the failing URL differs from the page URL, which means a
         * sub-resource failed. Preview builds ask whether to proceed or cancel, and after a cancel
         * they show the error details. Other builds cancel a failed sub-resource and load the
         * bundled error page when the main page itself failed.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            val activity = fragment.requireActivity()
            val isPreview = (activity.application as YLApplication).isPreview()
            val errorUrl = view.url != error.url
            val messageId = if (errorUrl) R.string.webview_message_partial_ssl_error
            else R.string.webview_message_ssl_error
            if (isPreview) {
                val dialog = YLMessageDialog.newInstance(fragment.getString(messageId),
                        fragment.getString(android.R.string.ok),
                        fragment.getString(android.R.string.cancel))
                dialog.setPositiveClickListener {
                    handler.proceed()
                }
                dialog.setNegativeClickListener {
                    handler.cancel()
                    showSslErrorDetailDialog(error)
                }
                // The dialog cannot be dismissed by back or an outside tap, so the handler is only
                // settled through one of the two buttons.
                dialog.isCancelable = false
                dialog.show(fragment.childFragmentManager, "SSLErrorDialog")
            } else {
                if (errorUrl) {
                    handler.cancel()
                } else {
                    view.loadUrl(errorPage.url())
                }
            }
        }

        /**
         * Shows the SslError text and a copy button that puts the same text on the clipboard under
         * the label SSLError.
         */
        private fun showSslErrorDetailDialog(error: SslError) {
            val message = fragment.getString(R.string.webview_message_ssl_error_detail_message, error.toString())
            val dialog = YLMessageDialog.newInstance(message,
                    fragment.getString(R.string.common_text_copy),
                    "")
            dialog.setPositiveClickListener {
                // エラー内容をクリップボードへコピーする
                val clipboardManager = fragment.requireContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText("SSLError", error.toString()))
            }
            dialog.isCancelable = false
            dialog.show(fragment.childFragmentManager, "SSLErrorDialog")
        }

        /**
         * Both overloads pass the target to _shouldOverrideUrlLoading(), so navigation behaves the
         * same on old and new API levels.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return _shouldOverrideUrlLoading(view, request.url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return _shouldOverrideUrlLoading(view, Uri.parse(url))
        }

        /**
         * Returns true, meaning the web view must not load, when the context or URI is missing.
         * Exception-link URLs are percent-decoded and sent to an external ACTION_VIEW app; if no
         * app can open them, the normal path continues. The normal path first re-registers the
         * JavaScript interface with the target URL, because MyAndroidInterface checks hosts
         * against the URL it was built with. It then reports the URL to YLAppsFlyer and lets
         * overrideUrlLoading() decide.
         */
        open fun _shouldOverrideUrlLoading(view: WebView, uri: Uri?): Boolean {
            return view.context?.let { context ->
                if (uri != null) {
                    val urlStr = uri.toString()
                    if (isExceptionUrl(urlStr)) {
                        val decodedUri = Uri.parse(Uri.decode(urlStr))
                        val exceptionIntent = Intent(Intent.ACTION_VIEW, decodedUri)
                        try {
                            context.startActivity(exceptionIntent)
                            return true
                        } catch (e: ActivityNotFoundException) {
                            // 開けるアプリがなければ通常の処理を続ける
                        }
                    }

                    setAndroidInterface(context, view, urlStr, webFormAutoCompleteRepository)
                    YLAppsFlyer.sendWebViewEvent(context, urlStr)
                    overrideUrlLoading(context, view, uri)
                } else {
                    true
                }
            } ?: true
        }

        /**
         * Router action ordinal 2 calls finish() and ordinal 3 calls registrationOk(); both
         * consume the URL. Any other URL is offered to YLRouter first. An http(s) URL the router
         * did not take is reloaded here with the device headers if its host passes isYappli(); for
         * any other host it is reloaded only when the feed's allowlist yields at least one stored
         * header. Otherwise the router's result is returned, and false lets the web view load the
         * URL itself.
         */
        open fun overrideUrlLoading(context: Context, webView: WebView, uri: Uri): Boolean {
            val url = uri.toString()

            val action = YLRouter.getAction(context, url)
            return when(action.ordinal) {
                2 -> {
                    finish()
                    true
                }
                3 -> {
                    registrationOk(context)
                    true
                }
                else -> {
                    val opened = YLRouter.redirectToUrl(fragment, url, false)
                    val yuri = YLUri(context, url)
                    if(!opened && yuri.isHttpOrHttps()) {
                        if (yuri.isYappli()) {
                            // 自社ホストへのリクエストには独自ヘッダーを付与
                            webView.loadUrl(url, getExtraHeaders(context,url))
                            true
                        } else {
                            val customDetailFragment = fragment as? YLCustomDetailFragment
                            val feed = customDetailFragment?.feed
                            if (feed != null) {
                                // Maps each host to the header names that may be sent to it;
                                // getOverridableHttpHeaders() applies this map to the values that
                                // pages stored.
                                val httpHeaderField = feed.overridableHttpHeaderField
                                val extraHeaders = getOverridableHttpHeaders(context, url, httpHeaderField)
                                if(extraHeaders.isNotEmpty()) {
                                    webView.loadUrl(url, extraHeaders)
                                    true
                                } else {
                                    opened
                                }
                            } else {
                                opened
                            }
                        }
                    } else {
                        opened
                    }
                }
            }
        }

        /**
         * Marks the device as registered in YLDefaultManager; open so subclasses can replace what
         * happens when ordinal 3 is routed.
         */
        open fun registrationOk(context: Context) {
            YLDefaultManager.getInstance(context).setRegistered()
        }

        /**
         * Wraps XMLHttpRequest in the current document. The wrapped open() records the target
         * hostname by resolving the URL through an anchor element, and the wrapped send() adds
         * X-UDID, X-UDID-VERSION 3 and, when known, X-UDID-OLD. These headers are added only for
         * hostnames ending in one of the three listed domains. The script is run by loading a
         * javascript: URL, which needs a finished document, so onPageFinished() calls it.
         */
        fun setUdidForJs(webview: WebView) {
            val context = webview.context
            if (context == null) {
                return
            }
            val manager = YLDefaultManager.getInstance(context)
            val udid = manager.udid
            val oldUDID = manager.oldUDID
            val sb = StringBuilder()
            sb.append("javascript:(function() {\n")
            sb.append("    var open = XMLHttpRequest.prototype.open;\n")
            sb.append("    XMLHttpRequest.prototype.open = function(method, url) {\n")
            sb.append("        var a = document.createElement('a');\n")
            sb.append("        a.href = url;\n")
            sb.append("        this.hostname = a.hostname;\n")
            sb.append("        return open.apply(this, arguments)\n")
            sb.append("    };\n")
            sb.append("    var send = XMLHttpRequest.prototype.send;\n")
            sb.append("    XMLHttpRequest.prototype.send = function() {\n")
            sb.append("        if (this.hostname.endsWith('vendor.example') || this.hostname.endsWith('vendor-app.example') || this.hostname.endsWith('vendor-io.example')) { \n")
            // The old-ID header line is emitted only when YLDefaultManager has an old UDID;
            // otherwise the script sends only the current ID and its version.
            if (oldUDID != null) {
                sb.append("            this.setRequestHeader('X-UDID-OLD', '")
                sb.append(oldUDID)
                sb.append("');\n")
            }
            sb.append("            this.setRequestHeader('X-UDID', '")
            sb.append(udid)
            sb.append("');\n")
            sb.append("            this.setRequestHeader('X-UDID-VERSION', '3');\n")
            sb.append("        }\n")
            sb.append("        return send.apply(this, arguments);\n")
            sb.append("    };\n")
            sb.append("})();")
            webview.loadUrl(sb.toString())
        }

        /**
         * On a POST from a page that matches a feed contributor, by same origin and path for the
         * account type or by URL prefix, reads the value of each named input from the page and
         * passes the result to the repository. The reads are posted to the web view because this
         * callback runs off its thread. Only the first matching contributor is used, and the
         * request always continues through super.
         */
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            if (webFormAutoCompleteRepository != null &&
                    fragment is YLCustomDetailFragment &&
                    request.method == "POST") {
                val customDetailFragment: YLCustomDetailFragment = fragment as YLCustomDetailFragment
                val feed = customDetailFragment.feed
                if (feed != null && feed.contributor.size > 0) {
                    val context = fragment.context
                    val ppucurrentUrl = currentUrl
                    for (contributor in feed.contributor) {
                        val uriString = contributor.uri
                        val ppuri = YLUri.from(context, Uri.parse(uriString))
                        if (uriString.isNotEmpty() &&
                                (ppuri.isSameOriginAndPathOnAccountType(ppucurrentUrl) || ppucurrentUrl.startsWith(uriString))) {
                            customDetailFragment.webView?.post {
                                // contributor.name holds comma-separated input names; for example,
                                // "email,password" gives two separate lookups.
                                val keys = contributor.name.split(",").toTypedArray()
                                val fields = ArrayList<WebFormAutoCompleteSetting.Item.Field>()
                                for (key in keys) {
                                    val js = "(function(){ var el = document.querySelector('input[name=\"$key\"]');" +
                                            "if(el) { return el.value; } else { return null; }})();"
                                    // evaluateJavascript delivers a JSON value, so a found string
                                    // arrives quoted and a missing input arrives as the text null.
                                    // The quotes are stripped, and null or empty values are
                                    // dropped; for example, "\"a@b\"" becomes a@b.
                                    view.evaluateJavascript(js, ValueCallback { value: String ->
                                        var unwrappedValue = value
                                        if(unwrappedValue.startsWith("\"") && unwrappedValue.endsWith("\"")) {
                                            unwrappedValue = unwrappedValue.substring(1, unwrappedValue.length - 1)
                                        }
                                        if (unwrappedValue.isNotEmpty() && unwrappedValue != "null") {
                                            fields.add(WebFormAutoCompleteSetting.Item.Field(key, unwrappedValue))
                                        }
                                        // Saving starts from the callback for the last key, and
                                        // only if at least one value was collected; the save
                                        // callback then clears the collected fields.
                                        if (key == keys[keys.size - 1] && fields.size > 0) {
                                            webFormAutoCompleteRepository!!.saveSettings {
                                                fields.clear()
                                            }
                                        }
                                    })
                                }
                            }

                            break
                        }
                    }
                }
            }
            return super.shouldInterceptRequest(view, request)
        }

        /**
         * Looks up the stored fields for the URL and fills each named input of the first
         * contributor that matches the URL. Returns true as soon as a contributor matches, even if
         * no field had a value, and false when the repository is missing, nothing is stored or no
         * contributor matches.
         */
        fun autoCompleteCredentials(webView: WebView, contributors: List<YLContributor>, url: String): Boolean {
            if (webFormAutoCompleteRepository == null) {
                return false
            }
            val context = webView.context
            val item = webFormAutoCompleteRepository.loadSettingForUrl(url)
            if (item != null && contributors.size > 0) {
                for (contributor in contributors) {
                    val uriString = contributor.uri
                    val ppuri = YLUri.from(context, Uri.parse(uriString))
                    if (!uriString.isNullOrEmpty() &&
                            (ppuri.isSameOriginAndPathOnAccountType(url) || url.startsWith(uriString))) {
                        val keys = contributor.name.split(",").toTypedArray()
                        for (key in keys) {
                            try {
                                // Keys are URL-decoded and escaped for HTML attributes, and the
                                // stored fields are compared against this escaped form. If several
                                // stored fields share the key, the last one wins.
                                val escapedKey = YLStringUtil.escapeForHTMLAttribute(URLDecoder.decode(key, "UTF-8"))
                                var value: String? = null
                                for ((fieldKey, fieldValue) in item.fields) {
                                    if (fieldKey == escapedKey) {
                                        value = fieldValue
                                    }
                                }
                                if (value.isNullOrEmpty()) {
                                    continue
                                }

                                // Key and value are Base64-encoded before going into the script
                                // text, so quotes and line breaks in them cannot end the
                                // JavaScript string early; atob() decodes them in the page.
                                val base64Key = Base64.encodeToString(escapedKey.replace("\"".toRegex(), "\\\\\"").toByteArray(), Base64.DEFAULT)
                                // URLEncoder writes a space as +, which decodeURIComponent would
                                // leave as it is, so + becomes %20. For example, "a b" is sent as
                                // a%20b, while a literal + is already encoded as %2B and is not
                                // affected.
                                val base64Value = Base64.encodeToString(URLEncoder.encode(value, "UTF-8").replace("\\+".toRegex(), "%20").toByteArray(), Base64.DEFAULT)
                                if (base64Key.isEmpty() || base64Value.isEmpty()) {
                                    continue
                                }

                                val js = """(function(){
            var key = atob('$base64Key');
            var data = decodeURIComponent(atob('$base64Value'));
            var el = document.querySelector('input[name="'+key+'"]');
            if(el) {
              el.value = data;
            }
            })();
"""
                                webView.loadUrl("javascript:$js")

                            } catch (e: UnsupportedEncodingException) {
                                Log.e(TAG, "[autoCompleteCredentials][escapedKey] e.message=" + e.message, e)
                            }

                        }
                        // Stops at the first matching contributor; later contributors are not
                        // applied even if they match too.
                        return true
                    }
                }
            }

            return false
        }
    }

    /**
     * Adds the feed-driven behaviour on top of the base client: exception links, CSS injected by
     * URL pattern, credential auto-fill and screen analytics after each page load.
     */
    open class MyWebViewClient(fragment: YLBaseFragment, webFormAutoCompleteUseCase: WebFormAutoCompleteRepository?, feed: YLCustomDetailJSON.Feed?) : YLCustomDetailFragment.BaseWebViewClient(fragment, webFormAutoCompleteUseCase, false) {
        var feed: YLCustomDetailJSON.Feed? = feed

        // 遷移前画面情報
        var entry: YLTabbarJSON.Entry? = fragment.tabbarEntry

        override fun isExceptionUrl(url: String): Boolean {
            feed?.let { f ->
                if (f.exceptionLink != null && !f.exceptionLink.isNullOrEmpty()) {
                    for (item in f.exceptionLink?: listOf()) {
                        val startingString = item._href
                        if (url.startsWith(startingString)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * A tab inside YLMainActivity, or a fragment with no activity, cannot be closed, so the
         * data is reloaded instead; any other host activity is finished.
         */
        override fun finish() {
            val activity = fragment.activity
            if (activity != null && activity !is YLMainActivity) {
                activity.finish()
            } else {
                // アクティビティを終了しない場合は再読み込みする
                fragment.reloadData()
            }
        }

        /**
         * Runs the base steps first, including flushing cookies and injecting the device-ID
         * script, then clears the progress dialog and any pull-to-refresh spinner before applying
         * the feed.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // 進行中のプログレスダイアログを削除する
            fragment.hideProgressDialog()

            // SwipeRefreshLayoutの更新中ステータスを解除
            (fragment as? YLCustomDetailFragment)?.let { resetRefreshing(it) }

            if(view?.context != null) {
                val context = view.context

                // API 26 以降はプレビュー以外でオートフィル対象を切り替える
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val activity = fragment.activity
                    val application = activity?.application
                    val isPreview = (application as? YLApplication)?.isPreview() == true

                    if (!isPreview) {
                        val uri = YLUri.from(context, url)
                        // Outside preview builds, pages that pass isYappli() are excluded from the
                        // system autofill service, and all other pages use automatic detection.
                        view.importantForAutofill = if (uri.isYappli()) View.IMPORTANT_FOR_AUTOFILL_NO else View.IMPORTANT_FOR_AUTOFILL_AUTO
                    }
                }
                // URL解析
                val f = feed
                if (f != null) {
                    // 背景色が未指定なら白で塗りつぶす
                    val styleJS = "javascript:(function(){if(!document.getElementsByTagName('html')[0].style['background-color']){document.getElementsByTagName('html')[0].style['background-color']='#fff'}})()"
                    view.loadUrl(styleJS)
                    for (item in f.entry) {
                        val content = item.content
                        var title = item.title
                        title = title.replace("*", "\\S")
                        val pattern = Pattern.compile(title)
                        val matcher = pattern.matcher(url)
                        if (matcher.find()) {
                            view.loadUrl("javascript:(function(){var a=document.createElement('style');a.appendChild(document.createTextNode('" + content + "'));document.getElementsByTagName('head')[0].appendChild(a);})()")
                        }
                    }
                    val contributor = f.contributor
                    // Runs after the styles are injected; a null URL is passed as an empty string.
                    autoCompleteCredentials(view, contributor, if(url != null) url else "")
                }

                // Analytics
                if (entry != null) {
                    var url2 = ""
                    if (view.url != null) {
                        url2 = view.url!!
                    }
                    // Loads of the bundled error page are never reported.
                    if (!YappliErrorPage.isErrorPage(url2)) {
                        var title: String? = null
                        var id: String? = null

                        // タイトルは feed を優先する
                        val cusFeed = feed
                        if (cusFeed != null) {
                            title = if (cusFeed.title.isNullOrEmpty()) {
                                null
                            } else {
                                cusFeed.title
                            }
                        }
                        // feed になければ entry のタイトル
                        if (title == null) {
                            title = entry?.title
                        }
                        // ID も feed を優先する
                        if (cusFeed != null) {
                            id = cusFeed.id
                        }
                        // feed になければ entry の ID
                        if (id == null) {
                            id = entry?.id
                        }
                        if (title == null && id == null) {
                            YLCustomDetailFragment.sendScreenTrackingForCustom2(fragment, view.url)
                        } else {
                            YLCustomDetailFragment.sendScreenTrackingForCustom1(fragment, title, id, title, view.url)
                        }
                    }
                }
            }
        }
    }

    /**
     * Exposed to page JavaScript under the name androidInterface. Host checks use the URL passed
     * at construction rather than the live page, which is why setAndroidInterface() is called
     * again before each navigation and reload. The boolean resource
     * ignore_host_check_on_javascript_interface turns the checks off.
     */
    class MyAndroidInterface (
            var context: Context,
            var current_viewed_url: String?,
            var webView: WebView,
            private val webFormAutoCompleteRepository: WebFormAutoCompleteRepository?
    ) {
        @JavascriptInterface
        fun setc(url: String?, tokenString: String?) {
            val ignoreHostCheck = context.resources.getBoolean(R.bool.ignore_host_check_on_javascript_interface)
            val uri = YLUri(context, current_viewed_url)
            if (ignoreHostCheck || uri.isYappli()) {
                val cm = CookieManager.getInstance()
                cm.setCookie(url, tokenString)
                cm.flush()
            }
        }

        @JavascriptInterface
        fun brightness(level: Int) {
            val activity = context
            if (activity is Activity) {
                activity.runOnUiThread { YLBrightness.switchBrightness(activity, level) }
            }
        }

        /**
         * 連携サービスのIDを非同期で返す
         * @param key 取得するIDの種類
         */
        @JavascriptInterface
        fun getFederatedIdAsync(key: String) {
            if (!isHostAllowed()) {
                return
            }
            // 現状Karteのみ対応しているのでKeyの値をチェックする
            if (key == YLFederation.Name.KARTE.getValue()) {
                val defaultManager = YLDefaultManager.getInstance(context)
                val karteId = defaultManager.karteId
                // loadUrl must run on the web view's thread. When no ID is stored, the page
                // callback receives a third argument carrying the error text.
                webView.post(Runnable {
                    val result: String?
                    if (TextUtils.isEmpty(karteId)) {
                        result = """javascript:Yappli.federatedIdCallback("$key", "$karteId", "not found federated id with key: $key");"""
                    } else {
                        result = """javascript:Yappli.federatedIdCallback("$key", "$karteId");"""
                    }
                    webView.loadUrl(result)
                })
            }
        }

        /**
         * マーケティングクラウドへ顧客情報を設定する
         * @param json 顧客属性のJSON
         */
        @JavascriptInterface
        fun sendSMC(json: String?) {
            if (!isHostAllowed()) {
                return
            }
            // Gson parses the attributes. A blank subscriber key or an empty attribute map is not
            // sent to YLMarketingCloud, so either part can be updated on its own.
            val userAttributes = Gson().fromJson(json, SMCUserAttributes::class.java)

            // 顧客IDがあれば設定する。
            val subscriberKey = userAttributes.subscriberKey
            if (subscriberKey != null && !subscriberKey.isEmpty()) {
                YLMarketingCloud.setContactKey(subscriberKey)
            }

            // 顧客属性があれば設定する。
            val attributes = userAttributes.attributes
            if (attributes != null && !attributes.isEmpty()) {
                YLMarketingCloud.setAttributes(attributes)
            }
        }

        @JavascriptInterface
        fun setMemberId(memberId: String) {
            if (!isHostAllowed()) {
                return
            }
            // Passes the ID to YLTangerine and also stores it in YLDefaultManager as the external
            // member ID.
            YLTangerine.setMemberId(memberId)

            val defaultManager = YLDefaultManager.getInstance(context)
            defaultManager.setExternalMemberId(memberId)
        }

        @JavascriptInterface
        fun setHTTPHeaderField(host: String, jsonString: String) {
            val currentHost = current_viewed_url?.let { Uri.parse(it).host }
            if (isHostAllowed() || (currentHost != null && currentHost.equals(host, ignoreCase = true))) {
                setHttpHeaderFieldToPreferences(context, host, jsonString)
            }
        }

        private fun isHostAllowed(): Boolean {
            val ignoreHostCheck = context.resources.getBoolean(R.bool.ignore_host_check_on_javascript_interface)
            return ignoreHostCheck || YLUri(context, current_viewed_url).isYappli()
        }

        @JavascriptInterface
        fun overrideCredentials(override_url: String, credentialJson: String) {
            if(webFormAutoCompleteRepository != null) {
                val ignoreHostCheck =
                    context.resources.getBoolean(R.bool.ignore_host_check_on_javascript_interface)
                val uri = Uri.parse(current_viewed_url)
                val ppuri = YLUri.from(context, uri)
                if (ignoreHostCheck || ppuri.isYappli() ||
                    ppuri.isSameOriginAndPathOnAccountType(override_url)
                ) {
                    webFormAutoCompleteRepository.saveSettingForUrlWithJson(override_url, credentialJson)
                }
            }
        }
    }

    /**
     * PDFs are fetched with the OkHttp client and shown in YLPDFFragment. Every other type goes to
     * the system DownloadManager once storage permission is granted, and is kept in the pending
     * fields while permission is requested.
     */
    class MyDownloadListener(
            var activity: FragmentActivity,
            var fragment: YLCustomDetailFragment,// PDF用フラグメント
            var client: OkHttpClient,// ファイル取得用
            var webView: WebView// 画面のwebview
    ) : DownloadListener {

        //permission
        private val permissions = listOf(YLPermissionHelper.Permission.WRITE_EXTERNAL_STORAGE)

        // 権限の許可を待つ間、ダウンロード対象を保持しておき、許可後に restartPendingDownload() で再開する
        var pendingUrl: String = ""
        var pendingMimeType: String = ""

        /**
         * .apk URLs from hosts that pass isYappli() are given the Android package MIME type
         * whatever the server sent. A MIME type with no known extension ends the download here.
         */
        override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
            var mimeType = mimetype;

            if(url.endsWith(".apk")) {
                val uri = YLUri.from(webView.context, url)
                if(uri.isYappli()){
                    mimeType = "application/vnd.android.package-archive"
                }
            }

            val mimeTypeMap = MimeTypeMap.getSingleton()
            val extension = mimeTypeMap.getExtensionFromMimeType(mimeType)
            if (extension == null) {
                return
            }
            if ("pdf" == extension) {
                // The progress dialog stays up until the PDF file has been written and the viewer
                // fragment is set up.
                fragment.showProgressDialog()
                val currentUrl = webView.url
                YLNetworkUtil.downloadPDF(activity, client, url, object : YLNetworkUtil.OnDownloadPDF {
                    override fun onDownload(pdfFile: File) {
                        fragment.hideProgressDialog()
                        val pdFragment = YLPDFFragment()
                        val args = Bundle()
                        args.putString("path", pdfFile.path)
                        args.putBoolean("deleteOnDestroy", false)
                        pdFragment.arguments = args

                        // The PDF replaces content_fragment in the parent fragment's child
                        // manager; requireParentFragment() throws if this fragment has no parent
                        // fragment.
                        val fragmentManager = fragment.requireParentFragment().childFragmentManager
                        val transaction = fragmentManager.beginTransaction()
                        transaction.replace(R.id.content_fragment, pdFragment)

                        // 表示中のページと異なるURLのPDFであれば「戻る」で戻れるようバックスタックに積む
                        if (url != currentUrl && currentUrl != null) {
                            transaction.addToBackStack(null)
                        }
                        transaction.commit()
                        // Keeps the current page: onCreateView() reuses the cached view and
                        // onResume() skips the reload.
                        fragment.setPdfFragmentCalled()
                    }
                })
            } else {
                if (!YLPermissionHelper.hasPermissions(activity, permissions)) {
                    pendingUrl = url
                    pendingMimeType = mimeType
                    YLPermissionHelper.requestPermissions(fragment, permissions, true, TYPE_WEBVIEW_DOWNLOAD)
                } else {
                    startDownload(url, mimeType)
                }
            }
        }

        fun startDownload(url: String, mimeType: String) {
            val uri = Uri.parse(url)
            val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(uri)

            val cookieManager = CookieManager.getInstance()
            val cookie = cookieManager.getCookie(url)
            request.addRequestHeader("Cookie", cookie)

            val defaultName = "download"
            val mimeTypeMap = MimeTypeMap.getSingleton()
            val extension = ".${mimeTypeMap.getExtensionFromMimeType(mimeType)}"
            var fileNameFromUrl = uri.lastPathSegment
            if (fileNameFromUrl == null) fileNameFromUrl = ""
            var encodedUrl = defaultName
            if (fileNameFromUrl.isEmpty()) {
                try {
                    fileNameFromUrl = URLEncoder.encode(url, "UTF-8")
                    encodedUrl = fileNameFromUrl
                } catch (e: UnsupportedEncodingException) {
                    Log.e(TAG, "[startDownload][filename] e.message=" + e.message, e)
                }
            } else {
                encodedUrl = fileNameFromUrl
            }
            fileNameFromUrl = if (!encodedUrl.endsWith(extension)) {
                "$encodedUrl$extension"
            } else {
                encodedUrl
            }

            //共有ストレージ（/Download など）
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileNameFromUrl)
            val published = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // Creates the public Downloads directory if needed, so that DownloadManager has a
            // folder to write into.
            published.mkdirs()
            request.setDescription(url)
            downloadManager.enqueue(request)
        }

        /**
         * Runs at most once for each stored request: nothing happens if either field is empty, and
         * both are cleared after the download starts.
         */
        fun restartPendingDownload() {
            if(pendingUrl.isNotEmpty() && pendingMimeType.isNotEmpty()){
                startDownload(pendingUrl, pendingMimeType)
                pendingUrl = ""
                pendingMimeType = ""
            }
        }

    }

    override fun onDestroy() {
        if(webView != null) {
            if(activity != null) {
                // In preview builds, SSL proceed decisions made in the dialog are cleared, so a
                // later session asks again.
                val isPreview = (requireActivity().application as YLApplication).isPreview()
                if (isPreview) {
                    webView!!.clearSslPreferences()
                }
            }
            webView!!.destroy()
        }
        webView = null

        // Resetting the flag makes a recreated view inflate fresh and load again on resume.
        isAutoReloading = true

        super.onDestroy()
    }


    override fun onDestroyView() {
        // The view is stored before the superclass releases it, then removed from its parent so
        // that onCreateView() can return it into a new container; a view can only have one parent.
        cachedView = this.view

        super.onDestroyView()

        (view?.parent as? ViewGroup)?.removeView(view)
    }

    // プログレスバーをリセットして非表示にする
    override fun onDetach() {
        // The bar belongs to the activity, so it must be reset here, or the next screen would
        // start from this page's value.
        super.onDetach()
        if (progressBar != null) {
            progressBar!!.progress = 0
        }
        if (progressBar != null) {
            progressBar!!.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()

        if(webView != null) {
            // Pauses the web view's processing while the fragment is not in the foreground;
            // onResume() resumes it.
            webView!!.onPause()
        }

        // Only the visible base-class fragment resets screen brightness, so a page that raised it
        // through brightness() does not keep the screen bright after leaving.
        if (javaClass == YLCustomDetailFragment::class.javaObjectType && userVisibleHint) {
            YLBrightness.switchBrightness(requireActivity(), YLBrightness.BRIGHTNESS_RESET)
        }
    }

    override fun onResume() {
        super.onResume()

        if(webView != null) {
            webView!!.onResume()
        }

        // At most one branch runs. After a file-chooser result nothing reloads, so the page
        // waiting for the upload stays as it is; after the PDF screen only focus is restored;
        // otherwise the page reloads when auto-reload is on. Each flag is cleared as it is used.
        if (activityResultPending) {
            activityResultPending = false
        } else if (pdfFragmentCalled) {
            pdfFragmentCalled = false
            // PDF画面から戻った場合は再読み込みせずフォーカスだけ戻す
            requireView().requestFocus()

        } else if (isAutoReloading) {
            updateWebview()
        }
    }

    open fun setupWebView(webView: WebView) {
        // Runs once for each inflated web view; if no activity is attached, nothing is configured.
        val activity: FragmentActivity? = activity
        if (activity != null) {
            // Chrome DevTools からのリモートデバッグを許可
            if(YLApplication.isDebuggable(activity)) {
                // Remote debugging is switched on process-wide, and only for debuggable builds.
                WebView.setWebContentsDebuggingEnabled(true)
            }

            webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
            val webSettings = webView.settings
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false
            webSettings.javaScriptEnabled = true
            webSettings.pluginState = WebSettings.PluginState.ON
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            // 位置情報利用可
            webSettings.setGeolocationEnabled(true)
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT

            webSettings.domStorageEnabled = true
            // The storage directory is named per activation code, so different activation codes
            // use separate directories.
            val path = activity.getDir("customDetailFragmentLocalStorage_" + YLActivationCodeManager.getInstance(activity).getActivationCode(), Context.MODE_PRIVATE).path
            webSettings.databasePath = path
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            // The SDK's user-agent text is appended to the default string, so servers still see
            // the standard browser user agent.
            webSettings.userAgentString = webSettings.userAgentString + " " + YLAPIUtil.getUserAgent(requireActivity())
            val client = getOkHttpClient()
            // Kept on the fragment as well, because onRequestPermissionsResult() must reach the
            // listener to resume a pending download.
            downloadListener = MyDownloadListener(activity, this, client, webView)
            webView.setDownloadListener(downloadListener)

            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            webView.webChromeClient = MyWebChromeClient(this, this)

            // 戻るキーでWebViewの履歴を戻る
            webView.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event!!.action == KeyEvent.ACTION_UP) {
                            if (webView.canGoBack() && canGoBack) {
                                webView.goBack()
                                return true
                            }
                        }
                    }
                    return false
                }
            })
        }
    }


    //
    // ファイルアップロード機能のコールバック
    //
    override fun setUploadMessage(uploadMessage: ValueCallback<Array<Uri>>, cameraUri: Uri) {
        // Called from MyWebChromeClient just before the chooser starts; onActivityResult() answers
        // and clears both values.
        filePathCallback = uploadMessage
        cameraImageUri = cameraUri
    }

    open fun setWebViewClient(webFormAutoCompleteRepository: WebFormAutoCompleteRepository?) {
        // A new client is built each time, because MyWebViewClient copies the feed when it is
        // constructed; callers run this after the feed changes and before reloading.
        if (webView != null) {
            webView!!.setWebViewClient(MyWebViewClient(this, webFormAutoCompleteRepository, feed))
        }
    }

    fun loadUrl(context: Context, webView: WebView, originalUrl: String, extraHeaders: Map<String, String>) {
        // Content API URLs on hosts that pass isYappli() get ssn and ssid query parameters when
        // both source screen values exist; for example, /api/content/123 becomes
        // /api/content/123?ssn=Home&ssid=1. Only the app scheme, native, http and https are
        // loaded, and any other scheme is not loaded at all.
        var url = originalUrl
        val uri = Uri.parse(originalUrl)
        val path = uri.path
        val ylUri = YLUri.from(requireContext(), uri)
        // コンテンツAPIには遷移元画面の情報を付与する
        if (ylUri.isYappli() && path != null && path.startsWith("/api/content/")) {
            val builder = uri.buildUpon()
            val sourceScreenName = YLAnalytics.getSourceScreenName()
            val sourceScreenNameId = YLAnalytics.getSourceScreenNameId()
            if (sourceScreenName != null && sourceScreenNameId != null) {
                builder.appendQueryParameter("ssn", sourceScreenName)
                builder.appendQueryParameter("ssid", sourceScreenNameId)
                url = builder.build().toString()
            }
        }
        // The interface is registered with the final URL, including any added parameters, because
        // its host checks use that string.
        setAndroidInterface(context, webView, url, webFormAutoCompleteRepository)
        val parsedUri = Uri.parse(url)
        var isOwnHost = false
        var isLoadableScheme = false
        if (parsedUri != null) {
            val host = parsedUri.host
            // Hosts ending in vendor.example receive the headers passed in; other hosts receive
            // only the allowlisted stored headers when a feed exists, or none when it does not.
            isOwnHost = host != null && host.endsWith("vendor.example")
            val scheme = parsedUri.scheme
            if (scheme != null && (scheme == requireContext().getString(R.string.app_scheme)
                        || scheme == "native" || scheme == "http" || scheme == "https")) {
                isLoadableScheme = true
            }
        }
        if (isLoadableScheme) {
            if (isOwnHost) {
                webView.loadUrl(url, extraHeaders)
            } else {
                val feed = this.feed
                if (feed != null) {
                    val overridableHttpHeaderField = feed.overridableHttpHeaderField ?: emptyMap()
                    webView.loadUrl(url, getOverridableHttpHeaders(context, url, overridableHttpHeaderField))
                } else {
                    webView.loadUrl(url)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        activityResultPending = true // onResume() で false に戻す
        // Request code 3 comes from MyWebChromeClient. When a callback is stored it is always
        // answered, receiving null on cancel, and both stored values are then cleared. On success
        // with no picked files, the camera URI is returned instead, which covers a camera capture.
        if (requestCode == 3) {
            var result: Array<Uri>? = null
            if (filePathCallback != null) {
                if (resultCode == Activity.RESULT_OK) {
                    // Parse gallery result extract images
                    result = WebChromeClient.FileChooserParams.parseResult(resultCode, intent)

                    // 選択結果がなければカメラで撮影した画像を返す
                    if (result.isNullOrEmpty() && cameraImageUri != null) {
                        // Respond with camera_capture
                        result = arrayOf(cameraImageUri!!)
                    }
                }
                filePathCallback?.onReceiveValue(result)
            }
            filePathCallback = null
            cameraImageUri = null
        }
    }

    override fun reloadData() {
        // Reloads through the same path as onResume(), including showing the progress dialog.
        updateWebview()
    }

    fun setPdfFragmentCalled() {
        pdfFragmentCalled = true
    }

    open fun updateWebview() {
        // There are three paths. A page already showing that is not the error page reloads with a
        // fresh client and interface. A JSON tab link is fetched and stored as the feed, and its
        // first link is loaded. Any other link is loaded directly. The JSON path sets encryption
        // settings only when both credential keys are non-empty. It may also hand the URL to the
        // router and finish a YLFragmentBaseActivity instead of loading it.
        showProgressDialog()

        val context: Context = requireActivity()
        val webView = this.webView
        if(webView != null) {
            val currentUrl = webView.url;
            if(    currentUrl != null
                && !YappliErrorPage.isErrorPage(currentUrl)
            ) {
                // 表示中の URL があれば再読み込みする
                setWebViewClient(webFormAutoCompleteRepository)
                setAndroidInterface(context, webView, webView.url, webFormAutoCompleteRepository)
                webView.reload()
            } else if (tabbarLink._type == "application/json") {
                setRequestObservable(
                    RequestObservable(
                        tabbarLink._href,
                        YLCustomDetailJSON::class.java,
                        Consumer { response ->
                            val feedResp = response as YLCustomDetailJSON
                            feed = feedResp.feed
                            // The tab link is replaced by the feed's first link, so a later call
                            // that finds no page to reload loads that link instead of fetching the
                            // feed again.
                            tabbarLink = feedResp.feed.link[0]
                            if (webFormAutoCompleteRepository != null) {
                                val credential = feedResp.feed.androidCredential
                                if (credential != null) {
                                    val overrideKey = credential.overrideUrlKey
                                    if (overrideKey != null && overrideKey.length > 0) {
                                        val credentialCredential = feedResp.feed.androidCredential
                                        if (credentialCredential != null) {
                                            val credentialKey = credentialCredential.credentialJsonKey
                                            if (credentialKey != null && credentialKey.length > 0) {
                                                webFormAutoCompleteRepository?.setEncryptionSettings(
                                                    WebFormAutoCompleteSetting.EncryptionSettings(overrideKey, credentialKey))
                                            }
                                        }
                                    }
                                }
                            }

                            setWebViewClient(webFormAutoCompleteRepository)
                            // Runs after the client is set so the progress bar colour and
                            // pull-to-refresh state are in place before the page starts loading.
                            setProgressFilterColor(this@YLCustomDetailFragment)
                            val url = tabbarLink._href
                            val opened = YLRouter.redirectToUrl(this@YLCustomDetailFragment, url, false)
                            if (opened) {
                                val activity = activity
                                val baseFragmentActivity =
                                    if (activity is YLFragmentBaseActivity) activity else null
                                baseFragmentActivity?.finish()
                            } else {
                                loadUrl(context, webView, url, getExtraHeaders(context, url))
                                // Only updated when the page is loaded here; after a router
                                // redirect the previous value is kept.
                                isAutoReloading = feed?.getParsedCategory(context)?.isAutoReloading ?: false
                            }
                            canGoBack = feed?.getParsedCategory(context)?.canGoBack ?: false
                        },
                        Consumer { e ->
                            if (!handleFakeCustom(this, context, webView, tabbarLink._href)) {
                                Log.e(TAG, "[reloadData] e.getMessage()=" + e.message, e)
                                showReloadDataErrorSnackbar()
                            }
                        }
                    )
                )
            } else {
                val menuname = tabbarLink._href
                setWebViewClient(webFormAutoCompleteRepository)
                loadUrl(context, webView, menuname, getExtraHeaders(context, menuname))
            }
        }
    }

    companion object {
        val TAG = YLCustomDetailFragment::class.java.simpleName

        /**
         * Permission request codes; onRequestPermissionsResult() routes results by them.
         */
        const val TYPE_WEBVIEW_DOWNLOAD = 102
        const val TYPE_WEBVIEW_UPLOAD = 105

        private fun sendScreenTrackingForCustom1(fragment: Fragment, screensName: String?, screenNameId: String?, customTitle: String?, customLink: String?) {
            // Screens shown inside a scroll menu are not tracked here. requireArguments() throws
            // if the fragment has no arguments bundle.
            if (!fragment.requireArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
                val activity = fragment.activity
                if (activity != null) {
                    val needsYappliAnalytics = needYappliAnalytics(fragment, customLink)
                    YLAnalytics.sendScreenTrackingForCustom1(activity
                            , screensName
                            , screenNameId
                            , customTitle
                            , customLink
                            , needsYappliAnalytics
                    )
                }
            }
        }

        private fun sendScreenTrackingForCustom2(fragment: Fragment, customLink: String?) {
            if (!fragment.requireArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
                val activity = fragment.activity
                if (activity != null) {
                    val needsYappliAnalytics = needYappliAnalytics(fragment, customLink)
                    YLAnalytics.sendScreenTrackingForCustom2(activity
                            , customLink
                            , needsYappliAnalytics
                    )
                }
            }
        }

        /**
         * Returns false for contact and legal screens, and for URLs whose path contains
         * /api/content/form or /api/content/login; for example, /api/content/form/12 is not
         * measured. A null URL counts as measurable.
         */
        fun needYappliAnalytics(fragment: Fragment, url: String?): Boolean {
            // お問い合わせ・規約画面、フォーム・ログインのコンテンツは計測しない
            if (fragment is YLContactDetailFragment) {
                return false
            }
            if (fragment is YLLegalDetailFragment) {
                return false
            }
            if (url != null) {
                val uri = Uri.parse(url)
                val path = uri.path
                if (path != null && (path.contains("/api/content/form") || path.contains("/api/content/login"))) {
                    return false
                }
            }
            return true
        }

        // リクエストに付与する端末識別用ヘッダー
        @JvmStatic
        fun getExtraHeaders(context: Context, url: String?): Map<String, String> {
            // X-UDID and X-UDID-VERSION are always present. X-UDID-OLD, X-ADID and X-IDFA are
            // added only when their values are non-empty, so a fresh device may send just the
            // first two.
            val map: HashMap<String, String> = HashMap<String, String>()
            val defaultManager = YLDefaultManager.getInstance(context)
            map["X-UDID"] = defaultManager.udid
            defaultManager.oldUDID?.takeIf { it.isNotEmpty() }?.let { value ->
                map["X-UDID-OLD"] = value
            }

            map["X-UDID-VERSION"] = "3"
            val adid = defaultManager.getADID(defaultManager.sku)
            if (adid.isNotEmpty()) {
                map["X-ADID"] = adid
            }
            YLAdIDManager.getInstance().fromCache?.takeIf { it.isNotEmpty() }?.let { value ->
                map["X-IDFA"] = value
            }

            return map
        }

        /**
         * Stores the raw JSON under the host as the key, replacing any earlier fields for that
         * host. An empty or null map leaves the stored value untouched, and malformed JSON makes
         * Gson throw.
         */
        private fun setHttpHeaderFieldToPreferences(context: Context,host: String,jsonString: String){
            val type = object : TypeToken<Map<String, String>>() {}.type
            val httpHeaderFieldMap = YLGsonUtil.gson().fromJson<Map<String, String>>(jsonString, type)

            httpHeaderFieldMap?.let { map ->
                if(map.isEmpty()) return

                context.getSharedPreferences("custom_detail_fragment_preferences", Context.MODE_PRIVATE)
                    .edit()
                    .putString(host, jsonString)
                    .apply()
            }
        }

        /**
         * Returns only the names that are both allowlisted for the URL's host in the feed and
         * present in the stored JSON. For example, an allowlist {shop.example: [A, B]} with stored
         * {A:1, C:3} yields {A:1}. A host with no allowlist gives an empty map.
         */
        private fun getOverridableHttpHeaders(context: Context, url: String, overridableHttpHeaderField: Map<String, List<String>>): Map<String, String> {
            val uri = Uri.parse(url)
            val host = uri.host

            val allowlist = overridableHttpHeaderField[host]

            val httpHeaders = HashMap<String, String>()
            allowlist?.let { field ->
                val preferences = context.getSharedPreferences("custom_detail_fragment_preferences", Context.MODE_PRIVATE)
                val jsonString = preferences.getString(host, null)
                val type = object : TypeToken<Map<String, String>>() {}.type
                val httpHeaderFieldMap = YLGsonUtil.gson().fromJson<Map<String, String>>(jsonString, type) ?: emptyMap()

                field.forEach { key ->
                    val value = httpHeaderFieldMap[key]
                    value?.let { httpHeaders[key] = it }
                }
            }

            return httpHeaders
        }

        /**
         * Adding an object under a name already in use replaces the earlier one; the new object
         * carries the URL used for its host checks. The YLOmni7 interface is added too when one is
         * available for this web view.
         */
        @SuppressLint("JavascriptInterface")
        fun setAndroidInterface(context: Context, webView: WebView, url: String?, webFormAutoCompleteRepository: WebFormAutoCompleteRepository?) {
            webView.addJavascriptInterface(MyAndroidInterface(
                    context,
                    url,
                    webView,
                    webFormAutoCompleteRepository
            ), "androidInterface")

            // Omni7用JS Interface追加
            YLOmni7.getWebViewJavascriptInterface(webView)?.let { moduleWebViewJavascriptInterface ->
                webView.addJavascriptInterface(moduleWebViewJavascriptInterface.obj, moduleWebViewJavascriptInterface.interfaceName)
            }
        }

        private fun handleFakeCustom(fragment: YLCustomDetailFragment, context: Context, view: WebView, menuName: String): Boolean {
            // Handles tab links of the form /api/tab/custom?url=… on the API host by loading the
            // url parameter directly; it returns false when the parameter is missing or empty.
            val uri = YLUri(context, menuName)
            if (uri.isApiHost() && uri.getHttpUrl().encodedPath().startsWith("/api/tab/custom")) {
                val u = uri.getHttpUrl().queryParameter("url")
                if (u != null && u.isNotEmpty()) {
                    fragment.loadUrl(context, view, u, getExtraHeaders(context, u))
                    return true
                }
            }
            return false
        }

        private fun resetRefreshing(fragment: YLCustomDetailFragment) {
            fragment.swipeRefreshLayout?.let { sl ->
                if(sl.isEnabled && sl.isRefreshing) {
                    sl.isRefreshing = false
                }
            }
        }

        private fun setProgressFilterColor(fragment: YLCustomDetailFragment) {
            // サブクラスでは色を変えない
            if (fragment.javaClass == YLCustomDetailFragment::class.java) {
                val application = fragment.requireActivity().application as YLApplication
                val colorString = application.getConfig("navigationbar-back-item-title-color")
                if (colorString != null && colorString.isNotEmpty()) {
                    val color = Color.parseColor(colorString)
                    fragment.progressBar?.let{ pb ->
                        pb.progressDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    }
                    fragment.swipeRefreshLayout?.isEnabled = true
                }
            }
        }

    }

    override fun showProgressDialog(){
        // The dialog is skipped while the web view has no URL, which covers the very first load.
        val url = this.webView?.url
        if(url != null){
            super.showProgressDialog()
        }
    }

    fun startProgress(){
        // Cancels any running animation before setting the bar to 0, so a late animation from the
        // previous page cannot move it back up.
        progressBar?.let{ pb ->
            progressAnimation?.cancel()
            pb.progress = 0

            // 表示状態の場合、プログレスバーを表示する
            if(userVisibleHint) {
                pb.visibility = View.VISIBLE
            }
        }
    }

    // 進捗をアニメーションで反映する
    @SuppressLint("ObjectAnimatorBinding")
    fun updateProgress(newProgress: Int) {
        // Each update animates from the bar's current value to newProgress over 500 ms. The bar is
        // hidden only when an animation towards 100 or more ends; startProgress() shows it again
        // on the next page.
        progressBar?.let { pb ->
            val animator = ObjectAnimator.ofInt(pb, "progress", newProgress)
            animator.duration = 500
            animator.interpolator = DecelerateInterpolator()
            progressAnimation = animator
            if (newProgress >= 100) {
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        pb.visibility = View.GONE
                    }
                })
            }
            animator.start()
        }
    }


    private class BrightnessRunnable(private val value: Int, private val activity: Activity) : Runnable {
        override fun run() {
            val brightness = if (value > 0) YLBrightness.BRIGHTNESS_HIGH else YLBrightness.BRIGHTNESS_RESET
            YLBrightness.switchBrightness(activity, brightness)
        }
    }

    /**
     * SslError発生時 詳細ボタン押下Listener
     */
    private class SslErrorDetailClickListener(private val client: BaseWebViewClient, private val error: SslError) : View.OnClickListener {
        override fun onClick(v: View) {
            val context = client.fragment.context
            YLStringUtil.copyToClipboard(context, error.toString())
            Toast.makeText(context, R.string.copy_message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * SwipeRefresh時のリスナー
     */
    private class SwipeRefreshListener(private val webView: YLSwipeRefreshWebView) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            webView.reload()
        }
    }

}
