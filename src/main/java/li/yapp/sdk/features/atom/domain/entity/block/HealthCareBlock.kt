package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.block.HealthCareBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HealthCareItemAppearance

/**
 * A health care block: today's steps against a target, with an incentive when the target is
 * reached. [optionalParameters] are the run-time values its data source needs; [contentMapper]
 * reads the texts and action of one state ("progress" or "achievement", the key prefix) from a
 * data record.
 */
data class HealthCareBlock(
    override val id: String,
    val appearance: HealthCareBlockAppearance,
    val layout: HealthCareItemAppearance.GaugeLayout,
    val analytics: StepsAnalytics,
    val optionalParameters: List<Data.DataSource.Item>,
    val contentMapper: (keyPrefix: String, embedded: Map<String, String>) -> Content,
) : Block {

    /** The screen target the step count is reported for; null when the layout names none. */
    data class StepsAnalytics(val eventTargetId: String?)

    /** The texts of one state of the block. */
    data class Content(
        val text1: String,
        val currentStepUnitText: String,
        val targetStepText: String,
        val targetStepTitleText: String,
        val targetStepUnitText: String,
        val text2: String,
        val action: Action,
        val analytics: EventAnalytics,
    )

    /** What the block shows. */
    sealed interface Data {
        data object Loading : Data

        data object None : Data

        /** The texts while walking ([progress]) and once the target is reached ([achievement]). */
        data class Loaded(
            val progress: Content,
            val achievement: Content,
            val buttonLabel: String,
            val action: Action,
            val analytics: EventAnalytics,
        ) : Data

        /** The data source of a block. */
        object DataSource {
            /** A run-time value the data source request carries (name to value). */
            data class Item(val name: String, val value: String)
        }
    }
}
