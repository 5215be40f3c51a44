/*
 * Backs the more screen: it exposes the title and the route-item flow from
 * GetNavigationSettingsUseCase and handles item taps. The items flow is built once in the
 * constructor but is cold, so its mapping runs again for each collector. A tapped item with no
 * class goes to YLPreviewMore.onItemClick; any other item is built into a fragment and pushed onto
 * the main activity's back stack.
 */
package li.yapp.sdk.core.presentation.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.AndroidViewModel

import kotlinx.coroutines.flow.Flow

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.usecase.GetNavigationSettingsUseCase
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.support.YLPreviewMore

class YLMoreViewModel(
    application: BaseApplication,
    getNavigationSettingsUseCase: GetNavigationSettingsUseCase,
) : AndroidViewModel(application) {

    val navigationBarTitle = getNavigationSettingsUseCase.getMoreTitle()
    private val items = YLMoreItemsFlow(getNavigationSettingsUseCase.getMoreItems(), application)

    fun getItems(): Flow<List<YLRouteitem>> = items

    fun onItemClick(item: YLRouteitem) {
        // A null class marks an item that YLPreviewMore handles by title rather than by a
        // fragment.
        when (val clss = item.clss) {
            null -> {
                (getApplication<Application>() as? BaseApplication)
                    ?.let { YLPreviewMore.onItemClick(it, item.title) }
            }
            else -> {
                // The fragment receives the item's title under NAVIGATION_TITLE.
                val fragmentInstantiateParameter = Bundle().also {
                    it.putString("NAVIGATION_TITLE", item.title)
                }
                // If getFragment returns null, the tap is ignored.
                val fragment = item.getFragment(fragmentInstantiateParameter) ?: return
                (getApplication<Application>() as? BaseApplication)
                    ?.currentActivity()
                    ?.let { activity ->
                        when (activity) {
                            is YLMainActivity -> {
                                // Runs only when the current activity is YLMainActivity; otherwise
                                // the tap does nothing. The fragment replaces R.id.content with no
                                // transition, and the back-stack entry lets Back return to the
                                // list.
                                activity.supportFragmentManager.commit {
                                    replace(R.id.content, fragment)
                                    setTransition(FragmentTransaction.TRANSIT_NONE)
                                    addToBackStack(null)
                                }
                            }
                            else -> {}
                        }
                    }
            }
        }
    }
}
