package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo

/**
 * The list screen (and the confirm screen) of a form: every input with its value, above the send
 * button.
 */
@Parcelize
data class ListScreenAppearance(
    val title: String,
    val description: TextComponentInfo?,
    @ColorInt val backgroundColor: Int,
    val itemTitle: TextAppearance,
    val itemValue: TextAppearance,
    val button: ButtonAppearance,
) : Parcelable
