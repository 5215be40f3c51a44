/*
 * Holds one route item: the values for its icon and title, plus what is needed to build the
 * fragment shown for it. getFragment creates that fragment lazily from clss by reflection and
 * caches it in instance. Later calls reuse the cached fragment unless it is a YLRootFragment
 * reporting isRedirected, in which case it is rebuilt. A new fragment's arguments combine the
 * caller's bundle, this item's own arguments, and entry and link serialized to JSON with Gson.
 */
package li.yapp.sdk.model

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLLink

@Instrumented
class YLRouteitem {
    var icon = 0
    var iconUrl: String? = null
    var title: String? = null
    var iconVisibility = View.GONE

    /** Name of the icon of the item among the app's icon set. */
    var iconKey: String? = null

    var instance: Fragment? = null

    var clss: Class<*>? = null
    var arguments: Bundle? = null

    var entry: YLCommonEntry? = null
    var link: YLLink? = null
    var filterType = YLContent.Filter.COLOR

    fun getFragment(originalArgs: Bundle): Fragment? {

        // リダイレクト済みならインスタンスを作り直す
        val rootFragment = instance as? YLRootFragment
        if (rootFragment != null && rootFragment.isRedirected) {
            instance = null
        }

        // すでに存在するのならそのまま返す
        if (instance != null) return instance

        // With no class set nothing can be built. instance is null at this point, so null is
        // returned.
        val clss = clss ?: return instance

        // Only reflective creation failures are caught. They happen before instance is assigned,
        // so the method then returns null.
        try {
            val fragment = clss.newInstance() as Fragment
            instance = fragment
            // A copy leaves the caller's bundle unchanged. Because putAll and the puts below run
            // afterwards, this item's arguments, entry and link replace same-named keys from
            // originalArgs.
            val bundle = Bundle(originalArgs)
            //渡された引数に自身の持っている引数をくわえる
            arguments?.let { bundle.putAll(it) }

            // nullでなければ引き継ぐ
            entry?.let {
                bundle.putString("entry", YLGsonUtil.gson().toJson(it))
            }

            // nullでなければ引き継ぐ
            link?.let {
                bundle.putString("link", YLGsonUtil.gson().toJson(it))
            }
            fragment.arguments = bundle
        } catch (e: InstantiationException) {
            LogInstrumentation.e(TAG, e.message, e)
        } catch (e: IllegalAccessException) {
            LogInstrumentation.e(TAG, e.message, e)
        }
        return instance
    }

    companion object {
        private val TAG = YLRouteitem::class.java.simpleName

        /** The icon of the item is shown. */
        const val ICON_VISIDBLE = View.VISIBLE
    }
}
