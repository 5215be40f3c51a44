/*
 * Turns one link into a toolbar item for a product detail screen: the init block reads the link
 * title once to choose between a bundled icon and a text label, and onClickItem routes taps by
 * href prefix to an optional callback, passing entryTitle as the label.
 */
package li.yapp.sdk.model.data

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import li.yapp.sdk.R
import li.yapp.sdk.model.gson.YLLink

/**
 * プロダクト詳細画面のToolbarCell
 */
data class YLProductDetailToolbarCell(
        val entryTitle: String,
        val link: YLLink,
        @ColorInt
        val iconColor: Int,
        val callback: Callback?
) {

    private val isIcon: Boolean
    val iconVisibility: Int
    @DrawableRes
    val resId: Int
    val labelVisibility: Int
    val text: String

    init {
        // タイトルが.pngで終わる場合はアイコンとして表示
        val isPng = link._title.endsWith(".png")
        isIcon = isPng
        // Exactly one of the icon and label views is visible; for example "ico_rss.png" gives an
        // icon with empty text, while "Shop" gives a label reading "Shop" and resId 0.
        iconVisibility = if(isPng) View.VISIBLE else View.GONE
        labelVisibility = if(!isPng) View.VISIBLE else View.GONE
        // An unlisted .png title such as "star.png" still shows the icon view, but with resId 0
        // and no text.
        resId = if(isPng){
            when(link._title){
                "ico_facebook.png" -> {
                    R.drawable.ico_facebook
                }
                "ico_rss.png" -> {
                    R.drawable.ico_rss
                }
                "ico_twitter.png" -> {
                    R.drawable.ico_twitter
                }
                "18-envelope.png" -> {
                    R.drawable.ico_18_envelope
                }
                "75-phone.png" -> {
                    R.drawable.ico_75_phone
                }
                "80-shopping-cart.png" -> {
                    R.drawable.ico_80_shopping_cart
                }
                "71-compass.png" -> {
                    R.drawable.ico_71_compass
                }
                else -> 0
            }
        } else {
            0
        }
        // アイコンでない場合はタイトルをラベルとして表示
        text = if(!isPng) link._title else ""

    }

    interface Callback {
        fun openWeb(link: YLLink, label: String)
        fun openTel(context: Context, link: YLLink, label: String)
        fun openMail(link: YLLink, label: String)
    }

    fun onClickItem(view: View) {
        when {
            // Prefixes are tested tel first, then mailto, and everything else goes to openWeb;
            // only openTel also gets the view's context.
            link._href.startsWith("tel:") -> {
                callback?.openTel(view.context, link, entryTitle)
            }
            link._href.startsWith("mailto:") -> {
                callback?.openMail(link, entryTitle)
            }
            else -> {
                callback?.openWeb(link, entryTitle)
            }
        }
    }
}
