package li.yapp.sdk.features.barcode.presentation.view

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

/**
 * Reads a barcode or QR code in a camera frame; null when the frame holds none.
 */
object CodeAnalyzer {

    fun decode(frame: Bitmap): String? {
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))
        return try {
            MultiFormatReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true)).text
        } catch (e: NotFoundException) {
            null
        } catch (e: ReaderException) {
            null
        }
    }
}
