/*
 * Chooses what a point card block shows from a flow of card states. `Content` checks the blueprint
 * type, collects `blueprint.item` as Compose state bound to the injected lifecycle owner, and
 * branches on the current value. Loading is the initial value, so the first frame shows the
 * placeholder before the flow emits. Each loaded kind goes to its own composable together with the
 * atom interface; an error shows its appearance and message.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.block.BlockErrorView
import li.yapp.sdk.features.atom.presentation.view.composable.block.BlockLoadingPlaceHolder
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcode
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLogin
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCode
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws a point card block: the card's state is followed while [lifecycleOwner] is started (the
 * card is loaded again when the page comes back), and drawn as the barcode card, the QR code card,
 * the signed-out card, a placeholder while loading, or the error.
 */
class PointCardViewBuilder(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        // Any other blueprint class throws instead of drawing nothing.
        if (blueprint !is PointCardBlockViewBlueprint) {
            throw InvalidParameterException("PointCardViewBuilder only supports PointCardBlockViewBlueprint.")
        }
        // Collection follows `lifecycleOwner`, not the composition's own owner. It stops when that
        // owner falls below STARTED and collects again when it is started, so a fresh value can
        // replace what was shown.
        val item by blueprint.item.collectAsStateWithLifecycle(
            initialValue = PointCardBlockViewBlueprint.Item.Loading,
            lifecycleOwner = lifecycleOwner,
        )
        // Copying into a local lets the smart casts below work, which they cannot do on a
        // delegated property.
        when (val current = item) {
            // A null value draws nothing at all, not even the placeholder.
            null -> Unit
            PointCardBlockViewBlueprint.Item.Loading -> BlockLoadingPlaceHolder(modifier)
            is PointCardBlockViewBlueprint.Item.Error -> BlockErrorView(modifier, current.appearance, current.message)
            is PointCardBlockViewBlueprint.Item.Barcode -> PointCardBarcode(modifier, current, atomInterface)
            is PointCardBlockViewBlueprint.Item.QRCode -> PointCardQRCode(modifier, current, atomInterface)
            is PointCardBlockViewBlueprint.Item.NoLogin -> PointCardNoLogin(modifier, current, atomInterface)
        }
    }
}
