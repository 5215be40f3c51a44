/*
 * Declares the contract that each atom view builder fulfils, turning a blueprint into an Android
 * View.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

interface ViewBuilder {
    fun build(blueprint: ViewBlueprint, layoutParamsHint: ViewGroup.LayoutParams, coroutineScope: CoroutineScope, atomInterface: AtomInterface): View
}
