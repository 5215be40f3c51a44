/*
 * Search history row that, when clicked, passes its own text to the supplied callback.
 */
package li.yapp.sdk.model.data

data class YLEcConnectSearchHistoryCell(
        val history: String,
        val callback: Callback
){
    interface Callback {
        fun inputSearchHistory(history: String)
    }

    fun onClickHistory() {
        callback.inputSearchHistory(history)
    }
}
