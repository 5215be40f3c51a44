package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import android.graphics.Typeface
import android.net.Uri
import androidx.compose.ui.text.font.FontWeight
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HealthCareItemAppearance

/*
 * Appearances of the health care previews, on the appearance types the block is built from
 * (PreviewDataSet.kt holds another generation of these types and stays out of the build).
 */

/** Large black step count over a smaller unit, centred. */
internal fun getDefaultCurrentStepsAppearance(): HealthCareItemAppearance.CurrentSteps =
    HealthCareItemAppearance.CurrentSteps(
        margin = RectDp(0.dp, 8.dp, 0.dp, 8.dp),
        textSize = 35.sp,
        unitSize = 20.sp,
        textColor = 0xFF000000.toInt(),
        fontWeight = FontWeight.Bold,
        alignment = HorizontalAlignment.Center,
        hidden = false,
    )

/** A white bar filled in blue, green once [isDone]; [size], [position] and [border] vary it. */
internal fun getDefaultGaugeAppearance(
    isDone: Boolean = false,
    size: HealthCareItemAppearance.Gauge.Bar.Size = HealthCareItemAppearance.Gauge.Bar.Size.Medium,
    position: HealthCareItemAppearance.Gauge.Position = HealthCareItemAppearance.Gauge.Position.Top,
    border: Dp = 2.dp,
): HealthCareItemAppearance.Gauge = HealthCareItemAppearance.Gauge(
    margin = RectDp(0.dp, 8.dp, 0.dp, 8.dp),
    padding = RectDp.EMPTY,
    background = Background(0x00000000, Uri.EMPTY),
    backgroundImagePosition = HealthCareItemAppearance.Gauge.BackgroundImagePosition(VerticalAlignment.Top),
    bar = HealthCareItemAppearance.Gauge.Bar(
        size = size,
        color = 0xFFFFFFFF.toInt(),
        foregroundColor = if (isDone) 0xFF92CF62.toInt() else 0xFF35A6DC.toInt(),
    ),
    borderWidth = border,
    position = position,
    label = Text(Font(0xFF333333.toInt(), 12.sp, Typeface.NORMAL)),
    hidden = false,
    minValueHidden = false,
)

/** 13 sp black text on a clear background, centred, with 8 dp above and below. */
internal fun getDefaultTextAppearance(): HealthCareItemAppearance.Text = HealthCareItemAppearance.Text(
    background = Background(0x00000000, Uri.EMPTY),
    border = Border(0, RectDp.EMPTY),
    margin = RectDp(0.dp, 8.dp, 0.dp, 8.dp),
    padding = RectDp.EMPTY,
    cornerRadius = 0.dp,
    elevation = 0.dp,
    appearance = Text(Font(0xFF000000.toInt(), 13.sp, Typeface.NORMAL)),
    alignment = HorizontalAlignment.Center,
    hidden = false,
)
