/*
 * Hands the blueprint to the Atom fragment's block initializer, but only when it is a page
 * blueprint. run suspends, so it must be called from a coroutine.
 */
package app.atom.coroutines

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.page.PageViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.AtomFragment

class AtomBlueprintInitializer(
    private val blueprint: ViewBlueprint,
    private val fragment: AtomFragment
) {
    suspend fun run() {
        // Any blueprint that is not a PageViewBlueprint falls through the when, and nothing
        // happens.
        when (blueprint) {
            is PageViewBlueprint -> fragment.invokeBlockInitializer(blueprint)
        }
    }
}
