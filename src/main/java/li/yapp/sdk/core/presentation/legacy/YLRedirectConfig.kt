/*
 * Gathers what a redirect needs (the entry, an optional link, a bundle, a target activity class,
 * the skip-backstack flag and the originating fragment) and hands it to
 * YLRouter.redirectToActivity. Instances can only be made by Builder.build, and a Builder comes
 * from one of the companion from functions. suspendRedirect builds the config, runs the redirect
 * and shows a snackbar if the result is an error. redirect runs suspendRedirect in a coroutine on
 * the main dispatcher. newBuilder turns a built config back into a builder, so it can be adjusted
 * and redirected again.
 */
package li.yapp.sdk.core.presentation.legacy

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router.RedirectResult
import li.yapp.sdk.core.presentation.extension.getActivity
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

class YLRedirectConfig private constructor(val context: Context) {

    /**
     * Because the constructor is private, build is the only place this is set, and build throws
     * before leaving it uninitialised.
     */
    lateinit var entry: YLCommonEntry
    var link: YLLink? = null
    var isSkipBackstack = false
        private set
    var bundle: Bundle = Bundle()
        private set
    var activityClass: Class<out FragmentActivity>? = null
        private set
    var fragment: YLBaseFragment? = null

    class Builder(
        val context: Context,
        val fragment: YLBaseFragment? = null,
        var entry: YLCommonEntry? = null,
        var link: YLLink? = null,
        var skipBackstack: Boolean = false,
        var bundle: Bundle = Bundle(),
        var activityClass: Class<out FragmentActivity>? = null,
    ) {
        /**
         * Each setter returns the same builder, so calls can be chained, and a later call
         * overwrites the result of an earlier one.
         */
        fun fakeEntry(url: String) = apply {
            entry = YLCommonEntry.makeFakeEntry(context, url)
        }

        fun fakeEntry(url: String, type: String) = apply {
            entry = YLCommonEntry.makeFakeEntry(context, url, type)
        }

        /**
         * Keeping the given link means build will not replace it with the entry's urlYLLink.
         */
        fun fakeEntry(link: YLLink) = apply {
            this.link = link
            entry = YLCommonEntry.makeFakeEntry(link)
        }

        /**
         * This replaces the whole bundle, while putBundle merges values into the current bundle
         * and overwrites matching keys.
         */
        fun bundle(bundle: Bundle) = apply {
            this.bundle = bundle
        }

        fun putBundle(value: Bundle) = apply {
            this.bundle.putAll(value)
        }

        fun putBundle(key: String?, `val`: String?) = apply {
            this.bundle.putString(key, `val`)
        }

        fun entry(entry: YLCommonEntry?) = apply {
            this.entry = entry
        }

        fun activityClass(activityClass: Class<out FragmentActivity>) = apply {
            this.activityClass = activityClass
        }

        fun redirect(activity: Activity) {
            // The coroutine is not tied to the activity's lifecycle, and the RedirectResult is
            // discarded.
            GlobalScope.launch(Dispatchers.Main) {
                suspendRedirect(activity)
            }
        }

        fun build(): YLRedirectConfig {
            return YLRedirectConfig(context).let { config ->
                config.entry = entry ?: throw Exception("entry is null.")
                config.link = link
                config.bundle = bundle
                config.activityClass = activityClass
                config.fragment = fragment
                config.isSkipBackstack = skipBackstack

                // If no link was given, the link is taken from the entry.
                if (config.link == null)
                    config.link = config.entry.urlYLLink

                config
            }
        }

        fun skipBackstack() = apply {
            this.skipBackstack = true
        }

        suspend fun suspendRedirect(activity: Activity): RedirectResult {
            val config = build()
            return config.redirect(activity).also { result ->
                if (result is RedirectResult.Error) fragment?.activity?.run {
                    findViewById<View>(android.R.id.content)
                        .let { it as ViewGroup }
                        .getChildAt(0)!!
                        .let { view ->
                            makeSnackbar(
                                view,
                                result.errorMessage[context],
                            )
                        }
                        .show()
                }
            }
        }

    }

    companion object {
        @JvmStatic
        fun from(context: Context): Builder {
            // If getActivity finds an activity behind the context, that activity is used.
            // Otherwise the context is used as it is.
            val origin = context.getActivity() ?: context
            return Builder(origin)
        }

        @JvmStatic
        fun from(fragment: YLBaseFragment): Builder = Builder(fragment.requireActivity(), fragment)

        @JvmStatic
        fun from(activity: YLMainActivity) = Builder(activity)
    }

    /**
     * link is passed as null, so the next build takes it from the entry again, and a link set
     * through fakeEntry(link) is not carried over.
     */
    fun newBuilder() = Builder(
        context = this.context,
        fragment = this.fragment,
        entry = this.entry,
        link = null,
        skipBackstack = this.isSkipBackstack,
        bundle = this.bundle,
        activityClass = this.activityClass,
    )

    suspend fun redirect(activity: Activity): RedirectResult =
        YLRouter.redirectToActivity(
            activity,
            this,
        )

}
