package li.yapp.sdk.features.legal.domain.entity

import li.yapp.sdk.features.legal.data.api.YLLegalJSON

/**
 * What the legal screen shows.
 *
 * @property id the feed's id (sent with the screen tracking)
 * @property entries the documents, in feed order
 * @property logo image address of the vendor badge
 * @property rights the copyright line
 */
data class LegalData(
    val id: String,
    val entries: List<YLLegalJSON.Entry>,
    val logo: String?,
    val rights: String?,
)
