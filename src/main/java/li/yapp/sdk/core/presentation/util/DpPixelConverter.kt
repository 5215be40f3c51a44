package li.yapp.sdk.core.presentation.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * dp をこの画面の px に変換する
 */
@Composable
fun convertDpToPixel(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

/**
 * dp をこの画面の px に変換する
 */
@Composable
@JvmName("dpConvertDpToPixel")
fun Dp.convertDpToPixel(): Float = convertDpToPixel(this)

/**
 * px をこの画面の dp に変換する
 */
@Composable
fun convertPixelToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }

/**
 * px をこの画面の dp に変換する
 */
@Composable
@JvmName("intConvertPixelToDp")
fun Int.convertPixelToDp(): Dp = convertPixelToDp(this)
