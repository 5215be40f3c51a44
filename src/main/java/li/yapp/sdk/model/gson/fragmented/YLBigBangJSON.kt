package li.yapp.sdk.model.gson.fragmented

/**
 * The device id (ADID) that the server gives this installation of the app.
 */
data class YLBigBangJSON(
    val adid: String = "",
)
