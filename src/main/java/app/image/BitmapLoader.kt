/*
 * Decodes an image on demand through one of two paths chosen by the constructor. Each path holds a
 * permit from the shared semaphore for the whole decode, which limits how many decodes run at
 * once. The first path hands its work to an interruptible block. The second decodes a platform
 * ImageDecoder.Source with a header listener that may set a sampled flag, then closes the supplied
 * resource.
 */
package app.image

import android.graphics.ImageDecoder
import app.graphics.toImage
import app.request.SvgRenderOptions
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import li.yapp.sdk.core.presentation.view.FragmentInvokeLambda
import kotlin.jvm.internal.Ref

class BitmapLoader : Decoder {
    // 0: decodes an ImageSource, 1: decodes an ImageDecoder.Source
    val kind: Int
    val source: Any
    /**
     * Holds a ResourceConfig for kind 0 or an AutoCloseable for kind 1; only kind 1 casts and
     * closes it.
     */
    val resource: Any
    val options: SvgRenderOptions
    val semaphore: Semaphore

    constructor(
        source: ImageSource,
        options: SvgRenderOptions,
        semaphore: Semaphore,
        resourceConfig: ResourceConfig,
    ) {
        kind = 0
        this.source = source
        this.options = options
        this.semaphore = semaphore
        resource = resourceConfig
    }

    constructor(
        source: ImageDecoder.Source,
        resource: AutoCloseable,
        options: SvgRenderOptions,
        semaphore: Semaphore,
    ) {
        kind = 1
        this.source = source
        this.resource = resource
        this.options = options
        this.semaphore = semaphore
    }

    override suspend fun decode(): DecodeResult = when (kind) {
        0 -> semaphore.withPermit {
            // runInterruptible lets cancellation of the caller interrupt the blocking decode
            // thread.
            runInterruptible(block = FragmentInvokeLambda(this, 15)) as DecodeResult
        }
        else -> semaphore.withPermit {
            (resource as AutoCloseable).use {
                // The listener may set this flag during decoding; it is read only after
                // decodeBitmap returns.
                val isSampled = Ref.BooleanRef()
                val bitmap = ImageDecoder.decodeBitmap(
                    source as ImageDecoder.Source,
                    HeaderListener(this, isSampled)
                )
                DecodeResult(toImage(bitmap), isSampled.element)
            }
        }
    }
}
