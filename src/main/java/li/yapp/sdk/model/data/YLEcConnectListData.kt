/*
 * Immutable list-screen data; strings and cells default to empty, while totalCount, appearance and
 * screenNameId have no default.
 */
package li.yapp.sdk.model.data

import li.yapp.sdk.features.ecconnect.domain.entity.appearance.ListAppearanceInfo

data class YLEcConnectListData(
    val cartUrl: String = "",
    val countText: String = "",
    val totalCount: Long,
    val itemList: List<YLEcConnectCell> = emptyList(),
    val appearance: ListAppearanceInfo?,
    val screenNameId: String,
)
