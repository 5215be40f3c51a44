package li.yapp.sdk.features.weldetor.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAppearance
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLFeed
import li.yapp.sdk.model.gson.YLLink
import java.util.ArrayList

/**
 * Gson fills this through the no-arg constructor, so any field missing from the payload keeps the
 * default set here.
 */
class YLWeldetorJSON {
    @SerializedName("feed")
    var feed: Feed = Feed()

    @Keep
    class Feed: YLFeed<Entry>() {
        var appearance = YLAppearance()
        // The same Header type is used for header, footer and history; null means the section is
        // absent from the payload.
        var header: Header? = null
        var footer: Header? = null
        var history: Header? = null
    }

    @Keep
    class Header {
        var appearance = YLAppearance()
        var content: YLContent = YLContent()
        var title = ""
        var summary = ""
        var link: List<YLLink> = ArrayList()
    }

    @Keep
    class Entry: YLCommonEntry() {
        var analytics: YLAnalyticsEvent? = null
        var image: StampImage = StampImage()
    }

    @Keep
    class StampImage {
        var background: Image = Image()
        var stamp: Image = Image()
        var badge: Image = Image()

        @Keep
        class Image {
            // The payload's key starts with an underscore, so it is mapped explicitly.
            @SerializedName("_type")
            var type = ""

            @SerializedName("_src")
            var src = ""

            var size = Size()
        }

        @Keep
        class Size {
            /**
             * Stays 0 when the payload gives no size.
             */
            var height = 0
            var width = 0
        }
    }
}
