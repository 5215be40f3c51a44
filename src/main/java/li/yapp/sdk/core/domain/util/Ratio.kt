package li.yapp.sdk.core.domain.util

/**
 * An aspect ratio given as width to height; AUTO means "take the ratio of the content".
 */
data class Ratio(val width: Float, val height: Float) {

    val widthRatio: Float
        get() = width / height

    companion object {
        val AUTO = Ratio(0f, 0f)
    }
}
