/*
 * Gson model for a weldetor feed. Its Feed carries appearance plus optional header, footer and
 * history sections. Each entry adds analytics and a StampImage made of background, stamp and badge
 * images. Fields have defaults, so absent keys leave empty strings, zero sizes or fresh objects.
 * header, footer, history and analytics stay null when absent, so readers must check them.
 */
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

class YLWeldetorJSON {
    @SerializedName("feed")
    @JvmField var feed: Feed = Feed()

    @Keep
    class Feed: YLFeed<Entry>() {
        @JvmField var appearance = YLAppearance()
        // Null when the feed has no header; footer and history are typed the same way.
        @JvmField var header: Header? = null
        @JvmField var footer: Header? = null
        @JvmField var history: Header? = null
    }

    @Keep
    class Header {
        @JvmField var appearance = YLAppearance()
        @JvmField var content: YLContent = YLContent()
        @JvmField var title = ""
        @JvmField var summary = ""
        @JvmField var link: List<YLLink> = ArrayList()
    }

    @Keep
    class Entry: YLCommonEntry() {
        @JvmField var analytics: YLAnalyticsEvent? = null
        @JvmField var image: StampImage = StampImage()
    }

    @Keep
    class StampImage {
        @JvmField var background: Image = Image()
        @JvmField var stamp: Image = Image()
        @JvmField var badge: Image = Image()

        @Keep
        class Image {
            // The JSON keys carry a leading underscore, which is mapped onto the plain type and
            // src fields here.
            @SerializedName("_type")
            @JvmField var type = ""

            @SerializedName("_src")
            @JvmField var src = ""

            @JvmField var size = Size()
        }

        @Keep
        class Size {
            /**
             * Stays 0 when the size key or this field is absent.
             */
            @JvmField var height = 0
            @JvmField var width = 0
        }
    }
}
