package li.yapp.sdk.features.atom.presentation.viewmodel

import androidx.compose.ui.unit.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action as ActionEntity
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * What the drawn atom page sends back to its owner (the page's view model): user events, and the
 * measured height of a space so the owner can tell when the whole contents have been laid out.
 */
interface AtomInterface {

    fun event(event: Event)

    /**
     * Called by a space once its contents are measured; the default ignores it, for owners that
     * do not follow the page height.
     */
    fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp) {}

    sealed class Event {
        /** An item was tapped; run its action. */
        data class Action(val action: ActionEntity) : Event()

        /** An item was tapped; run its action and track it for the item's blueprint. */
        data class Click(val action: ActionEntity, val blueprint: ViewBlueprint) : Event()

        /** Same as [Click], sent by the items that name it a tap. */
        data class DidTapItem(val blueprint: ViewBlueprint, val action: ActionEntity) : Event()

        /** Same as [Click], sent by the blocks whose whole area is tappable. */
        data class ActionClickedEvent(val action: ActionEntity, val blueprint: ViewBlueprint) : Event()

        /** A link was tapped; run the action and send its analytics event. */
        data class LinkAction(val action: ActionEntity, val eventAnalytics: EventAnalytics) : Event()

        /** The button of a signed-out point card was tapped; run its action. */
        data class ActionButtonClickedEvent(
            val button: li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint.Item.NoLogin.Button,
        ) : Event()

        /** The image of a signed-out point card was tapped; run its action. */
        data class NoLoginImageClickedEvent(
            val image: li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint.Item.NoLogin.Image,
        ) : Event()

        /** Load the page again (after a permission grant, a retry ...). */
        data object ReloadContent : Event()
    }
}
