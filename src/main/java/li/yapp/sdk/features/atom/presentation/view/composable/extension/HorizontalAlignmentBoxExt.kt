package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.ui.Alignment
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment

/** The Compose alignment in a box of this value: start, centre or end, vertically centred. */
fun HorizontalAlignment.getComposeAlignment(): Alignment = when (this) {
    HorizontalAlignment.Left -> Alignment.CenterStart
    HorizontalAlignment.Center -> Alignment.Center
    HorizontalAlignment.Right -> Alignment.CenterEnd
}
