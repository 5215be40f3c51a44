package li.yapp.sdk.features.atom.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A cookie a data record hands to the app (e.g. the point card's sign-in): [value] is the whole
 * "name=value; ..." text to set for [uri].
 */
@Keep
data class Cookie(
    @SerializedName("uri") val uri: String = "",
    @SerializedName("value") val value: String = "",
)
