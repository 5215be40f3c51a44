/*
 * Drives the in-app WebView of the introduction (welcome) screen owned by a YLWelcomeWebFragment.
 * HTTP(S) links to Yappli hosts reload in the same WebView with the fragment's extra headers,
 * while other web links are left to the WebView. Links with the "native" scheme advance through
 * the fragment's items using pageIndex, and may first request the permissions tied to a carousel
 * page. Any other scheme asks YLRouter whether to leave the app and shows a confirmation dialog.
 * The only state is pageIndex, which only handleNativeAction changes, so the carousel lookup must
 * read it before navigation runs.
 */
package welcome

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.extension.isHttpOrHttps
import li.yapp.sdk.core.extension.isYappli
import li.yapp.sdk.core.presentation.PermissionManager.Permission as AndroidPermission
import li.yapp.sdk.features.introduction.domain.entity.IntroductionItem
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeWebFragment
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment

/**
 * Introduction画面のWebViewClient
 */
internal class WelcomeWebViewClient(
    private val fragment: YLWelcomeWebFragment,
) : YLCustomDetailFragment.BaseWebViewClient(null) {

    /**
     * Index into fragment.items of the page now shown; it starts at the first item, only grows,
     * and may pass the end of the list, which every read guards against.
     */
    private var pageIndex = 0

    /**
     * 呼び出し元でcoroutine内から呼び出す前提
     */
    private suspend fun requestIntroductionPermissions(
        introductionPermissionList: List<IntroductionPermission.PermissionType>
    ) {
        // Collects permissions already handed to requestPagePermissions, so a permission listed in
        // several Standard entries is requested once; e.g. [A, B] then [B, C] makes the second
        // call request only [C].
        val requestedPermissions: ArrayList<AndroidPermission> = arrayListOf()

        introductionPermissionList.forEach {
            // Entries are handled in list order, and each suspend call finishes before the next
            // entry starts.
            when (it) {
                is IntroductionPermission.PermissionType.Standard -> {
                    it.permission.permissions.run {
                        filter { permission -> permission !in requestedPermissions }
                    }.also {
                        // This may be called with an empty list after filtering, which
                        // requestPagePermissions treats as nothing to do.
                        requestPagePermissions(it)
                        requestedPermissions.addAll(it)
                    }
                }

                is IntroductionPermission.PermissionType.HealthCare -> {
                    // requireActivity throws if the fragment is no longer attached.
                    fragment.healthCarePermissionChecker.checkPermission(fragment.requireActivity())
                }
            }
        }
    }

    /**
     * 呼び出し元でcoroutine内から呼び出す前提
     */
    private suspend fun requestPagePermissions(
        permissions: List<AndroidPermission>,
    ) {
        // Current states are read first, so permissions that are all already granted raise no
        // system dialog.
        val permissionCheck = fragment.permissionManager.checkPermissionStates(permissions)

        if (permissions.isEmpty() || permissionCheck.allGranted) {
            return
        }

        // Without background location, one request covers the whole list.
        if (!permissions.contains(AndroidPermission.ACCESS_BACKGROUND_LOCATION)) {
            fragment.permissionManager.requestPermissions(permissions)
            return
        }

        // Background location is split out and requested on its own, after the foreground request
        // returns.
        val permissionsWithoutBackgroundLocation =
            permissions.filter { it != AndroidPermission.ACCESS_BACKGROUND_LOCATION }
        // The gate below checks only COARSE; e.g. [FINE, BACKGROUND_LOCATION] never reaches the
        // background request because COARSE is not in the result.
        val result = fragment.permissionManager.requestPermissions(permissionsWithoutBackgroundLocation)

        // フォアグランドパーミッションが許可されるまで、ロケーションバックグランドパーミッションをリクエストしない
        if (!result.grantedPermissions.contains(AndroidPermission.ACCESS_COARSE_LOCATION)) {
            return
        }

        fragment.permissionManager.requestPermissions(listOf(AndroidPermission.ACCESS_BACKGROUND_LOCATION))
    }

    /**
     * No URL is treated as an exception, so every URL goes through the base client's normal
     * handling.
     */
    override fun isExceptionUrl(url: String): Boolean = false

    /**
     * Screen tracking is sent only when a URL exists and the fragment still has an activity.
     */
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (url != null) {
            fragment.activity?.let { activity ->
                AnalyticsManager.sendScreenTrackingForIntroduction(activity, url)
            }
        }
    }

    override fun overrideUrlLoading(context: Context, view: WebView, uri: Uri): Boolean {
        val url = uri.toString()
        val scheme = uri.scheme
        return when {
            // Returning true cancels the WebView's own load so the reload can carry the fragment's
            // headers; returning false lets the WebView load other web hosts itself.
            uri.isHttpOrHttps() -> {
                if (uri.isYappli()) {
                    view.loadUrl(url, fragment.getExtraHeaders(context, url))
                    true
                } else {
                    false
                }
            }

            uri.scheme == "native" -> {

                // 遷移直後のurlをviewModelにわたす
                if (fragment.items.size > pageIndex) fragment.viewModel.addLoadedLink(fragment.items[pageIndex].url)
                // 対象ページがcarouselページか
                val isCarouselPage = if (fragment.items.size > pageIndex) Uri.parse(fragment.items[pageIndex].url).pathSegments.getOrNull(2) == "carousel" else false

                // A carousel page has "carousel" as its third path segment, e.g. /a/b/carousel
                // gives [a, b, carousel]; an index past the list counts as not a carousel.
                if (isCarouselPage) {
                    // The index is copied before the coroutine starts, because handleNativeAction
                    // later increments pageIndex.
                    val carouselPermissionPageIndex = pageIndex
                    val permissionTypeList = fragment.viewModel.findPermissionTypeListFromUrl(fragment.welcomeWebData, carouselPermissionPageIndex)
                    if (permissionTypeList.isNotEmpty()) {
                        fragment.viewModel.updateDisplayedPermission(fragment.welcomeWebData, carouselPermissionPageIndex)
                        // The link is consumed at once, and navigation waits until every
                        // permission request has finished; if the fragment's lifecycle ends first,
                        // the coroutine is cancelled and no navigation follows.
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            requestIntroductionPermissions(permissionTypeList)
                            handleNativeAction(context, view, uri)
                        }
                        return true
                    }
                }
                // Pages that are not carousels, or carousels with no permissions, navigate right
                // away.
                handleNativeAction(context, view, uri)
                true
            }

            else -> {
                // The coroutine is tied to the view's lifecycle, and the link is always consumed,
                // so the WebView never tries to load these schemes.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    when (YLRouter.shouldOpenOutOfApp(context, uri)) {
                        // The positive button hands the URI to the system with ACTION_VIEW, and
                        // the negative button only closes the dialog.
                        YLRouter.OutOfAppUrlType.DIAL -> {
                            AlertDialog.Builder(context)
                                .setMessage(context.getString(R.string.exit_app_ok))
                                .setPositiveButton(context.getString(R.string.exit_app_ok)) { _, _ ->
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    context.startActivity(intent)
                                }
                                .setNegativeButton(context.getString(R.string.exit_app_cancel)) { _, _ -> }
                                .show()
                        }

                        YLRouter.OutOfAppUrlType.MAIL -> {
                            AlertDialog.Builder(context)
                                .setMessage(context.getString(R.string.exit_app))
                                .setPositiveButton(context.getString(R.string.exit_app_ok)) { _, _ ->
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    context.startActivity(intent)
                                }
                                .setNegativeButton(context.getString(R.string.exit_app_cancel)) { _, _ -> }
                                .show()
                        }

                        YLRouter.OutOfAppUrlType.OTHER -> {
                            AlertDialog.Builder(context)
                                .setMessage(context.getString(R.string.exit_app_ok))
                                .setPositiveButton(context.getString(R.string.exit_app_ok)) { _, _ ->
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    context.startActivity(intent)
                                }
                                .setNegativeButton(context.getString(R.string.exit_app_cancel)) { _, _ -> }
                                .show()
                        }

                        // No dialog is shown, and the URL is still reported as handled.
                        YLRouter.OutOfAppUrlType.NONE -> {}
                    }
                }
                true
            }
        }
    }

    /**
     * scheme:nativeののintent actionでの処理
     */
    private fun handleNativeAction(context: Context, view: WebView, uri: Uri) {
        // The index is incremented before the lookup, so from page 0 with three items, item 1 is
        // loaded next.
        pageIndex++
        val nextUrl = uri.toString()
        val nextIntroPage: IntroductionItem? = if (fragment.items.size > pageIndex) fragment.items[pageIndex] else null
        // Headers are computed for the native link's string, not for the page being loaded.
        if ((uri.path == null && nextIntroPage != null)) {
            view.loadUrl(nextIntroPage.url, fragment.getExtraHeaders(context, nextUrl))
        } else {
            // Links with a path, or with no pages left, go to the resolver.
            when (fragment.nativeActionResolver.resolve(context, uri.toString())) {
                YLRouter.Action.CLOSE -> {
                    finish()
                }

                YLRouter.Action.REGISTRATION_OK -> {
                    registrationOk(context)
                }

                else -> {
                    // A non-empty path hands the link and the current WebView URL back to the
                    // activity; otherwise the activity moves to its next screen, and nothing
                    // happens if it is not a YLWelcomeActivity.
                    if ((uri.path?.isNotEmpty() == true)) {
                        val returnToMainUri = view.url
                        (fragment.activity as? YLWelcomeActivity)?.returnToMainActivity(uri, returnToMainUri)
                    } else {
                        (fragment.activity as? YLWelcomeActivity)?.moveNextScreen()
                    }
                }
            }
        }
    }

    /**
     * Closing returns to the main activity through YLWelcomeActivity, and does nothing when the
     * fragment has no such activity.
     */
    override fun finish() {
        (fragment.activity as? YLWelcomeActivity)?.returnToMainActivity()
    }

}
