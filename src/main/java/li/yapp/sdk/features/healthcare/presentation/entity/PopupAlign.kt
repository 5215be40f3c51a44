package li.yapp.sdk.features.healthcare.presentation.entity

import androidx.compose.ui.geometry.Rect

/**
 * Where the value popup of the step graph sits against its selected bar: centred over the bar, or
 * pushed to the start or end edge of the graph when centring would let it stick out.
 */
enum class PopupAlign {
    Start,
    Center,
    End;

    companion object {
        /**
         * Null while a bar is not selected or its bounds, the popup width, the graph width or the
         * bar width are not known yet (or are still those of the previously selected bar).
         */
        fun getAlign(
            selectedIndex: Int?,
            barRect: Rect?,
            popupWidth: Int?,
            graphWidth: Int?,
            barWidth: Int?,
            isPending: Boolean,
        ): PopupAlign? {
            if (selectedIndex == null || barRect == null || popupWidth == null ||
                graphWidth == null || barWidth == null || isPending
            ) {
                return null
            }
            val barCenter = barRect.left + barWidth / 2f
            return when {
                barCenter - popupWidth / 2f < 0f -> Start
                barCenter + popupWidth / 2f > graphWidth -> End
                else -> Center
            }
        }
    }
}
