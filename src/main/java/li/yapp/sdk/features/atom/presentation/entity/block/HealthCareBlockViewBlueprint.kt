package li.yapp.sdk.features.atom.presentation.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HealthCareItemAppearance

/**
 * The health care block: a gauge of today's steps against the day's target. [item] is what the
 * block shows now, loading first.
 */
data class HealthCareBlockViewBlueprint(
    val id: String,
    val background: Background,
    val backgroundImageAlignment: VerticalAlignment,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val item: Flow<Item>,
) : BlockViewBlueprint {

    sealed interface Item {
        data object Loading : Item

        /** The block cannot be shown; [message] says why, in a box styled like the block. */
        data class Error(val appearance: ErrorAppearance, val message: String) : Item

        /**
         * The gauge item of the block [id], in the block's box, part by part from top to bottom:
         * [text1], today's [currentSteps], the [gauge], the [targetSteps], [text2] and the
         * incentive [button] (null while the target is not reached). [status] says whether the
         * step data may be read at all; [action] is run by a tap on the box.
         */
        data class Gauge(
            val id: String,
            val title: String,
            val background: Background,
            val backgroundImageAlignment: VerticalAlignment,
            val border: Border,
            val margin: RectDp,
            val padding: RectDp,
            val cornerRadius: Dp,
            val elevation: Dp,
            val status: HealthConnectStatus,
            val text1: Text,
            val currentSteps: CurrentSteps,
            val gauge: Graph.Gauge,
            val targetSteps: TargetSteps,
            val text2: Text,
            val button: Button?,
            val action: Action,
            val analytics: EventAnalytics,
        ) : Item {
            /** What the incentive button runs; it closes the walking state of the block. */
            val closeAction: Action
                get() = button?.action ?: Action.EMPTY
        }

        sealed interface HealthConnectStatus {
            data object Available : HealthConnectStatus

            /** The app may not read the step data yet; the block asks for the permission. */
            data object PermissionRequired : HealthConnectStatus
        }
    }

    /** A text of the block in its own box. */
    data class Text(
        val appearance: HealthCareItemAppearance.Text,
        val text: String,
    )

    /** Today's step count ([steps], formatted) and its [unit]. */
    data class CurrentSteps(
        val appearance: HealthCareItemAppearance.CurrentSteps,
        val steps: String,
        val unit: String,
    )

    /** How the steps are drawn against the target. */
    sealed interface Graph {
        /** A bar filled to [progress] (0 to 1) between the labels [minValue] and [maxValue]. */
        data class Gauge(
            val appearance: HealthCareItemAppearance.Gauge,
            val minValue: String,
            val maxValue: String,
            val progress: Float,
        ) : Graph
    }

    /** The target's label ([text]) and value ([steps]) side by side. */
    data class TargetSteps(
        val appearance: HealthCareItemAppearance.TargetSteps,
        val text: Text,
        val steps: Text,
    )

    /** The incentive button. */
    data class Button(
        val appearance: HealthCareItemAppearance.Button,
        val text: String,
        val action: Action,
        val analytics: EventAnalytics,
    )
}
