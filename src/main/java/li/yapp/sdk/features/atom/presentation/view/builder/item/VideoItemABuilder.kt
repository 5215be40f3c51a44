package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemA
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws a video A item (a video, its still until it plays); its player comes from the app's
 * [exoPlayerInstancePool], and the videos of one block take turns through the page's
 * [playerMediatorFactory]. A tap sends its action to the atom interface.
 */
class VideoItemABuilder(
    private val exoPlayerInstancePool: ExoPlayerInstancePool,
    private val playerMediatorFactory: VideoPlayerMediator.Factory,
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        if (blueprint !is VideoItemAViewBlueprint) {
            throw InvalidParameterException("VideoItemABuilder only supports VideoItemAViewBlueprint.")
        }
        VideoItemA(modifier, blueprint, exoPlayerInstancePool, playerMediatorFactory, atomInterface)
    }
}
