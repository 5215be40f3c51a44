/*
 * Shows an image from a URI as ImageAppearance describes. An empty URI skips loading and draws the
 * error content at once. Otherwise Coil loads the image at its original size, and until loading
 * succeeds the same error content is drawn inside a box shaped by the best aspect ratio known. The
 * trim type decides the fit: Inscribed scales the image down inside its bounds and rounds the
 * bitmap's corners through Coil transformations, while Circumscribed fills and crops the image and
 * clips the composable to the rounded shape. The measured size of the image area is kept in state
 * and fed into both the inscribed resize and the placeholder ratio.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.RoundedCornersTransformation
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.view.util.ResizeForInscribedTransformation

/**
 * [ImageAppearance]に従って画像を表示するコンポーザブル
 *
 * [uri]が[Uri.EMPTY]の場合は[ImageAppearance.ErrorContent]と[placeholder]の一方が表示される
 *
 * @param uri 表示する画像の[Uri] [Uri.EMPTY]を渡すと[ImageAppearance.ErrorContent]もしくは[placeholder]が表示される
 * @param contentDescription アクセシビリティラベル
 * @param appearance 画像をどのように表示するかを指定する
 * @param padding 画像の外側に設定する余白 [Modifier.padding]に設定される
 * @param placeholder 画像が利用できない場合に表示するコンテンツ
 */
@Composable
fun AtomImage(
    modifier: Modifier,
    uri: Uri,
    contentDescription: String?,
    appearance: ImageAppearance,
    padding: RectDp = RectDp.EMPTY,
    useDefaultAspectRatio: Boolean = false,
    placeholder: (@Composable BoxScope.() -> Unit)? = null
) {
    // AUTO carries no ratio of its own, so the error content falls back to 1:1; the loading path
    // still checks the appearance value for AUTO to choose Fit scaling.
    val aspectRatio = if (appearance.aspectRatio == Ratio.AUTO) {
        Ratio(1.0f, 1.0f)
    } else {
        appearance.aspectRatio
    }

    if (uri == Uri.EMPTY) {
        // Only Circumscribed images are clipped here; Inscribed ones get their rounded corners
        // from AtomNoImage's clip in the error content.
        val cachedModifier = modifier.padding(padding).let {
            if (appearance.trimType == ImageAppearance.TrimType.Circumscribed) {
                it.clip(RoundedCornerShape(appearance.cornerRadius.composeDp))
            } else {
                it
            }
        }
        Box(cachedModifier) {
            AtomImageContent(this, appearance, contentDescription, aspectRatio, placeholder)
        }
    } else {
        // Circumscribed clipping happens on the composable, while Inscribed rounding is applied to
        // the bitmap by the transformation below.
        val cachedModifier = modifier.padding(padding).let {
            if (appearance.trimType == ImageAppearance.TrimType.Circumscribed) {
                it.clip(RoundedCornerShape(appearance.cornerRadius.composeDp))
            } else {
                it
            }
        }
        // Stays null until the first layout pass; onSizeChanged then fills it, which recomposes
        // and rebuilds the request with the inscribed resize included.
        var size by remember { mutableStateOf<IntSize?>(null) }
        val context = LocalContext.current
        // Both cache keys are the URI string alone, so requests for the same URI with different
        // transformations share the same cache entries.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(context)
                .data(uri)
                .memoryCacheKey(uri.toString())
                .diskCacheKey(uri.toString())
                .size(Size.ORIGINAL)
                .transformations(
                    if (appearance.trimType == ImageAppearance.TrimType.Inscribed) {
                        // listOfNotNull drops the resize step while size is still null, so the
                        // first request only rounds the corners. The radius is given in pixels, so
                        // 8 dp at density 3 becomes 24 px.
                        listOfNotNull(
                            size?.let { size ->
                                ResizeForInscribedTransformation(aspectRatio = appearance.aspectRatio, width = size.width, height = size.height)
                            },
                            RoundedCornersTransformation(with(LocalDensity.current) { appearance.cornerRadius.composeDp.toPx() }),
                        )
                    } else emptyList()
                )
                .crossfade(true)
                .build(),
            modifier = cachedModifier.onSizeChanged {
                size = it
            },
            contentDescription = null,
            contentScale = if (appearance.aspectRatio == Ratio.AUTO) {
                // With AUTO the image keeps its own proportions within the bounds. Otherwise
                // Inscribed fits inside without enlarging, and Circumscribed fills the bounds and
                // crops the overflow.
                ContentScale.Fit
            } else {
                when (appearance.trimType) {
                    ImageAppearance.TrimType.Inscribed -> ContentScale.Inside
                    ImageAppearance.TrimType.Circumscribed -> ContentScale.Crop
                }
            },
            content = {
                if (painter.state is AsyncImagePainter.State.Success) {
                    // A successful load is drawn with the trim-based scale even for AUTO, unlike
                    // the Fit chosen above.
                    SubcomposeAsyncImageContent(
                        contentDescription = contentDescription,
                        contentScale = when (appearance.trimType) {
                            ImageAppearance.TrimType.Inscribed -> ContentScale.Inside
                            ImageAppearance.TrimType.Circumscribed -> ContentScale.Crop
                        }
                    )
                } else {
                    // While loading and after an error, the error content sits in a box shaped by
                    // the best ratio known; with no ratio the box simply takes its content's size.
                    val placeholderAspectRatio = calculatePlaceholderAspectRatio(
                        size,
                        uri,
                        LocalContext.current,
                        useDefaultAspectRatio
                    )
                    Box(
                        if (placeholderAspectRatio != null) {
                            Modifier.aspectRatio(placeholderAspectRatio)
                        } else {
                            Modifier
                        }
                    ) {
                        AtomImageContent(this, appearance, contentDescription, aspectRatio, placeholder)
                    }
                }
            }
        )
    }
}

@Composable
private fun AtomImageContent(
    scope: BoxScope,
    appearance: ImageAppearance,
    contentDescription: String?,
    aspectRatio: Ratio,
    placeholder: (@Composable BoxScope.() -> Unit)? = null
) {
    when (appearance.errorContent) {
        // Nothing is drawn and no space is taken.
        ImageAppearance.ErrorContent.NotDisplay -> Unit
        ImageAppearance.ErrorContent.DisplayErrorWithAccessibility -> {
            // A caller-supplied placeholder takes precedence over AtomNoImage and is drawn in the
            // surrounding BoxScope.
            if (placeholder != null) {
                placeholder(scope)
            } else {
                AtomNoImage(
                    modifier = if (appearance.trimType == ImageAppearance.TrimType.Inscribed) {
                        Modifier.clip(RoundedCornerShape(appearance.cornerRadius.composeDp))
                    } else {
                        Modifier
                    },
                    color = Color(appearance.noImageBackgroundColor),
                    aspectRatio = aspectRatio,
                    contentDescription = contentDescription
                )
            }
        }
        ImageAppearance.ErrorContent.NotDisplayButReserveSpace -> {
            // Draws nothing but keeps an area, so the layout does not shift when the image is
            // missing.
            Spacer(Modifier.aspectRatio(aspectRatio.widthRatio))
        }
    }
}

// 計測済みのサイズ、URLから取得したサイズの順に縦横比を求め、どちらも無い場合はuseDefaultAspectRatioのときのみ1:1とする
private fun calculatePlaceholderAspectRatio(
    size: IntSize?,
    uri: Uri,
    context: Context,
    useDefaultAspectRatio: Boolean,
): Float? {
    if (size != null) {
        // Zero height is rejected so that no infinite ratio reaches aspectRatio. A 300x0
        // measurement falls through to the URL, while 400x300 returns about 1.333.
        val measuredRatio = if (size.height > 0) size.width.toFloat() / size.height else null
        if (measuredRatio != null) {
            return measuredRatio
        }
    }
    // The fallback is a size YLImageUtil derives from the URL string; it is used only if one is
    // found with a positive height.
    val imageSize = YLImageUtil.parseImageUrlToSize(context, uri.toString())
    val urlRatio = if (imageSize != null && imageSize.height > 0) {
        imageSize.width.toFloat() / imageSize.height
    } else {
        null
    }
    // Returning null leaves the placeholder box without any aspectRatio modifier.
    return urlRatio ?: if (useDefaultAspectRatio) 1.0f else null
}
