package li.yapp.sdk.features.ebook.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/**
 * A compose view whose content is composed only while the view is shown: the screen shows and
 * hides it by its visibility, and a hidden loading animation does not keep running behind the
 * screen.
 */
class ShownOnlyComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbstractComposeView(context, attrs) {

    // The view's constructor may set the visibility before this class's fields exist.
    private var shown: MutableState<Boolean>? = null
    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)

    init {
        shown = mutableStateOf(visibility == VISIBLE)
    }

    fun setContent(content: @Composable () -> Unit) {
        this.content.value = content
        if (isAttachedToWindow) createComposition()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        shown?.value = visibility == VISIBLE
    }

    @Composable
    override fun Content() {
        if (shown?.value == true) content.value?.invoke()
    }
}
