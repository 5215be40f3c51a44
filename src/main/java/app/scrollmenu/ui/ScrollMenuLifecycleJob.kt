/*
 * Observes scroll-menu state while the fragment is at least STARTED, launching the collectors on
 * each start and cancelling them on stop.
 */
package app.scrollmenu.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.jvm.internal.Ref
import li.yapp.sdk.databinding.FragmentScrollmenuBinding
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

internal suspend fun YLScrollMenuFragment.observeScrollMenu(
    binding: FragmentScrollmenuBinding,
    view: View,
) {
    // Created once outside the restart block, so the last applied data survives stop and start and
    // unchanged data is not rebuilt.
    val cachedState = Ref.ObjectRef<ScrollMenuData?>()
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        launchScrollMenuCollectors(this@observeScrollMenu, binding, cachedState, view)
    }
}
