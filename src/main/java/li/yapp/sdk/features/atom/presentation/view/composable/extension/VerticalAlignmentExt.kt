package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.ui.Alignment
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/** The Compose vertical alignment of this value. */
val VerticalAlignment.composeAlignmentVertical: Alignment.Vertical
    get() = when (this) {
        VerticalAlignment.Top -> Alignment.Top
        VerticalAlignment.Center -> Alignment.CenterVertically
        VerticalAlignment.Bottom -> Alignment.Bottom
    }

/** A box alignment of this value, horizontally centred. */
val VerticalAlignment.composeAlignment: Alignment
    get() = when (this) {
        VerticalAlignment.Top -> Alignment.TopCenter
        VerticalAlignment.Center -> Alignment.Center
        VerticalAlignment.Bottom -> Alignment.BottomCenter
    }
