package li.yapp.sdk.model.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Builds the Gson that reads the app's feed JSON (ISO 8601 dates such as "updated").
 */
object YLGsonBuilder {
    private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"

    @JvmStatic
    fun create(): Gson = GsonBuilder()
        .setDateFormat(DATE_FORMAT)
        .create()
}
