/*
 * Draws a scannable code for a point card. It picks a dp size from the appearance size, converts
 * that to pixels with the current density and encodes the code string into a bitmap of that size
 * in the codeType format. The bitmap is shown in a white column with 12 dp vertical padding,
 * optionally followed by the code as text. Encoding failures of the expected kinds are reported to
 * New Relic and replaced by a blank bitmap, so the layout keeps its size.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.newrelic.agent.android.NewRelic
import com.google.zxing.WriterException
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.point2.domain.value.CodeType

@Composable
fun Barcode(
    modifier: Modifier,
    code: String,
    codeType: CodeType,
    size: PointCardItemAppearance.Size,
    hideText: Boolean
) {
    Column(
        modifier = modifier
            .background(Color.White, RectangleShape)
            .padding(top = 12.dp, bottom = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val density = LocalDensity.current
        // Each pair is width then height. For example, Medium at density 2.0 gives 488 by 144
        // pixels, with toInt dropping any fraction.
        val sizes = when(size) {
            PointCardItemAppearance.Size.Small -> listOf(224.dp, 40.dp)
            PointCardItemAppearance.Size.Medium -> listOf(244.dp, 72.dp)
            PointCardItemAppearance.Size.Large -> listOf(304.dp, 92.dp)
        }
        val (width, height) = sizes.map { with(density) { it.toPx().toInt() } }
        val bitmap = try {
            BarcodeEncoder().encodeBitmap(code, codeType.format, width, height)
        } catch (e: Exception) {
            // Only WriterException and IllegalArgumentException are handled here; any other
            // exception is rethrown unchanged.
            if (e !is WriterException && e !is IllegalArgumentException) throw e
            // The report carries the code string and its type, so the failing input can be traced.
            NewRelic.recordHandledException(
                e,
                mapOf(
                    "errorNo" to "202311-133",
                    "data" to mapOf("code" to code, "type" to codeType)
                )
            )
            // Encoding failed: show an empty bitmap of the same size instead
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }

        Image(bitmap!!.asImageBitmap(), null)
        // The caption repeats the raw code in black 13 sp centered text, 8 dp below the image.
        if (!hideText) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = code,
                color = Color.Black,
                fontSize = 13.sp,
                letterSpacing = 0.2.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
