/*
 * Turns an already-classified router action plus its URI into a native side effect and reports the
 * outcome as a Router.RedirectResult. The single public entry, dispatch, switches over every
 * YLRouter.Action value. Most branches read a query parameter from the URI, check it against the
 * deeplink allow-list where needed, start an activity, dialog or repository call, and return
 * Success.Action, Success.NOP or Error. Work that outlives the call, such as the CALLBACK popup
 * and the FAVORITE toggle, runs in the injected application scope, so it is not tied to the
 * calling screen's lifecycle.
 */
package li.yapp.sdk.routing

import actiondata.ActionData
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.newrelic.agent.android.NewRelic
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.domain.entity.MessageString
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase
import li.yapp.sdk.core.extension.isApi
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.dialog.FragmentPopupDialog
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.presentation.view.model.FullScreenTransitionAnimation
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.checkin.presentation.view.GPSCheckinFragment
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository
import li.yapp.sdk.features.telretor.view.TelreTorPopupLauncher
import li.yapp.sdk.features.redirect.data.YLRedirectRepository
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.support.YLRakutenPointCard

/**
 * Holds no mutable state of its own. Each collaborator is used by one or two branches: the popup
 * launcher and redirect repository by CALLBACK, auth by AUTH_LOGOUT, favorites by FAVORITE, and
 * the deeplink check by the browser and full-screen branches.
 */
internal class NativeActionDispatcher(
    @ApplicationCoroutineScope private val applicationScope: CoroutineScope,
    private val telreTorPopupLauncher: TelreTorPopupLauncher,
    private val authenticationManager: AuthenticationManager,
    private val allowDeeplinkUseCase: AllowDeeplinkUseCase,
    private val favoriteRepository: YLFavoriteRepository,
    private val redirectRepository: YLRedirectRepository,
) {
    companion object {
        private val TAG = "NativeActionDispatcher"
    }

    /**
     * The when covers every action and each branch returns, so the result is fixed per action. A
     * Success.Action result means the effect was started, not that it finished. CALLBACK and
     * FAVORITE complete later, and several branches return Action even when they did nothing
     * because the activity is not a FragmentActivity. modalTransitionAnimation is read only by the
     * TRANSITION_MODAL web view path.
     */
    suspend fun dispatch(
        activity: Activity,
        baseFragment: YLBaseFragment?,
        action: YLRouter.Action,
        uri: Uri,
        modalTransitionAnimation: FullScreenTransitionAnimation
    ) : Router.RedirectResult {
        when (action) {
            // These actions need no native work here, so they report NOP.
            YLRouter.Action.NONE,
            YLRouter.Action.NOT_IMPLEMENTED,
            YLRouter.Action.CLOSE,
            YLRouter.Action.REGISTRATION_OK,
            YLRouter.Action.REGISTRATION_FAIL -> return Router.RedirectResult.Success.NOP

            YLRouter.Action.CALLBACK -> {
                val url = uri.getQueryParameter("url")
                // The popup needs a FragmentActivity for its fragment manager. Any other activity
                // type fails this action with a no-data error before anything is launched.
                val fragmentActivity = activity as? FragmentActivity ?: return Router.RedirectResult.Error(MessageString(R.string.no_data_found))

                // The popup is shown asynchronously, so dispatch returns CALLBACK before it
                // appears. A missing url still yields the Action result but shows nothing.
                applicationScope.launch(Dispatchers.Main) {
                    if (url != null) {
                        // A path ("api/tab/bio/1") is taken on the API host.
                        showScreenAsPopup(fragmentActivity, Uri.parse(YLStringUtil.fixInnterPathToGlobalPath(activity, url)), baseFragment)
                    }
                }

                return Router.RedirectResult.Success.Action(YLRouter.Action.CALLBACK)
            }

            YLRouter.Action.COPY -> {
                // A missing text parameter is passed through as null to copyToClipboard.
                val text = uri.getQueryParameter("text")
                YLStringUtil.copyToClipboard(activity, text)
                return Router.RedirectResult.Success.Action(YLRouter.Action.COPY)
            }

            YLRouter.Action.FAVORITE -> {
                val id = uri.getQueryParameter("id")
                // A missing or empty id is treated as nothing to do rather than an error.
                if (id == null || id.isEmpty()) return Router.RedirectResult.Success.NOP

                // Eagerly starts the toggle in the application scope right away. The StateFlow
                // holds null until the repository returns, and callers observe the new state
                // through the ActionData.
                val favoriteState = flow {
                    emit(favoriteRepository.toggle(activity, id))
                }.stateIn(applicationScope, SharingStarted.Eagerly, null)

                return Router.RedirectResult.Success.Action(
                    action = YLRouter.Action.FAVORITE,
                    data = ActionData.of(favoriteState),
                )
            }

            YLRouter.Action.RESTART -> {
                YLRouter.restartApp(activity)
                return Router.RedirectResult.Success.Action(YLRouter.Action.RESTART)
            }

            YLRouter.Action.BROWSER -> {
                val url = uri.getQueryParameter("url")

                // Links that arrive with the native scheme skip the allow-list check. The check
                // runs before the null test, so a missing url falls through to the NOP below
                // instead of an error.
                if (url != null && uri.scheme != "native" && !allowDeeplinkUseCase.isDeeplinkAllowed(url)) {
                    return Router.RedirectResult.Error(MessageString(R.string.exception_disallow_deep_link))
                }

                if (url == null) return Router.RedirectResult.Success.NOP

                // Custom Tabs launch intent
                val intent = Intent(Intent.ACTION_VIEW)
                // A freshly created Intent has no extras, so this branch always runs. Under the
                // Custom Tabs protocol, the presence of the session key, even with a null binder,
                // marks the VIEW intent as a Custom Tabs request.
                if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                    val bundle = Bundle()
                    bundle.putBinder(CustomTabsIntent.EXTRA_SESSION, null)
                    intent.putExtras(bundle)
                }
                intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true)
                intent.putExtras(Bundle())
                intent.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_DEFAULT)
                intent.data = Uri.parse(url)

                // Every exception from startActivity is caught, reported to NewRelic with the url,
                // and downgraded to NOP, so the caller sees no error.
                return try {
                    activity.startActivity(intent, null)
                    Router.RedirectResult.Success.Action(YLRouter.Action.BROWSER)
                } catch (e: Exception) {
                    NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-54", "data" to url))
                    Router.RedirectResult.Success.NOP
                }
            }

            YLRouter.Action.SHOP -> {
                // The key must be eight or more letters or digits directly before "/checkin". For
                // example, ".../shop/abcd1234/checkin" gives shopKey "abcd1234", while a
                // seven-character key does not match and returns NOP.
                val matcher = Pattern.compile("/([a-zA-Z0-9]{8,})/checkin").matcher(uri.toString())
                if (matcher.find()) {
                    val shopKey = matcher.group(1)
                    // When the activity is not a FragmentActivity, check-in is not started, but
                    // SHOP is still reported.
                    if (activity is FragmentActivity && shopKey != null) {
                        GPSCheckinFragment.startCheckin(activity.supportFragmentManager, shopKey)
                    }
                    return Router.RedirectResult.Success.Action(YLRouter.Action.SHOP)
                }
                return Router.RedirectResult.Success.NOP
            }

            YLRouter.Action.AUTH_LOGOUT -> {
                // The handler ignores the sign-out Boolean, so the app restarts whatever signOut
                // reports.
                val onSignedOutHandler = { _: Boolean -> YLRouter.restartApp(activity) }

                authenticationManager.signOut(onSignedOutHandler)

                // The point card dialog is requested right after signOut is called. It only
                // appears when the card feature is on and the activity can host fragments.
                if (YLRakutenPointCard.enabled) {
                    if (activity is FragmentActivity) {
                        if (YLRakutenPointCard.isLoggedIn()) {
                            YLRakutenPointCard.showConfirmLoginDialog(activity)
                        } else {
                            YLRakutenPointCard.showNotLoginDialog(activity)
                        }
                    }
                }

                return Router.RedirectResult.Success.Action(YLRouter.Action.AUTH_LOGOUT)
            }

            YLRouter.Action.RAKUTEN_POINT_CARD_LOGOUT -> {
                // A disabled card feature still reports the action as handled. Only an enabled
                // feature with a non-fragment activity yields NOP.
                if (YLRakutenPointCard.enabled) {
                    if (activity is FragmentActivity) {
                        if (YLRakutenPointCard.isLoggedIn()) {
                            YLRakutenPointCard.showConfirmLoginDialog(activity)
                        } else {
                            YLRakutenPointCard.showNotLoginDialog(activity)
                        }
                        return Router.RedirectResult.Success.Action(YLRouter.Action.RAKUTEN_POINT_CARD_LOGOUT)
                    } else {
                        return Router.RedirectResult.Success.NOP
                    }
                } else {
                    return Router.RedirectResult.Success.Action(YLRouter.Action.RAKUTEN_POINT_CARD_LOGOUT)
                }
            }

            YLRouter.Action.OPEN_BROWSER -> {
                val url = uri.getQueryParameter("url") ?: return Router.RedirectResult.Success.NOP
                // This branch uses the same native-scheme exemption from the allow-list as
                // BROWSER.
                if (uri.scheme != "native" && !allowDeeplinkUseCase.isDeeplinkAllowed(url)) {
                    return Router.RedirectResult.Error(MessageString(R.string.exception_disallow_deep_link))
                }
                val parsedUrl = Uri.parse(url)

                // This is a plain VIEW intent in a new task, which opens the URL in an external
                // app rather than a Custom Tab.
                val intent = Intent(Intent.ACTION_VIEW, parsedUrl).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // Only ActivityNotFoundException is caught here, so other exceptions from
                // startActivity propagate to the caller.
                return try {
                    activity.startActivity(intent)
                    Router.RedirectResult.Success.Action(YLRouter.Action.OPEN_BROWSER)
                } catch (e: ActivityNotFoundException) {
                    NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-56", "data" to parsedUrl))
                    Router.RedirectResult.Success.NOP
                }
            }

            YLRouter.Action.FULL_SCREEN,
            YLRouter.Action.TRANSITION_MODAL -> {
                val uriString = uri.getQueryParameter("url")

                if (uriString.isNullOrEmpty()) {
                    return Router.RedirectResult.Success.NOP
                } else {
                    // Inner paths are widened to full URLs first, so the checks below and the
                    // screen both see the same global address.
                    val modifiedUri = YLStringUtil.fixInnterPathToGlobalPath(activity, uriString)

                    // For API URLs, only a "/api/tab/custom/" path carrying a url parameter has
                    // that inner url checked against the allow-list. Other API paths pass
                    // unchecked, while every non-API URL is checked as a whole.
                    if (YLUri.from(activity, modifiedUri).isApi) {
                        val urlForCheck = Uri.parse(modifiedUri)

                        val path = urlForCheck.path
                        val url = urlForCheck.getQueryParameter("url")

                        if (path != null && path.startsWith("/api/tab/custom/") && url != null) {
                            if (!allowDeeplinkUseCase.isDeeplinkAllowed(url)) {
                                return Router.RedirectResult.Error(MessageString(R.string.exception_disallow_deep_link))
                            }
                        }
                    } else if (!allowDeeplinkUseCase.isDeeplinkAllowed(modifiedUri)) {
                        return Router.RedirectResult.Error(MessageString(R.string.exception_disallow_deep_link))
                    }

                    val isWebViewLink =
                        YLAPIUtil.isWebViewLink(activity, modifiedUri)
                    // Only TRANSITION_MODAL web view links open in FullScreenFragmentActivity with
                    // the requested animation. FULL_SCREEN, and modal links that are not web
                    // views, go through a synthesized entry and the normal activity redirect.
                    if ((action == YLRouter.Action.TRANSITION_MODAL) && isWebViewLink) {
                        val filledFragment = TabWebViewFragment.newInstance(modifiedUri)
                        FullScreenFragmentActivity.start(activity, filledFragment, modalTransitionAnimation)
                    } else {
                        val commonEntry = YLCommonEntry.makeFakeEntry(activity, modifiedUri)
                        val redirectConfig = YLRedirectConfig.from(activity).entry(commonEntry).build()
                        YLRouter.redirectToActivity(activity, redirectConfig, true)
                    }
                    return Router.RedirectResult.Success.Action(action)
                }
            }

            YLRouter.Action.BOTTOM_SHEET -> {
                val uriString = uri.getQueryParameter("url")

                // A missing host, or a missing or empty url, does nothing.
                if (activity !is FragmentActivity || uriString == null || uriString.isEmpty()) {
                    return Router.RedirectResult.Success.NOP
                } else {
                    // Remove the existing dialog and show the new one
                    val fragmentManager = activity.supportFragmentManager
                    // A fixed tag lets the previous sheet be found and removed, so at most one
                    // sheet opened here stays on screen.
                    val fragment =
                        fragmentManager.findFragmentByTag("bottom-sheet-dialog")
                    if (fragment != null) {
                        fragmentManager
                            .beginTransaction()
                            .remove(fragment)
                            .commit()
                    }

                    val dialogFragment = YLFragmentBaseBottomSheetDialog.newInstance(uriString)
                    dialogFragment.show(fragmentManager, "bottom-sheet-dialog")

                    return Router.RedirectResult.Success.Action(YLRouter.Action.BOTTOM_SHEET)
                }
            }

            YLRouter.Action.MEMBER_LOGOUT,
            YLRouter.Action.LAUNCH -> return Router.RedirectResult.Success.NOP

            YLRouter.Action.PURCHASE,
            YLRouter.Action.SUBSCRIBE,
            YLRouter.Action.RESTORE -> return YLRouter.doBillingAction(activity, action, uri)
        }
    }

    private suspend fun showScreenAsPopup(activity: FragmentActivity, uri: Uri, fragment: Fragment?) {
        // Non-API URLs are ignored, because the screen type is read from the API path.
        if (!uri.isApi) return

        // Redirect API URLs are resolved first to find the type of the target screen
        val screenUri = if (uri.pathSegments.getOrNull(2) == "redirect") {
            redirectRepository.requestRedirectLocation(uri.toString()).fold(
                onSuccess = { Uri.parse(it) },
                onFailure = { Uri.EMPTY },
            )
        } else {
            uri
        }

        // For example, "/api/tab/bio/1" selects "bio". Note that both launchers below receive the
        // original uri, not the resolved screenUri.
        when (screenUri.pathSegments.getOrNull(2) ?: "") {
            "" -> return
            "pr", "bio", "weldetor" -> {
                // On failure, a snackbar is shown on the content view, and its retry action reruns
                // this whole method with the same arguments, including the redirect lookup.
                telreTorPopupLauncher.execute(activity, fragment, uri).onFailure { error ->
                    val view = activity.findViewById<View>(android.R.id.content) ?: return@onFailure
                    activity.makeLoadDataErrorSnackbar(view, ErrorType.fromNetWorkError(error)) {
                        applicationScope.launch(Dispatchers.Main) {
                            showScreenAsPopup(activity, uri, fragment)
                        }
                    }?.show()
                }
            }
            else -> FragmentPopupDialog.show(activity.supportFragmentManager, uri)
        }
    }
}
