package li.yapp.sdk.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.di.factory.ComponentBase
import dagger.hilt.internal.GeneratedComponentManager
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.features.atom.presentation.view.AtomFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeCircleFadeFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeHorizontalFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeMosaicFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment
import li.yapp.sdk.features.legal.presentation.YLLegalFragment
import li.yapp.sdk.features.music.presentation.MusicPlayerOpener
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragmentArgs
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment
import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment
import li.yapp.sdk.features.point1.presentation.view.YLMypageFragment
import li.yapp.sdk.view.activity.YLPhotoFrameActivity
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment
import li.yapp.sdk.features.telretor.YLBioFragment
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.view.fragment.YLBarcodeReaderHistoryFragment
import li.yapp.sdk.view.fragment.YLEcConnectListFragment
import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment
import li.yapp.sdk.routing.NativeActionResolver

/**
 * The app's static router: which native action a link asks for, which screen a link opens, and
 * the redirect entry points of screens that hold no [Router] themselves (they reach the one the
 * application holds).
 */
class YLRouter {

    /**
     * Native actions a link can ask for ("native:/action/<key>"). The order of the first five is
     * the one the web screens switch on.
     */
    enum class Action(val key: String) {
        NONE(""),
        NOT_IMPLEMENTED(""),
        CLOSE("close"),
        REGISTRATION_OK("registration_ok"),
        REGISTRATION_FAIL("registration_fail"),
        CALLBACK("callback"),
        COPY("copy"),
        FAVORITE("favorite"),
        RESTART("restart"),
        BROWSER("browser"),
        OPEN_BROWSER("open_browser"),
        SHOP("shop"),
        AUTH_LOGOUT("auth_logout"),
        MEMBER_LOGOUT("member_logout"),
        RAKUTEN_POINT_CARD_LOGOUT("rakuten_point_card_logout"),
        FULL_SCREEN("full_screen"),
        TRANSITION_MODAL("transition_modal"),
        BOTTOM_SHEET("bottom_sheet"),
        LAUNCH("launch"),
        PURCHASE("purchase"),
        SUBSCRIBE("subscribe"),
        RESTORE("restore");

        companion object {
            /** The action of a key; an unknown key is an action this version does not have. */
            fun fromKey(key: String): Action =
                entries.firstOrNull { it.key.isNotEmpty() && it.key == key } ?: NOT_IMPLEMENTED
        }
    }

    /** What kind of app outside this one a link needs. */
    enum class OutOfAppUrlType {
        NONE,
        DIAL,
        MAIL,
        OTHER,
    }

    companion object {
        private val nativeActionResolver = NativeActionResolver()

        private const val KIND_REDIRECT = "redirect"
        private const val KIND_COUPON = "coupon"
        private const val KIND_COUPON_DETAIL = "coupon_detail"
        private const val KIND_FAVORITE = "favorite"
        private const val KIND_FORM2 = "form2"
        private const val KIND_CUSTOM = "custom"
        private const val KIND_ATOM = "atom"
        private const val KIND_SCROLL_MENU = "scrollmenu"
        private const val KIND_LEGAL = "legal"
        private const val KIND_CATALOG = "catalog"
        private const val KIND_CATALOG_DETAIL = "catalog_detail"
        private const val KIND_SHOP = "shop"
        private const val KIND_NOTIFICATION = "notification"
        private const val KIND_BARCODE = "barcode"
        private const val KIND_PHOTO = "photo"
        private const val KIND_VIDEO = "video"
        private const val KIND_BOOK = "book"
        private const val KIND_HEALTHCARE = "healthcare"
        private const val KIND_ANIMATION = "animation"
        private const val KIND_BIO = "bio"
        private const val KIND_PR = "pr"
        private const val KIND_ARCORE = "arcore"
        private const val KIND_WELDETOR = "weldetor"
        private const val KIND_PHOTO_FRAME = "photoframe"
        private const val KIND_MYPAGE = "mypage"
        private const val KIND_MUSIC = "music"
        private const val KIND_VERSIONED_TAB = "tab"
        private const val KIND_ECCONNECT = "ecconnect"

        @JvmStatic
        fun getAction(context: Context, url: String): Action =
            nativeActionResolver.resolve(context, url)

        /**
         * tel: opens the dialer, mailto: the mail app; http(s) and native links stay in the app;
         * any other scheme (market:, sms:, geo:, intent: ...) belongs to another app.
         */
        @JvmStatic
        fun shouldOpenOutOfApp(context: Context, uri: Uri): OutOfAppUrlType =
            when (uri.scheme?.lowercase()) {
                null, "", "http", "https", "native" -> OutOfAppUrlType.NONE
                "tel" -> OutOfAppUrlType.DIAL
                "mailto" -> OutOfAppUrlType.MAIL
                else -> OutOfAppUrlType.OTHER
            }

        /** Starts the app again from its launcher screen, dropping every open screen. */
        @JvmStatic
        fun restartApp(activity: Activity) {
            val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                ?: return
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * The screen a link opens and its arguments, or null when this version has no screen for
         * it. API links are told apart by their third path segment ("/api/<group>/<kind>/...");
         * other web links open in a web view. A relative link ("api/tab/...") is taken on the API
         * host.
         */
        @JvmStatic
        fun getFragmentClassWithArgument(context: Context, link: String): Pair<Class<out Fragment>, Bundle>? {
            val url = YLStringUtil.fixInnterPathToGlobalPath(context, link)
            val uri = Uri.parse(url)
            val scheme = uri.scheme?.lowercase()
            if (scheme != "http" && scheme != "https") return null

            val entryArguments = Bundle().apply {
                putString("entry", YLGsonUtil.gson().toJson(YLCommonEntry.makeFakeEntry(context, url)))
            }
            // Web pages (web links that are not API links) open in the tab web view screen, which
            // closes itself (not the activity) from its tool bar.
            if (uri.pathSegments.getOrNull(0) != "api") {
                return TabWebViewFragment::class.java to Bundle(entryArguments).apply {
                    putString(TabWebViewFragment.ARGS_URL, url)
                    putBoolean(TabWebViewFragment.ARGS_ENABLE_SWIPE_TO_REFRESH, true)
                    putBoolean(TabWebViewFragment.ARGS_FINISH_ACTIVITY_ON_DISMISS, false)
                }
            }
            return when (uri.pathSegments.getOrNull(2)) {
                KIND_REDIRECT -> YLRedirectFragment::class.java to entryArguments
                KIND_ATOM -> AtomFragment::class.java to entryArguments
                KIND_SCROLL_MENU -> YLScrollMenuFragment::class.java to entryArguments
                KIND_LEGAL -> YLLegalFragment::class.java to entryArguments
                // Web content: the screen reads its settings (the page to open) from the link.
                KIND_CUSTOM -> YLCustomDetailFragment::class.java to
                    Bundle(entryArguments).apply { putAll(YLCustomDetailFragmentArgs(url).toBundle()) }
                KIND_COUPON -> YLCouponFragment::class.java to entryArguments
                KIND_COUPON_DETAIL -> YLCouponDetailFragment::class.java to entryArguments
                KIND_FAVORITE -> YLFavoriteFragment::class.java to entryArguments
                KIND_FORM2 -> Form2Fragment::class.java to entryArguments
                KIND_CATALOG -> YLProductFragment::class.java to entryArguments
                KIND_CATALOG_DETAIL -> YLProductDetailFragment::class.java to entryArguments
                KIND_SHOP -> YLShopFragment::class.java to entryArguments
                KIND_NOTIFICATION -> YLNotificationFragment::class.java to entryArguments
                KIND_BARCODE -> YLBarcodeReaderHistoryFragment::class.java to entryArguments
                // A photo link with a photo "id" opens that photo's page, otherwise the album.
                KIND_PHOTO -> if (uri.getQueryParameter("id") != null) {
                    YLPhotoDetailFragment::class.java to entryArguments
                } else {
                    YLPhotoFragment::class.java to entryArguments
                }
                KIND_VIDEO -> YLVideoFragment::class.java to entryArguments
                // "/api/tab/book/<shelf>" is a book shelf, "/api/tab/book/<shelf>/<book>" a book's detail.
                KIND_BOOK -> if (uri.pathSegments.size <= 4) YLBookFragment::class.java to entryArguments else YLBookDetailFragment::class.java to entryArguments
                // "/api/tab/healthcare/<id>" is the health care screen of that id.
                KIND_HEALTHCARE -> uri.pathSegments.getOrNull(3)?.let { id ->
                    HealthConnectFragment::class.java to
                        Bundle(entryArguments).apply { putString(HealthConnectFragment.ARGUMENT_ID, id) }
                }
                // An animated home layout; the link's "animation" names its kind (the horizontal
                // list when it names none).
                KIND_ANIMATION -> when (uri.getQueryParameter("animation")) {
                    "thumbnail" -> YLHomeThumbnailFragment::class.java to entryArguments
                    "circlefade" -> YLHomeCircleFadeFragment::class.java to entryArguments
                    "mosaic" -> YLHomeMosaicFragment::class.java to entryArguments
                    "vertical" -> YLHomeVerticalFragment::class.java to entryArguments
                    "flip" -> YLHomeFlipAnimationFragment::class.java to entryArguments
                    else -> YLHomeHorizontalFragment::class.java to entryArguments
                }
                KIND_BIO -> YLBioFragment::class.java to entryArguments
                // A news page: its free-layout cells with a like button.
                KIND_PR -> YLPrDetailFragment::class.java to entryArguments
                // The AR screen loads its contents from the link itself.
                KIND_ARCORE -> YLARCoreAugmentedImageFragment::class.java to
                    Bundle(entryArguments).apply { putString(YLARCoreAugmentedImageFragment.BUNDLE_REQUEST_URL, url) }
                KIND_WELDETOR -> YLWeldetorFragment::class.java to entryArguments
                // The photo frame is an activity of its own; it loads its frames from the link.
                KIND_PHOTO_FRAME -> YLPhotoFrameActivity.Opener::class.java to
                    Bundle(entryArguments).apply { putString(YLPhotoFrameActivity.EXTRA_REQUEST_URL, url) }
                // MyPage: the member page's views, loaded from the link.
                KIND_MYPAGE -> YLMypageFragment::class.java to entryArguments
                // The music player opens over the screens, in the main screen's music container.
                KIND_MUSIC -> MusicPlayerOpener::class.java to
                    Bundle(entryArguments).apply { putString(MusicPlayerOpener.ARGUMENT_REQUEST_URL, url) }
                // "/api/v1.1/tab/ecconnect/<shop>": the product list of an EC Connect shop.
                KIND_VERSIONED_TAB -> if (uri.pathSegments.getOrNull(3) == KIND_ECCONNECT) {
                    YLEcConnectListFragment::class.java to entryArguments
                } else null
                // The other API screens (atom pages, news, coupons, shops ...) are added here as
                // their screen classes come into the app.
                else -> null
            }
        }

        suspend fun redirectToActivity(
            activity: Activity,
            config: YLRedirectConfig,
            skipCustomRoute: Boolean = false,
        ): Router.RedirectResult {
            val link = config.link ?: return Router.RedirectResult.Success.NOP
            // A screen that is an activity of its own (a book reader) opens with the entry it shows.
            config.activityClass?.let { activityClass ->
                activity.startActivity(
                    Intent(activity, activityClass)
                        .putExtras(config.bundle)
                        .putExtra("entry", YLGsonUtil.gson().toJson(config.entry))
                )
                return Router.RedirectResult.Success.NOP
            }
            return router(activity).redirect(
                activity = activity,
                uri = Uri.parse(link._href),
                mimeType = link._type.ifEmpty { null },
                title = link._title.ifEmpty { null },
                arguments = config.bundle,
                skipCustomRoute = skipCustomRoute,
                replacing = config.fragment?.takeIf { config.isSkipBackstack },
            )
        }

        suspend fun redirectToActivity(fragment: Fragment, entry: YLCommonEntry): Router.RedirectResult =
            redirectToActivity(fragment.requireActivity(), entry)

        suspend fun redirectToActivity(activity: Activity, entry: YLCommonEntry): Router.RedirectResult =
            redirectToActivity(activity, YLRedirectConfig.from(activity).entry(entry).build())

        suspend fun redirectToFakeEntry(activity: Activity, uri: Uri): Router.RedirectResult =
            redirectToActivity(activity, YLRedirectConfig.from(activity).fakeEntry(uri.toString()).build())

        suspend fun redirectToFakeEntry(fragment: Fragment, url: String): Router.RedirectResult =
            redirectToFakeEntry(fragment.requireActivity(), Uri.parse(url))

        /** Opens the link from a screen; [referrer] is the address the screen shows now. */
        suspend fun redirectToUrl(fragment: Fragment, url: String, referrer: String = ""): Router.RedirectResult {
            val activity = fragment.activity ?: return Router.RedirectResult.Success.NOP
            return redirectToActivity(
                activity,
                YLRedirectConfig.from(activity).fakeEntry(url).putBundle("referrer", referrer).build(),
            )
        }

        /**
         * Opens the link when the app has a screen or an action for it; false tells the caller
         * (a web view) to load the link itself. [skipCustomRoute] leaves the routes that screens
         * added to the router aside.
         */
        fun redirectToUrl(fragment: Fragment, url: String, skipCustomRoute: Boolean): Boolean {
            val activity = fragment.activity ?: return false
            val handled = getAction(activity, url) != Action.NONE ||
                getFragmentClassWithArgument(activity, url) != null
            if (!handled) return false
            router(activity).startActivity(activity, url, skipCustomRoute)
            return true
        }

        /**
         * Billing links ("native:/action/purchase|subscribe|restore?id=<product>[&url=<link>]"):
         * buys, subscribes to or restores the product; after a subscription or a restore the
         * link [url] opens (the content the purchase unlocks).
         */
        suspend fun doBillingAction(activity: Activity, action: Action, uri: Uri): Router.RedirectResult {
            val productId = uri.getQueryParameter("id")
            if (productId.isNullOrEmpty()) return Router.RedirectResult.Success.NOP
            @Suppress("UNCHECKED_CAST")
            val billingManager = ((activity.application as GeneratedComponentManager<Any>).generatedComponent() as ComponentBase)
                .billingManager()
            val redirectConfig = YLRedirectConfig.from(activity).fakeEntry(uri.getQueryParameter("url").orEmpty()).build()
            when (action) {
                Action.PURCHASE -> doBillingPurchaseJob(activity, billingManager, productId)
                Action.SUBSCRIBE -> doSubscribeJob(activity, billingManager, productId, redirectConfig)
                Action.RESTORE -> doBillingRestoreJob(activity, billingManager, productId, redirectConfig)
                else -> return Router.RedirectResult.Success.NOP
            }
            return Router.RedirectResult.Success.Action(action)
        }

        private fun router(activity: Activity): Router =
            (activity.application as BaseApplication).router
    }
}
