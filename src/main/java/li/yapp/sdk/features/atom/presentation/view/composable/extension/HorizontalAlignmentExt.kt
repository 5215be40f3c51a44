package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment

/** The Compose horizontal alignment of this value (left and right as start and end). */
val HorizontalAlignment.composeAlignment: Alignment.Horizontal
    get() = when (this) {
        HorizontalAlignment.Left -> Alignment.Start
        HorizontalAlignment.Center -> Alignment.CenterHorizontally
        HorizontalAlignment.Right -> Alignment.End
    }

/** A row arrangement that packs the children to this side. */
val HorizontalAlignment.composeArrangementHorizontal: Arrangement.Horizontal
    get() = when (this) {
        HorizontalAlignment.Left -> Arrangement.Start
        HorizontalAlignment.Center -> Arrangement.Center
        HorizontalAlignment.Right -> Arrangement.End
    }
