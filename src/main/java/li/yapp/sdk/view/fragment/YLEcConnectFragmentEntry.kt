package li.yapp.sdk.view.fragment

import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.util.YLGsonUtil

/**
 * The entry that an EC Connect screen shows: the "entry" argument (JSON) that the router or the
 * screen that opened it passes, else an entry that holds only the screen's link.
 */
internal val YLBaseFragment.tabbarEntry: YLTabbarJSON.Entry
    get() {
        val json = arguments?.getString(YLRootFragment.ARGUMENT_ENTRY)
        return json?.let { YLGsonUtil.gson().fromJson(it, YLTabbarJSON.Entry::class.java) }
            ?: YLTabbarJSON.Entry().apply { link = mutableListOf(tabbarLink) }
    }
