package li.yapp.sdk.core.presentation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import actiondata.ActionData
import app.di.factory.ComponentBase
import com.google.gson.Gson
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.video.presentation.view.VideoPlayerActivity
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.domain.entity.MessageString
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.model.FullScreenTransitionAnimation
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.di.MainDispatcher
import li.yapp.sdk.routing.NativeActionDispatcher
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Turns a link into what it stands for: a route a screen took over, a native action, a screen of
 * the app (in the main activity's content, else in a full-screen activity) or another app.
 */
class Router(
    private val application: Application,
    private val gson: Gson,
    @ApplicationCoroutineScope private val applicationScope: CoroutineScope,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) {
    sealed interface RedirectResult {
        sealed interface Success : RedirectResult {
            /** Nothing was opened. */
            data object NOP : Success

            /** A native action ran; [data] carries what it hands back (e.g. a toggle state). */
            data class Action(val action: YLRouter.Action, val data: ActionData? = null) : Success

            /** A screen was opened. */
            data class Screen(val fragmentClass: Class<out Fragment>) : Success
        }

        data class Error(val errorMessage: MessageString) : RedirectResult

        /** The app has no screen or action for the link. */
        data object Unsupported : RedirectResult
    }

    /** Where a link leads; a custom route decides whether and how to go there. */
    class Destination(
        val url: String,
        val fragmentClass: Class<out Fragment>?,
        val arguments: Bundle,
    ) {
        /** Opens the destination over the given context's activity, in a full-screen activity. */
        fun gotoActivity(context: Context) {
            val fragmentClass = fragmentClass
            if (fragmentClass == null) {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                return
            }
            // A fragment's context may wrap its activity (Hilt's fragment context).
            var base = context
            while (base !is Activity && base is ContextWrapper) base = base.baseContext
            val activity = base as? Activity ?: return
            FullScreenFragmentActivity.start(activity, instantiate(fragmentClass, arguments))
        }
    }

    /**
     * A route that a screen adds while it lives: links of the [target] kind go to [handler];
     * when [consume] is set, the router does nothing more with them.
     */
    class CustomRoute(
        val target: RoutingTarget,
        val consume: Boolean,
        val handler: (Destination) -> Unit,
    ) {
        sealed interface RoutingTarget {
            /** Every link. */
            data object All : RoutingTarget

            /** Links that open a screen of the app. */
            data object Screen : RoutingTarget

            /** Links to outside the app. */
            data object External : RoutingTarget
        }
    }

    private val customRoutes = CopyOnWriteArrayList<CustomRoute>()

    /** Adds the route until [lifecycle] is destroyed. */
    fun addCustomRoute(route: CustomRoute, lifecycle: Lifecycle) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        customRoutes.add(route)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                customRoutes.remove(route)
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    /** Opens the link from a place that waits for nothing (a button of a dialog). */
    fun startActivity(context: Context, url: String, skipCustomRoute: Boolean = false) {
        var base = context
        while (base !is Activity && base is ContextWrapper) base = base.baseContext
        val activity = base as? Activity ?: return
        applicationScope.launch(mainDispatcher) {
            val result = redirect(activity, Uri.parse(url), skipCustomRoute = skipCustomRoute)
            // A refused link (outside the allow list) tells why nothing opened.
            val view = activity.findViewById<View>(android.R.id.content)
            if (result is RedirectResult.Error && view != null) {
                activity.makeSnackbar(view, result.errorMessage.get(activity)).show()
            }
        }
    }

    suspend fun redirect(
        activity: Activity,
        uri: Uri,
        mimeType: String? = null,
        identifier: String? = null,
        title: String? = null,
        arguments: Bundle = Bundle(),
        skipCustomRoute: Boolean = false,
        modalTransitionAnimation: FullScreenTransitionAnimation = FullScreenTransitionAnimation.None,
        replacing: Fragment? = null,
    ): RedirectResult {
        val url = uri.toString()
        if (url.isEmpty()) return RedirectResult.Success.NOP

        val action = YLRouter.getAction(activity, url)
        if (action != YLRouter.Action.NONE) {
            return components().nativeActionDispatcher()
                .dispatch(activity, null, action, uri, modalTransitionAnimation)
        }

        // A link to a video file plays in the video player.
        if (VideoPlayerActivity.isVideo(mimeType)) {
            VideoPlayerActivity.start(activity, uri, title)
            return RedirectResult.Success.NOP
        }

        val screen = YLRouter.getFragmentClassWithArgument(activity, url)
        val screenArguments = Bundle(arguments).apply {
            screen?.second?.let { putAll(it) }
            mimeType?.let { putString(ARGUMENT_MIME_TYPE, it) }
            identifier?.let { putString(ARGUMENT_IDENTIFIER, it) }
            title?.let { putString(ARGUMENT_NAVIGATION_TITLE, it) }
        }
        val destination = Destination(url, screen?.first, screenArguments)

        if (!skipCustomRoute) {
            val target = if (screen != null) CustomRoute.RoutingTarget.Screen else CustomRoute.RoutingTarget.External
            val routes = customRoutes.filter { it.target == CustomRoute.RoutingTarget.All || it.target == target }
            routes.forEach { it.handler(destination) }
            if (routes.any { it.consume }) return RedirectResult.Success.NOP
        }

        if (screen == null) {
            return when (YLRouter.shouldOpenOutOfApp(activity, uri)) {
                YLRouter.OutOfAppUrlType.NONE -> RedirectResult.Unsupported
                else -> openOutOfApp(activity, uri)
            }
        }

        val fragment = instantiate(screen.first, screenArguments)
        if (replacing != null && replacing.isAdded) {
            // The screen that redirects here (a redirect screen) gives its place to the new one,
            // wherever it shows (a tab, a More item, a popup, a modal), without a back stack entry.
            replacing.parentFragmentManager.commit { replace(replacing.id, fragment) }
        } else if (activity is YLMainActivity) {
            activity.supportFragmentManager.commit {
                replace(R.id.content, fragment)
                setTransition(FragmentTransaction.TRANSIT_NONE)
                addToBackStack(null)
            }
        } else if (activity is FragmentActivity) {
            FullScreenFragmentActivity.start(activity, fragment, modalTransitionAnimation)
        } else {
            return RedirectResult.Unsupported
        }
        return RedirectResult.Success.Screen(screen.first)
    }

    private fun openOutOfApp(activity: Activity, uri: Uri): RedirectResult =
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            RedirectResult.Success.NOP
        } catch (e: android.content.ActivityNotFoundException) {
            RedirectResult.Error(MessageString(R.string.no_data_found))
        }

    @Suppress("UNCHECKED_CAST")
    private fun components(): ComponentBase =
        (application as GeneratedComponentManager<Any>).generatedComponent() as ComponentBase

    companion object {
        const val ARGUMENT_MIME_TYPE = "MIME_TYPE"
        const val ARGUMENT_IDENTIFIER = "IDENTIFIER"
        const val ARGUMENT_NAVIGATION_TITLE = "NAVIGATION_TITLE"

        private fun instantiate(fragmentClass: Class<out Fragment>, arguments: Bundle): Fragment =
            fragmentClass.getDeclaredConstructor().newInstance().also { it.arguments = arguments }
    }
}
