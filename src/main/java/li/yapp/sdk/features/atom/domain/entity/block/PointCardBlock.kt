package li.yapp.sdk.features.atom.domain.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Image

/**
 * A member's point card. Its contents are loaded when shown: [dataFlowBuilder] takes the run-time
 * values the data source needs and gives the card's state, [Data.Loading] first.
 */
data class PointCardBlock(
    override val id: String,
    val appearance: PointCardItemAppearance,
    val dataFlowBuilder: (Flow<Set<Data.DataSource.Item>>) -> Flow<Result<Cacheable<Data>>>,
) : Block {

    /** What the card shows. */
    sealed interface Data {
        /** Being loaded. */
        data object Loading : Data

        /** Nothing to show. */
        data object None : Data

        /** The member is signed in: points, the member's code and texts. */
        data class Login(
            val pointText: String,
            val unitText: String,
            val barcodeText: String,
            val barcodeType: String,
            val text1: String,
            val text2: String,
            val text3: String,
            val text4: String,
            val text5: String,
            val action: Action,
            val analytics: EventAnalytics,
        ) : Data

        /** Nobody is signed in: an image and up to two buttons (e.g. sign in, register). */
        data class NoLogin(
            val image: Image,
            val action: Action,
            val analytics: EventAnalytics,
            val aspectRatio: Ratio,
            val text1: String,
            val button1Text: String,
            val button1Action: Action,
            val button1Analytics: EventAnalytics,
            val button2Text: String,
            val button2Action: Action,
            val button2Analytics: EventAnalytics,
        ) : Data

        /** The card cannot be shown; [text] says why. */
        sealed interface Error : Data {
            val text: String

            data class ServerError(override val text: String) : Error

            data class Maintenance(override val text: String) : Error
        }

        /** The data source of a card. */
        object DataSource {
            /** A run-time value the data source request carries (name to value). */
            data class Item(val name: String, val value: String)
        }
    }
}
