/*
 * Encodes text as a square QR bitmap and shows it on a white box. The side of the square follows
 * the point-card size (84, 104 or 124 dp), converted to whole pixels at the current density. When
 * encoding throws WriterException, the error is reported to New Relic together with the text. A
 * blank bitmap of the same size is then shown instead, so the layout keeps its footprint.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.google.zxing.WriterException
import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.point2.domain.value.CodeType

@Composable
fun QRCode(
    text: String,
    size: PointCardItemAppearance.Size
) {
    val density = LocalDensity.current
    // Both sides are equal, so Medium at density 2.0 gives 104 dp times 2.0, which is 208 px for
    // width and for height.
    val (widthPx, heightPx) = when (size) {
        PointCardItemAppearance.Size.Small -> listOf(84.dp, 84.dp)
        PointCardItemAppearance.Size.Medium -> listOf(104.dp, 104.dp)
        PointCardItemAppearance.Size.Large -> listOf(124.dp, 124.dp)
    }.map { with(density) { it.toPx().toInt() } }
    val qrBitmap = try {
        val qrCode = CodeType.QR

        BarcodeEncoder().encodeBitmap(text, qrCode.format, widthPx, heightPx)
    } catch (ex: WriterException) {
        NewRelic.recordHandledException(ex, mapOf("errorNo" to "202311-134", "data" to text))
        // A new ARGB_8888 bitmap starts fully transparent, so the white box background is what
        // shows through.
        Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
    }
    Box(modifier = Modifier.background(Color.White)) {
        Image(bitmap = qrBitmap!!.asImageBitmap(), contentDescription = null)
    }
}
