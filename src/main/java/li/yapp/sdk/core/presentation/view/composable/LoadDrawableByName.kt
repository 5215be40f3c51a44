package li.yapp.sdk.core.presentation.view.composable

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painter of an icon drawable of the app, for items that have no icon on the web. */
@Composable
fun LoadDrawableByName(@DrawableRes resId: Int): Painter = painterResource(id = resId)
