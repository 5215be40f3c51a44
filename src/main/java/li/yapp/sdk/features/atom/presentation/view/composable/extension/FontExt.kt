package li.yapp.sdk.features.atom.presentation.view.composable.extension

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import li.yapp.sdk.features.atom.domain.entity.appearance.Font

/** Italic when the font's typeface style has the italic bit. */
val Font.fontStyle: FontStyle
    get() = if (style and Typeface.ITALIC != 0) FontStyle.Italic else FontStyle.Normal

/** Bold when the font's typeface style has the bold bit. */
val Font.fontWeight: FontWeight
    get() = if (style and Typeface.BOLD != 0) FontWeight.Bold else FontWeight.Normal
