/*
 * A history-row view model whose onClick() hands its stored URL to CallBack.finishActivity().
 */
package li.yapp.sdk.model.data

import androidx.lifecycle.ViewModel

data class YLBarcodeReaderHistoryCell(private val callBack: CallBack, val url: String) : ViewModel() {
    interface CallBack {
        fun finishActivity(url: String)
    }

    fun onClick() {
        callBack.finishActivity(url)
    }
}
