/*
 * Builds the list of items for the "more" menu from the tab bar JSON. On a click, it opens the
 * chosen item through the fragment navigator or through YLPreviewMore.
 */
package li.yapp.sdk.viewmodel.fragment

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.support.YLPreviewMore
import li.yapp.sdk.view.fragment.YLFragment
import li.yapp.sdk.view.fragment.YLRootFragment
import li.yapp.sdk.view.helper.YLFragmentNavigator

class YLMoreViewModel(
    private val application: YLApplication,
    private val navigator: YLFragmentNavigator
) : ViewModel() {
    var rootItems = MutableLiveData<ArrayList<YLRouteitem>>()

    init {
        // The list is filled inside this callback, so rootItems stays null until the tab bar data
        // arrives.
        application.getAndSetupTabbarJSON { tabbar: YLTabbarJSON ->
            val items = arrayListOf<YLRouteitem>()
            tabbar.feed.entry.forEach { entry ->
                var haveMoreCategoly = false
                entry.category.forEach {
                    // An entry is listed if any of its categories has a scheme starting with
                    // tabbar?more and term 1. return@forEach only ends the current iteration, so
                    // the scan goes on but the flag stays true.
                    if (it._scheme.startsWith("tabbar?more") && it._term == "1") {
                        haveMoreCategoly = true
                        return@forEach
                    }
                }
                if (haveMoreCategoly) {
                    val iconUrl = entry.content._src
                    // A non-empty icon source is turned into a path by getIconPath, and an empty
                    // one is passed on unchanged.
                    val path = if (iconUrl.isNotEmpty()) YLApplication.getIconPath(iconUrl) else iconUrl

                    items.add(
                        YLPreviewMore.createRootItem(entry.title, path, YLRootFragment::class.java, entry)
                    )
                }
            }
            YLPreviewMore.settingItems(application, items)
            rootItems.value = items
        }
    }

    fun onItemClick(position: Int) {
        // Clicks before the list is set are ignored, and position must be an index into the
        // current list.
        rootItems.value?.let { rootItems ->
            val vm = rootItems[position]
            val item = vm
            // Items without a fragment class are handled by YLPreviewMore. The rest open as a
            // fragment, created with an empty Bundle, that replaces the current one.
            when (item.clss) {
                null -> {
                    YLPreviewMore.onItemClick(application, item.title, navigator)
                }
                else -> {
                    val fragment = item.getFragment(Bundle()) as YLFragment
                    navigator.replaceFragment(fragment, item.title)
                }
            }
        }
    }

    class Factory(
        private val application: YLApplication,
        private val navigator: YLFragmentNavigator
    ) : ViewModelProvider.Factory {
        companion object {
            private val logTag = Factory::class.java.simpleName
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // There is no type check here: any requested class must have a public constructor
            // taking the application and navigator, or NoSuchMethodException propagates.
            return modelClass.getConstructor(YLApplication::class.java, YLFragmentNavigator::class.java)
                    .newInstance(application, navigator)
        }
    }
}
