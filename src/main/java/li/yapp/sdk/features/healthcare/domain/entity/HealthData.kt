package li.yapp.sdk.features.healthcare.domain.entity

import li.yapp.sdk.features.atom.domain.entity.action.Action

/**
 * What the health care screen shows besides the steps: the daily target, the colours, and the
 * incentive offered when the target is reached.
 */
data class HealthData(
    val targetStep: Int,
    val appearance: Appearance,
    val incentive: Incentive?,
) {
    /** Colours as "#RRGGBB" strings. */
    data class Appearance(
        val background: Background,
        val graph: Graph,
    ) {
        data class Background(
            val color: String,
            val fontColor: String,
        )

        data class Graph(
            val reachingColor: String,
            val achievementColor: String,
            val backgroundColor: String,
        )
    }

    /**
     * @property titleAlign 0 start, 1 centre, 2 end (also [bodyAlign])
     * @property buttonUrl the page the incentive's button opens
     * @property link the incentive's button as an action, when it has an address
     */
    data class Incentive(
        val title: String,
        val titleAlign: Int,
        val body: String,
        val bodyAlign: Int,
        val buttonUrl: String,
        val link: Action?,
    )
}
