package li.yapp.sdk.features.atom.presentation.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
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
         * Today's [currentSteps] against [targetSteps]; once reached, the incentive's [title] and
         * [body] are shown and its button runs [action]. [status] says whether the step data may
         * be read at all.
         */
        data class Gauge(
            val id: String,
            val layout: HealthCareItemAppearance.GaugeLayout,
            val status: HealthConnectStatus,
            val currentSteps: Long,
            val targetSteps: Long,
            val title: String,
            val body: String,
            val action: Action,
        ) : Item {
            val isAchieved: Boolean
                get() = targetSteps in 1..currentSteps
        }

        sealed interface HealthConnectStatus {
            data object Available : HealthConnectStatus

            /** The app may not read the step data yet; the block asks for the permission. */
            data object PermissionRequired : HealthConnectStatus
        }
    }
}
