/*
 * Holds search history rows, with an empty list when built without arguments.
 */
package li.yapp.sdk.model.data

data class YLEcConnectSearchData(
        val keywords : List<YLEcConnectSearchHistoryCell> = listOf()
)
