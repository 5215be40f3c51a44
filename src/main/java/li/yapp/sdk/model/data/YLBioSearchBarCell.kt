/*
 * Holds the data of a search bar cell and turns the user's input into a navigation request. When
 * the user presses done, the cell hides the keyboard and adds the double-encoded searchText to the
 * end of a copy of the cell's link. It then passes that copy and the original href to the
 * callback. Choosing a history entry only copies that entry into searchText.
 */
package li.yapp.sdk.model.data

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import li.yapp.sdk.model.gson.YLLink

data class YLBioSearchBarCell(
    override var widthFraction: Float,
    override val cellAppearance: YLBioCell.CellAppearance,
    override val border: YLBioCell.Border,

    override val imageUrl: String,
    val inputTextSize: Float,
    val inputTextColor: Int,
    val hint: String,
    val hintTextColor: Int,
    override val link: YLLink,

    val histories: List<String>
) : YLBioCell {

    /**
     * The title, body, accessory and corner radius meet YLBioCell with fixed defaults, and only
     * this class can replace them.
     */
    override var title: YLBioCell.Text = YLBioCell.Text(size = 15f)
        private set
    override var body: YLBioCell.Text = YLBioCell.Text(size = 13f)
        private set
    override var accessory: YLBioCell.Accessory = YLBioCell.Accessory()
        private set
    override var imageCornerRadius: Float = 0F
        private set
    override val videoUrl: String = ""
    override val videoType: String = ""

    var callback : YLBioSearchBarViewModelCallback? = null
    var searchText: String = ""
    companion object {
        private val TAG = YLBioSearchBarCell::class.java.simpleName
    }
    val onEditorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Only IME_ACTION_DONE is consumed. Other actions return false, so the view keeps its
            // default handling.
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    callback?.hideSoftwareKeyboard(v)
                    redirectFromSearchEntry()
                    return true
                }
            }
            return false
        }

    }

    val onItemClickListener = object : AdapterView.OnItemClickListener{
        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            (parent.getItemAtPosition(position) as? String)?.let { it ->
                searchText = it
                // Items that are not Strings are ignored, and this listener never redirects by
                // itself.
                callback?.historyItemClick()
            }
        }
    }
    private fun generateSearchResultLink(entryLink: YLLink): YLLink {
        // Copying field by field leaves the cell's own link unchanged when the keyword is added.
        val link = YLLink()
        link._href = entryLink._href
        link._type = entryLink._type
        link._title = entryLink._title
        link._rel = entryLink._rel

        if (link._type.isEmpty()) {
            link._type = "application/json"
        }

        try {
            // 検索キーワードを二重にエンコードする
            val encoded = URLEncoder.encode(searchText, "utf-8")
            // Each pass encodes the output of the last one. For example, "a b" becomes "a+b" and
            // then "a%2Bb", which is added straight onto the href.
            val reencoded = URLEncoder.encode(encoded, "utf-8")
            link._href = link._href + reencoded
        }
        catch(e: UnsupportedEncodingException) {
            // If encoding fails, the href stays as it was, with no keyword.
            Log.e(TAG, e.message, e)
        }

        return link
    }

    private fun redirectFromSearchEntry() {
        // With an empty href nothing is sent, even though the keyboard has already been hidden.
        if (0 < link._href.length) {
            val newlink = generateSearchResultLink(link)
            callback?.redirectFromSearchEntry(
                newlink,
                link._href,
                searchText
            )
        }
    }
    interface YLBioSearchBarViewModelCallback: YLBioCallback{
        fun hideSoftwareKeyboard(searchView: View)
        fun redirectFromSearchEntry(link: YLLink, defaultHref:String, searchText: String)
        fun historyItemClick()
    }
}
