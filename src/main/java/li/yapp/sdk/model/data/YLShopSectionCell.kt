/*
 * Holds a section heading's text, plus its background and text colors, each in its own initially
 * empty MutableLiveData.
 */
package li.yapp.sdk.model.data

import androidx.lifecycle.MutableLiveData

data class YLShopSectionCell(
    val section:String,
    val designConfig: DesignConfig
) {
    class DesignConfig {
        val sectionBackgroundColor: MutableLiveData<Int> = MutableLiveData() //リストセクション背景色
        val sectionTextColor: MutableLiveData<Int> = MutableLiveData() //リストセクション文字色
    }
}
